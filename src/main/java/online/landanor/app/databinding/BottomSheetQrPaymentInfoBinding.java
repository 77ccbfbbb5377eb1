/*
 * Holds typed references to the seventeen named views of the bottom_sheet_qr_payment_info layout:
 * three TextViews with btn names, two LinearLayout containers, two ImageViews, the root mainCard
 * and ten tv TextViews. Static helpers either inflate the layout or attach to a tree already
 * inflated from it. Each helper funnels into a ViewDataBinding routine keyed by that layout id.
 * The routine returns a concrete subclass, which assigns every final field through the protected
 * constructor. Callers reach the views only through these fields; the binding itself sets no text
 * or visibility on them.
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

public abstract class BottomSheetQrPaymentInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnScanQR;

  @NonNull
  public final TextView btnWriteToSupport;

  /**
   * containerError and containerSuccess are both held at once; this class never switches between
   * them, so their visibility is left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final LinearLayout containerSuccess;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvAmountInFiat2;

  @NonNull
  public final TextView tvAmountInToken2;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorDescription2;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvStatusError;

  @NonNull
  public final TextView tvStatusPaid;

  /**
   * The seventeen views are passed in alphabetical field-name order, from btnClose to
   * tvStatusPaid, so mainCard sits eighth and tvErrorDescription comes before tvErrorDescription2;
   * a subclass must match this exact sequence, and _localFieldCount is the number of observed
   * fields.
   */
  protected BottomSheetQrPaymentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClose, TextView btnScanQR, TextView btnWriteToSupport,
      LinearLayout containerError, LinearLayout containerSuccess, ImageView ivError,
      ImageView ivStatus, LinearLayout mainCard, TextView tvAmountInFiat2, TextView tvAmountInToken2,
      TextView tvErrorDescription, TextView tvErrorDescription2, TextView tvErrorTitle,
      TextView tvMerchantName, TextView tvPaymentDate, TextView tvStatusError, TextView tvStatusPaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnScanQR = btnScanQR;
    this.btnWriteToSupport = btnWriteToSupport;
    this.containerError = containerError;
    this.containerSuccess = containerSuccess;
    this.ivError = ivError;
    this.ivStatus = ivStatus;
    this.mainCard = mainCard;
    this.tvAmountInFiat2 = tvAmountInFiat2;
    this.tvAmountInToken2 = tvAmountInToken2;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorDescription2 = tvErrorDescription2;
    this.tvErrorTitle = tvErrorTitle;
    this.tvMerchantName = tvMerchantName;
    this.tvPaymentDate = tvPaymentDate;
    this.tvStatusError = tvStatusError;
    this.tvStatusPaid = tvStatusPaid;
  }

  @NonNull
  public static BottomSheetQrPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which remains null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetQrPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params, and a null root gives none.
    return ViewDataBinding.<BottomSheetQrPaymentInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_qr_payment_info, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetQrPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root card is neither attached nor given container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetQrPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is forwarded as given, so null means the binding runs without a
    // DataBindingComponent.
    return ViewDataBinding.<BottomSheetQrPaymentInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_qr_payment_info, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from bottom_sheet_qr_payment_info, since the
   * lookup uses that layout id and the result is cast to this type.
   */
  public static BottomSheetQrPaymentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetQrPaymentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetQrPaymentInfoBinding)bind(component, view, R.layout.bottom_sheet_qr_payment_info);
  }
}
