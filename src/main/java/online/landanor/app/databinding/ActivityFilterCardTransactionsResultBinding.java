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
import androidx.recyclerview.widget.RecyclerView;

import online.landanor.app.R;

/**
 * View references for R.layout.activity_filter_card_transactions_result. Each is final and
 * assigned once in the constructor.
 */
public abstract class ActivityFilterCardTransactionsResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnDateEnd;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerSummary;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvReceiveAmountInUSD;

  @NonNull
  public final TextView tvSearchResults;

  @NonNull
  public final TextView tvSendAmount;

  @NonNull
  public final TextView tvSendAmountInUSD;

  /**
   * Parameters are in alphabetical field order. Callers must keep this order, since the TextView
   * and LinearLayout parameters would accept each other's views without a type error.
   */
  protected ActivityFilterCardTransactionsResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, LinearLayout btnDateEnd, LinearLayout container,
      LinearLayout containerSummary, RecyclerView rvItems, TextView tvReceiveAmount,
      TextView tvReceiveAmountInUSD, TextView tvSearchResults, TextView tvSendAmount,
      TextView tvSendAmountInUSD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDateEnd = btnDateEnd;
    this.container = container;
    this.containerSummary = containerSummary;
    this.rvItems = rvItems;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceiveAmountInUSD = tvReceiveAmountInUSD;
    this.tvSearchResults = tvSearchResults;
    this.tvSendAmount = tvSendAmount;
    this.tvSendAmountInUSD = tvSendAmountInUSD;
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @return an inflated ActivityFilterCardTransactionsResultBinding
   */
  @NonNull
  public static ActivityFilterCardTransactionsResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param component a data binding component
   * @return an inflated ActivityFilterCardTransactionsResultBinding
   */
  @NonNull
  @Deprecated
  public static ActivityFilterCardTransactionsResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view whose root layout_ attributes
    // are not resolved. The caller adds getRoot() itself.
    return ViewDataBinding.<ActivityFilterCardTransactionsResultBinding>inflateInternal(inflater, R.layout.activity_filter_card_transactions_result, null, false, component);
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param root the view group this view will be attached to
   * @return an inflated ActivityFilterCardTransactionsResultBinding
   */
  @NonNull
  public static ActivityFilterCardTransactionsResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false builds layout params for that parent without adding
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param root the view group this view will be attached to
   * @param component a data binding component
   * @return an inflated ActivityFilterCardTransactionsResultBinding
   */
  @NonNull
  @Deprecated
  public static ActivityFilterCardTransactionsResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the view is already in root. Adding getRoot() again fails because a
    // view has only one parent.
    return ViewDataBinding.<ActivityFilterCardTransactionsResultBinding>inflateInternal(inflater, R.layout.activity_filter_card_transactions_result, root, attachToRoot, component);
  }

  /**
   * This method receives a View and returns an item view binding.
   *
   * @param view a view
   * @return a bound ActivityFilterCardTransactionsResultBinding
   */
  @NonNull
  public static ActivityFilterCardTransactionsResultBinding bind(@NonNull View view) {
    // For an existing view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a View and returns an item view binding.
   *
   * @param view a view
   * @param component a data binding component
   * @return a bound ActivityFilterCardTransactionsResultBinding
   */
  @Deprecated
  public static ActivityFilterCardTransactionsResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view from activity_filter_card_transactions_result.
    return (ActivityFilterCardTransactionsResultBinding)bind(component, view, R.layout.activity_filter_card_transactions_result);
  }
}
