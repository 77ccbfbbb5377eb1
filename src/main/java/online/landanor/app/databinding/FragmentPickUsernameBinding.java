/*
 * Gives typed access to five views of the fragment_pick_username layout: a continue button, a
 * retry button, an accounts container, an error container for a failed account lookup, and a
 * progress bar. The inflate and bind overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * ask ViewDataBinding to inflate or bind the layout by id. A subclass creates the instance and
 * fills the final fields through the protected constructor.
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

import online.landanor.app.R;

public abstract class FragmentPickUsernameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout containerAccounts;

  @NonNull
  public final LinearLayout containerErrorGetAccounts;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A subclass must pass views of the declared types in this exact order; each one is kept in a
   * final field for the binding's lifetime.
   */
  protected FragmentPickUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnContinue, TextView btnRetry, LinearLayout containerAccounts, LinearLayout containerErrorGetAccounts, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnRetry = btnRetry;
    this.containerAccounts = containerAccounts;
    this.containerErrorGetAccounts = containerErrorGetAccounts;
    this.progressBar = progressBar;
  }
  @NonNull
  public static FragmentPickUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to this type in inflateInternal holds only because the layout id is
    // fragment_pick_username; with attachToRoot true the inflated tree is also added to root.
    return ViewDataBinding.<FragmentPickUsernameBinding>inflateInternal(inflater, R.layout.fragment_pick_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPickUsernameBinding>inflateInternal(inflater, R.layout.fragment_pick_username, null, false, component);
  }

  public static FragmentPickUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickUsernameBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from fragment_pick_username rather than
    // inflating a new one.
    return (FragmentPickUsernameBinding)bind(component, view, R.layout.fragment_pick_username);
  }
}
