/*
 * Holds typed references to the three views of the layout_toast_message layout: a container, an
 * icon and a message text. The static inflate methods build that layout, and bind wraps a view
 * that already exists. Overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the full forms, which pass the layout id to ViewDataBinding. The
 * fields are final, so they point at the same views for the binding's whole life.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class LayoutToastMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  /**
   * Takes the three views a subclass located and forwards the binding component, root and
   * observed-field count to ViewDataBinding.
   */
  protected LayoutToastMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView ivIcon, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static LayoutToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new hierarchy to root. False keeps it detached, with root
    // consulted only for layout parameters.
    return ViewDataBinding.<LayoutToastMessageBinding>inflateInternal(inflater, R.layout.layout_toast_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating the message layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the returned root unattached, for the caller to place.
    return ViewDataBinding.<LayoutToastMessageBinding>inflateInternal(inflater, R.layout.layout_toast_message, null, false, component);
  }

  public static LayoutToastMessageBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutToastMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the cast relies on the view
    // coming from layout_toast_message.
    return (LayoutToastMessageBinding)bind(component, view, R.layout.layout_toast_message);
  }
}
