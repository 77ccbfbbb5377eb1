/*
 * Exposes five views of bottom_sheet_defi_add_liquid_confirm as final fields: the confirm button,
 * the root card, the title text and two token texts. It also provides static factories that create
 * the binding. Inflation goes through ViewDataBinding.inflateInternal and wrapping an existing
 * view goes through ViewDataBinding.bind, both keyed by
 * R.layout.bottom_sheet_defi_add_liquid_confirm. The Impl subclass looks the views up and feeds
 * them to the protected constructor.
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

public abstract class BottomSheetDefiAddLiquidConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * textConfirmTitle is bound to the id text_confirm_title, as sViewsWithIds in the Impl shows.
   */
  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvToken1;

  @NonNull
  public final TextView tvToken2;

  /**
   * Parameters arrive in alphabetical order of field name. The Impl meets this by casting slots 4,
   * 0, 1, 2 and 3 in turn.
   */
  protected BottomSheetDefiAddLiquidConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvToken1, TextView tvToken2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvToken1 = tvToken1;
    this.tvToken2 = tvToken2;
  }

  /**
   * Fills in the default component and delegates to the deprecated four-argument overload.
   */
  @NonNull
  public static BottomSheetDefiAddLiquidConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDefiAddLiquidConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDefiAddLiquidConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_defi_add_liquid_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDefiAddLiquidConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDefiAddLiquidConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDefiAddLiquidConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_defi_add_liquid_confirm, null, false, component);
  }

  public static BottomSheetDefiAddLiquidConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDefiAddLiquidConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetDefiAddLiquidConfirmBinding)bind(component, view, R.layout.bottom_sheet_defi_add_liquid_confirm);
  }
}
