/*
 * Holds the four views of the item_token_selectable layout: a token image, a balance text, a
 * description text and a symbol text. It exposes static factories that inflate the layout or
 * attach to an existing view of it. Each overload that takes no component supplies
 * DataBindingUtil.getDefaultComponent and delegates to its component-taking twin. The twin calls
 * the ViewDataBinding helpers with R.layout.item_token_selectable, and the concrete subclass fills
 * the final fields through the protected constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemTokenSelectableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenDescription;

  @NonNull
  public final TextView tvTokenSymbol;

  protected ItemTokenSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTokenImage, TextView tvTokenBalance, TextView tvTokenDescription,
      TextView tvTokenSymbol) {
    // Passes the local field count straight to the base class. The subclass passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTokenImage = ivTokenImage;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenDescription = tvTokenDescription;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  @NonNull
  public static ItemTokenSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params. The view is attached to root only when attachToRoot
    // is also true.
    return ViewDataBinding.<ItemTokenSelectableBinding>inflateInternal(inflater, R.layout.item_token_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTokenSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, as with a null root and attachToRoot false.
    return ViewDataBinding.<ItemTokenSelectableBinding>inflateInternal(inflater, R.layout.item_token_selectable, null, false, component);
  }

  public static ItemTokenSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTokenSelectableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_token_selectable, so the library returns
    // this layout's subclass.
    return (ItemTokenSelectableBinding)bind(component, view, R.layout.item_token_selectable);
  }
}
