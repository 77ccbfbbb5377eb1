/*
 * Holds final references to five views of the change-private-key layout. Static methods supply a
 * filled instance, either by inflating fragment_change_private_key or by binding a view already
 * built from it. The component-free overloads forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those delegate to ViewDataBinding with the layout id.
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
import online.landanor.app.views.Toolbar;

public abstract class FragmentChangePrivateKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChangeKeys;

  @NonNull
  public final LinearLayout containerKeys;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccounts;

  @NonNull
  public final TextView tvChangeKeysHint;

  /**
   * Views arrive in field-name order and each is stored once. Three parameters share the TextView
   * type, so only argument order keeps btnChangeKeys, tvAccounts and tvChangeKeysHint apart.
   */
  protected FragmentChangePrivateKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChangeKeys, LinearLayout containerKeys, Toolbar toolbar,
      TextView tvAccounts, TextView tvChangeKeysHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeKeys = btnChangeKeys;
    this.containerKeys = containerKeys;
    this.toolbar = toolbar;
    this.tvAccounts = tvAccounts;
    this.tvChangeKeysHint = tvChangeKeysHint;
  }

  @NonNull
  public static FragmentChangePrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree becomes a child of root. With false, root only
    // lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePrivateKeyBinding>inflateInternal(inflater, R.layout.fragment_change_private_key, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the tree detached, with no parent params.
    return ViewDataBinding.<FragmentChangePrivateKeyBinding>inflateInternal(inflater, R.layout.fragment_change_private_key, null, false, component);
  }

  public static FragmentChangePrivateKeyBinding bind(@NonNull View view) {
    // Default-component form of the bind overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePrivateKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing tree instead of inflating. The cast assumes that tree came from
    // fragment_change_private_key.
    return (FragmentChangePrivateKeyBinding)bind(component, view, R.layout.fragment_change_private_key);
  }
}
