/*
 * Exposes containerActions, the only referenced view of the sign-transaction info layout, with
 * factories to inflate that layout or bind an existing tree. The overloads without a component
 * supply DataBindingUtil's default component. The component versions pass
 * R.layout.fragment_sign_transaction_info to ViewDataBinding, which builds the concrete binding
 * matching that layout.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class FragmentSignTransactionInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerActions;

  /**
   * The subclass finds the container and passes it in. This constructor only forwards the first
   * three arguments to ViewDataBinding and keeps the view.
   */
  protected FragmentSignTransactionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerActions = containerActions;
  }

  @NonNull
  public static FragmentSignTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only to build layout params and the caller adds the
    // returned view itself.
    return ViewDataBinding.<FragmentSignTransactionInfoBinding>inflateInternal(inflater, R.layout.fragment_sign_transaction_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignTransactionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignTransactionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating against a null parent yields a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentSignTransactionInfoBinding>inflateInternal(inflater, R.layout.fragment_sign_transaction_info, null, false, component);
  }

  public static FragmentSignTransactionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignTransactionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding resolves the binding for this layout id, and the cast narrows it. The view
    // must come from fragment_sign_transaction_info.
    return (FragmentSignTransactionInfoBinding)bind(component, view, R.layout.fragment_sign_transaction_info);
  }
}
