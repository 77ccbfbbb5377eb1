/*
 * Exposes the root and the card container of the bottom_sheet_pick_card_deposit_method layout as
 * final typed fields. Static inflate and bind overloads create instances. The non-deprecated ones
 * fetch DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * fixed layout resource to ViewDataBinding to build the concrete subclass.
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

public abstract class BottomSheetPickCardDepositMethodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerCards;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * Stores the two layouts given by the subclass. The local field count goes to ViewDataBinding
   * for observer tracking, and the Impl class passes 0.
   */
  protected BottomSheetPickCardDepositMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerCards, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCards = containerCards;
    this.mainCard = mainCard;
  }

  @NonNull
  public static BottomSheetPickCardDepositMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same result as calling the deprecated overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetPickCardDepositMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout. root supplies layout parameters when non-null, and attachToRoot
    // true also adds the view to it.
    return ViewDataBinding.<BottomSheetPickCardDepositMethodBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_card_deposit_method, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPickCardDepositMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetPickCardDepositMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached tree and must attach
    // it itself.
    return ViewDataBinding.<BottomSheetPickCardDepositMethodBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_card_deposit_method, null, false, component);
  }

  public static BottomSheetPickCardDepositMethodBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetPickCardDepositMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed to bottom_sheet_pick_card_deposit_method, and the cast assumes the view
    // came from that layout.
    return (BottomSheetPickCardDepositMethodBinding)bind(component, view, R.layout.bottom_sheet_pick_card_deposit_method);
  }
}
