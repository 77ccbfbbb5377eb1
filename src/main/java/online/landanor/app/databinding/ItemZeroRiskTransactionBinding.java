/*
 * Holds typed references to the five views of the item_zero_risk_transaction layout: a type icon
 * and four text fields. The static inflate overloads create that layout, and the bind overloads
 * wrap a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to its counterpart. That counterpart calls
 * ViewDataBinding with the layout id. The fields are final and assigned once by the constructor.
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

import online.landanor.app.R;

public abstract class ItemZeroRiskTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTransactionType;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountInUSD;

  @NonNull
  public final TextView tvTransactionTime;

  /**
   * A subclass passes the views it located, and this constructor only forwards the first three
   * arguments to ViewDataBinding and stores the rest.
   */
  protected ItemZeroRiskTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTransactionType, TextView tvActionName, TextView tvAmount,
      TextView tvAmountInUSD, TextView tvTransactionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTransactionType = ivTransactionType;
    this.tvActionName = tvActionName;
    this.tvAmount = tvAmount;
    this.tvAmountInUSD = tvAmountInUSD;
    this.tvTransactionTime = tvTransactionTime;
  }

  @NonNull
  public static ItemZeroRiskTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so existing callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemZeroRiskTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. attachToRoot true adds the new hierarchy to root. False keeps it
    // detached, with root only informing layout parameters.
    return ViewDataBinding.<ItemZeroRiskTransactionBinding>inflateInternal(inflater, R.layout.item_zero_risk_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemZeroRiskTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no parent view at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemZeroRiskTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent and no parent-derived layout
    // parameters until someone adds it to a container.
    return ViewDataBinding.<ItemZeroRiskTransactionBinding>inflateInternal(inflater, R.layout.item_zero_risk_transaction, null, false, component);
  }

  public static ItemZeroRiskTransactionBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemZeroRiskTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast relies on the view
    // having been inflated from that layout.
    return (ItemZeroRiskTransactionBinding)bind(component, view, R.layout.item_zero_risk_transaction);
  }
}
