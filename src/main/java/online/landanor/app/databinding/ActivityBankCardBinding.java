/*
 * Holds typed references to the views of the activity_bank_card layout and offers static factories
 * that either inflate that layout or attach to a copy already inflated. Each factory hands the
 * layout resource ID to the ViewDataBinding runtime, which builds the concrete subclass and passes
 * every located view up through the protected constructor into the public final fields. The fields
 * are final, so after construction a caller reads views such as tvCardNumber or
 * recyclerTransactions straight off the binding instead of looking them up. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent and then call the deprecated
 * component-taking forms.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import online.landanor.app.R;

/**
 * Abstract, so instances come from inflate or bind, which return the concrete subclass that knows
 * how to map view IDs to the constructor arguments.
 */
public abstract class ActivityBankCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bgShowCardInfo;

  @NonNull
  public final LinearLayout btnCardCvv;

  @NonNull
  public final LinearLayout btnCardDate;

  @NonNull
  public final LinearLayout btnCardHolderName;

  @NonNull
  public final LinearLayout btnCardNumber;

  @NonNull
  public final LinearLayout btnCardPin;

  @NonNull
  public final LinearLayout btnCardSettings;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCopyCardDate;

  @NonNull
  public final ImageView btnCopyCardNumber;

  @NonNull
  public final ImageView btnCopyCvv;

  @NonNull
  public final LinearLayout btnDeposit;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final LinearLayout btnShowCardInfo;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final CardView cardExtraStatusView;

  @NonNull
  public final ImageView cardViewBackBackground;

  @NonNull
  public final ImageView cardViewFrontBackground;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Root LinearLayout of the layout; the Impl takes it from slot 0, which mapBindings fills with
   * the root view it was given rather than with an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CoordinatorLayout containerActiveCard;

  @NonNull
  public final LinearLayout containerCardStatus;

  @NonNull
  public final LinearLayout containerEmptyTransactions;

  @NonNull
  public final LinearLayout containerHistoryFilter;

  @NonNull
  public final EasyFlipView flipView;

  @NonNull
  public final ImageView ivCardHolderCopy;

  @NonNull
  public final ImageView ivCardPinCopy;

  @NonNull
  public final ImageView ivCardStatus;

  @NonNull
  public final ImageView ivDepositIcon;

  @NonNull
  public final ImageView ivExtraCardStatusClickable;

  @NonNull
  public final ImageView ivShowCardInfo;

  @NonNull
  public final ProgressBar progressBarDeposit;

  @NonNull
  public final RecyclerView recyclerTransactions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeTransactionsRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvCardBalance;

  @NonNull
  public final TextView tvCardCvv;

  @NonNull
  public final TextView tvCardCvvLabel;

  @NonNull
  public final TextView tvCardDate;

  @NonNull
  public final TextView tvCardDateLabel;

  @NonNull
  public final TextView tvCardHolderName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardOrderStatus;

  @NonNull
  public final TextView tvCardOrderStatusDescription;

  @NonNull
  public final TextView tvCardPin;

  @NonNull
  public final TextView tvCardPinLabel;

  @NonNull
  public final TextView tvCardStatusMessage;

  @NonNull
  public final TextView tvCardStatusTitle;

  @NonNull
  public final TextView tvShowCardInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives each view already cast by the subclass, in exactly this parameter order.
   * _localFieldCount is the number of observable fields the binding watches, and the Impl passes
   * 0. Many parameters share a type (for example the eight LinearLayouts), so swapping two of them
   * in the Impl's argument list would still compile but would wire fields to the wrong views.
   */
  protected ActivityBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout bgShowCardInfo, LinearLayout btnCardCvv,
      LinearLayout btnCardDate, LinearLayout btnCardHolderName, LinearLayout btnCardNumber,
      LinearLayout btnCardPin, LinearLayout btnCardSettings, ImageView btnClose,
      ImageView btnCopyCardDate, ImageView btnCopyCardNumber, ImageView btnCopyCvv,
      LinearLayout btnDeposit, ImageView btnFilter, LinearLayout btnShowCardInfo,
      TextView btnStatus, CardView cardExtraStatusView, ImageView cardViewBackBackground,
      ImageView cardViewFrontBackground, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout container, CoordinatorLayout containerActiveCard,
      LinearLayout containerCardStatus, LinearLayout containerEmptyTransactions,
      LinearLayout containerHistoryFilter, EasyFlipView flipView, ImageView ivCardHolderCopy,
      ImageView ivCardPinCopy, ImageView ivCardStatus, ImageView ivDepositIcon,
      ImageView ivExtraCardStatusClickable, ImageView ivShowCardInfo,
      ProgressBar progressBarDeposit, RecyclerView recyclerTransactions, NestedScrollView scrollView,
      SwipeRefreshLayout swipeTransactionsRefresh, Toolbar toolbar, TextView tvBalanceLabel,
      TextView tvCardBalance, TextView tvCardCvv, TextView tvCardCvvLabel, TextView tvCardDate,
      TextView tvCardDateLabel, TextView tvCardHolderName, TextView tvCardNumber,
      TextView tvCardOrderStatus, TextView tvCardOrderStatusDescription, TextView tvCardPin,
      TextView tvCardPinLabel, TextView tvCardStatusMessage, TextView tvCardStatusTitle,
      TextView tvShowCardInfo, TextView tvTitle) {
    // The superclass is set up first; it records the root view and the binding component and sizes
    // its observer storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bgShowCardInfo = bgShowCardInfo;
    this.btnCardCvv = btnCardCvv;
    this.btnCardDate = btnCardDate;
    this.btnCardHolderName = btnCardHolderName;
    this.btnCardNumber = btnCardNumber;
    this.btnCardPin = btnCardPin;
    this.btnCardSettings = btnCardSettings;
    this.btnClose = btnClose;
    this.btnCopyCardDate = btnCopyCardDate;
    this.btnCopyCardNumber = btnCopyCardNumber;
    this.btnCopyCvv = btnCopyCvv;
    this.btnDeposit = btnDeposit;
    this.btnFilter = btnFilter;
    this.btnShowCardInfo = btnShowCardInfo;
    this.btnStatus = btnStatus;
    this.cardExtraStatusView = cardExtraStatusView;
    this.cardViewBackBackground = cardViewBackBackground;
    this.cardViewFrontBackground = cardViewFrontBackground;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.containerActiveCard = containerActiveCard;
    this.containerCardStatus = containerCardStatus;
    this.containerEmptyTransactions = containerEmptyTransactions;
    this.containerHistoryFilter = containerHistoryFilter;
    this.flipView = flipView;
    this.ivCardHolderCopy = ivCardHolderCopy;
    this.ivCardPinCopy = ivCardPinCopy;
    this.ivCardStatus = ivCardStatus;
    this.ivDepositIcon = ivDepositIcon;
    this.ivExtraCardStatusClickable = ivExtraCardStatusClickable;
    this.ivShowCardInfo = ivShowCardInfo;
    this.progressBarDeposit = progressBarDeposit;
    this.recyclerTransactions = recyclerTransactions;
    this.scrollView = scrollView;
    this.swipeTransactionsRefresh = swipeTransactionsRefresh;
    this.toolbar = toolbar;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvCardBalance = tvCardBalance;
    this.tvCardCvv = tvCardCvv;
    this.tvCardCvvLabel = tvCardCvvLabel;
    this.tvCardDate = tvCardDate;
    this.tvCardDateLabel = tvCardDateLabel;
    this.tvCardHolderName = tvCardHolderName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardOrderStatus = tvCardOrderStatus;
    this.tvCardOrderStatusDescription = tvCardOrderStatusDescription;
    this.tvCardPin = tvCardPin;
    this.tvCardPinLabel = tvCardPinLabel;
    this.tvCardStatusMessage = tvCardStatusMessage;
    this.tvCardStatusTitle = tvCardStatusTitle;
    this.tvShowCardInfo = tvShowCardInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root still supplies LayoutParams for the new root view but does
   * not become its parent, as with LayoutInflater.
   */
  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and passed through unchanged; inflateInternal uses the layout ID
   * to pick the binding class that matches activity_bank_card.
   */
  @NonNull
  @Deprecated
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankCardBinding>inflateInternal(inflater, R.layout.activity_bank_card, root, attachToRoot, component);
  }

  /**
   * For use when there is no parent, for example before setContentView; it ends in the null-root,
   * non-attached path below.
   */
  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view gets no parent LayoutParams and is
    // not attached anywhere; the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityBankCardBinding>inflateInternal(inflater, R.layout.activity_bank_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_bank_card, such as an activity's content view,
   * instead of inflating a new one.
   */
  public static ActivityBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for the given
    // layout ID.
    return (ActivityBankCardBinding)bind(component, view, R.layout.activity_bank_card);
  }
}
