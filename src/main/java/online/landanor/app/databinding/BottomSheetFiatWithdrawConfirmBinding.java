/*
 * Gives typed access to the views of the bottom_sheet_fiat_withdraw_confirm layout. These include
 * a confirm button, token and fiat amounts, exchange rate, commission label and value, and the
 * tvTrcLabel and tvTrcValue pair. Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overload. That overload passes the layout id to
 * ViewDataBinding, which either inflates the layout or wraps an existing view. A concrete subclass
 * then fills the final fields through the protected constructor, and callers read them after
 * construction.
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

public abstract class BottomSheetFiatWithdrawConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionValue;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTrcLabel;

  @NonNull
  public final TextView tvTrcValue;

  /**
   * Takes ten views in the order listed; nine of them are TextViews, so a subclass that swaps two
   * arguments would still compile but would point fields such as tvCommission and
   * tvCommissionValue at each other's views.
   */
  protected BottomSheetFiatWithdrawConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard,
      TextView textConfirmTitle, TextView tvCommission, TextView tvCommissionValue,
      TextView tvExchangeRate, TextView tvFiatAmount, TextView tvTokenAmount, TextView tvTrcLabel,
      TextView tvTrcValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvCommission = tvCommission;
    this.tvCommissionValue = tvCommissionValue;
    this.tvExchangeRate = tvExchangeRate;
    this.tvFiatAmount = tvFiatAmount;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTrcLabel = tvTrcLabel;
    this.tvTrcValue = tvTrcValue;
  }

  @NonNull
  public static BottomSheetFiatWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null when none was registered; the
    // deprecated overload accepts null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiatWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no parent-derived layout params and must be added
    // to a view group by the caller.
    return ViewDataBinding.<BottomSheetFiatWithdrawConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_fiat_withdraw_confirm, null, false, component);
  }

  @NonNull
  public static BottomSheetFiatWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default component instead of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiatWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params for the returned view;
    // with attachToRoot true the view is also added to root.
    return ViewDataBinding.<BottomSheetFiatWithdrawConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_fiat_withdraw_confirm, root, attachToRoot, component);
  }

  public static BottomSheetFiatWithdrawConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFiatWithdrawConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds; the cast assumes the view's
    // tree was inflated from bottom_sheet_fiat_withdraw_confirm.
    return (BottomSheetFiatWithdrawConfirmBinding)bind(component, view, R.layout.bottom_sheet_fiat_withdraw_confirm);
  }
}
