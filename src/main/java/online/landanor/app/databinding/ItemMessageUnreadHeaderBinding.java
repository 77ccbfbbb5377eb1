/*
 * Binding type for item_message_unread_header, a layout with no id-tagged views, so it has no view
 * fields. The class only supplies the factory methods: the inflate overloads add the default
 * component where the caller gives none and then call inflateInternal with
 * R.layout.item_message_unread_header, and bind wraps a view that was already inflated from that
 * layout. What a caller gets back is a subclass instance chosen by that layout id.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemMessageUnreadHeaderBinding extends ViewDataBinding {
  /**
   * The constructor just forwards to ViewDataBinding, because there are no views to store.
   */
  protected ItemMessageUnreadHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMessageUnreadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemMessageUnreadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the header view is also added to root.
    return ViewDataBinding.<ItemMessageUnreadHeaderBinding>inflateInternal(inflater, R.layout.item_message_unread_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageUnreadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached view with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemMessageUnreadHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<ItemMessageUnreadHeaderBinding>inflateInternal(inflater, R.layout.item_message_unread_header, null, false, component);
  }

  public static ItemMessageUnreadHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMessageUnreadHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_message_unread_header.
    return (ItemMessageUnreadHeaderBinding)bind(component, view, R.layout.item_message_unread_header);
  }
}
