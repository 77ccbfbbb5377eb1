/*
 * Holds the six views of bottom_sheet_card_order_confirm (a confirm button, the root layout, a
 * progress bar and three text views) and exposes static inflate and bind methods for that layout.
 * Calls without a component resolve the default DataBindingComponent and pass through deprecated
 * overloads to ViewDataBinding, which creates the concrete binding that sets these fields.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetCardOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmountToPay;

  @NonNull
  public final TextView tvCardHolderName;

  @NonNull
  public final TextView tvReceived;

  /**
   * Views arrive in alphabetical field order. Four of them are TextViews, so only the order keeps
   * btnConfirm, tvAmountToPay, tvCardHolderName and tvReceived apart.
   */
  protected BottomSheetCardOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, ProgressBar progressBar,
      TextView tvAmountToPay, TextView tvCardHolderName, TextView tvReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.progressBar = progressBar;
    this.tvAmountToPay = tvAmountToPay;
    this.tvCardHolderName = tvCardHolderName;
    this.tvReceived = tvReceived;
  }

  @NonNull
  public static BottomSheetCardOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; false returns it detached, with root only lending
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetCardOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding typed by
    // the explicit type argument.
    return ViewDataBinding.<BottomSheetCardOrderConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCardOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetCardOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the view is returned detached, and the layout's root gets no parent
    // layout parameters.
    return ViewDataBinding.<BottomSheetCardOrderConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_order_confirm, null, false, component);
  }

  public static BottomSheetCardOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetCardOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should come from this layout; the base bind builds the binding for this layout id
    // and the cast narrows it.
    return (BottomSheetCardOrderConfirmBinding)bind(component, view, R.layout.bottom_sheet_card_order_confirm);
  }
}
