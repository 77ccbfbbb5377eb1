/*
 * Holds the seven views of the item_transaction layout: an account-name text with its copy icon,
 * action count, name and time texts, a copy button text and a favourite-account container. Static
 * factories inflate the layout or wrap an existing view of it. Each overload without a component
 * uses DataBindingUtil.getDefaultComponent and forwards to the deprecated component form. That
 * form calls ViewDataBinding.inflateInternal or bind with R.layout.item_transaction, and the
 * subclass the library picks fills the fields.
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

import online.landanor.app.R;

public abstract class ItemTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView accountNameCopy;

  @NonNull
  public final TextView actionCount;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final TextView actionTime;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final LinearLayout containerFavoriteAccount;

  protected ItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountName, ImageView accountNameCopy, TextView actionCount, TextView actionName,
      TextView actionTime, TextView btnCopy, LinearLayout containerFavoriteAccount) {
    // The local field count is handed to ViewDataBinding as is. The subclass passes 0, since the
    // layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountName = accountName;
    this.accountNameCopy = accountNameCopy;
    this.actionCount = actionCount;
    this.actionName = actionName;
    this.actionTime = actionTime;
    this.btnCopy = btnCopy;
    this.containerFavoriteAccount = containerFavoriteAccount;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless the app registers one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. With root
    // null, it gets no parent layout params.
    return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_transaction, null, false, component);
  }

  public static ItemTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from item_transaction. Otherwise the object the library returns need
    // not be an ItemTransactionBinding and the cast fails.
    return (ItemTransactionBinding)bind(component, view, R.layout.item_transaction);
  }
}
