/*
 * Holds direct references to the six views of the bottom_sheet_orders_info layout. Static methods
 * build them either by inflating the layout or by binding a view already inflated from it. Each
 * non-deprecated overload only adds DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. That twin hands the layout id to ViewDataBinding and returns the result as this
 * type, whose constructor receives the located views.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetOrdersInfoBinding extends ViewDataBinding {

  @NonNull public final TextView btnCancel;

  @NonNull public final FrameLayout btnOrderLimit;

  @NonNull public final TextView btnOrderMarket;

  @NonNull public final LinearLayout mainCard;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvTitle;

  /**
   * Takes views already found in the inflated tree and only stores them, so the public fields
   * never change afterwards; the local field count goes straight to ViewDataBinding.
   */
  protected BottomSheetOrdersInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, FrameLayout btnOrderLimit, TextView btnOrderMarket,
      LinearLayout mainCard, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOrderLimit = btnOrderLimit;
    this.btnOrderMarket = btnOrderMarket;
    this.mainCard = mainCard;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }
  @NonNull
  public static BottomSheetOrdersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetOrdersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetOrdersInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_orders_info, root, attachToRoot, component);
  }
  @NonNull
  public static BottomSheetOrdersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetOrdersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.<BottomSheetOrdersInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_orders_info, null, false, component);
  }
  @NonNull
  public static BottomSheetOrdersInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetOrdersInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which assumes the view was inflated
    // from bottom_sheet_orders_info.
    return (BottomSheetOrdersInfoBinding)bind(component, view, R.layout.bottom_sheet_orders_info);
  }
}
