/*
 * Exposes the views of the bottom_sheet_send_result layout, which reports a finished send. It
 * covers the receiver, amount, memo and transaction values, the copy and chat icons, and the check
 * and close buttons. inflate builds the view tree and this binding together through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * make the call. Callers read the final fields after inflate or bind returns to set texts and
 * attach click listeners.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

/**
 * Abstract: a subclass resolves the fourteen views and hands them to the protected constructor.
 */
public abstract class BottomSheetSendResultBinding extends ViewDataBinding {
  /**
   * ImageView next to the receiver value; it is a separate view from btnCopyUsername, so each
   * needs its own listener.
   */
  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnCopyUsername;

  /**
   * Row that wraps tvMemo, so the memo can be hidden as a whole row.
   */
  @NonNull
  public final LinearLayout containerMemo;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReceiver;

  /**
   * tvReceiver and tvTransaction sit beside their value views tvReceiverValue and
   * tvTransactionValue. Values go into the *Value fields, not into the label fields.
   */
  @NonNull
  public final TextView tvReceiverValue;

  @NonNull
  public final TextView tvSendAmountValue;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvTransactionValue;

  /**
   * Assigns each view once to a final field. The parameter order here has to match the order in
   * which the subclass passes the views, since several parameters share a type and a swap would
   * still compile.
   */
  protected BottomSheetSendResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnChat, TextView btnCheck, TextView btnClose,
      ImageView btnCopy, ImageView btnCopyUsername, LinearLayout containerMemo,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvMemo, TextView tvReceiver,
      TextView tvReceiverValue, TextView tvSendAmountValue, TextView tvTransaction,
      TextView tvTransactionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnCopyUsername = btnCopyUsername;
    this.containerMemo = containerMemo;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvMemo = tvMemo;
    this.tvReceiver = tvReceiver;
    this.tvReceiverValue = tvReceiverValue;
    this.tvSendAmountValue = tvSendAmountValue;
    this.tvTransaction = tvTransaction;
    this.tvTransactionValue = tvTransactionValue;
  }

  @NonNull
  public static BottomSheetSendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both three-argument and four-argument calls inflate
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, LayoutInflater takes the inflated root's layout params from it even
    // when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_send_result, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSendResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no effect until the view is
    // added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_send_result, null, false, component);
  }

  public static BottomSheetSendResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSendResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id without inflating; the view must be the root of a
    // bottom_sheet_send_result tree for the cast to succeed.
    return (BottomSheetSendResultBinding)bind(component, view, R.layout.bottom_sheet_send_result);
  }
}
