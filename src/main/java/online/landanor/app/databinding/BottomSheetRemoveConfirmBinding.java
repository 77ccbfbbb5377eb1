/*
 * Gives typed access to the four views of the bottom_sheet_remove_confirm layout: a message line,
 * confirm and cancel buttons, and the mainCard container. The constructor stores the views a
 * subclass passes in. The static inflate and bind methods produce the binding, either from a fresh
 * inflation of the layout or from a view that already exists. The overloads without a component
 * argument fall back to DataBindingUtil's default component.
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

public abstract class BottomSheetRemoveConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order is btnCancel, btnConfirm, mainCard, tvMessage. A subclass that passes them in
   * another order puts the wrong view in a field.
   */
  protected BottomSheetRemoveConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm, LinearLayout mainCard,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.tvMessage = tvMessage;
  }

  /**
   * attachToRoot true adds the new tree to root. With false, root only provides layout parameters.
   */
  @NonNull
  public static BottomSheetRemoveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. It inflates
   * R.layout.bottom_sheet_remove_confirm and returns the binding made for it.
   */
  @NonNull
  @Deprecated
  public static BottomSheetRemoveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRemoveConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_remove_confirm, root, attachToRoot, component);
  }

  /**
   * Suited to content that is not yet in a parent, such as a sheet, because the result is not
   * attached anywhere.
   */
  @NonNull
  public static BottomSheetRemoveConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRemoveConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRemoveConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_remove_confirm, null, false, component);
  }

  /**
   * view has to come from this layout for the returned binding to match its fields.
   */
  public static BottomSheetRemoveConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base class's generic bind result to this layout's type.
   */
  @Deprecated
  public static BottomSheetRemoveConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetRemoveConfirmBinding)bind(component, view, R.layout.bottom_sheet_remove_confirm);
  }
}
