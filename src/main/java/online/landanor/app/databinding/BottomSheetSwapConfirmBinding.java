/*
 * Gives typed access to the views of the bottom_sheet_swap_confirm layout. These are the send and
 * receive amounts, the minimum-amount line with its label, the title and the confirm button.
 * inflate creates the view tree and the binding in one call through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. Overloads
 * without a component forward DataBindingUtil's default component to their deprecated
 * counterparts, so each path uses the same layout id.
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

/**
 * Abstract: a subclass resolves the seven views and passes them to the protected constructor.
 */
public abstract class BottomSheetSwapConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * tvMinAmount holds the value, and tvMinAmountLabel is its separate caption; both are fields so
   * either can be changed or hidden on its own.
   */
  @NonNull
  public final TextView tvMinAmount;

  @NonNull
  public final TextView tvMinAmountLabel;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvSendAmount;

  /**
   * Every view is assigned once to a final field. The five TextView parameters share a type, so
   * passing them in the wrong order still compiles but fills the wrong fields.
   */
  protected BottomSheetSwapConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvMinAmount, TextView tvMinAmountLabel, TextView tvReceiveAmount,
      TextView tvSendAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvMinAmount = tvMinAmount;
    this.tvMinAmountLabel = tvMinAmountLabel;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvSendAmount = tvSendAmount;
  }

  @NonNull
  public static BottomSheetSwapConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload inflates the same way as the
    // four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSwapConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root even when attachToRoot is
    // false; true also attaches the tree to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_swap_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSwapConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSwapConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no parent-derived layout params until it is
    // placed in a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_swap_confirm, null, false, component);
  }

  public static BottomSheetSwapConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSwapConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id instead of inflating; the view must be the root of an
    // inflated bottom_sheet_swap_confirm tree for the cast to succeed.
    return (BottomSheetSwapConfirmBinding)bind(component, view, R.layout.bottom_sheet_swap_confirm);
  }
}
