/*
 * Declares the binding type for R.layout.item_mlnk_locked_investment, which exposes that layout's
 * two TextViews as final fields. Its static factories either inflate the layout or attach to a
 * view already inflated from it. Every inflate overload ends in inflateInternal with this layout
 * id, and every bind overload ends in ViewDataBinding.bind. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemMlnkLockedInvestmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  /**
   * Receives the views already located by the concrete subclass; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ItemMlnkLockedInvestmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTokenAmount, TextView tvTokenAmountInUSD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
  }

  @NonNull
  public static ItemMlnkLockedInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemMlnkLockedInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged; when attachToRoot is false, root only
    // supplies layout parameters and the tree comes back detached.
    return ViewDataBinding.<ItemMlnkLockedInvestmentBinding>inflateInternal(inflater, R.layout.item_mlnk_locked_investment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMlnkLockedInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemMlnkLockedInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ItemMlnkLockedInvestmentBinding>inflateInternal(inflater, R.layout.item_mlnk_locked_investment, null, false, component);
  }

  public static ItemMlnkLockedInvestmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMlnkLockedInvestmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_mlnk_locked_investment, since the
    // lookup keys on that layout id.
    return (ItemMlnkLockedInvestmentBinding)bind(component, view, R.layout.item_mlnk_locked_investment);
  }
}
