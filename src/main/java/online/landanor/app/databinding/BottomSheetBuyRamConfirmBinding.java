/*
 * Gives typed references to the seven views of R.layout.bottom_sheet_buy_ram_confirm, among them a
 * ProgressBar alongside the confirm TextView and the amount and message text views. inflate
 * creates the tree from the layout id, and bind attaches to one that already exists. The overloads
 * that take no component delegate to the ones that do, passing
 * DataBindingUtil.getDefaultComponent(). The abstract class only stores what its subclass
 * resolves.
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

@SuppressWarnings("unchecked")
public abstract class BottomSheetBuyRamConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * The only non-TextView widget besides mainCard. It is held here so its visibility or progress
   * can be changed directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyRamMessage;

  @NonNull
  public final TextView tvReceiveAmount;

  /**
   * Assigns the seven views exactly as received. The order of the arguments, not their types,
   * decides which TextView lands in which field.
   */
  protected BottomSheetBuyRamConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, ProgressBar progressBar,
      TextView textConfirmTitle, TextView tvAmount, TextView tvBuyRamMessage,
      TextView tvReceiveAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.progressBar = progressBar;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmount = tvAmount;
    this.tvBuyRamMessage = tvBuyRamMessage;
    this.tvReceiveAmount = tvReceiveAmount;
  }

  @NonNull
  public static BottomSheetBuyRamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBuyRamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added under root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<BottomSheetBuyRamConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_buy_ram_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBuyRamConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBuyRamConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<BottomSheetBuyRamConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_buy_ram_confirm, null, false, component);
  }

  public static BottomSheetBuyRamConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBuyRamConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the result of the base bind call, which is chosen by the layout id.
    return (BottomSheetBuyRamConfirmBinding)bind(component, view, R.layout.bottom_sheet_buy_ram_confirm);
  }
}
