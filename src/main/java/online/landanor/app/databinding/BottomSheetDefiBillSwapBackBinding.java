/*
 * Gives typed access to the eight views of bottom_sheet_defi_bill_swap_back. They are the root
 * card, the title, the confirm button, and texts for the commission, the received list amount, the
 * return amount, the return token and the token list. Callers get instances through the static
 * factories, which pass R.layout.bottom_sheet_defi_bill_swap_back to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The two-argument
 * bind and the three- and one-argument inflate variants supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetDefiBillSwapBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * tvCommission is a plain TextView, so any formatting of the shown value is up to the caller.
   */
  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvReceiveListAmount;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvReturnToken;

  @NonNull
  public final TextView tvTokenList;

  /**
   * Stores each of the eight views as passed. The fields are final and are set only here.
   */
  protected BottomSheetDefiBillSwapBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvCommission, TextView tvReceiveListAmount, TextView tvReturnAmount,
      TextView tvReturnToken, TextView tvTokenList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvCommission = tvCommission;
    this.tvReceiveListAmount = tvReceiveListAmount;
    this.tvReturnAmount = tvReturnAmount;
    this.tvReturnToken = tvReturnToken;
    this.tvTokenList = tvTokenList;
  }

  @NonNull
  public static BottomSheetDefiBillSwapBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot as true adds the inflated card to root at once. With false, a non-null
   * root only supplies layout params.
   */
  @NonNull
  @Deprecated
  public static BottomSheetDefiBillSwapBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDefiBillSwapBackBinding>inflateInternal(inflater, R.layout.bottom_sheet_defi_bill_swap_back, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDefiBillSwapBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDefiBillSwapBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDefiBillSwapBackBinding>inflateInternal(inflater, R.layout.bottom_sheet_defi_bill_swap_back, null, false, component);
  }

  public static BottomSheetDefiBillSwapBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view tree already inflated from bottom_sheet_defi_bill_swap_back, with an explicit
   * component instead of the default one.
   */
  @Deprecated
  public static BottomSheetDefiBillSwapBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetDefiBillSwapBackBinding)bind(component, view, R.layout.bottom_sheet_defi_bill_swap_back);
  }
}
