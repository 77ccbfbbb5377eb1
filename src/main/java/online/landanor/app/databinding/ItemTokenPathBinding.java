/*
 * Holds direct references to the three views of the item_token_path layout: an icon image, a
 * forward-arrow image and a symbol text. It offers static factories that either inflate that
 * layout or wrap a view already inflated from it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The object returned
 * is the concrete subclass the library maps to that layout, and that subclass supplies the views
 * through the protected constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemTokenPathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconToken;

  @NonNull
  public final ImageView ivArrowForward;

  @NonNull
  public final TextView tvTokenSymbol;

  protected ItemTokenPathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconToken, ImageView ivArrowForward, TextView tvTokenSymbol) {
    // The local field count goes to ViewDataBinding unchanged. The implementation passes 0 because
    // nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconToken = iconToken;
    this.ivArrowForward = ivArrowForward;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  @NonNull
  public static ItemTokenPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, which stays null unless the app
    // installs one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater. The view is added to root only when root is
    // non-null and attachToRoot is true, but a non-null root still lends its layout params.
    return ViewDataBinding.<ItemTokenPathBinding>inflateInternal(inflater, R.layout.item_token_path, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTokenPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no parent layout params until it is
    // added to a container.
    return ViewDataBinding.<ItemTokenPathBinding>inflateInternal(inflater, R.layout.item_token_path, null, false, component);
  }

  public static ItemTokenPathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTokenPathBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_token_path layout, and the cast relies on the library
    // returning the subclass registered for that layout id.
    return (ItemTokenPathBinding)bind(component, view, R.layout.item_token_path);
  }
}
