/*
 * Exposes the same views as BottomSheetMalinkaConfirmBinding, except that btnClose replaces
 * btnSend, all taken from the bottom_sheet_malinka_result layout. The inflate overloads build the
 * view tree and the bind overloads wrap an existing one. Every path passes this layout id to the
 * base class, and the forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetMalinkaResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvWillCollect;

  @NonNull
  public final TextView tvWillCollectSymbol;

  /**
   * The parameters run in alphabetical order of field name. Each final field is set only here, so
   * a subclass must pass every view in this exact order.
   */
  protected BottomSheetMalinkaResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClose, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvAmount, TextView tvMemo, TextView tvReceiver, TextView tvWillCollect,
      TextView tvWillCollectSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmount = tvAmount;
    this.tvMemo = tvMemo;
    this.tvReceiver = tvReceiver;
    this.tvWillCollect = tvWillCollect;
    this.tvWillCollectSymbol = tvWillCollectSymbol;
  }

  @NonNull
  public static BottomSheetMalinkaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMalinkaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view joins root; otherwise root only lends its layout
    // parameters.
    return ViewDataBinding.<BottomSheetMalinkaResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_malinka_result, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMalinkaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMalinkaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the binding's root view to a container.
    return ViewDataBinding.<BottomSheetMalinkaResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_malinka_result, null, false, component);
  }

  public static BottomSheetMalinkaResultBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMalinkaResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The bottom_sheet_malinka_result layout id is how the base class selects this binding type
    // for a view inflated earlier.
    return (BottomSheetMalinkaResultBinding)bind(component, view, R.layout.bottom_sheet_malinka_result);
  }
}
