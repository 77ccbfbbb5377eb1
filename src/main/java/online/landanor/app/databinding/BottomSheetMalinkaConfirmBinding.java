/*
 * Gives typed access to eight views of the bottom_sheet_malinka_confirm layout: the LinearLayout
 * mainCard, the TextView btnSend and six other TextViews, among them tvReceiver, tvAmount and
 * tvMemo. BottomSheetMalinkaConfirmBindingImpl locates these views and passes them to the
 * constructor. The static inflate and bind methods all hand this layout id to the base class, and
 * the versions without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetMalinkaConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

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
   * The parameters follow the field names alphabetically, not the layout order.
   * BottomSheetMalinkaConfirmBindingImpl casts its mapped slots in this same sequence, so a view
   * added here must be added there as well.
   */
  protected BottomSheetMalinkaConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSend, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvAmount, TextView tvMemo, TextView tvReceiver, TextView tvWillCollect,
      TextView tvWillCollectSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmount = tvAmount;
    this.tvMemo = tvMemo;
    this.tvReceiver = tvReceiver;
    this.tvWillCollect = tvWillCollect;
    this.tvWillCollectSymbol = tvWillCollectSymbol;
  }

  @NonNull
  public static BottomSheetMalinkaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMalinkaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. It is joined to the new view only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetMalinkaConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_malinka_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMalinkaConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMalinkaConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the binding's root view.
    return ViewDataBinding.<BottomSheetMalinkaConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_malinka_confirm, null, false, component);
  }

  public static BottomSheetMalinkaConfirmBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMalinkaConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class uses this layout id to choose the binding type for a view inflated earlier.
    return (BottomSheetMalinkaConfirmBinding)bind(component, view, R.layout.bottom_sheet_malinka_confirm);
  }
}
