/*
 * Gives typed references to the ten views of the bottom_sheet_return_pledge_result layout. Besides
 * the amount and the two receive lines, it holds a transaction id label and value, a copy icon,
 * and check and confirm buttons. The protected constructor stores what a subclass passes in. The
 * static inflate methods create the view tree, and bind wraps an existing one. The overloads
 * without a component argument delegate with DataBindingUtil's default component.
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

public abstract class BottomSheetReturnPledgeResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnTransactionIdCopy;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvAmountReturn;

  @NonNull
  public final TextView tvReceiveMLNK;

  @NonNull
  public final TextView tvReceiveUSDT;

  @NonNull
  public final TextView tvTransactionIdLabel;

  @NonNull
  public final TextView tvTransactionIdValue;

  /**
   * Parameters follow alphabetical field order. Most are TextViews, so a subclass that misorders
   * them assigns the wrong text field without any cast failing. btnTransactionIdCopy is the only
   * ImageView and mainCard the only LinearLayout.
   */
  protected BottomSheetReturnPledgeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnConfirm, ImageView btnTransactionIdCopy,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvAmountReturn,
      TextView tvReceiveMLNK, TextView tvReceiveUSDT, TextView tvTransactionIdLabel,
      TextView tvTransactionIdValue) {
    // _localFieldCount sets how many observable fields the base class must listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnConfirm = btnConfirm;
    this.btnTransactionIdCopy = btnTransactionIdCopy;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmountReturn = tvAmountReturn;
    this.tvReceiveMLNK = tvReceiveMLNK;
    this.tvReceiveUSDT = tvReceiveUSDT;
    this.tvTransactionIdLabel = tvTransactionIdLabel;
    this.tvTransactionIdValue = tvTransactionIdValue;
  }

  /**
   * attachToRoot true places the result in root. With false, root only shapes the layout
   * parameters.
   */
  @NonNull
  public static BottomSheetReturnPledgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated component-taking overload. It inflates R.layout.bottom_sheet_return_pledge_result
   * and returns the binding attached to the new root.
   */
  @NonNull
  @Deprecated
  public static BottomSheetReturnPledgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetReturnPledgeResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_return_pledge_result, root, attachToRoot, component);
  }

  /**
   * Produces an unattached tree, so the caller must add getRoot() to a parent before it can be
   * shown.
   */
  @NonNull
  public static BottomSheetReturnPledgeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReturnPledgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetReturnPledgeResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_return_pledge_result, null, false, component);
  }

  /**
   * view must be the root of this layout, or the binding will not line up with its fields.
   */
  public static BottomSheetReturnPledgeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns ViewDataBinding, so the cast recovers this layout's type.
   */
  @Deprecated
  public static BottomSheetReturnPledgeResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetReturnPledgeResultBinding)bind(component, view, R.layout.bottom_sheet_return_pledge_result);
  }
}
