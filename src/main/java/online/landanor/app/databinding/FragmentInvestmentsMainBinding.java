/*
 * Declares typed handles for every view with an id in fragment_investments_main, plus the static
 * entry points that produce a binding for that layout. inflate builds a new view tree and bind
 * wraps a tree that already exists. Both go through ViewDataBinding, which creates the concrete
 * subclass whose constructor fills these fields. Each field is final and set once in the
 * constructor, so a binding keeps the same views for its whole life. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.faltenreich.skeletonlayout.SkeletonLayout;

import online.landanor.app.R;

public abstract class FragmentInvestmentsMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCollect;

  /**
   * The Issue, Pools and ZeroRisk sections each have the same three buttons (deposit, deposit add
   * and refund), so code that handles one section can mirror the others.
   */
  @NonNull
  public final TextView btnIssueDeposit;

  @NonNull
  public final TextView btnIssueDepositAdd;

  @NonNull
  public final TextView btnIssueRefund;

  @NonNull
  public final TextView btnPoolsDeposit;

  @NonNull
  public final TextView btnPoolsDepositAdd;

  @NonNull
  public final TextView btnPoolsRefund;

  @NonNull
  public final TextView btnZeroRiskDeposit;

  @NonNull
  public final TextView btnZeroRiskDepositAdd;

  @NonNull
  public final TextView btnZeroRiskRefund;

  /**
   * Each section also has controls, empty and investments containers; only ZeroRisk has an extra
   * main container.
   */
  @NonNull
  public final LinearLayout containerIssueControls;

  @NonNull
  public final LinearLayout containerIssueEmpty;

  @NonNull
  public final LinearLayout containerIssueInvestments;

  @NonNull
  public final LinearLayout containerPoolsControls;

  @NonNull
  public final LinearLayout containerPoolsEmpty;

  @NonNull
  public final LinearLayout containerPoolsInvestments;

  @NonNull
  public final LinearLayout containerZeroRiskControls;

  @NonNull
  public final LinearLayout containerZeroRiskEmpty;

  @NonNull
  public final LinearLayout containerZeroRiskInvestments;

  @NonNull
  public final LinearLayout containerZeroRiskMain;

  /**
   * These two are typed as their library classes, so callers can use the skeleton and
   * swipe-refresh APIs without casting.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Text views that show amounts and balances, one per section plus an overall pair, an income
   * figure and a collect amount.
   */
  @NonNull
  public final TextView tvCollectMLNKAmount;

  @NonNull
  public final TextView tvIncome24;

  @NonNull
  public final TextView tvIssueBalance;

  @NonNull
  public final TextView tvOverallBalance1;

  @NonNull
  public final TextView tvOverallBalance2;

  @NonNull
  public final TextView tvPoolsBalance;

  @NonNull
  public final TextView tvZeroRiskBalance;

  /**
   * The constructor stores each view in its field in the fixed order in which the subclass passes
   * them. _localFieldCount tells ViewDataBinding how many observable fields to track, and the
   * subclass in this document passes zero.
   */
  protected FragmentInvestmentsMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnCollect, TextView btnIssueDeposit, TextView btnIssueDepositAdd, TextView btnIssueRefund, TextView btnPoolsDeposit, TextView btnPoolsDepositAdd, TextView btnPoolsRefund, TextView btnZeroRiskDeposit, TextView btnZeroRiskDepositAdd, TextView btnZeroRiskRefund, LinearLayout containerIssueControls, LinearLayout containerIssueEmpty, LinearLayout containerIssueInvestments, LinearLayout containerPoolsControls, LinearLayout containerPoolsEmpty, LinearLayout containerPoolsInvestments, LinearLayout containerZeroRiskControls, LinearLayout containerZeroRiskEmpty, LinearLayout containerZeroRiskInvestments, LinearLayout containerZeroRiskMain, SkeletonLayout skeletonLayout, SwipeRefreshLayout swipeToRefresh, TextView tvCollectMLNKAmount, TextView tvIncome24, TextView tvIssueBalance, TextView tvOverallBalance1, TextView tvOverallBalance2, TextView tvPoolsBalance, TextView tvZeroRiskBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnIssueDeposit = btnIssueDeposit;
    this.btnIssueDepositAdd = btnIssueDepositAdd;
    this.btnIssueRefund = btnIssueRefund;
    this.btnPoolsDeposit = btnPoolsDeposit;
    this.btnPoolsDepositAdd = btnPoolsDepositAdd;
    this.btnPoolsRefund = btnPoolsRefund;
    this.btnZeroRiskDeposit = btnZeroRiskDeposit;
    this.btnZeroRiskDepositAdd = btnZeroRiskDepositAdd;
    this.btnZeroRiskRefund = btnZeroRiskRefund;
    this.containerIssueControls = containerIssueControls;
    this.containerIssueEmpty = containerIssueEmpty;
    this.containerIssueInvestments = containerIssueInvestments;
    this.containerPoolsControls = containerPoolsControls;
    this.containerPoolsEmpty = containerPoolsEmpty;
    this.containerPoolsInvestments = containerPoolsInvestments;
    this.containerZeroRiskControls = containerZeroRiskControls;
    this.containerZeroRiskEmpty = containerZeroRiskEmpty;
    this.containerZeroRiskInvestments = containerZeroRiskInvestments;
    this.containerZeroRiskMain = containerZeroRiskMain;
    this.skeletonLayout = skeletonLayout;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCollectMLNKAmount = tvCollectMLNKAmount;
    this.tvIncome24 = tvIncome24;
    this.tvIssueBalance = tvIssueBalance;
    this.tvOverallBalance1 = tvOverallBalance1;
    this.tvOverallBalance2 = tvOverallBalance2;
    this.tvPoolsBalance = tvPoolsBalance;
    this.tvZeroRiskBalance = tvZeroRiskBalance;
  }
  @NonNull
  public static FragmentInvestmentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot set to true the new tree is added to
    // root; otherwise root, which may be null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestmentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for it; the
    // type argument gives the result this class's type.
    return ViewDataBinding.<FragmentInvestmentsMainBinding>inflateInternal(inflater, R.layout.fragment_investments_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvestmentsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestmentsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvestmentsMainBinding>inflateInternal(inflater, R.layout.fragment_investments_main, null, false, component);
  }

  public static FragmentInvestmentsMainBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, wraps it with the default component instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvestmentsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind helper resolves the binding for fragment_investments_main from the view, and
    // the cast narrows it to this type.
    return (FragmentInvestmentsMainBinding)bind(component, view, R.layout.fragment_investments_main);
  }
}
