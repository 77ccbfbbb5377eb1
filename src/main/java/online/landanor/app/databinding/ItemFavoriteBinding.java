/*
 * Gives typed access to the views of the item_favorite layout, and offers the static ways to get a
 * binding for it. Callers either inflate the layout or wrap a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_favorite, and bind
 * ends in the library's bind with the same layout id. A subclass fills the five view fields from
 * the inflated tree.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAvatarText;

  @NonNull
  public final FrameLayout viewAvatar;

  /**
   * Each view is assigned once and never reassigned, so a field stays valid for the life of the
   * binding. The subclass decides which inflated view goes into which argument.
   */
  protected ItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView tvAccountLabel, TextView tvAccountName,
      TextView tvAvatarText, FrameLayout viewAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountName = tvAccountName;
    this.tvAvatarText = tvAvatarText;
    this.viewAvatar = viewAvatar;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload supplies the default component, so the caller does not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false and root is not null, the parent only supplies layout parameters,
    // and the caller still has to add the view itself.
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container and is not
    // attached to anything.
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, null, false, component);
  }

  public static ItemFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_favorite, because the layout id is what
    // selects the binding class.
    return (ItemFavoriteBinding)bind(component, view, R.layout.item_favorite);
  }
}
