/*
 * Declares typed view fields for the fragment_zero_risk_token layout, plus static factories that
 * either inflate that layout or bind an existing view tree to it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_zero_risk_token.
 * FragmentZeroRiskTokenBindingImpl fills the fields through the protected constructor. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). The layout's root view is not
 * exposed as a field here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import online.landanor.app.R;

public abstract class FragmentZeroRiskTokenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnAddDeposit;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnWithdrawDeposit;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout containerIncome24h;

  /**
   * This is not the root view: the subclass takes it from slot 3 and keeps the root, a
   * LinearLayout, privately.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView tvAmountToken;

  @NonNull
  public final TextView tvAmountTokenInUSD;

  @NonNull
  public final TextView tvIncome24;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * A plain View; the subclass casts slot 14 to View and no narrower type.
   */
  @NonNull
  public final View vwOverlap;

  protected FragmentZeroRiskTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout btnAddDeposit, ImageView btnBack,
      LinearLayout btnWithdrawDeposit, ConstraintLayout clContent,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout containerIncome24h,
      CoordinatorLayout coordinator, ImageView ivToken, LinearLayout llContent,
      RecyclerView recyclerContent, TextView tvAmountToken, TextView tvAmountTokenInUSD,
      TextView tvIncome24, TextView tvTokenSymbol, View vwOverlap) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentZeroRiskTokenBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnAddDeposit = btnAddDeposit;
    this.btnBack = btnBack;
    this.btnWithdrawDeposit = btnWithdrawDeposit;
    this.clContent = clContent;
    this.collapsingToolbar = collapsingToolbar;
    this.containerIncome24h = containerIncome24h;
    this.coordinator = coordinator;
    this.ivToken = ivToken;
    this.llContent = llContent;
    this.recyclerContent = recyclerContent;
    this.tvAmountToken = tvAmountToken;
    this.tvAmountTokenInUSD = tvAmountTokenInUSD;
    this.tvIncome24 = tvIncome24;
    this.tvTokenSymbol = tvTokenSymbol;
    this.vwOverlap = vwOverlap;
  }

  @NonNull
  public static FragmentZeroRiskTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZeroRiskTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null, it supplies layout params, and attachToRoot decides whether the new
    // view is also added to it, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentZeroRiskTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_zero_risk_token and returns its binding, cast by
    // the type argument.
    return ViewDataBinding.<FragmentZeroRiskTokenBinding>inflateInternal(inflater, R.layout.fragment_zero_risk_token, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentZeroRiskTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no parent layout params and stays detached.
    return ViewDataBinding.<FragmentZeroRiskTokenBinding>inflateInternal(inflater, R.layout.fragment_zero_risk_token, null, false, component);
  }

  public static FragmentZeroRiskTokenBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZeroRiskTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_zero_risk_token layout for this cast to hold.
    return (FragmentZeroRiskTokenBinding)bind(component, view, R.layout.fragment_zero_risk_token);
  }
}
