/*
 * Holds typed references to the views of the bottom_sheet_pick_node layout and supplies static
 * ways to inflate it or to attach to a tree already inflated from it. Each overload delegates to a
 * ViewDataBinding helper keyed by that layout id. The helper yields a concrete subclass, which
 * sets the four final view fields through the protected constructor.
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

public abstract class BottomSheetPickNodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerNodes;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * Views are passed in alphabetical field-name order, so containerNodes comes first and
   * textConfirmTitle last; _localFieldCount counts the observable fields the layout watches.
   */
  protected BottomSheetPickNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerNodes, LinearLayout mainCard, NestedScrollView svContent,
      TextView textConfirmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNodes = containerNodes;
    this.mainCard = mainCard;
    this.svContent = svContent;
    this.textConfirmTitle = textConfirmTitle;
  }

  @NonNull
  public static BottomSheetPickNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPickNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root only provides layout
    // params, and a null root gives none.
    return ViewDataBinding.<BottomSheetPickNodeBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_node, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPickNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is neither attached nor given container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPickNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPickNodeBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_node, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from bottom_sheet_pick_node, since the lookup uses that
   * layout id and the result is cast to this type.
   */
  public static BottomSheetPickNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPickNodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetPickNodeBinding)bind(component, view, R.layout.bottom_sheet_pick_node);
  }
}
