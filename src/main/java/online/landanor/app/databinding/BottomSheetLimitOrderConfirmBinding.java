/*
 * Gives typed access to seven views of the bottom_sheet_limit_order_confirm layout: the
 * LinearLayout mainCard and six TextViews, including tvSendAmount, tvReceiveAmount and
 * tvExchangeRate. The inflate overloads create the view tree, and the bind overloads wrap a tree
 * that already exists. Both paths pass this layout id to the base class, and the forms without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetLimitOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvMinAmountLabel;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvSendAmount;

  /**
   * Each view is stored once in a final field. Callers must pass views from this layout in this
   * parameter order, which follows the field names alphabetically.
   */
  protected BottomSheetLimitOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard,
      TextView textConfirmTitle, TextView tvExchangeRate, TextView tvMinAmountLabel,
      TextView tvReceiveAmount, TextView tvSendAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvExchangeRate = tvExchangeRate;
    this.tvMinAmountLabel = tvMinAmountLabel;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvSendAmount = tvSendAmount;
  }

  @NonNull
  public static BottomSheetLimitOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLimitOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters, and the caller must then add
    // the binding's root view itself.
    return ViewDataBinding.<BottomSheetLimitOrderConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_limit_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLimitOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLimitOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to calling the four-argument inflate with a null parent and false.
    return ViewDataBinding.<BottomSheetLimitOrderConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_limit_order_confirm, null, false, component);
  }

  public static BottomSheetLimitOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLimitOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This layout id is how the base class picks the binding type for a view inflated earlier.
    return (BottomSheetLimitOrderConfirmBinding)bind(component, view, R.layout.bottom_sheet_limit_order_confirm);
  }
}
