/*
 * Holds typed references to the six views of the item_chat layout: a favorite ImageView, plus
 * TextViews for avatar text, account label, last message, time and unread count. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.item_chat, which
 * construct the concrete subclass. The final fields then stay fixed for the binding's life.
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

public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAvatarText;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Parameters follow the fields' alphabetical order. Five of them are TextViews, so a subclass
   * passing them out of order still compiles yet points fields at the wrong views.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFavorite, TextView tvAccountLabel, TextView tvAvatarText,
      TextView tvLastMessage, TextView tvTime, TextView tvUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorite = btnFavorite;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAvatarText = tvAvatarText;
    this.tvLastMessage = tvLastMessage;
    this.tvTime = tvTime;
    this.tvUnreadCount = tvUnreadCount;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The caller places the returned root, and its layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_chat; the layout id selects which binding class is
    // built.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
