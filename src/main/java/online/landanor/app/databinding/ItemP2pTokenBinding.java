/*
 * Collects the six views of item_p2p_token into public final fields: a ConstraintLayout, a
 * FrameLayout, two ImageViews and two TextViews. A caller gets an instance by inflating the
 * layout, alone or into a parent, or by binding a tree inflated elsewhere. Every path hands
 * R.layout.item_p2p_token to ViewDataBinding and casts the result to this class. Overloads without
 * a component take DataBindingUtil's default component, which is null unless one was set, and call
 * the @Deprecated forms.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemP2pTokenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout balanceCard;

  @NonNull
  public final FrameLayout flEnd;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final TextView tvTokenRegion;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Values are stored exactly as passed; ItemP2pTokenBindingImpl decides which located view fills
   * each parameter.
   */
  protected ItemP2pTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout balanceCard, FrameLayout flEnd, ImageView ivRight, ImageView ivTokenImage,
      TextView tvTokenRegion, TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCard = balanceCard;
    this.flEnd = flEnd;
    this.ivRight = ivRight;
    this.ivTokenImage = ivTokenImage;
    this.tvTokenRegion = tvTokenRegion;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  @NonNull
  public static ItemP2pTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemP2pTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemP2pTokenBinding>inflateInternal(inflater, R.layout.item_p2p_token, root, attachToRoot, component);
  }

  @NonNull
  public static ItemP2pTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemP2pTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters until a container
    // adds it.
    return ViewDataBinding.<ItemP2pTokenBinding>inflateInternal(inflater, R.layout.item_p2p_token, null, false, component);
  }

  public static ItemP2pTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemP2pTokenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemP2pTokenBinding)bind(component, view, R.layout.item_p2p_token);
  }
}
