/*
 * Exposes the four views of item_recipient as public final fields: three TextViews and a
 * FrameLayout. The static inflate methods create the view tree from that layout, and the bind
 * methods attach to a tree that already exists. Every path ends in ViewDataBinding with the
 * item_recipient id, and the returned object is cast to this class. Overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and call the @Deprecated variant.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemRecipientBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAvatarText;

  @NonNull
  public final FrameLayout viewAvatar;

  /**
   * Only assigns the fields; finding the views is left to the subclass that calls this.
   */
  protected ItemRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAccountLabel, TextView tvAccountName, TextView tvAvatarText,
      FrameLayout viewAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountName = tvAccountName;
    this.tvAvatarText = tvAvatarText;
    this.viewAvatar = viewAvatar;
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still shapes the layout parameters of the new
    // tree without adding the tree to it.
    return ViewDataBinding.<ItemRecipientBinding>inflateInternal(inflater, R.layout.item_recipient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecipientBinding>inflateInternal(inflater, R.layout.item_recipient, null, false, component);
  }

  public static ItemRecipientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipientBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here must match the view's own layout for the cast to hold.
    return (ItemRecipientBinding)bind(component, view, R.layout.item_recipient);
  }
}
