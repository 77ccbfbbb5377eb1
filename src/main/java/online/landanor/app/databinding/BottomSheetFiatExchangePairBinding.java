/*
 * Gives typed access to the views of the bottom_sheet_fiat_exchange_pair layout. These include
 * three step views, a step label and description, and deposit and withdraw containers. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overload. That overload hands the layout id to ViewDataBinding to inflate or wrap the
 * view tree, and the concrete subclass fills the final fields through the protected constructor.
 * Pass a parent to the three- or four-argument inflate when the root needs layout params from an
 * existing view group.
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

public abstract class BottomSheetFiatExchangePairBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDeposit;

  @NonNull
  public final LinearLayout btnWithdraw;

  @NonNull
  public final LinearLayout containerItems;

  @NonNull
  public final LinearLayout containerStep1;

  /**
   * Typed as plain View rather than an image view, so only View methods such as visibility or
   * background are available without a cast; the same holds for the other two step fields.
   */
  @NonNull
  public final View ivStep1;

  @NonNull
  public final View ivStep2;

  @NonNull
  public final View ivStep3;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvStepDescription;

  @NonNull
  public final TextView tvStepLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes eleven views in the order listed, and a subclass must keep that order. The LinearLayout
   * slots and the View slots would silently accept each other's views if two arguments were
   * swapped.
   */
  protected BottomSheetFiatExchangePairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnDeposit, LinearLayout btnWithdraw,
      LinearLayout containerItems, LinearLayout containerStep1, View ivStep1, View ivStep2,
      View ivStep3, LinearLayout mainCard, TextView tvStepDescription, TextView tvStepLabel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeposit = btnDeposit;
    this.btnWithdraw = btnWithdraw;
    this.containerItems = containerItems;
    this.containerStep1 = containerStep1;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.mainCard = mainCard;
    this.tvStepDescription = tvStepDescription;
    this.tvStepLabel = tvStepLabel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetFiatExchangePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiatExchangePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no parent-derived layout params and must be added
    // by the caller.
    return ViewDataBinding.<BottomSheetFiatExchangePairBinding>inflateInternal(inflater, R.layout.bottom_sheet_fiat_exchange_pair, null, false, component);
  }

  @NonNull
  public static BottomSheetFiatExchangePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiatExchangePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params for the returned view;
    // with attachToRoot true the view is also added to root.
    return ViewDataBinding.<BottomSheetFiatExchangePairBinding>inflateInternal(inflater, R.layout.bottom_sheet_fiat_exchange_pair, root, attachToRoot, component);
  }

  public static BottomSheetFiatExchangePairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFiatExchangePairBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from bottom_sheet_fiat_exchange_pair; the layout id
    // selects which binding class the library builds.
    return (BottomSheetFiatExchangePairBinding)bind(component, view, R.layout.bottom_sheet_fiat_exchange_pair);
  }
}
