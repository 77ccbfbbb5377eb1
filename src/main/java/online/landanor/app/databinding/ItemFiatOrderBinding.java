/*
 * Exposes the fifteen id-tagged views of the item_fiat_order layout as public final fields, and
 * offers the standard ways to get a binding for that layout. The inflate overloads differ only in
 * whether a parent and attach flag are given and whether the caller supplies a component. The
 * undeprecated overloads fill in DataBindingUtil.getDefaultComponent and delegate to the
 * deprecated ones, which call inflateInternal with R.layout.item_fiat_order. bind wraps a view
 * that was inflated some other way. The root view of the layout has no field in this class.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemFiatOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWriteToSupport;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivValue1;

  @NonNull
  public final ImageView ivValue2;

  @NonNull
  public final LinearLayout layoutValue2;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDescription;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvValue1Amount;

  @NonNull
  public final TextView tvValue1Label;

  @NonNull
  public final TextView tvValue2Amount;

  @NonNull
  public final TextView tvValue2Label;

  /**
   * The parameters run in alphabetical order of field name, not in layout order. Most of them
   * share the type TextView, so a subclass that passes them in the wrong order still compiles but
   * wires the wrong views. For example, the second argument must be cardContainer.
   */
  protected ItemFiatOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWriteToSupport, CardView cardContainer, ImageView ivOrderStatus,
      ImageView ivValue1, ImageView ivValue2, LinearLayout layoutValue2, TextView tvOrderDate,
      TextView tvOrderDescription, TextView tvOrderNumber, TextView tvOrderStatus,
      TextView tvOrderType, TextView tvValue1Amount, TextView tvValue1Label,
      TextView tvValue2Amount, TextView tvValue2Label) {
    // _localFieldCount sizes the library's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWriteToSupport = btnWriteToSupport;
    this.cardContainer = cardContainer;
    this.ivOrderStatus = ivOrderStatus;
    this.ivValue1 = ivValue1;
    this.ivValue2 = ivValue2;
    this.layoutValue2 = layoutValue2;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDescription = tvOrderDescription;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvValue1Amount = tvValue1Amount;
    this.tvValue1Label = tvValue1Label;
    this.tvValue2Amount = tvValue2Amount;
    this.tvValue2Label = tvValue2Label;
  }

  @NonNull
  public static ItemFiatOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFiatOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root as well as returned.
    return ViewDataBinding.<ItemFiatOrderBinding>inflateInternal(inflater, R.layout.item_fiat_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFiatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFiatOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so no layout parameters are taken from a container.
    return ViewDataBinding.<ItemFiatOrderBinding>inflateInternal(inflater, R.layout.item_fiat_order, null, false, component);
  }

  public static ItemFiatOrderBinding bind(@NonNull View view) {
    // For wrapping a view that was already inflated from item_fiat_order, for example in a list
    // holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemFiatOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding class; the cast depends on the view
    // coming from that layout.
    return (ItemFiatOrderBinding)bind(component, view, R.layout.item_fiat_order);
  }
}
