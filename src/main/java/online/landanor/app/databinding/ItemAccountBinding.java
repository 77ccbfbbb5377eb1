/*
 * Holds typed references to four views of the item_account layout and offers static factories that
 * either inflate that layout or bind an existing view tree to it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_account. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent().
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivAccountMenu;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvKeyType;

  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivAccountMenu, TextView tvAccountName, TextView tvKeyType) {
    // The base class receives the number of observable fields that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivAccountMenu = ivAccountMenu;
    this.tvAccountName = tvAccountName;
    this.tvKeyType = tvKeyType;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null, it supplies layout params, and attachToRoot decides whether the new
    // view is also added to it, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the new root detached and without parent layout params.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  public static ItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_account layout for this cast to hold.
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}
