/*
 * Declares the typed view handles for the fragment_accounts layout: an add button, a RecyclerView
 * and a custom Toolbar. Static inflate and bind methods return a binding for that layout. The
 * overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component, and those call ViewDataBinding with R.layout.fragment_accounts. The concrete
 * binding fills the three final fields through the protected constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentAccountsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RecyclerView recyclerAccounts;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The concrete subclass passes its cast views in this order: button, list, toolbar.
   */
  protected FragmentAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAdd, RecyclerView recyclerAccounts, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.recyclerAccounts = recyclerAccounts;
    this.toolbar = toolbar;
  }
  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters, and attachToRoot controls whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation of fragment_accounts to ViewDataBinding and returns the typed binding.
    return ViewDataBinding.<FragmentAccountsBinding>inflateInternal(inflater, R.layout.fragment_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view the caller must place.
    return ViewDataBinding.<FragmentAccountsBinding>inflateInternal(inflater, R.layout.fragment_accounts, null, false, component);
  }

  public static FragmentAccountsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_accounts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_accounts.
    return (FragmentAccountsBinding)bind(component, view, R.layout.fragment_accounts);
  }
}
