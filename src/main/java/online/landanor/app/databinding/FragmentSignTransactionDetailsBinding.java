/*
 * Gives typed access to the two views of the sign-transaction details layout: the actions
 * container and the timer text. It also offers the same inflate and bind factories as the other
 * bindings here. Each factory without a component fills in DataBindingUtil's default. The versions
 * that take a component hand R.layout.fragment_sign_transaction_details to ViewDataBinding, which
 * picks the concrete binding for that layout.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class FragmentSignTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final TextView tvTimer;

  /**
   * Views must already be resolved by the subclass. They are stored as given, and _localFieldCount
   * is forwarded to ViewDataBinding unchanged.
   */
  protected FragmentSignTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerActions, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerActions = containerActions;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public static FragmentSignTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated tree joins root now, or only borrows
    // root's layout params.
    return ViewDataBinding.<FragmentSignTransactionDetailsBinding>inflateInternal(inflater, R.layout.fragment_sign_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view carries no parent layout params until a container
    // adds it.
    return ViewDataBinding.<FragmentSignTransactionDetailsBinding>inflateInternal(inflater, R.layout.fragment_sign_transaction_details, null, false, component);
  }

  public static FragmentSignTransactionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the top of a fragment_sign_transaction_details tree. The cast
    // narrows ViewDataBinding's result to this type.
    return (FragmentSignTransactionDetailsBinding)bind(component, view, R.layout.fragment_sign_transaction_details);
  }
}
