/*
 * Declares typed view fields for the fragment_zero_risk_add layout, plus static factories that
 * either inflate that layout or bind an existing view tree to it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_zero_risk_add.
 * The subclass FragmentZeroRiskAddBindingImpl fills the fields through the protected constructor.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class FragmentZeroRiskAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView btnMax;

  @NonNull
  public final LinearLayout btnPickToken;

  /**
   * The layout's root view; the subclass passes bindings[0] here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final FrameLayout inputAmount;

  @NonNull
  public final ImageView ivTokenIcon;

  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  @NonNull
  public final TextView tvTokenHint;

  @NonNull
  public final TextView tvTokenSymbol;

  protected FragmentZeroRiskAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnContinue, ImageView btnMax, LinearLayout btnPickToken,
      LinearLayout container, TextInputEditText etAmount, FrameLayout inputAmount,
      ImageView ivTokenIcon, TextInputLayout layoutAmount, LinearLayout llTokenInfo,
      TextView tvAmount, TextView tvTitle, TextView tvTokenAmount, TextView tvTokenAmountInUSD,
      TextView tvTokenHint, TextView tvTokenSymbol) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks;
    // FragmentZeroRiskAddBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnMax = btnMax;
    this.btnPickToken = btnPickToken;
    this.container = container;
    this.etAmount = etAmount;
    this.inputAmount = inputAmount;
    this.ivTokenIcon = ivTokenIcon;
    this.layoutAmount = layoutAmount;
    this.llTokenInfo = llTokenInfo;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
    this.tvTokenHint = tvTokenHint;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  @NonNull
  public static FragmentZeroRiskAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the overload below then inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZeroRiskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null, it supplies layout params, and attachToRoot decides whether the new
    // view is also added to it, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZeroRiskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_zero_risk_add and returns its binding, cast by
    // the type argument.
    return ViewDataBinding.<FragmentZeroRiskAddBinding>inflateInternal(inflater, R.layout.fragment_zero_risk_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentZeroRiskAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no parent layout params and stays detached.
    return ViewDataBinding.<FragmentZeroRiskAddBinding>inflateInternal(inflater, R.layout.fragment_zero_risk_add, null, false, component);
  }

  public static FragmentZeroRiskAddBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeroRiskAddBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_zero_risk_add layout for this cast to hold.
    return (FragmentZeroRiskAddBinding)bind(component, view, R.layout.fragment_zero_risk_add);
  }
}
