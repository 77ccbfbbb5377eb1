/*
 * Gives typed access to the views of the bottom_sheet_fiat_withdraw_success layout. Besides the
 * amount, rate, commission and tvTrc rows, it covers an order message, order-list and confirm
 * buttons, a balance card with bank, card number and country text, and a virtual card built from a
 * FrameLayout with a background image. Factories without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overload. That overload hands
 * the layout id to ViewDataBinding to inflate the layout or wrap an existing view. A concrete
 * subclass supplies all twenty-three views through the protected constructor, after which the
 * final fields never change.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetFiatWithdrawSuccessBinding extends ViewDataBinding {
  /**
   * Container for the bank-card section, alongside ivBankCard, tvCardNumber, tvMain, tvBank and
   * tvCountry.
   */
  @NonNull
  public final LinearLayout balanceCard;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnOrderList;

  /**
   * Typed as FrameLayout, so its children stack on top of one another; ivVirtualCardBackground and
   * the virtual card text views are separate fields.
   */
  @NonNull
  public final FrameLayout containerVirtualCard;

  /**
   * Typed as ImageView, so image methods are available directly on this field.
   */
  @NonNull
  public final ImageView ivBankCard;

  @NonNull
  public final ImageView ivVirtualCardBackground;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionValue;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvOrderMessage;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTrcLabel;

  @NonNull
  public final TextView tvTrcValue;

  @NonNull
  public final TextView tvVirtualCardNumber;

  @NonNull
  public final TextView tvVirtualCardTitle;

  /**
   * Another LinearLayout, alongside balanceCard and mainCard, so a swapped constructor argument
   * between these three would go unnoticed until run time.
   */
  @NonNull
  public final LinearLayout virtualCard;

  /**
   * Takes twenty-three views in the listed order. Most are TextViews, so a subclass must follow
   * the order exactly, because swapped same-typed arguments compile and run with fields bound to
   * the wrong views.
   */
  protected BottomSheetFiatWithdrawSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout balanceCard, TextView btnConfirm, TextView btnOrderList,
      FrameLayout containerVirtualCard, ImageView ivBankCard, ImageView ivVirtualCardBackground,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvBank, TextView tvCardNumber,
      TextView tvCommission, TextView tvCommissionValue, TextView tvCountry,
      TextView tvExchangeRate, TextView tvFiatAmount, TextView tvMain, TextView tvOrderMessage,
      TextView tvTokenAmount, TextView tvTrcLabel, TextView tvTrcValue,
      TextView tvVirtualCardNumber, TextView tvVirtualCardTitle, LinearLayout virtualCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCard = balanceCard;
    this.btnConfirm = btnConfirm;
    this.btnOrderList = btnOrderList;
    this.containerVirtualCard = containerVirtualCard;
    this.ivBankCard = ivBankCard;
    this.ivVirtualCardBackground = ivVirtualCardBackground;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvBank = tvBank;
    this.tvCardNumber = tvCardNumber;
    this.tvCommission = tvCommission;
    this.tvCommissionValue = tvCommissionValue;
    this.tvCountry = tvCountry;
    this.tvExchangeRate = tvExchangeRate;
    this.tvFiatAmount = tvFiatAmount;
    this.tvMain = tvMain;
    this.tvOrderMessage = tvOrderMessage;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTrcLabel = tvTrcLabel;
    this.tvTrcValue = tvTrcValue;
    this.tvVirtualCardNumber = tvVirtualCardNumber;
    this.tvVirtualCardTitle = tvVirtualCardTitle;
    this.virtualCard = virtualCard;
  }

  @NonNull
  public static BottomSheetFiatWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null when none was registered; the
    // deprecated overload accepts null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiatWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is added to no view group and gets no
    // parent-derived layout params.
    return ViewDataBinding.<BottomSheetFiatWithdrawSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_fiat_withdraw_success, null, false, component);
  }

  @NonNull
  public static BottomSheetFiatWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiatWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params for the returned view;
    // with attachToRoot true the view is also added to root.
    return ViewDataBinding.<BottomSheetFiatWithdrawSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_fiat_withdraw_success, root, attachToRoot, component);
  }

  public static BottomSheetFiatWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFiatWithdrawSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class the library builds; the cast holds only if the view
    // was inflated from bottom_sheet_fiat_withdraw_success.
    return (BottomSheetFiatWithdrawSuccessBinding)bind(component, view, R.layout.bottom_sheet_fiat_withdraw_success);
  }
}
