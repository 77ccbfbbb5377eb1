/*
 * Exposes the same seven fields as BottomSheetLimitOrderConfirmBinding, but every inflate and bind
 * call here uses bottom_sheet_limit_order_success, so the views come from that layout instead.
 * Inflating builds a new view tree, and binding wraps an existing one. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetLimitOrderSuccessBinding extends ViewDataBinding {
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
   * The arguments follow the field names alphabetically. A subclass must hand over views in
   * exactly this order, because every field is final and is assigned nowhere else.
   */
  protected BottomSheetLimitOrderSuccessBinding(Object _bindingComponent, View _root,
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
  public static BottomSheetLimitOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLimitOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<BottomSheetLimitOrderSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_limit_order_success, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLimitOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLimitOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned binding's root view is not yet in any container.
    return ViewDataBinding.<BottomSheetLimitOrderSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_limit_order_success, null, false, component);
  }

  public static BottomSheetLimitOrderSuccessBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLimitOrderSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class choosing this binding type from the
    // bottom_sheet_limit_order_success layout id.
    return (BottomSheetLimitOrderSuccessBinding)bind(component, view, R.layout.bottom_sheet_limit_order_success);
  }
}
