/*
 * Exposes the sixteen views of the activity_deposit_card_with_fiat layout as public final fields:
 * two Material text inputs with their TextInputLayout wrappers, two ImageViews, the root
 * LinearLayout and a set of TextViews. Static factories either inflate the layout or wrap a view
 * already inflated from it, ending in ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.activity_deposit_card_with_fiat. The returned instance fills the fields through the
 * protected constructor, and the overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;

public abstract class ActivityDepositCardWithFiatBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnMakeWithdraw;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etAmountReceive;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivSelectedTokenIcon;

  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final TextInputLayout layoutAmountReceive;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountReceive;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvTokenSymbol;

  @NonNull
  public final TextView tvWithdrawCommission;

  @NonNull
  public final TextView tvWithdrawExchangeRate;

  @NonNull
  public final TextView tvWithdrawMinimum;

  /**
   * Each reference is assigned once; parameters follow alphabetical field order, so ivAmount and
   * ivSelectedTokenIcon sit between the edit texts and the layouts, and a subclass must pass views
   * in exactly this order.
   */
  protected ActivityDepositCardWithFiatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnMakeWithdraw, LinearLayout container, TextInputEditText etAmount, TextInputEditText etAmountReceive, ImageView ivAmount, ImageView ivSelectedTokenIcon, TextInputLayout layoutAmount, TextInputLayout layoutAmountReceive, TextView tvAmount, TextView tvAmountReceive, TextView tvPaymentMethod, TextView tvTokenSymbol, TextView tvWithdrawCommission, TextView tvWithdrawExchangeRate, TextView tvWithdrawMinimum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnMakeWithdraw = btnMakeWithdraw;
    this.container = container;
    this.etAmount = etAmount;
    this.etAmountReceive = etAmountReceive;
    this.ivAmount = ivAmount;
    this.ivSelectedTokenIcon = ivSelectedTokenIcon;
    this.layoutAmount = layoutAmount;
    this.layoutAmountReceive = layoutAmountReceive;
    this.tvAmount = tvAmount;
    this.tvAmountReceive = tvAmountReceive;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvTokenSymbol = tvTokenSymbol;
    this.tvWithdrawCommission = tvWithdrawCommission;
    this.tvWithdrawExchangeRate = tvWithdrawExchangeRate;
    this.tvWithdrawMinimum = tvWithdrawMinimum;
  }
  /**
   * With attachToRoot true the tree is added to root; with false, a possibly null root only lends
   * layout parameters.
   */
  @NonNull
  public static ActivityDepositCardWithFiatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, null allowed, reaches inflateInternal unchanged with the layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityDepositCardWithFiatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositCardWithFiatBinding>inflateInternal(inflater, R.layout.activity_deposit_card_with_fiat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; placing binding.getRoot() is left to the caller.
   */
  @NonNull
  public static ActivityDepositCardWithFiatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositCardWithFiatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositCardWithFiatBinding>inflateInternal(inflater, R.layout.activity_deposit_card_with_fiat, null, false, component);
  }

  /**
   * Wraps a view already holding the activity_deposit_card_with_fiat hierarchy instead of
   * inflating a new one.
   */
  public static ActivityDepositCardWithFiatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id goes along with the view so the binding is built for this specific layout.
   */
  @Deprecated
  public static ActivityDepositCardWithFiatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDepositCardWithFiatBinding)bind(component, view, R.layout.activity_deposit_card_with_fiat);
  }
}
