/*
 * Typed handle for the wallet screen layout, holding a final reference to each named view, from
 * the app bar and toolbar through the action buttons, card text views, lists and loading
 * indicators. A subclass provides those views through the protected constructor. The static
 * inflate and bind overloads resolve to ViewDataBinding with R.layout.fragment_wallet, filling in
 * DataBindingUtil's default component when none is given.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import online.landanor.app.R;

public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as plain View, so callers reach only View methods, such as click listeners and
   * visibility, on this control.
   */
  @NonNull
  public final View btnBlockedBalance;

  @NonNull
  public final ImageView btnCloseInviteFriend;

  @NonNull
  public final LinearLayout btnDeposit;

  /**
   * Unlike the LinearLayout action buttons beside it, this one is a FrameLayout, so code that
   * casts or adds children must use FrameLayout rules.
   */
  @NonNull
  public final FrameLayout btnInvite;

  @NonNull
  public final LinearLayout btnReceive;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final ImageView btnTokenSettings;

  @NonNull
  public final LinearLayout btnWithdraw;

  /**
   * Held as a LinearLayout, so any layout parameters set on its children must be LinearLayout
   * parameters.
   */
  @NonNull
  public final LinearLayout clWallet;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout containerBlockedBalance;

  @NonNull
  public final LinearLayout containerEmptyTokens;

  @NonNull
  public final LinearLayout containerTelebroker;

  @NonNull
  public final LinearLayout containerVirtualCard;

  @NonNull
  public final ImageView ivBankCardBackground;

  @NonNull
  public final ImageView ivStub1;

  @NonNull
  public final ImageView ivStub2;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * A LottieAnimationView rather than a ProgressBar, so progress is shown and hidden through the
   * Lottie animation API and visibility, not progress values.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * Like any RecyclerView, it shows nothing until an adapter and a layout manager are set.
   */
  @NonNull
  public final RecyclerView recyclerTokens;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Wraps scrolling content with pull-to-refresh; its refreshing state stays on until code turns
   * it off.
   */
  @NonNull
  public final SwipeRefreshLayout srlHasAccount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCardLine1;

  @NonNull
  public final TextView tvCardLine2;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * The USD balance is split across this view and tvUsdIntBalance, so both must be updated
   * together to show one consistent amount.
   */
  @NonNull
  public final TextView tvUsdDecimalBalance;

  @NonNull
  public final TextView tvUsdIntBalance;

  /**
   * A nested binding for an included layout rather than a View; its own fields expose the included
   * views and its getRoot gives the included root.
   */
  @NonNull
  public final LayoutDataLoadingBinding viewDataLoading;

  /**
   * Declared as a RecyclerView despite its name, so it needs an adapter and layout manager like
   * recyclerTokens.
   */
  @NonNull
  public final RecyclerView viewPagerBlockedBalance;

  @NonNull
  public final View viewTelebrokerDivider;

  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, View btnBlockedBalance, ImageView btnCloseInviteFriend, LinearLayout btnDeposit, FrameLayout btnInvite, LinearLayout btnReceive, LinearLayout btnSend, ImageView btnTokenSettings, LinearLayout btnWithdraw, LinearLayout clWallet, CollapsingToolbarLayout collapsingToolbar, FrameLayout containerBlockedBalance, LinearLayout containerEmptyTokens, LinearLayout containerTelebroker, LinearLayout containerVirtualCard, ImageView ivBankCardBackground, ImageView ivStub1, ImageView ivStub2, CoordinatorLayout mainContent, LottieAnimationView progressBar, RecyclerView recyclerTokens, NestedScrollView scrollView, SwipeRefreshLayout srlHasAccount, Toolbar toolbar, TextView tvCardLine1, TextView tvCardLine2, TextView tvCardNumber, TextView tvUsdDecimalBalance, TextView tvUsdIntBalance, LayoutDataLoadingBinding viewDataLoading, RecyclerView viewPagerBlockedBalance, View viewTelebrokerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnBlockedBalance = btnBlockedBalance;
    this.btnCloseInviteFriend = btnCloseInviteFriend;
    this.btnDeposit = btnDeposit;
    this.btnInvite = btnInvite;
    this.btnReceive = btnReceive;
    this.btnSend = btnSend;
    this.btnTokenSettings = btnTokenSettings;
    this.btnWithdraw = btnWithdraw;
    this.clWallet = clWallet;
    this.collapsingToolbar = collapsingToolbar;
    this.containerBlockedBalance = containerBlockedBalance;
    this.containerEmptyTokens = containerEmptyTokens;
    this.containerTelebroker = containerTelebroker;
    this.containerVirtualCard = containerVirtualCard;
    this.ivBankCardBackground = ivBankCardBackground;
    this.ivStub1 = ivStub1;
    this.ivStub2 = ivStub2;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.recyclerTokens = recyclerTokens;
    this.scrollView = scrollView;
    this.srlHasAccount = srlHasAccount;
    this.toolbar = toolbar;
    this.tvCardLine1 = tvCardLine1;
    this.tvCardLine2 = tvCardLine2;
    this.tvCardNumber = tvCardNumber;
    this.tvUsdDecimalBalance = tvUsdDecimalBalance;
    this.tvUsdIntBalance = tvUsdIntBalance;
    this.viewDataLoading = viewDataLoading;
    this.viewPagerBlockedBalance = viewPagerBlockedBalance;
    this.viewTelebrokerDivider = viewTelebrokerDivider;
  }
  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and then takes the same inflateInternal path as the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that the caller must add
    // to a container.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  public static FragmentWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_wallet; the cast
    // narrows the base result.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
