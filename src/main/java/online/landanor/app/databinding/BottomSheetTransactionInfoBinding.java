/*
 * Gives typed access to the views of the bottom_sheet_transaction_info layout: text fields for
 * amount, symbol, transaction id, user and memo, ImageViews used as copy buttons, and TextViews
 * named as change and repeat buttons, all under a root LinearLayout. An instance comes from an
 * inflate overload or from bind on a root that is already inflated; both routes pass through
 * ViewDataBinding, which builds the concrete subclass and hands the sixteen views to the protected
 * constructor. The memo text sits inside its own LinearLayout, containerMemo, so the memo row can
 * be handled as one view.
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

public abstract class BottomSheetTransactionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView btnCopyUsername;

  @NonNull
  public final ImageView btnMemoCopy;

  @NonNull
  public final ImageView btnReceiverCopy;

  @NonNull
  public final TextView btnRepeat;

  @NonNull
  public final ImageView btnTransactionCopy;

  @NonNull
  public final LinearLayout containerMemo;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textChecksOnBlocksIo;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionUser;

  @NonNull
  public final TextView tvTransactionUserValue;

  /**
   * The sixteen views follow the field declaration order; a subclass must match it exactly,
   * because assignment is by position and a swap of two views of the same type would go unnoticed.
   */
  protected BottomSheetTransactionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChange, ImageView btnCopyUsername, ImageView btnMemoCopy,
      ImageView btnReceiverCopy, TextView btnRepeat, ImageView btnTransactionCopy,
      LinearLayout containerMemo, LinearLayout mainCard, TextView textChecksOnBlocksIo,
      TextView textConfirmTitle, TextView tvAmount, TextView tvMemo, TextView tvSymbol,
      TextView tvTransactionId, TextView tvTransactionUser, TextView tvTransactionUserValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.btnCopyUsername = btnCopyUsername;
    this.btnMemoCopy = btnMemoCopy;
    this.btnReceiverCopy = btnReceiverCopy;
    this.btnRepeat = btnRepeat;
    this.btnTransactionCopy = btnTransactionCopy;
    this.containerMemo = containerMemo;
    this.mainCard = mainCard;
    this.textChecksOnBlocksIo = textChecksOnBlocksIo;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmount = tvAmount;
    this.tvMemo = tvMemo;
    this.tvSymbol = tvSymbol;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionUser = tvTransactionUser;
    this.tvTransactionUserValue = tvTransactionUserValue;
  }

  @NonNull
  public static BottomSheetTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view keeps the layout parameters derived from root but is not
    // added to it.
    return ViewDataBinding.<BottomSheetTransactionInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_transaction_info, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout parameters wait until the view is placed in a
    // container.
    return ViewDataBinding.<BottomSheetTransactionInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_transaction_info, null, false, component);
  }

  public static BottomSheetTransactionInfoBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetTransactionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of bottom_sheet_transaction_info; the result is cast to this type.
    return (BottomSheetTransactionInfoBinding)bind(component, view, R.layout.bottom_sheet_transaction_info);
  }
}
