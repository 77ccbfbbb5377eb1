/*
 * Exposes the thirty views of the bottom_sheet_pay_with_qr layout as public final fields. Static
 * factories either inflate that layout or bind an already inflated view. The fields are set once,
 * by the constructor, so they reference the same objects for the life of the binding. Each
 * non-deprecated factory adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload taking the component as Object, which passes the layout id to ViewDataBinding.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.RoundedRectProgressView;

public abstract class BottomSheetPayWithQrBinding extends ViewDataBinding {

  @NonNull public final TextView btnClose;

  @NonNull public final TextView btnConfirm;

  @NonNull public final TextView btnOpenPayments;

  @NonNull public final TextView btnScanQR;

  @NonNull public final TextView btnSupport;

  /**
   * containerContent, containerError, containerErrorPayment, containerPaymentProcessing and
   * containerSuccess are separate LinearLayouts. Nothing in this class sets their visibility, so
   * callers decide which one is shown.
   */
  @NonNull public final LinearLayout containerContent;

  @NonNull public final LinearLayout containerError;

  @NonNull public final LinearLayout containerErrorPayment;

  @NonNull public final LinearLayout containerPaymentProcessing;

  @NonNull public final LinearLayout containerSuccess;

  @NonNull public final ImageView ivError;

  @NonNull public final LinearLayout mainCard;

  /**
   * The only field whose type comes from the app's own views package rather than the framework;
   * the binding only holds it and calls nothing on it.
   */
  @NonNull public final RoundedRectProgressView paymentCountdownView;

  @NonNull public final ProgressBar pbContentLoading;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView tvAmountInFiat;

  @NonNull public final TextView tvAmountInFiat2;

  @NonNull public final TextView tvAmountInToken;

  @NonNull public final TextView tvAmountInToken2;

  @NonNull public final TextView tvAmountInToken3;

  @NonNull public final TextView tvBalance;

  @NonNull public final TextView tvErrorDescription;

  @NonNull public final TextView tvErrorTitle;

  @NonNull public final TextView tvMerchantName;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvPaymentDate;

  @NonNull public final TextView tvPaymentDate2;

  @NonNull public final TextView tvPaymentWaitingMessage;

  @NonNull public final TextView tvTimer;

  @NonNull public final TextView tvTitle;

  /**
   * Arguments arrive in alphabetical order of field name and are stored unchanged. The subclass
   * must pass them in exactly this order, because many neighbours share a type: a swap between two
   * TextViews compiles and silently crosses their fields.
   */
  protected BottomSheetPayWithQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClose, TextView btnConfirm, TextView btnOpenPayments,
      TextView btnScanQR, TextView btnSupport, LinearLayout containerContent,
      LinearLayout containerError, LinearLayout containerErrorPayment,
      LinearLayout containerPaymentProcessing, LinearLayout containerSuccess, ImageView ivError,
      LinearLayout mainCard, RoundedRectProgressView paymentCountdownView,
      ProgressBar pbContentLoading, ProgressBar progressBar, TextView tvAmountInFiat,
      TextView tvAmountInFiat2, TextView tvAmountInToken, TextView tvAmountInToken2,
      TextView tvAmountInToken3, TextView tvBalance, TextView tvErrorDescription,
      TextView tvErrorTitle, TextView tvMerchantName, TextView tvMessage, TextView tvPaymentDate,
      TextView tvPaymentDate2, TextView tvPaymentWaitingMessage, TextView tvTimer,
      TextView tvTitle) {
    // The local field count is passed through to ViewDataBinding as the number of observed fields;
    // a subclass that observes nothing gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnOpenPayments = btnOpenPayments;
    this.btnScanQR = btnScanQR;
    this.btnSupport = btnSupport;
    this.containerContent = containerContent;
    this.containerError = containerError;
    this.containerErrorPayment = containerErrorPayment;
    this.containerPaymentProcessing = containerPaymentProcessing;
    this.containerSuccess = containerSuccess;
    this.ivError = ivError;
    this.mainCard = mainCard;
    this.paymentCountdownView = paymentCountdownView;
    this.pbContentLoading = pbContentLoading;
    this.progressBar = progressBar;
    this.tvAmountInFiat = tvAmountInFiat;
    this.tvAmountInFiat2 = tvAmountInFiat2;
    this.tvAmountInToken = tvAmountInToken;
    this.tvAmountInToken2 = tvAmountInToken2;
    this.tvAmountInToken3 = tvAmountInToken3;
    this.tvBalance = tvBalance;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.tvMerchantName = tvMerchantName;
    this.tvMessage = tvMessage;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentDate2 = tvPaymentDate2;
    this.tvPaymentWaitingMessage = tvPaymentWaitingMessage;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }
  @NonNull
  public static BottomSheetPayWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPayWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout against root and attaches to it only when attachToRoot is true;
    // component is handed to the new binding.
    return ViewDataBinding.<BottomSheetPayWithQrBinding>inflateInternal(inflater, R.layout.bottom_sheet_pay_with_qr, root, attachToRoot, component);
  }
  @NonNull
  public static BottomSheetPayWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPayWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller gets a detached root view and must add it
    // somewhere itself.
    return ViewDataBinding.<BottomSheetPayWithQrBinding>inflateInternal(inflater, R.layout.bottom_sheet_pay_with_qr, null, false, component);
  }
  @NonNull
  public static BottomSheetPayWithQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPayWithQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating; the cast assumes the view was inflated from
    // bottom_sheet_pay_with_qr.
    return (BottomSheetPayWithQrBinding)bind(component, view, R.layout.bottom_sheet_pay_with_qr);
  }
}
