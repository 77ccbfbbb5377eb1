/*
 * Holds final references to the seven views of the fragment_transaction_filter_results layout: a
 * back ImageView, a RecyclerView and five TextViews. The protected constructor stores them in
 * parameter order, and subclasses supply them. The static inflate overloads build the tree from
 * R.layout.fragment_transaction_filter_results through ViewDataBinding.inflateInternal, and bind
 * wraps a tree already inflated. Each uses DataBindingUtil's default component unless one is
 * given.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import online.landanor.app.R;

public abstract class FragmentTransactionFilterResultsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * This class attaches no adapter to the list, so it stays empty until a caller sets one.
   */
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
   * _localFieldCount goes to ViewDataBinding. The five TextViews share one type, so their argument
   * order alone decides which field each lands in.
   */
  protected FragmentTransactionFilterResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, RecyclerView rvItems, TextView tvReceiveAmount, TextView tvReceiveAmountInUSD, TextView tvSearchResults, TextView tvSendAmount, TextView tvSendAmountInUSD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rvItems = rvItems;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceiveAmountInUSD = tvReceiveAmountInUSD;
    this.tvSearchResults = tvSearchResults;
    this.tvSendAmount = tvSendAmount;
    this.tvSendAmountInUSD = tvSendAmountInUSD;
  }
  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static FragmentTransactionFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionFilterResultsBinding>inflateInternal(inflater, R.layout.fragment_transaction_filter_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionFilterResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and false, so the result is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentTransactionFilterResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionFilterResultsBinding>inflateInternal(inflater, R.layout.fragment_transaction_filter_results, null, false, component);
  }

  public static FragmentTransactionFilterResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as an Object, and the cast assumes the library returns this
   * layout's binding.
   */
  @Deprecated
  public static FragmentTransactionFilterResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransactionFilterResultsBinding)bind(component, view, R.layout.fragment_transaction_filter_results);
  }
}
