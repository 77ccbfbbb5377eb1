/*
 * Gives typed access to the views of fragment_link_account: three copy buttons, a link button, an
 * empty-state frame, the app Toolbar and four text views. The inflate overloads inflate that
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view
 * tree. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take it.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentLinkAccountBinding extends ViewDataBinding {
  /**
   * The three copy controls are ImageViews, so only View-level APIs such as click listeners are
   * available through these fields.
   */
  public final ImageView btnCopyAmount;

  public final ImageView btnCopyMemo;

  public final ImageView btnCopyTo;

  public final TextView btnLinkAccount;

  public final FrameLayout layoutEmpty;

  /**
   * This is the app's own online.landanor.app.views.Toolbar type, not the androidx one.
   */
  public final Toolbar toolbar;

  public final TextView tvAmount;

  public final TextView tvMemo;

  public final TextView tvTo;

  public final TextView tvWarning;

  /**
   * Each view is stored unchecked in its matching field, and _localFieldCount is passed through to
   * ViewDataBinding.
   */
  protected FragmentLinkAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCopyAmount, ImageView btnCopyMemo, ImageView btnCopyTo, TextView btnLinkAccount,
      FrameLayout layoutEmpty, Toolbar toolbar, TextView tvAmount, TextView tvMemo, TextView tvTo,
      TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyAmount = btnCopyAmount;
    this.btnCopyMemo = btnCopyMemo;
    this.btnCopyTo = btnCopyTo;
    this.btnLinkAccount = btnLinkAccount;
    this.layoutEmpty = layoutEmpty;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvMemo = tvMemo;
    this.tvTo = tvTo;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static FragmentLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinkAccountBinding>inflateInternal(inflater, R.layout.fragment_link_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<FragmentLinkAccountBinding>inflateInternal(inflater, R.layout.fragment_link_account, null, false, component);
  }

  public static FragmentLinkAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_link_account for the cast to succeed.
    return (FragmentLinkAccountBinding)bind(component, view, R.layout.fragment_link_account);
  }
}
