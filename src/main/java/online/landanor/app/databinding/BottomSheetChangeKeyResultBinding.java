/*
 * Exposes the views of the bottom_sheet_change_key_result layout: a title, an amount, a
 * transaction label and value, a copy icon, check and close buttons, and the card container.
 * Instances come from the static inflate and bind overloads, never from a public constructor. The
 * overloads without a component argument pass DataBindingUtil's default component to those with
 * one, which call ViewDataBinding with this layout's id. All eight fields are final and assigned
 * once from the constructor's arguments.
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
 * Abstract; a subclass finds the eight views and implements rebinding, while callers fill the text
 * fields and attach click handlers.
 */
public abstract class BottomSheetChangeKeyResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvKeyChangeAmount;

  /**
   * tvTransaction and tvTransactionValue are separate views, so a caller can set the label and the
   * value independently.
   */
  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvTransactionValue;

  /**
   * The eight views are kept as passed; the subclass must supply them in this parameter order,
   * which is alphabetical by field name.
   */
  protected BottomSheetChangeKeyResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnClose, ImageView btnCopy,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvKeyChangeAmount,
      TextView tvTransaction, TextView tvTransactionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvKeyChangeAmount = tvKeyChangeAmount;
    this.tvTransaction = tvTransaction;
    this.tvTransactionValue = tvTransactionValue;
  }

  /**
   * With attachToRoot false the result is not yet in the hierarchy, so the caller must add it
   * before it is shown.
   */
  @NonNull
  public static BottomSheetChangeKeyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChangeKeyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChangeKeyResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_key_result, root, attachToRoot, component);
  }

  /**
   * Same as the overload above but with no parent at all, so no parent layout parameters apply.
   */
  @NonNull
  public static BottomSheetChangeKeyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChangeKeyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChangeKeyResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_key_result, null, false, component);
  }

  /**
   * Returns a binding for a view from bottom_sheet_change_key_result; a view from another layout
   * fails the cast.
   */
  public static BottomSheetChangeKeyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetChangeKeyResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetChangeKeyResultBinding)bind(component, view, R.layout.bottom_sheet_change_key_result);
  }
}
