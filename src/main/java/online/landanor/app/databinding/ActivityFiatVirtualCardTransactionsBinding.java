/*
 * Exposes the six views of the activity_fiat_virtual_card_transactions layout, a back ImageView, a
 * ProgressBar, a RecyclerView, two TextViews and the root LinearLayout, as public final fields.
 * Static factories either inflate the layout or wrap an existing view, each ending in
 * ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.activity_fiat_virtual_card_transactions. The returned instance sets the fields through
 * the protected constructor, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import online.landanor.app.R;

public abstract class ActivityFiatVirtualCardTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Assigns each view once; parameters follow alphabetical field order, and _localFieldCount
   * passes unchanged to ViewDataBinding.
   */
  protected ActivityFiatVirtualCardTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, LinearLayout container, ProgressBar progressBar, RecyclerView rvItems, TextView tvBalance, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.container = container;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.tvBalance = tvBalance;
    this.tvEmpty = tvEmpty;
  }
  /**
   * With attachToRoot true the tree joins root; with false, a possibly null root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityFiatVirtualCardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityFiatVirtualCardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFiatVirtualCardTransactionsBinding>inflateInternal(inflater, R.layout.activity_fiat_virtual_card_transactions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places binding.getRoot() itself.
   */
  @NonNull
  public static ActivityFiatVirtualCardTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiatVirtualCardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFiatVirtualCardTransactionsBinding>inflateInternal(inflater, R.layout.activity_fiat_virtual_card_transactions, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating it again.
   */
  public static ActivityFiatVirtualCardTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiatVirtualCardTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFiatVirtualCardTransactionsBinding)bind(component, view, R.layout.activity_fiat_virtual_card_transactions);
  }
}
