/*
 * Gives typed access to ten views of the bottom_sheet_issue_usdcash_result layout, among them the
 * ImageView btnTransactionIdCopy and the TextViews btnCheck and btnConfirm.
 * BottomSheetIssueUsdcashResultBindingImpl finds these views and passes them to the constructor.
 * Callers reach that class through the static inflate and bind methods, which all pass this layout
 * id to the base class. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetIssueUsdcashResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as ImageView rather than TextView like the other button fields, so text setters are not
   * available on it.
   */
  @NonNull
  public final ImageView btnTransactionIdCopy;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvToken1;

  @NonNull
  public final TextView tvToken2;

  @NonNull
  public final TextView tvTransactionIdLabel;

  @NonNull
  public final TextView tvTransactionIdValue;

  @NonNull
  public final TextView tvYouReceive;

  /**
   * Views arrive in alphabetical order of field name, not in layout order.
   * BottomSheetIssueUsdcashResultBindingImpl casts its mapped slots to match this order, so adding
   * a view means updating both lists together.
   */
  protected BottomSheetIssueUsdcashResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnConfirm, ImageView btnTransactionIdCopy,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvToken1, TextView tvToken2,
      TextView tvTransactionIdLabel, TextView tvTransactionIdValue, TextView tvYouReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnConfirm = btnConfirm;
    this.btnTransactionIdCopy = btnTransactionIdCopy;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvToken1 = tvToken1;
    this.tvToken2 = tvToken2;
    this.tvTransactionIdLabel = tvTransactionIdLabel;
    this.tvTransactionIdValue = tvTransactionIdValue;
    this.tvYouReceive = tvYouReceive;
  }

  @NonNull
  public static BottomSheetIssueUsdcashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetIssueUsdcashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true the inflated view is added to it; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<BottomSheetIssueUsdcashResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_issue_usdcash_result, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetIssueUsdcashResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetIssueUsdcashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must place the binding's root view in a
    // container.
    return ViewDataBinding.<BottomSheetIssueUsdcashResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_issue_usdcash_result, null, false, component);
  }

  public static BottomSheetIssueUsdcashResultBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetIssueUsdcashResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding type for a view inflated earlier from
    // bottom_sheet_issue_usdcash_result.
    return (BottomSheetIssueUsdcashResultBinding)bind(component, view, R.layout.bottom_sheet_issue_usdcash_result);
  }
}
