/*
 * Holds the single date text view of the item_transaction_date layout, with static factories that
 * inflate the layout or bind an existing view of it. Each short overload adds
 * DataBindingUtil.getDefaultComponent and delegates to the deprecated component form. That form
 * calls the ViewDataBinding helpers with R.layout.item_transaction_date, and the subclass fills
 * tvDate through the protected constructor.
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

public abstract class ItemTransactionDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  protected ItemTransactionDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate) {
    // The subclass passes a local field count of 0, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemTransactionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTransactionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root, and root also supplies layout params.
    return ViewDataBinding.<ItemTransactionDateBinding>inflateInternal(inflater, R.layout.item_transaction_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTransactionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root carries no parent layout params until added to a
    // container.
    return ViewDataBinding.<ItemTransactionDateBinding>inflateInternal(inflater, R.layout.item_transaction_date, null, false, component);
  }

  public static ItemTransactionDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTransactionDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_transaction_date.
    return (ItemTransactionDateBinding)bind(component, view, R.layout.item_transaction_date);
  }
}
