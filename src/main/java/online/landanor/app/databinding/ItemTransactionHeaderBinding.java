/*
 * Defines a binding whose only state is a bindable date string for the item_transaction_header
 * layout, with static factories that inflate the layout or wrap an existing view of it. The
 * subclass stores the value in mDate through setDate and pushes it into the layout's text view on
 * the next binding pass, and getDate reads the stored value back. The inflate and bind overloads
 * delegate to ViewDataBinding.inflateInternal or bind with R.layout.item_transaction_header, using
 * the default component when none is given.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemTransactionHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mDate;

  protected ItemTransactionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view fields are kept here; the subclass holds the views it binds privately.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. Assigning mDate
   * directly would skip that update.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    // Returns the last value given to setDate, or null before any call.
    return mDate;
  }

  @NonNull
  public static ItemTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app sets one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and the view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemTransactionHeaderBinding>inflateInternal(inflater, R.layout.item_transaction_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemTransactionHeaderBinding>inflateInternal(inflater, R.layout.item_transaction_header, null, false, component);
  }

  public static ItemTransactionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTransactionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_transaction_header for the cast to hold.
    return (ItemTransactionHeaderBinding)bind(component, view, R.layout.item_transaction_header);
  }
}
