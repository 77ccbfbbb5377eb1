/*
 * Gives typed access to the ten views of the item_token_card_new layout. These are a
 * SwipeMenuLayout root, an inner ConstraintLayout card, a token image, two TextViews used as
 * buttons, and five text views. The static inflate and bind overloads resolve to ViewDataBinding
 * calls with R.layout.item_token_card_new, and ItemTokenCardNewBindingImpl fills the fields.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import online.landanor.app.views.SwipeMenuLayout;

public abstract class ItemTokenCardNewBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, and no listener is set in these binding classes, so callers must
   * attach click handling themselves.
   */
  @NonNull
  public final TextView btnCloseBalance;

  @NonNull
  public final TextView btnHideToken;

  @NonNull
  public final ImageView ivTokenImage;

  /**
   * Root of the layout, which is slot 0 in ItemTokenCardNewBindingImpl. Its view tree holds every
   * other field here, tokenCard included.
   */
  @NonNull
  public final SwipeMenuLayout menuContainer;

  /**
   * The card inside menuContainer, mapped to slot 1 rather than to the root.
   */
  @NonNull
  public final ConstraintLayout tokenCard;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  @NonNull
  public final TextView tvTokenPrice;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Stores the ten views in final fields, in alphabetical order of field name. The subclass must
   * pass the views in this same order.
   */
  protected ItemTokenCardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCloseBalance, TextView btnHideToken, ImageView ivTokenImage,
      SwipeMenuLayout menuContainer, ConstraintLayout tokenCard, TextView tvDescription,
      TextView tvTokenAmount, TextView tvTokenAmountInUSD, TextView tvTokenPrice,
      TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseBalance = btnCloseBalance;
    this.btnHideToken = btnHideToken;
    this.ivTokenImage = ivTokenImage;
    this.menuContainer = menuContainer;
    this.tokenCard = tokenCard;
    this.tvDescription = tvDescription;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
    this.tvTokenPrice = tvTokenPrice;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  /**
   * The parent supplies layout params for the root, and attachToRoot decides whether the view is
   * added to it immediately.
   */
  @NonNull
  public static ItemTokenCardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenCardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenCardNewBinding>inflateInternal(inflater, R.layout.item_token_card_new, root, attachToRoot, component);
  }

  /**
   * Inflates a detached root with no parent, so the XML layout_ attributes of the SwipeMenuLayout
   * root are not applied yet.
   */
  @NonNull
  public static ItemTokenCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenCardNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenCardNewBinding>inflateInternal(inflater, R.layout.item_token_card_new, null, false, component);
  }

  /**
   * Binds to an existing item_token_card_new view using the default component, without inflating
   * anything.
   */
  public static ItemTokenCardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTokenCardNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTokenCardNewBinding)bind(component, view, R.layout.item_token_card_new);
  }
}
