/*
 * Holds eight views of R.layout.bottom_sheet_buy_flat_success: a root LinearLayout and seven
 * TextViews, two of which, btnCheck and btnClose, serve as buttons. The Impl subclass finds them
 * into an eight-slot array and passes them to the protected constructor. The static inflate and
 * bind overloads are the public ways to get an instance, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings("unchecked")
public abstract class BottomSheetBuyFlatSuccessBinding extends ViewDataBinding {
  /**
   * Comes from slot 6 through R.id.btnCheck, even though it is declared first.
   */
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnClose;

  /**
   * Slot 0, the root view of the layout.
   */
  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * Slot 4, matched by R.id.tvAddress. It sits between tvRegion at slot 3 and tvBurn at slot 5.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBurn;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRegion;

  /**
   * The parameters are in alphabetical order, not slot order, so the Impl casts bindings 6, 7, 0,
   * 1, 4, 5, 2, 3 in that sequence. Adding a view means changing both lists together.
   */
  protected BottomSheetBuyFlatSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnClose, LinearLayout mainCard,
      TextView textConfirmTitle, TextView tvAddress, TextView tvBurn, TextView tvDescription,
      TextView tvRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAddress = tvAddress;
    this.tvBurn = tvBurn;
    this.tvDescription = tvDescription;
    this.tvRegion = tvRegion;
  }

  @NonNull
  public static BottomSheetBuyFlatSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBuyFlatSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBuyFlatSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_buy_flat_success, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBuyFlatSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBuyFlatSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBuyFlatSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_buy_flat_success, null, false, component);
  }

  public static BottomSheetBuyFlatSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBuyFlatSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding machinery which class to build, and the cast narrows the
    // ViewDataBinding it returns.
    return (BottomSheetBuyFlatSuccessBinding)bind(component, view, R.layout.bottom_sheet_buy_flat_success);
  }
}
