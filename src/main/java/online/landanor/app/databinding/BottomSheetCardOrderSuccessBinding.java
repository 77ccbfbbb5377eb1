/*
 * Holds typed references to the views of the bottom_sheet_card_order_success layout and creates
 * them, either by inflating that layout or by attaching to a view already inflated from it. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to the matching overload that takes one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The view fields are final and set once in the
 * constructor, so a subclass must find every view before calling it.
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

/**
 * Abstract, so a subclass supplies the view lookup and the rebinding steps; callers only read the
 * fields and use the static factories.
 */
public abstract class BottomSheetCardOrderSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvAmountToPay;

  @NonNull
  public final TextView tvCardHolderName;

  @NonNull
  public final TextView tvReceived;

  /**
   * A subclass calls this after it has located the views; _localFieldCount goes to ViewDataBinding
   * unchanged and the six views are stored exactly as passed.
   */
  protected BottomSheetCardOrderSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvAmountToPay, TextView tvCardHolderName, TextView tvReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmountToPay = tvAmountToPay;
    this.tvCardHolderName = tvCardHolderName;
    this.tvReceived = tvReceived;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view, and the
   * caller must add that view to a parent itself.
   */
  @NonNull
  public static BottomSheetCardOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCardOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCardOrderSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_order_success, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, so the returned root carries no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static BottomSheetCardOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCardOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCardOrderSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_order_success, null, false, component);
  }

  /**
   * The view must have been inflated from bottom_sheet_card_order_success, because the looked-up
   * binding is cast to this type.
   */
  public static BottomSheetCardOrderSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCardOrderSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetCardOrderSuccessBinding)bind(component, view, R.layout.bottom_sheet_card_order_success);
  }
}
