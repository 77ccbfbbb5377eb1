/*
 * Gives typed access to the six views of the bottom_sheet_transaction_details layout: a root
 * LinearLayout and five TextViews for title, amount, symbol, status and date-time. Callers either
 * inflate the layout through an inflate overload or wrap an existing root view with bind. Both
 * routes go through ViewDataBinding, which builds the concrete class and hands the found views to
 * the protected constructor.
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

public abstract class BottomSheetTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views must be passed in this exact order, since each is assigned by position to the field of
   * the same name.
   */
  protected BottomSheetTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainCard, TextView tvAmount, TextView tvDateTime,
      TextView tvStatus, TextView tvSymbol, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCard = mainCard;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvStatus = tvStatus;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters but the view is not added
    // to it.
    return ViewDataBinding.<BottomSheetTransactionDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached and gets no parent
    // layout parameters.
    return ViewDataBinding.<BottomSheetTransactionDetailsBinding>inflateInternal(inflater, R.layout.bottom_sheet_transaction_details, null, false, component);
  }

  public static BottomSheetTransactionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of bottom_sheet_transaction_details; the result is cast to this
    // type.
    return (BottomSheetTransactionDetailsBinding)bind(component, view, R.layout.bottom_sheet_transaction_details);
  }
}
