/*
 * Declares the typed view handles for the zero-risk confirmation bottom sheet and the static ways
 * to obtain them. inflate builds the layout together with its binding, and bind wraps a view that
 * was already inflated. Each overload without a component argument forwards to its deprecated
 * sibling with DataBindingUtil's default component. Those siblings call ViewDataBinding with
 * bottom_sheet_zero_risk_confirm, and the concrete binding created there fills the final fields
 * through the protected constructor.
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

public abstract class BottomSheetZeroRiskConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field tracking; the
   * concrete subclass passes 0.
   */
  protected BottomSheetZeroRiskConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView tvAmountLabel,
      TextView tvAmountValue, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetZeroRiskConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetZeroRiskConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates bottom_sheet_zero_risk_confirm and returns the binding created for it, typed by the
    // generic argument.
    return ViewDataBinding.<BottomSheetZeroRiskConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_zero_risk_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetZeroRiskConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetZeroRiskConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means the view is created detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<BottomSheetZeroRiskConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_zero_risk_confirm, null, false, component);
  }

  public static BottomSheetZeroRiskConfirmBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, so no new inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetZeroRiskConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from bottom_sheet_zero_risk_confirm.
    return (BottomSheetZeroRiskConfirmBinding)bind(component, view, R.layout.bottom_sheet_zero_risk_confirm);
  }
}
