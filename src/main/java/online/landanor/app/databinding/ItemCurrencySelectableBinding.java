/*
 * Holds typed references to the six views of the item_currency_selectable layout: a container
 * LinearLayout, check and fiat icons, and name, fiat description and description TextViews. The
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_currency_selectable. That call constructs the concrete subclass and passes it the
 * found views.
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

public abstract class ItemCurrencySelectableBinding extends ViewDataBinding {
  /**
   * The layout's root view. The subclass passes bindings slot 0 here, so it is the same view
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivFiatIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFiatDescription;

  @NonNull
  public final TextView tvFiatName;

  /**
   * Parameters follow the fields' alphabetical order, not layout order. The two ImageViews and
   * three TextViews must not be swapped, since a swap compiles but misroutes fields.
   */
  protected ItemCurrencySelectableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView ivCheck, ImageView ivFiatIcon,
      TextView tvDescription, TextView tvFiatDescription, TextView tvFiatName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivCheck = ivCheck;
    this.ivFiatIcon = ivFiatIcon;
    this.tvDescription = tvDescription;
    this.tvFiatDescription = tvFiatDescription;
    this.tvFiatName = tvFiatName;
  }

  @NonNull
  public static ItemCurrencySelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCurrencySelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // view itself.
    return ViewDataBinding.<ItemCurrencySelectableBinding>inflateInternal(inflater, R.layout.item_currency_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCurrencySelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCurrencySelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCurrencySelectableBinding>inflateInternal(inflater, R.layout.item_currency_selectable, null, false, component);
  }

  public static ItemCurrencySelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCurrencySelectableBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_currency_selectable; the layout id selects the
    // binding class built.
    return (ItemCurrencySelectableBinding)bind(component, view, R.layout.item_currency_selectable);
  }
}
