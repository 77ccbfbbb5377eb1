/*
 * Holds typed references to the views of the bottom_sheet_physical_card_order_success layout and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin hands the fixed layout resource to ViewDataBinding,
 * which returns the concrete subclass. The subclass fills every final view field once through the
 * protected constructor, so callers only read them after construction.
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

public abstract class BottomSheetPhysicalCardOrderSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout containerDeliveryInfo;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvAmountToPay;

  @NonNull
  public final TextView tvCardHolderName;

  @NonNull
  public final TextView tvCityLine;

  @NonNull
  public final TextView tvFio;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Stores each view handed in by the subclass. _localFieldCount goes to ViewDataBinding and sets
   * how many observable local fields it tracks; the Impl class passes 0 because this layout
   * observes nothing.
   */
  protected BottomSheetPhysicalCardOrderSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout containerDeliveryInfo,
      LinearLayout mainCard, TextView tvAddressLine, TextView tvAmountToPay,
      TextView tvCardHolderName, TextView tvCityLine, TextView tvFio, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.containerDeliveryInfo = containerDeliveryInfo;
    this.mainCard = mainCard;
    this.tvAddressLine = tvAddressLine;
    this.tvAmountToPay = tvAmountToPay;
    this.tvCardHolderName = tvCardHolderName;
    this.tvCityLine = tvCityLine;
    this.tvFio = tvFio;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * The usual entry point; it behaves exactly like the deprecated four-argument call made with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static BottomSheetPhysicalCardOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetPhysicalCardOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns its binding. With a non-null
    // root and attachToRoot false, root only supplies layout parameters. With attachToRoot true,
    // the inflated view is also added to root.
    return ViewDataBinding.<BottomSheetPhysicalCardOrderSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_physical_card_order_success, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPhysicalCardOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the default component is fetched here, not passed
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetPhysicalCardOrderSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached and without parent
    // layout parameters, so the caller must add it to a container itself.
    return ViewDataBinding.<BottomSheetPhysicalCardOrderSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_physical_card_order_success, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, again
   * using the default component.
   */
  public static BottomSheetPhysicalCardOrderSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetPhysicalCardOrderSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the lookup is tied to
    // bottom_sheet_physical_card_order_success, and the cast assumes the view really came from
    // that layout.
    return (BottomSheetPhysicalCardOrderSuccessBinding)bind(component, view, R.layout.bottom_sheet_physical_card_order_success);
  }
}
