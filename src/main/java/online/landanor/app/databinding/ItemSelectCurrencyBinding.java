/*
 * Binds item_select_currency, keeping a LinearLayout, an ImageView and a TextView as final fields.
 * An instance comes from inflating the layout, optionally into a parent, or from binding an
 * existing view tree. Either way, ViewDataBinding receives R.layout.item_select_currency and the
 * caller gets this type back by cast. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), which is null when none is registered, and pass through
 * to the @Deprecated variants.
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

public abstract class ItemSelectCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are assigned as given; the subclass must pass the view that matches each parameter
   * type.
   */
  protected ItemSelectCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivCheck, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemSelectCurrencyBinding>inflateInternal(inflater, R.layout.item_select_currency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectCurrencyBinding>inflateInternal(inflater, R.layout.item_select_currency, null, false, component);
  }

  public static ItemSelectCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that was already inflated from item_select_currency.
    return (ItemSelectCurrencyBinding)bind(component, view, R.layout.item_select_currency);
  }
}
