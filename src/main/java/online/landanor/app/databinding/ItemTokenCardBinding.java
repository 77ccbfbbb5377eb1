/*
 * Gives typed access to the nine views of the item_token_card layout: a ConstraintLayout card, a
 * token image, a RoundRectView and six text views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_token_card. A
 * concrete subclass such as ItemTokenCardBindingImpl fills the fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.RoundRectView;

public abstract class ItemTokenCardBinding extends ViewDataBinding {
  /**
   * The card container; in ItemTokenCardBindingImpl it is slot 0 of the mapped views, which is the
   * layout's root.
   */
  @NonNull
  public final ConstraintLayout balanceCard;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final RoundRectView rrvDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountDecimal;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  @NonNull
  public final TextView tvTokenPrice;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Each view is stored once in a final field, so the set of views cannot change for the binding's
   * lifetime. _localFieldCount is the number of observable fields the binding tracks, and it goes
   * straight to ViewDataBinding.
   */
  protected ItemTokenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout balanceCard, ImageView ivTokenImage, RoundRectView rrvDescription,
      TextView tvDescription, TextView tvTokenAmount, TextView tvTokenAmountDecimal,
      TextView tvTokenAmountInUSD, TextView tvTokenPrice, TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCard = balanceCard;
    this.ivTokenImage = ivTokenImage;
    this.rrvDescription = rrvDescription;
    this.tvDescription = tvDescription;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountDecimal = tvTokenAmountDecimal;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
    this.tvTokenPrice = tvTokenPrice;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  /**
   * Passing a parent lets the root's layout_ attributes resolve against it, and attachToRoot
   * decides whether the new view is also added to that parent.
   */
  @NonNull
  public static ItemTokenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenCardBinding>inflateInternal(inflater, R.layout.item_token_card, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and its
   * XML layout_ attributes are not applied until a container adds it.
   */
  @NonNull
  public static ItemTokenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenCardBinding>inflateInternal(inflater, R.layout.item_token_card, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from item_token_card instead of inflating a new one, and
   * uses the default component.
   */
  public static ItemTokenCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTokenCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTokenCardBinding)bind(component, view, R.layout.item_token_card);
  }
}
