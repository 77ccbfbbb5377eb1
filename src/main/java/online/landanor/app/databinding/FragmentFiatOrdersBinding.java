/*
 * Declares typed fields for the seven mapped views of the fragment_fiat_orders layout: a toolbar,
 * a swipe-to-refresh container, a recycler, a progress bar, an empty-state container with its
 * description, and a button. Two inflate paths create a new hierarchy, and two bind paths wrap one
 * already inflated. Each path ends in a library call that takes R.layout.fragment_fiat_orders, and
 * the result is cast to this type.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentFiatOrdersBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNewOrder;

  @NonNull
  public final LinearLayout containerOrdersEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyOrdersDescription;

  /**
   * Parameters come in alphabetical name order, and the implementation must pass its cast slots in
   * exactly this sequence. btnNewOrder and tvEmptyOrdersDescription are both TextViews, so
   * swapping them compiles and binds the wrong views without any error.
   */
  protected FragmentFiatOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNewOrder, LinearLayout containerOrdersEmpty, ProgressBar progressBar, RecyclerView recyclerOrders, SwipeRefreshLayout swipeToRefresh, Toolbar toolbar, TextView tvEmptyOrdersDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewOrder = btnNewOrder;
    this.containerOrdersEmpty = containerOrdersEmpty;
    this.progressBar = progressBar;
    this.recyclerOrders = recyclerOrders;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.tvEmptyOrdersDescription = tvEmptyOrdersDescription;
  }
  @NonNull
  public static FragmentFiatOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. With attachToRoot false, root
    // only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiatOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated but still working. With attachToRoot true, the inflated root is added to
    // root, while the binding still describes the inflated layout.
    return ViewDataBinding.<FragmentFiatOrdersBinding>inflateInternal(inflater, R.layout.fragment_fiat_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiatOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned view stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiatOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFiatOrdersBinding>inflateInternal(inflater, R.layout.fragment_fiat_orders, null, false, component);
  }

  public static FragmentFiatOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiatOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_fiat_orders hierarchy, because the library picks the
    // binding class from that layout id before this cast.
    return (FragmentFiatOrdersBinding)bind(component, view, R.layout.fragment_fiat_orders);
  }
}
