/*
 * Gives typed access to the buttons, card and empty-state containers, root and scroll view of the
 * bottom_sheet_pick_card layout. Instances come from the static inflate and bind overloads. Those
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the fixed layout resource to ViewDataBinding. The concrete
 * subclass assigns the final fields once through the protected constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetPickCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final TextView btnAddCard2;

  @NonNull
  public final LinearLayout containerCards;

  @NonNull
  public final LinearLayout containerEmptyState;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * Assigns the six views received from the subclass. The local field count is handed to
   * ViewDataBinding to size its observer tracking, and the Impl class passes 0.
   */
  protected BottomSheetPickCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddCard, TextView btnAddCard2, LinearLayout containerCards,
      LinearLayout containerEmptyState, LinearLayout mainCard, NestedScrollView svContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.btnAddCard2 = btnAddCard2;
    this.containerCards = containerCards;
    this.containerEmptyState = containerEmptyState;
    this.mainCard = mainCard;
    this.svContent = svContent;
  }

  @NonNull
  public static BottomSheetPickCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the deprecated call with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetPickCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottom_sheet_pick_card. A non-null root gives layout parameters,
    // and attachToRoot true also adds the inflated view to root.
    return ViewDataBinding.<BottomSheetPickCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_card, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPickCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut; the default component is looked up here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetPickCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree that the caller must
    // place into a container.
    return ViewDataBinding.<BottomSheetPickCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_card, null, false, component);
  }

  public static BottomSheetPickCardBinding bind(@NonNull View view) {
    // Wraps an already inflated bottom_sheet_pick_card view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetPickCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from bottom_sheet_pick_card, whose id is
    // passed to the lookup.
    return (BottomSheetPickCardBinding)bind(component, view, R.layout.bottom_sheet_pick_card);
  }
}
