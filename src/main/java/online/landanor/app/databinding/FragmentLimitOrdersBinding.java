/*
 * Exposes typed references to the back button, toolbar container, empty-state layout and item list
 * of fragment_limit_orders. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import online.landanor.app.R;

public abstract class FragmentLimitOrdersBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final RelativeLayout containerToolbar;

  public final LinearLayout emptyLayout;

  public final RecyclerView rvItems;

  /**
   * Stores the four views exactly as given; callers of this protected constructor resolve them and
   * supply _localFieldCount.
   */
  protected FragmentLimitOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RelativeLayout containerToolbar, LinearLayout emptyLayout,
      RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.containerToolbar = containerToolbar;
    this.emptyLayout = emptyLayout;
    this.rvItems = rvItems;
  }

  @NonNull
  public static FragmentLimitOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLimitOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentLimitOrdersBinding>inflateInternal(inflater, R.layout.fragment_limit_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLimitOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLimitOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return ViewDataBinding.<FragmentLimitOrdersBinding>inflateInternal(inflater, R.layout.fragment_limit_orders, null, false, component);
  }

  public static FragmentLimitOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLimitOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of fragment_limit_orders.
    return (FragmentLimitOrdersBinding)bind(component, view, R.layout.fragment_limit_orders);
  }
}
