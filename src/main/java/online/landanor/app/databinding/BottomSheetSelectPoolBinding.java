/*
 * Holds typed references to the two LinearLayout views of the bottom_sheet_select_pool layout and
 * supplies static factories that inflate that layout or wrap a root already inflated from it. Each
 * factory ends in a ViewDataBinding helper given the same layout resource id, and that helper
 * returns the instance; the protected constructor only stores views a subclass has already found.
 * The overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones.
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

public abstract class BottomSheetSelectPoolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerTokens;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * A subclass passes the views it located; _localFieldCount sizes the base class's table of
   * observed fields, and the view fields stay fixed for the binding's life.
   */
  protected BottomSheetSelectPoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerTokens, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTokens = containerTokens;
    this.mainCard = mainCard;
  }

  @NonNull
  public static BottomSheetSelectPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectPoolBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_pool, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectPoolBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_pool, null, false, component);
  }

  public static BottomSheetSelectPoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetSelectPoolBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSelectPoolBinding)bind(component, view, R.layout.bottom_sheet_select_pool);
  }
}
