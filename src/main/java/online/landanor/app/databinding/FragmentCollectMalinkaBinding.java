/*
 * Exposes typed views of the fragment_collect_malinka layout plus tokenCard, the binding of an
 * included item layout, together with static inflate and bind entry points. The overloads without
 * a component pass DataBindingUtil's default component to their deprecated twins. Those twins call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID. The protected
 * constructor receives the already-resolved views and nested binding from the subclass and stores
 * them in public final fields.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.PayCashEmptyView;
import online.landanor.app.views.Toolbar;

public abstract class FragmentCollectMalinkaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final FrameLayout flLowUsdcash;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A nested binding object, not a view, so callers go through it to reach the included layout.
   */
  @NonNull
  public final ItemTokenCardBinding tokenCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final PayCashEmptyView vwNoMalinka;

  /**
   * Arguments are in alphabetical field order. The subclass passes a local field count of 1 and
   * uses that field for tokenCard.
   */
  protected FragmentCollectMalinkaBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnSend, FrameLayout flLowUsdcash, LinearLayout llContent, ItemTokenCardBinding tokenCard, Toolbar toolbar, TextView tvAmount, TextView tvMemo, TextView tvReceiver, PayCashEmptyView vwNoMalinka) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.flLowUsdcash = flLowUsdcash;
    this.llContent = llContent;
    this.tokenCard = tokenCard;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvMemo = tvMemo;
    this.tvReceiver = tvReceiver;
    this.vwNoMalinka = vwNoMalinka;
  }
  @NonNull
  public static FragmentCollectMalinkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null, to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectMalinkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates fragment_collect_malinka, attaches it to root only
    // when attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.<FragmentCollectMalinkaBinding>inflateInternal(inflater, R.layout.fragment_collect_malinka, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectMalinkaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectMalinkaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<FragmentCollectMalinkaBinding>inflateInternal(inflater, R.layout.fragment_collect_malinka, null, false, component);
  }

  public static FragmentCollectMalinkaBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectMalinkaBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses fragment_collect_malinka's ID, so the view is expected to be a root inflated
    // from that layout.
    return (FragmentCollectMalinkaBinding)bind(component, view, R.layout.fragment_collect_malinka);
  }
}
