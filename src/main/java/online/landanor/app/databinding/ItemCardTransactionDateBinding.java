/*
 * Typed handle for the date header row of the card transaction list, exposing its single header
 * TextView. The non-deprecated inflate and bind overloads fetch DataBindingUtil's default
 * component and delegate to their deprecated counterparts, which call inflateInternal or the base
 * bind with R.layout.item_card_transaction_date, so every path ends in ViewDataBinding.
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

public abstract class ItemCardTransactionDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeaderDate;

  protected ItemCardTransactionDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvHeaderDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeaderDate = tvHeaderDate;
  }

  @NonNull
  public static ItemCardTransactionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; otherwise root only provides
    // layout parameters, the usual choice inside a list adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCardTransactionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardTransactionDateBinding>inflateInternal(inflater, R.layout.item_card_transaction_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Only the default component is filled in here; the parent stays null in the overload this
    // reaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemCardTransactionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root has no parent layout parameters and is not
    // attached to anything.
    return ViewDataBinding.<ItemCardTransactionDateBinding>inflateInternal(inflater, R.layout.item_card_transaction_date, null, false, component);
  }

  public static ItemCardTransactionDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemCardTransactionDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for a view inflated from this layout; the cast narrows its
    // ViewDataBinding result.
    return (ItemCardTransactionDateBinding)bind(component, view, R.layout.item_card_transaction_date);
  }
}
