/*
 * Gives typed access to the six views of the item_token_investment_card layout: a LinearLayout
 * card, a token image, and symbol, price, amount and USD amount texts. The static inflate and bind
 * overloads call ViewDataBinding with R.layout.item_token_investment_card, and
 * ItemTokenInvestmentCardBindingImpl supplies the views. Calls without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemTokenInvestmentCardBinding extends ViewDataBinding {
  /**
   * The LinearLayout card. In the subclass it is slot 0, which is the layout's root.
   */
  @NonNull
  public final LinearLayout balanceCard;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  @NonNull
  public final TextView tvTokenPrice;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Stores the six views in final fields. The subclass passes them in this order, which is not the
   * order of their mapping slots.
   */
  protected ItemTokenInvestmentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout balanceCard, ImageView ivTokenImage,
      TextView tvTokenAmount, TextView tvTokenAmountInUSD, TextView tvTokenPrice,
      TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCard = balanceCard;
    this.ivTokenImage = ivTokenImage;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
    this.tvTokenPrice = tvTokenPrice;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  /**
   * With a parent, the root's layout params are resolved against it, and attachToRoot controls
   * whether the view is added to it now.
   */
  @NonNull
  public static ItemTokenInvestmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenInvestmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenInvestmentCardBinding>inflateInternal(inflater, R.layout.item_token_investment_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the root detached and its layout_ attributes not applied.
   */
  @NonNull
  public static ItemTokenInvestmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenInvestmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenInvestmentCardBinding>inflateInternal(inflater, R.layout.item_token_investment_card, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_token_investment_card, using the default component.
   */
  public static ItemTokenInvestmentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTokenInvestmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTokenInvestmentCardBinding)bind(component, view, R.layout.item_token_investment_card);
  }
}
