/*
 * Typed handle for the wallet action layout, exposing its two buttons as final fields. Every
 * inflate and bind overload goes to ViewDataBinding with R.layout.fragment_wallet_action. The
 * overloads that take no component fetch DataBindingUtil.getDefaultComponent and pass it to their
 * deprecated counterparts, so each path ends in inflateInternal or the base bind.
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

import online.landanor.app.R;

public abstract class FragmentWalletActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreateWallet;

  @NonNull
  public final TextView btnEnterPrivateKey;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it must
   * track; the subclass here passes 0.
   */
  protected FragmentWalletActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCreateWallet, TextView btnEnterPrivateKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateWallet = btnCreateWallet;
    this.btnEnterPrivateKey = btnEnterPrivateKey;
  }
  @NonNull
  public static FragmentWalletActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<FragmentWalletActionBinding>inflateInternal(inflater, R.layout.fragment_wallet_action, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<FragmentWalletActionBinding>inflateInternal(inflater, R.layout.fragment_wallet_action, null, false, component);
  }

  public static FragmentWalletActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for a view inflated from this layout; the cast narrows its
    // ViewDataBinding result.
    return (FragmentWalletActionBinding)bind(component, view, R.layout.fragment_wallet_action);
  }
}
