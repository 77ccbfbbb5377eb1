/*
 * Declares the typed view handles for the zero-risk result bottom sheet: three button TextViews,
 * the root card and three value or label TextViews. Static inflate and bind methods return a
 * binding for bottom_sheet_zero_risk_result. The overloads without a component forward to
 * deprecated ones using DataBindingUtil's default component, and those reach ViewDataBinding. The
 * concrete binding then assigns every final field once through the protected constructor.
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

public abstract class BottomSheetZeroRiskResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvTransactionValue;

  /**
   * The parameter order here fixes the order in which the concrete subclass must pass its cast
   * views.
   */
  protected BottomSheetZeroRiskResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnConfirm, TextView btnCopy,
      LinearLayout mainCard, TextView tvAmountLabel, TextView tvAmountValue,
      TextView tvTransactionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnConfirm = btnConfirm;
    this.btnCopy = btnCopy;
    this.mainCard = mainCard;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvTransactionValue = tvTransactionValue;
  }

  @NonNull
  public static BottomSheetZeroRiskResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides layout parameters; attachToRoot controls whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetZeroRiskResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation of bottom_sheet_zero_risk_result to ViewDataBinding and returns the
    // typed binding.
    return ViewDataBinding.<BottomSheetZeroRiskResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_zero_risk_result, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetZeroRiskResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetZeroRiskResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false creates a detached view the caller must place.
    return ViewDataBinding.<BottomSheetZeroRiskResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_zero_risk_result, null, false, component);
  }

  public static BottomSheetZeroRiskResultBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetZeroRiskResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from bottom_sheet_zero_risk_result.
    return (BottomSheetZeroRiskResultBinding)bind(component, view, R.layout.bottom_sheet_zero_risk_result);
  }
}
