/*
 * Holds typed references to the views of the bottom_sheet_pick_currency layout and offers static
 * entry points that either inflate that layout or attach to a view tree already inflated from it.
 * Every inflate and bind overload ends in a layout-id based helper of ViewDataBinding. That helper
 * returns a concrete subclass, which fills the four final view fields through the protected
 * constructor.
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

public abstract class BottomSheetPickCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerNodes;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order, so a subclass
   * must pass them in exactly this sequence; _localFieldCount is how many observable fields the
   * layout watches.
   */
  protected BottomSheetPickCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerNodes, LinearLayout mainCard, NestedScrollView svContent,
      TextView textConfirmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNodes = containerNodes;
    this.mainCard = mainCard;
    this.svContent = svContent;
    this.textConfirmTitle = textConfirmTitle;
  }

  @NonNull
  public static BottomSheetPickCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPickCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root, and
    // when false root only supplies layout params.
    return ViewDataBinding.<BottomSheetPickCurrencyBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_currency, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPickCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root view gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPickCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPickCurrencyBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_currency, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from bottom_sheet_pick_currency, because the
   * lookup is keyed by that layout id and the result is cast to this type.
   */
  public static BottomSheetPickCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPickCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetPickCurrencyBinding)bind(component, view, R.layout.bottom_sheet_pick_currency);
  }
}
