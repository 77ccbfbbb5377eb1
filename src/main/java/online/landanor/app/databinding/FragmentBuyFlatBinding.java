/*
 * Holds typed references to nine views of the buy-flat layout. Static methods provide them either
 * by inflating fragment_buy_flat, with or without a parent, or by binding a view already inflated
 * from it. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, which delegate to ViewDataBinding's inflateInternal or bind with the
 * layout id. The fields are final and set once in the protected constructor, so a subclass must
 * have found every view before calling it.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentBuyFlatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final RelativeLayout containerWarning;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmission;

  @NonNull
  public final TextView tvRegion;

  /**
   * Views are taken in field-name order, and each argument goes straight into the matching field.
   * A subclass must keep this exact order. Swapping two TextViews such as tvAddress and
   * tvDescription would still compile but would wire the wrong views.
   */
  protected FragmentBuyFlatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, RelativeLayout containerWarning, ImageView ivWarning,
      LinearLayout llContent, Toolbar toolbar, TextView tvAddress, TextView tvDescription,
      TextView tvEmission, TextView tvRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.containerWarning = containerWarning;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvEmission = tvEmission;
    this.tvRegion = tvRegion;
  }

  @NonNull
  public static FragmentBuyFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The returned binding's root is attached to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. A non-null root supplies layout params even when the tree is not
    // attached to it.
    return ViewDataBinding.<FragmentBuyFlatBinding>inflateInternal(inflater, R.layout.fragment_buy_flat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyFlatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the binding's root view to a container.
    return ViewDataBinding.<FragmentBuyFlatBinding>inflateInternal(inflater, R.layout.fragment_buy_flat, null, false, component);
  }

  public static FragmentBuyFlatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyFlatBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree instead of inflating, for example one a fragment already built from
    // fragment_buy_flat. The cast relies on the layout id resolving to this binding type.
    return (FragmentBuyFlatBinding)bind(component, view, R.layout.fragment_buy_flat);
  }
}
