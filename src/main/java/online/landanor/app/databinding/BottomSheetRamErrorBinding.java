/*
 * Holds typed references to the views of the bottom_sheet_ram_error layout, so callers can reach
 * the buy and pick buttons, the token row and the price and error text without looking each view
 * up by id. A subclass hands every view to the protected constructor, which stores it in a final
 * field. The static inflate methods build the layout, and the bind methods wrap a view that was
 * already inflated. Both use the data binding library's default component unless one is passed in.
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

public abstract class BottomSheetRamErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyRam;

  @NonNull
  public final LinearLayout btnPickToken;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  @NonNull
  public final TextView tvTokenPrice;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must put each view in
   * its matching slot, or a field will silently hold the wrong view.
   */
  protected BottomSheetRamErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuyRam, LinearLayout btnPickToken, ImageView ivToken, LinearLayout llTokenInfo,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvError, TextView tvPrice1,
      TextView tvPrice2, TextView tvTokenAmount, TextView tvTokenAmountInUSD, TextView tvTokenPrice,
      TextView tvTokenSymbol) {
    // _localFieldCount tells the base class how many observable fields it must watch for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyRam = btnBuyRam;
    this.btnPickToken = btnPickToken;
    this.ivToken = ivToken;
    this.llTokenInfo = llTokenInfo;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvError = tvError;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
    this.tvTokenPrice = tvTokenPrice;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, and the caller adds the view itself.
   */
  @NonNull
  public static BottomSheetRamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated because it takes an explicit component. The three-argument overload passes
   * the default component and lands here.
   */
  @NonNull
  @Deprecated
  public static BottomSheetRamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRamErrorBinding>inflateInternal(inflater, R.layout.bottom_sheet_ram_error, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRamErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned getRoot() has no layout
   * parameters until the caller adds it to a container.
   */
  @NonNull
  @Deprecated
  public static BottomSheetRamErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRamErrorBinding>inflateInternal(inflater, R.layout.bottom_sheet_ram_error, null, false, component);
  }

  /**
   * view must be the root of this layout. A tree that already has a binding stored on it gets that
   * binding back.
   */
  public static BottomSheetRamErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a plain ViewDataBinding, hence the cast to this layout's type.
   */
  @Deprecated
  public static BottomSheetRamErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetRamErrorBinding)bind(component, view, R.layout.bottom_sheet_ram_error);
  }
}
