/*
 * Holds the five views of R.layout.bottom_sheet_buy_cpu_net_confirm and offers the usual inflate
 * and bind entry points. Its concrete subclass, BottomSheetBuyCpuNetConfirmBindingImpl, maps the
 * layout into a five-slot array and passes the slots to the protected constructor in a fixed
 * order. No field is written after construction, so each reference stays the same for the life of
 * the binding.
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

@SuppressWarnings("unchecked")
public abstract class BottomSheetBuyCpuNetConfirmBinding extends ViewDataBinding {
  /**
   * Taken from slot 4 of the mapped array, the slot assigned to R.id.btnConfirm.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Slot 0, the layout root, so this is the same view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout mainCard;

  /**
   * Its resource id is text_confirm_title in snake case, unlike the camel-case ids of the other
   * views. It maps to slot 1.
   */
  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvBuyCpuMessage;

  @NonNull
  public final TextView tvReceiveAmount;

  /**
   * The parameter order must match the casts in the Impl constructor: btnConfirm, mainCard,
   * textConfirmTitle, tvBuyCpuMessage, tvReceiveAmount take slots 4, 0, 1, 2, 3.
   */
  protected BottomSheetBuyCpuNetConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvBuyCpuMessage, TextView tvReceiveAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvBuyCpuMessage = tvBuyCpuMessage;
    this.tvReceiveAmount = tvReceiveAmount;
  }

  @NonNull
  public static BottomSheetBuyCpuNetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBuyCpuNetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBuyCpuNetConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_buy_cpu_net_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBuyCpuNetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBuyCpuNetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false for attaching leave the returned root detached.
    return ViewDataBinding.<BottomSheetBuyCpuNetConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_buy_cpu_net_confirm, null, false, component);
  }

  public static BottomSheetBuyCpuNetConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBuyCpuNetConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetBuyCpuNetConfirmBinding)bind(component, view, R.layout.bottom_sheet_buy_cpu_net_confirm);
  }
}
