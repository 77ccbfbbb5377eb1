/*
 * Holds three views of R.layout.bottom_sheet_cancel_order_confirm: a confirm TextView, the
 * mainCard LinearLayout and a title TextView. Callers get an instance through inflate, which
 * builds a new tree, or bind, which wraps an existing one. Each short overload forwards to its
 * longer partner with DataBindingUtil.getDefaultComponent(). The fields are final and public, so
 * they are read directly and never reassigned.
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

@SuppressWarnings("unchecked")
public abstract class BottomSheetCancelOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores the
   * three views in parameter order.
   */
  protected BottomSheetCancelOrderConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView textConfirmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
  }

  @NonNull
  public static BottomSheetCancelOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCancelOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCancelOrderConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_cancel_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCancelOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCancelOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a root without a parent.
    return ViewDataBinding.<BottomSheetCancelOrderConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_cancel_order_confirm, null, false, component);
  }

  public static BottomSheetCancelOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCancelOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast returns it as this type.
    return (BottomSheetCancelOrderConfirmBinding)bind(component, view, R.layout.bottom_sheet_cancel_order_confirm);
  }
}
