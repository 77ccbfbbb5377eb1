/*
 * Exposes the views of the item_limit_order layout as 21 final fields. They cover order status and
 * date, the sent and received token images, amounts and symbols, a progress section, an exchange
 * rate and a cancel control. Inflating or binding goes through ViewDataBinding with the default or
 * a given component. A concrete subclass supplies each view to the protected constructor, which
 * stores them in order. The class holds no binding variables of its own, so callers write to these
 * views directly.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

import online.landanor.app.R;

public abstract class ItemLimitOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final ImageView ivOrderStatus;

  /**
   * Bound to a different view id than ivTokenReceive1, so the two are separate images and each
   * must be set on its own.
   */
  @NonNull
  public final ImageView ivTokenReceive;

  @NonNull
  public final ImageView ivTokenReceive1;

  /**
   * Bound to a different view id than ivTokenSend1, so both images need their own updates.
   */
  @NonNull
  public final ImageView ivTokenSend;

  @NonNull
  public final ImageView ivTokenSend1;

  /**
   * A Material LinearProgressIndicator rather than a plain ProgressBar, so progress is set through
   * that component's API.
   */
  @NonNull
  public final LinearProgressIndicator progressVolume;

  @NonNull
  public final TextView tvAmountReceiveLeft;

  @NonNull
  public final TextView tvAmountReceiveProgress;

  @NonNull
  public final TextView tvAmountReceived;

  @NonNull
  public final TextView tvAmountSend;

  @NonNull
  public final TextView tvAmountSendLeft;

  @NonNull
  public final TextView tvAmountSendProgress;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderProgress;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTokenReceiveSymbol;

  @NonNull
  public final TextView tvTokenSendSymbol;

  /**
   * Parameters are sorted by field name, not by layout order. A subclass must pass the views in
   * exactly this order: 13 of them are TextViews, so swapping two of those still compiles but
   * binds the wrong view. For example, btnCancel comes first even though its view sits last in the
   * layout.
   */
  protected ItemLimitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, LinearLayout cardContainer, LinearLayout containerProgress,
      ImageView ivOrderStatus, ImageView ivTokenReceive, ImageView ivTokenReceive1,
      ImageView ivTokenSend, ImageView ivTokenSend1, LinearProgressIndicator progressVolume,
      TextView tvAmountReceiveLeft, TextView tvAmountReceiveProgress, TextView tvAmountReceived,
      TextView tvAmountSend, TextView tvAmountSendLeft, TextView tvAmountSendProgress,
      TextView tvExchangeRate, TextView tvOrderDate, TextView tvOrderProgress,
      TextView tvOrderStatus, TextView tvTokenReceiveSymbol, TextView tvTokenSendSymbol) {
    // Runs before any field is assigned, so ViewDataBinding is fully set up before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.cardContainer = cardContainer;
    this.containerProgress = containerProgress;
    this.ivOrderStatus = ivOrderStatus;
    this.ivTokenReceive = ivTokenReceive;
    this.ivTokenReceive1 = ivTokenReceive1;
    this.ivTokenSend = ivTokenSend;
    this.ivTokenSend1 = ivTokenSend1;
    this.progressVolume = progressVolume;
    this.tvAmountReceiveLeft = tvAmountReceiveLeft;
    this.tvAmountReceiveProgress = tvAmountReceiveProgress;
    this.tvAmountReceived = tvAmountReceived;
    this.tvAmountSend = tvAmountSend;
    this.tvAmountSendLeft = tvAmountSendLeft;
    this.tvAmountSendProgress = tvAmountSendProgress;
    this.tvExchangeRate = tvExchangeRate;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderProgress = tvOrderProgress;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTokenReceiveSymbol = tvTokenReceiveSymbol;
    this.tvTokenSendSymbol = tvTokenSendSymbol;
  }

  @NonNull
  public static ItemLimitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLimitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.item_limit_order under the given parent and returns the
    // binding created for its root.
    return ViewDataBinding.<ItemLimitOrderBinding>inflateInternal(inflater, R.layout.item_limit_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLimitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLimitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached and drops its layout_
    // params, so the caller adds it to a parent later.
    return ViewDataBinding.<ItemLimitOrderBinding>inflateInternal(inflater, R.layout.item_limit_order, null, false, component);
  }

  @NonNull
  public static ItemLimitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLimitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, so the view should be the root of an item_limit_order
    // layout; the result is cast to this type.
    return (ItemLimitOrderBinding)bind(component, view, R.layout.item_limit_order);
  }
}
