/*
 * Exposes the fifteen views of the activity_deposit_card layout, among them two Material
 * TextInputEditText fields with their TextInputLayout wrappers, as public final fields. Static
 * factories either inflate the layout or wrap a view already inflated from it. All of them end in
 * ViewDataBinding.inflateInternal or the protected bind with R.layout.activity_deposit_card, and
 * the instance returned there fills the fields through the protected constructor. The overloads
 * without a component argument only supply DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;

public abstract class ActivityDepositCardBinding extends ViewDataBinding {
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
  public final TextInputLayout layoutAmount;

  @NonNull
  public final TextInputLayout layoutAmountReceive;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountReceive;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  @NonNull
  public final TextView tvTokenPrice;

  @NonNull
  public final TextView tvWithdrawCommission;

  @NonNull
  public final TextView tvWithdrawExchangeRate;

  @NonNull
  public final TextView tvWithdrawMinimum;

  /**
   * Stores every view reference exactly once; the parameters run in alphabetical order of field
   * name, which is the order a subclass must pass its views in, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected ActivityDepositCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnMakeWithdraw, LinearLayout container, TextInputEditText etAmount, TextInputEditText etAmountReceive, TextInputLayout layoutAmount, TextInputLayout layoutAmountReceive, TextView tvAmount, TextView tvAmountReceive, TextView tvTokenAmount, TextView tvTokenAmountInUSD, TextView tvTokenPrice, TextView tvWithdrawCommission, TextView tvWithdrawExchangeRate, TextView tvWithdrawMinimum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnMakeWithdraw = btnMakeWithdraw;
    this.container = container;
    this.etAmount = etAmount;
    this.etAmountReceive = etAmountReceive;
    this.layoutAmount = layoutAmount;
    this.layoutAmountReceive = layoutAmountReceive;
    this.tvAmount = tvAmount;
    this.tvAmountReceive = tvAmountReceive;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
    this.tvTokenPrice = tvTokenPrice;
    this.tvWithdrawCommission = tvWithdrawCommission;
    this.tvWithdrawExchangeRate = tvWithdrawExchangeRate;
    this.tvWithdrawMinimum = tvWithdrawMinimum;
  }
  /**
   * With attachToRoot true the inflated tree is added to root; with false, root, which may be
   * null, only supplies layout parameters.
   */
  @NonNull
  public static ActivityDepositCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component, null allowed, is handed to inflateInternal unchanged together with the layout
   * id.
   */
  @NonNull
  @Deprecated
  public static ActivityDepositCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositCardBinding>inflateInternal(inflater, R.layout.activity_deposit_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places binding.getRoot() on
   * screen itself.
   */
  @NonNull
  public static ActivityDepositCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositCardBinding>inflateInternal(inflater, R.layout.activity_deposit_card, null, false, component);
  }

  /**
   * Wraps a view that already holds the activity_deposit_card hierarchy instead of inflating a new
   * one.
   */
  public static ActivityDepositCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id along with the view so the binding is built for activity_deposit_card.
   */
  @Deprecated
  public static ActivityDepositCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDepositCardBinding)bind(component, view, R.layout.activity_deposit_card);
  }
}
