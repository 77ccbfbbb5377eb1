/*
 * Holds final references to the ten views of bottom_sheet_defi_add_liquid_result. They are the
 * root card, the title, two token texts, a receive text, a transaction id label and value, a copy
 * icon, and check and close buttons. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree through
 * ViewDataBinding.bind, all keyed by R.layout.bottom_sheet_defi_add_liquid_result. The overloads
 * that are not deprecated fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones.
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

public abstract class BottomSheetDefiAddLiquidResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnClose;

  /**
   * This is the only ImageView. Every other field except mainCard is a TextView.
   */
  @NonNull
  public final ImageView btnTransactionIdCopy;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvToken1;

  @NonNull
  public final TextView tvToken2;

  @NonNull
  public final TextView tvTransactionIdLabel;

  /**
   * In the Impl's id map, the value is slot 6, between the label in slot 5 and the copy icon in
   * slot 7.
   */
  @NonNull
  public final TextView tvTransactionIdValue;

  /**
   * Ten views arrive after _localFieldCount, in alphabetical field order. A new field here needs a
   * matching parameter and a matching cast in the Impl.
   */
  protected BottomSheetDefiAddLiquidResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnClose, ImageView btnTransactionIdCopy,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvReceive, TextView tvToken1,
      TextView tvToken2, TextView tvTransactionIdLabel, TextView tvTransactionIdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnTransactionIdCopy = btnTransactionIdCopy;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvReceive = tvReceive;
    this.tvToken1 = tvToken1;
    this.tvToken2 = tvToken2;
    this.tvTransactionIdLabel = tvTransactionIdLabel;
    this.tvTransactionIdValue = tvTransactionIdValue;
  }

  @NonNull
  public static BottomSheetDefiAddLiquidResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDefiAddLiquidResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDefiAddLiquidResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_defi_add_liquid_result, root, attachToRoot, component);
  }

  /**
   * Shorthand that inflates without a parent or attaching, using the default component.
   */
  @NonNull
  public static BottomSheetDefiAddLiquidResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDefiAddLiquidResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDefiAddLiquidResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_defi_add_liquid_result, null, false, component);
  }

  public static BottomSheetDefiAddLiquidResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDefiAddLiquidResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetDefiAddLiquidResultBinding)bind(component, view, R.layout.bottom_sheet_defi_add_liquid_result);
  }
}
