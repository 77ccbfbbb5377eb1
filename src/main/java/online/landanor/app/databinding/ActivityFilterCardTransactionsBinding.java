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
import online.landanor.app.views.InputLayout;

/**
 * View references for R.layout.activity_filter_card_transactions. Each field is final and set once
 * in the constructor, so a view swapped into the layout later is not reflected here. The subclass
 * decides which inflated view lands in which field.
 */
public abstract class ActivityFilterCardTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout btnDateEnd;

  @NonNull
  public final LinearLayout btnDateStart;

  @NonNull
  public final TextView btnFilterAll;

  @NonNull
  public final TextView btnFilterDeposit;

  @NonNull
  public final TextView btnFilterPayment;

  @NonNull
  public final TextView btnFilterRefund;

  @NonNull
  public final TextView btnFilterWithdrawCash;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerFilter;

  @NonNull
  public final LinearLayout containerFilterResults;

  @NonNull
  public final InputLayout etMaxValue;

  @NonNull
  public final InputLayout etMinValue;

  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final TextInputLayout layoutSearchBar;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvSortNew;

  @NonNull
  public final TextView tvSortOld;

  @NonNull
  public final TextView tvSortPriceAsc;

  @NonNull
  public final TextView tvSortPriceDesc;

  /**
   * Parameters follow alphabetical field order, not layout order. A subclass must pass them in
   * exactly this order, because many are TextView or LinearLayout and a swap would still compile.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityFilterCardTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClear, ImageView btnClose, TextView btnContinue,
      LinearLayout btnDateEnd, LinearLayout btnDateStart, TextView btnFilterAll,
      TextView btnFilterDeposit, TextView btnFilterPayment, TextView btnFilterRefund,
      TextView btnFilterWithdrawCash, LinearLayout container, LinearLayout containerFilter,
      LinearLayout containerFilterResults, InputLayout etMaxValue, InputLayout etMinValue,
      TextInputEditText etSearchBar, TextInputLayout layoutSearchBar, TextView tvDateEnd,
      TextView tvDateStart, TextView tvSortNew, TextView tvSortOld, TextView tvSortPriceAsc,
      TextView tvSortPriceDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnDateEnd = btnDateEnd;
    this.btnDateStart = btnDateStart;
    this.btnFilterAll = btnFilterAll;
    this.btnFilterDeposit = btnFilterDeposit;
    this.btnFilterPayment = btnFilterPayment;
    this.btnFilterRefund = btnFilterRefund;
    this.btnFilterWithdrawCash = btnFilterWithdrawCash;
    this.container = container;
    this.containerFilter = containerFilter;
    this.containerFilterResults = containerFilterResults;
    this.etMaxValue = etMaxValue;
    this.etMinValue = etMinValue;
    this.etSearchBar = etSearchBar;
    this.layoutSearchBar = layoutSearchBar;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvSortNew = tvSortNew;
    this.tvSortOld = tvSortOld;
    this.tvSortPriceAsc = tvSortPriceAsc;
    this.tvSortPriceDesc = tvSortPriceDesc;
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @return an inflated ActivityFilterCardTransactionsBinding
   */
  @NonNull
  public static ActivityFilterCardTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the application-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param component a data binding component
   * @return an inflated ActivityFilterCardTransactionsBinding
   */
  @NonNull
  @Deprecated
  public static ActivityFilterCardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created detached and the root element's
    // layout_ attributes have no parent to resolve against. The caller must add getRoot() to a
    // container.
    return ViewDataBinding.<ActivityFilterCardTransactionsBinding>inflateInternal(inflater, R.layout.activity_filter_card_transactions, null, false, component);
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param root the view group this view will be attached to
   * @return an inflated ActivityFilterCardTransactionsBinding
   */
  @NonNull
  public static ActivityFilterCardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the root element's layout params be built for
    // that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param root the view group this view will be attached to
   * @param component a data binding component
   * @return an inflated ActivityFilterCardTransactionsBinding
   */
  @NonNull
  @Deprecated
  public static ActivityFilterCardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is already a child of root on return. Adding getRoot()
    // again fails, since a view can have only one parent.
    return ViewDataBinding.<ActivityFilterCardTransactionsBinding>inflateInternal(inflater, R.layout.activity_filter_card_transactions, root, attachToRoot, component);
  }

  /**
   * This method receives a View and returns an item view binding.
   *
   * @param view a view
   * @return a bound ActivityFilterCardTransactionsBinding
   */
  @NonNull
  public static ActivityFilterCardTransactionsBinding bind(@NonNull View view) {
    // For a view that already exists, such as one set by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a View and returns an item view binding.
   *
   * @param view a view
   * @param component a data binding component
   * @return a bound ActivityFilterCardTransactionsBinding
   */
  @Deprecated
  public static ActivityFilterCardTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from activity_filter_card_transactions. The layout id
    // is passed so the lookup matches that layout.
    return (ActivityFilterCardTransactionsBinding)bind(component, view, R.layout.activity_filter_card_transactions);
  }
}
