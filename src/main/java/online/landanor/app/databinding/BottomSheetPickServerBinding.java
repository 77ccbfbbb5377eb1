/*
 * Holds typed references to the three named views of the bottom_sheet_pick_server layout, with
 * static helpers that inflate that layout or attach to a tree already inflated from it. Each
 * helper passes that layout id to a ViewDataBinding routine. The routine returns a concrete
 * subclass, which assigns the final view fields through the protected constructor.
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

public abstract class BottomSheetPickServerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerServers;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * Arguments follow alphabetical field-name order (containerServers, mainCard, textConfirmTitle),
   * so a subclass must pass the views in that sequence; _localFieldCount is the number of observed
   * fields.
   */
  protected BottomSheetPickServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerServers, LinearLayout mainCard, TextView textConfirmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerServers = containerServers;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
  }

  @NonNull
  public static BottomSheetPickServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null until one is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPickServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false, root only supplies layout
    // params, and with null root none apply.
    return ViewDataBinding.<BottomSheetPickServerBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_server, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPickServerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no container layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPickServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPickServerBinding>inflateInternal(inflater, R.layout.bottom_sheet_pick_server, null, false, component);
  }

  /**
   * The view has to be the root of an inflated bottom_sheet_pick_server tree, since the lookup is
   * keyed by that layout id and the result is cast to this type.
   */
  public static BottomSheetPickServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPickServerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetPickServerBinding)bind(component, view, R.layout.bottom_sheet_pick_server);
  }
}
