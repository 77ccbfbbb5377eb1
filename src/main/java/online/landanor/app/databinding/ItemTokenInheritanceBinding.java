/*
 * Gives typed access to the views of the item_token_inheritance layout: a title, a description and
 * five token ImageViews. The layout's LinearLayout root has no public field here and is reached
 * through the ViewDataBinding root. The static inflate and bind overloads pass
 * R.layout.item_token_inheritance to ViewDataBinding, and ItemTokenInheritanceBindingImpl supplies
 * the views. Calls without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemTokenInheritanceBinding extends ViewDataBinding {
  /**
   * token1 to token5 are five separate image slots, in slots 3 to 7 of the subclass's mapping.
   */
  @NonNull
  public final ImageView token1;

  @NonNull
  public final ImageView token2;

  @NonNull
  public final ImageView token3;

  @NonNull
  public final ImageView token4;

  @NonNull
  public final ImageView token5;

  @NonNull
  public final TextView tvTokenDescription;

  @NonNull
  public final TextView tvTokenTitle;

  /**
   * Stores the seven views in final fields. The ImageViews come first and the two TextViews after
   * them, and the subclass passes its mapped slots in this order.
   */
  protected ItemTokenInheritanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView token1, ImageView token2, ImageView token3, ImageView token4, ImageView token5,
      TextView tvTokenDescription, TextView tvTokenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.token1 = token1;
    this.token2 = token2;
    this.token3 = token3;
    this.token4 = token4;
    this.token5 = token5;
    this.tvTokenDescription = tvTokenDescription;
    this.tvTokenTitle = tvTokenTitle;
  }

  /**
   * Inflating with a parent resolves the root's layout params, and attachToRoot controls whether
   * the view is added to that parent.
   */
  @NonNull
  public static ItemTokenInheritanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenInheritanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenInheritanceBinding>inflateInternal(inflater, R.layout.item_token_inheritance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, giving a detached root whose layout_ attributes are not
   * applied yet.
   */
  @NonNull
  public static ItemTokenInheritanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTokenInheritanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenInheritanceBinding>inflateInternal(inflater, R.layout.item_token_inheritance, null, false, component);
  }

  /**
   * Attaches this binding type to a view that was already inflated from item_token_inheritance,
   * using the default component.
   */
  public static ItemTokenInheritanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTokenInheritanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTokenInheritanceBinding)bind(component, view, R.layout.item_token_inheritance);
  }
}
