/*
 * Binds the views of the bottom_sheet_change_host layout: three checkable text rows, a title, a
 * notification-token label with a copy icon, and a send-logs button. Creation goes through the
 * static inflate and bind overloads. Each overload without a component argument forwards
 * DataBindingUtil's default component, and the component overloads call ViewDataBinding with this
 * layout's id. Unlike the other sheets, no container field is exposed; every view is final and set
 * from constructor arguments supplied by a subclass.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

/**
 * Abstract; a subclass resolves the seven views and provides the rebinding logic.
 */
public abstract class BottomSheetChangeHostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCopyNotificationToken;

  @NonNull
  public final TextView btnSendLogs;

  /**
   * The three CheckedTextView fields can show a checked state, so the caller can mark one row as
   * the current choice.
   */
  @NonNull
  public final CheckedTextView tvMainnetProd;

  @NonNull
  public final TextView tvNotificationToken;

  @NonNull
  public final CheckedTextView tvPreprodDev;

  @NonNull
  public final CheckedTextView tvPreprodTest;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven views are stored in the order given; a subclass must pass them in this alphabetical
   * field order.
   */
  protected BottomSheetChangeHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCopyNotificationToken, TextView btnSendLogs, CheckedTextView tvMainnetProd,
      TextView tvNotificationToken, CheckedTextView tvPreprodDev, CheckedTextView tvPreprodTest,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyNotificationToken = btnCopyNotificationToken;
    this.btnSendLogs = btnSendLogs;
    this.tvMainnetProd = tvMainnetProd;
    this.tvNotificationToken = tvNotificationToken;
    this.tvPreprodDev = tvPreprodDev;
    this.tvPreprodTest = tvPreprodTest;
    this.tvTitle = tvTitle;
  }

  /**
   * root supplies layout parameters; with attachToRoot true the inflated view is also added to it.
   */
  @NonNull
  public static BottomSheetChangeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChangeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChangeHostBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_host, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller is responsible for placing the returned root.
   */
  @NonNull
  public static BottomSheetChangeHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChangeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChangeHostBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_host, null, false, component);
  }

  /**
   * Expects a view inflated from bottom_sheet_change_host, since the looked-up binding is cast to
   * this type.
   */
  public static BottomSheetChangeHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetChangeHostBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetChangeHostBinding)bind(component, view, R.layout.bottom_sheet_change_host);
  }
}
