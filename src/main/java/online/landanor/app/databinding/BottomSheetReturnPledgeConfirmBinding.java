/*
 * Exposes the six views of the bottom_sheet_return_pledge_confirm layout as typed final fields.
 * These are a title, the amount being returned, the tvReceiveUSDT and tvReceiveMLNK lines, a
 * confirm button and the mainCard container. A subclass supplies the views through the protected
 * constructor. Callers obtain an instance through inflate, which builds the layout, or bind, which
 * wraps one already on screen. Overloads without a component use the data binding library's
 * default one.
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

public abstract class BottomSheetReturnPledgeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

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

  /**
   * Views are expected in alphabetical field order. A subclass must keep that order, or
   * tvReceiveMLNK and tvReceiveUSDT, both TextViews, could be swapped with no error.
   */
  protected BottomSheetReturnPledgeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvAmountReturn, TextView tvReceiveMLNK, TextView tvReceiveUSDT) {
    // _localFieldCount is the number of observable fields the base class will track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmountReturn = tvAmountReturn;
    this.tvReceiveMLNK = tvReceiveMLNK;
    this.tvReceiveUSDT = tvReceiveUSDT;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters, and the caller still has to
   * add the view.
   */
  @NonNull
  public static BottomSheetReturnPledgeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because callers pass the component explicitly. Every inflate path for this layout
   * ends in this method or its parentless twin below.
   */
  @NonNull
  @Deprecated
  public static BottomSheetReturnPledgeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetReturnPledgeConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_return_pledge_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view carries no layout parameters until placed in a
   * container.
   */
  @NonNull
  public static BottomSheetReturnPledgeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReturnPledgeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetReturnPledgeConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_return_pledge_confirm, null, false, component);
  }

  /**
   * Expects the root view of this layout. A view already wrapped returns the existing binding.
   */
  public static BottomSheetReturnPledgeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base class's bind result to this type for
   * R.layout.bottom_sheet_return_pledge_result's sibling confirm layout.
   */
  @Deprecated
  public static BottomSheetReturnPledgeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetReturnPledgeConfirmBinding)bind(component, view, R.layout.bottom_sheet_return_pledge_confirm);
  }
}
