/*
 * Exposes the views of the bottom_sheet_sell_ram_confirm layout as typed fields, so callers can
 * fill in the amounts and message and handle the confirm tap without looking views up by id. The
 * static inflate overloads create the view tree and its binding in one step through
 * ViewDataBinding.inflateInternal. The bind overloads instead wrap a tree that is already
 * inflated. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated sibling, which does the work.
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
 * Abstract so that a subclass supplies the view instances; the field set here fixes what callers
 * can reach.
 */
public abstract class BottomSheetSellRamConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyRamMessage;

  @NonNull
  public final TextView tvReceiveAmount;

  /**
   * Each view is assigned once to a final field, so a binding stays tied to the single view tree
   * it was built from. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected BottomSheetSellRamConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard,
      TextView textConfirmTitle, TextView tvAmount, TextView tvBuyRamMessage,
      TextView tvReceiveAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmount = tvAmount;
    this.tvBuyRamMessage = tvBuyRamMessage;
    this.tvReceiveAmount = tvReceiveAmount;
  }

  @NonNull
  public static BottomSheetSellRamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate paths end in the same inflateInternal call with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSellRamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params of the inflated root even when attachToRoot is
    // false; true also adds the tree to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_sell_ram_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSellRamConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSellRamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no parent-derived layout params, so its layout_
    // attributes have no effect until it is placed in a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_sell_ram_confirm, null, false, component);
  }

  public static BottomSheetSellRamConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSellRamConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // No views are created here; the lookup goes by layout id, so the view must be the root of an
    // inflated bottom_sheet_sell_ram_confirm tree for the cast to succeed.
    return (BottomSheetSellRamConfirmBinding)bind(component, view, R.layout.bottom_sheet_sell_ram_confirm);
  }
}
