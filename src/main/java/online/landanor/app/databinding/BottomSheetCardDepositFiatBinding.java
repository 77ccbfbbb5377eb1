/*
 * Exposes the views of the fiat deposit sheet as final, non-null fields: the confirm button, the
 * root LinearLayout, and TextViews for the send amount, receive amount, exchange rate and
 * commission. It also creates or finds a binding for bottom_sheet_card_deposit_fiat. The inflate
 * and bind methods without a component pass DataBindingUtil's default component to deprecated
 * overloads. Those overloads hand the layout id to the base helpers, so every path depends on that
 * single id.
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

public abstract class BottomSheetCardDepositFiatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvCommissionValue;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvSendAmount;

  /**
   * Keeps the six views resolved by the subclass in final fields. The parameter order defines how
   * a subclass must pass its array slots.
   */
  protected BottomSheetCardDepositFiatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView tvCommissionValue,
      TextView tvExchangeRate, TextView tvReceiveAmount, TextView tvSendAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.tvCommissionValue = tvCommissionValue;
    this.tvExchangeRate = tvExchangeRate;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvSendAmount = tvSendAmount;
  }

  @NonNull
  public static BottomSheetCardDepositFiatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so only the deprecated overload names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetCardDepositFiatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<BottomSheetCardDepositFiatBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_deposit_fiat, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCardDepositFiatBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetCardDepositFiatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false produce a detached view whose root layout params are not resolved
    // against a parent.
    return ViewDataBinding.<BottomSheetCardDepositFiatBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_deposit_fiat, null, false, component);
  }

  public static BottomSheetCardDepositFiatBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetCardDepositFiatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by bottom_sheet_card_deposit_fiat, and the cast assumes view was
    // inflated from that layout.
    return (BottomSheetCardDepositFiatBinding)bind(component, view, R.layout.bottom_sheet_card_deposit_fiat);
  }
}
