/*
 * Gives typed access to the single title TextView of item_message_header, either by inflating the
 * layout through ViewDataBinding or by binding an existing root view.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemMessageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * The local field count is passed to ViewDataBinding; the title view is stored once and cannot
   * be replaced.
   */
  protected ItemMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static ItemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's current default component, which may be null, and passes it on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.item_message_header under the given parent and returns the
    // binding created for it.
    return ViewDataBinding.<ItemMessageHeaderBinding>inflateInternal(inflater, R.layout.item_message_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ params are ignored and nothing is attached, so adding the
    // view to a parent is left to the caller.
    return ViewDataBinding.<ItemMessageHeaderBinding>inflateInternal(inflater, R.layout.item_message_header, null, false, component);
  }

  @NonNull
  public static ItemMessageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by the item_message_header layout id, so the view is expected to be that layout's
    // root; the result is cast to this type.
    return (ItemMessageHeaderBinding)bind(component, view, R.layout.item_message_header);
  }
}
