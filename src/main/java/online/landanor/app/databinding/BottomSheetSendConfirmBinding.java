/*
 * Gives typed access to the views of the bottom_sheet_send_confirm layout: the receiver, amount
 * and memo rows, the title and the send button. inflate builds the view tree and its binding
 * together through ViewDataBinding.inflateInternal. bind attaches to a tree that already exists.
 * The public overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads, so every path uses the same layout id and the same entry point into
 * ViewDataBinding.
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

/**
 * A subclass passes in the resolved views; this type only fixes which views callers can reach.
 */
public abstract class BottomSheetSendConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  /**
   * Row that holds tvMemo, so callers can hide or show the memo as a whole row rather than only
   * its text.
   */
  @NonNull
  public final LinearLayout containerMemo;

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

  /**
   * Stores every view in a final field once. A binding therefore never switches to another tree; a
   * new inflate or bind is needed for a fresh sheet.
   */
  protected BottomSheetSendConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSend, LinearLayout containerMemo,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvAmount, TextView tvMemo,
      TextView tvReceiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.containerMemo = containerMemo;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAmount = tvAmount;
    this.tvMemo = tvMemo;
    this.tvReceiver = tvReceiver;
  }

  @NonNull
  public static BottomSheetSendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so this overload and the four-argument one inflate
    // identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, LayoutInflater takes the root's layout params from it even if
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_send_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSendConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSendConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's layout_ attributes have no effect until
    // it is added to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_send_confirm, null, false, component);
  }

  public static BottomSheetSendConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSendConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding from the layout id instead of inflating; the view must be the root of a
    // bottom_sheet_send_confirm tree.
    return (BottomSheetSendConfirmBinding)bind(component, view, R.layout.bottom_sheet_send_confirm);
  }
}
