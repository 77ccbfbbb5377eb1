/*
 * Gives typed access to the views of the bottom_sheet_fiat_deposit_success layout. It builds that
 * binding either by inflating the layout or by wrapping a view that was already inflated. Each
 * factory without a component argument fetches DataBindingUtil's default component and forwards to
 * the deprecated overload that takes one. That overload passes the layout id to ViewDataBinding,
 * and a concrete subclass then supplies every view through the protected constructor. The public
 * fields are final, so the view references stay fixed for the life of the binding.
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

public abstract class BottomSheetFiatDepositSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnOrderList;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTokenAmount;

  /**
   * Meant for a subclass that has already located each view in the inflated tree. The arguments
   * must follow this exact order: every TextView slot accepts any TextView, so a swapped pair
   * would compile and run while the fields pointed at the wrong views.
   */
  protected BottomSheetFiatDepositSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView btnOrderList, LinearLayout mainCard,
      TextView textConfirmTitle, TextView tvCommission, TextView tvExchangeRate,
      TextView tvFiatAmount, TextView tvMessage, TextView tvTokenAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnOrderList = btnOrderList;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvCommission = tvCommission;
    this.tvExchangeRate = tvExchangeRate;
    this.tvFiatAmount = tvFiatAmount;
    this.tvMessage = tvMessage;
    this.tvTokenAmount = tvTokenAmount;
  }

  @NonNull
  public static BottomSheetFiatDepositSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null when none was registered; the
    // deprecated overload accepts null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiatDepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root belongs to no view group and
    // gets no layout params from a parent, so the caller must add it somewhere.
    return ViewDataBinding.<BottomSheetFiatDepositSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_fiat_deposit_success, null, false, component);
  }

  @NonNull
  public static BottomSheetFiatDepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiatDepositSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a non-null root and attachToRoot false, the inflater uses root only to build layout
    // params for the returned view. With attachToRoot true, the view is also added to root.
    return ViewDataBinding.<BottomSheetFiatDepositSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_fiat_deposit_success, root, attachToRoot, component);
  }

  public static BottomSheetFiatDepositSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFiatDepositSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view; the cast assumes
    // the view's tree was inflated from this same layout.
    return (BottomSheetFiatDepositSuccessBinding)bind(component, view, R.layout.bottom_sheet_fiat_deposit_success);
  }
}
