/*
 * Gives typed access to three views of the bottom_sheet_update_inheritance layout: a root
 * LinearLayout, a TextView for a date value and a TextView used as a confirm button. Callers
 * obtain an instance by inflating the layout with an inflate overload or by wrapping an existing
 * root view with bind. Both go through ViewDataBinding, which builds the concrete subclass and
 * hands the views to the protected constructor in a fixed order.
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

public abstract class BottomSheetUpdateInheritanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvDateValue;

  /**
   * btnConfirm, mainCard and tvDateValue must be passed in this order, since they are stored by
   * position.
   */
  protected BottomSheetUpdateInheritanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView tvDateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.tvDateValue = tvDateValue;
  }

  @NonNull
  public static BottomSheetUpdateInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUpdateInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<BottomSheetUpdateInheritanceBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_inheritance, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetUpdateInheritanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUpdateInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached; the caller must add it to a container.
    return ViewDataBinding.<BottomSheetUpdateInheritanceBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_inheritance, null, false, component);
  }

  public static BottomSheetUpdateInheritanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetUpdateInheritanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of bottom_sheet_update_inheritance; the result is cast to this type.
    return (BottomSheetUpdateInheritanceBinding)bind(component, view, R.layout.bottom_sheet_update_inheritance);
  }
}
