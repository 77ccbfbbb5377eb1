/*
 * Holds typed references to six views of the fragment_pay_with_qr layout (a back button, a pay
 * button, a maintenance container, an orders list, a pull-to-refresh wrapper and an error text)
 * and gives static factories that either inflate that layout or attach to a view tree that is
 * already inflated. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which builds the concrete subclass. That subclass fills
 * the fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import online.landanor.app.R;

public abstract class FragmentPayWithQrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnPayWithQR;

  @NonNull
  public final LinearLayout containerMaintenance;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Keeps each view handed in by a subclass in a final field, so callers reach the views without
   * findViewById and the references never change after construction; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected FragmentPayWithQrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, LinearLayout btnPayWithQR, LinearLayout containerMaintenance, RecyclerView recyclerOrders, SwipeRefreshLayout swipeToRefresh, TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPayWithQR = btnPayWithQR;
    this.containerMaintenance = containerMaintenance;
    this.recyclerOrders = recyclerOrders;
    this.swipeToRefresh = swipeToRefresh;
    this.tvErrorMessage = tvErrorMessage;
  }
  @NonNull
  public static FragmentPayWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies LayoutParams for the inflated tree; with true,
    // the tree is also added to root as a child.
    return ViewDataBinding.<FragmentPayWithQrBinding>inflateInternal(inflater, R.layout.fragment_pay_with_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayWithQrBinding>inflateInternal(inflater, R.layout.fragment_pay_with_qr, null, false, component);
  }

  public static FragmentPayWithQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayWithQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPayWithQrBinding)bind(component, view, R.layout.fragment_pay_with_qr);
  }
}
