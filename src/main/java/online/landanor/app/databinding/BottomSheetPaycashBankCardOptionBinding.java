/*
 * Holds the four LinearLayout views of bottom_sheet_paycash_bank_card_option as public final
 * fields. Static factories inflate the layout or bind an existing view of it. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads, which pass the layout id to ViewDataBinding and cast the binding it returns to this
 * type.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetPaycashBankCardOptionBinding extends ViewDataBinding {

  @NonNull public final LinearLayout btnEditCard;

  @NonNull public final LinearLayout btnMakeDefault;

  @NonNull public final LinearLayout btnRemove;

  @NonNull public final LinearLayout mainCard;

  /**
   * Stores the views in the order given. All four share a type, so a caller that swaps arguments
   * still compiles but wires each field to the wrong view.
   */
  protected BottomSheetPaycashBankCardOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnEditCard, LinearLayout btnMakeDefault,
      LinearLayout btnRemove, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditCard = btnEditCard;
    this.btnMakeDefault = btnMakeDefault;
    this.btnRemove = btnRemove;
    this.mainCard = mainCard;
  }
  @NonNull
  public static BottomSheetPaycashBankCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPaycashBankCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for layout params and is attached to only when attachToRoot is
    // true.
    return ViewDataBinding.<BottomSheetPaycashBankCardOptionBinding>inflateInternal(inflater, R.layout.bottom_sheet_paycash_bank_card_option, root, attachToRoot, component);
  }
  @NonNull
  public static BottomSheetPaycashBankCardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPaycashBankCardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached until the caller
    // adds it to a container.
    return ViewDataBinding.<BottomSheetPaycashBankCardOptionBinding>inflateInternal(inflater, R.layout.bottom_sheet_paycash_bank_card_option, null, false, component);
  }
  @NonNull
  public static BottomSheetPaycashBankCardOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPaycashBankCardOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already inflated view instead of inflating; the cast assumes that view came from
    // this layout.
    return (BottomSheetPaycashBankCardOptionBinding)bind(component, view, R.layout.bottom_sheet_paycash_bank_card_option);
  }
}
