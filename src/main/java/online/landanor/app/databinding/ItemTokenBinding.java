/*
 * Declares the binding type for R.layout.item_token, exposing six of the layout's views as final
 * fields: a ConstraintLayout, two ImageViews and three TextViews. Callers get an instance either
 * from an inflate overload, which calls inflateInternal with this layout id, or from bind on a
 * view already inflated from that layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are assigned once and do not change
 * afterwards.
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

public abstract class ItemTokenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout balanceCard;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenDescription;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Parameters are in alphabetical field order, so the subclass must pass views in that order
   * rather than slot order; balanceCard receives the root.
   */
  protected ItemTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout balanceCard, ImageView ivRight, ImageView ivTokenImage,
      TextView tvTokenBalance, TextView tvTokenDescription, TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCard = balanceCard;
    this.ivRight = ivRight;
    this.ivTokenImage = ivTokenImage;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenDescription = tvTokenDescription;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root is the prospective parent; when attachToRoot is false it only supplies layout
    // parameters, and the tree is returned detached.
    return ViewDataBinding.<ItemTokenBinding>inflateInternal(inflater, R.layout.item_token, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenBinding>inflateInternal(inflater, R.layout.item_token, null, false, component);
  }

  public static ItemTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_token; the result is cast to this type.
    return (ItemTokenBinding)bind(component, view, R.layout.item_token);
  }
}
