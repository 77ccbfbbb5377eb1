/*
 * Declares the binding type for R.layout.item_server_view, exposing a LinearLayout, a RadioButton
 * and a TextView as final fields set once in the constructor. Static factories either inflate that
 * layout or bind an already inflated view. The forms without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take an explicit
 * component. Those call inflateInternal or ViewDataBinding.bind with this layout id.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemServerViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnServer;

  @NonNull
  public final RadioButton rbServer;

  @NonNull
  public final TextView tvServerTitle;

  /**
   * The concrete subclass passes its slot-0 root as btnServer, so btnServer is the layout's root,
   * not a child.
   */
  protected ItemServerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnServer, RadioButton rbServer, TextView tvServerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnServer = btnServer;
    this.rbServer = rbServer;
    this.tvServerTitle = tvServerTitle;
  }

  @NonNull
  public static ItemServerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemServerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemServerViewBinding>inflateInternal(inflater, R.layout.item_server_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemServerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemServerViewBinding>inflateInternal(inflater, R.layout.item_server_view, null, false, component);
  }

  public static ItemServerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemServerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_server_view.
    return (ItemServerViewBinding)bind(component, view, R.layout.item_server_view);
  }
}
