/*
 * Exposes the views of the bottom_sheet_swap_result layout: the from and to texts, the transaction
 * id label and value with a copy icon, and the check and close buttons. Callers obtain an instance
 * through inflate, which builds the tree and binding together via ViewDataBinding.inflateInternal,
 * or through bind for a tree already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, and those make the single call
 * into ViewDataBinding.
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

/**
 * Abstract: a subclass supplies the nine resolved views to the protected constructor.
 */
public abstract class BottomSheetSwapResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnClose;

  /**
   * ImageView tied to the transaction id row; tvTransactionIdValue holds the text, and
   * tvTransactionIdLabel its caption.
   */
  @NonNull
  public final ImageView btnTransactionIdCopy;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * tvFrom and tvTo are separate TextViews, one for each side of the swap.
   */
  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTransactionIdLabel;

  @NonNull
  public final TextView tvTransactionIdValue;

  /**
   * Stores each view once in a final field, so the binding keeps pointing at the tree it was
   * created for. Several TextView parameters share a type, so their order must match the caller's.
   */
  protected BottomSheetSwapResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnClose, ImageView btnTransactionIdCopy,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvFrom, TextView tvTo,
      TextView tvTransactionIdLabel, TextView tvTransactionIdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnTransactionIdCopy = btnTransactionIdCopy;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.tvTransactionIdLabel = tvTransactionIdLabel;
    this.tvTransactionIdValue = tvTransactionIdValue;
  }

  @NonNull
  public static BottomSheetSwapResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so both inflate the
    // same layout in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSwapResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, LayoutInflater uses it for the root's layout params whether or not
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_swap_result, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSwapResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSwapResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout_ attributes on the root have no effect until the view is added
    // to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_swap_result, null, false, component);
  }

  public static BottomSheetSwapResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSwapResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by layout id without creating views; the view must be the root of a
    // bottom_sheet_swap_result tree for the cast to succeed.
    return (BottomSheetSwapResultBinding)bind(component, view, R.layout.bottom_sheet_swap_result);
  }
}
