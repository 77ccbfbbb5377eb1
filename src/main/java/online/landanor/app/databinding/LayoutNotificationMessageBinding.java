/*
 * Holds typed references to the seven views of the layout_notification_message layout. These are a
 * root container, a nested amount container, an icon and four text views for the account, amount,
 * message and symbol. The static inflate overloads create the layout, and bind wraps a view that
 * was already inflated. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the full forms. Those forms pass the layout id to ViewDataBinding,
 * which returns the matching binding. Every field is final and set once by the constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class LayoutNotificationMessageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout containerAmount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvSymbol;

  /**
   * A subclass passes the seven views it found in the hierarchy, and the first three arguments go
   * straight to ViewDataBinding.
   */
  protected LayoutNotificationMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, LinearLayout containerAmount,
      ImageView ivIcon, TextView tvAccountName, TextView tvAmount, TextView tvNotificationMessage,
      TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerAmount = containerAmount;
    this.ivIcon = ivIcon;
    this.tvAccountName = tvAccountName;
    this.tvAmount = tvAmount;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static LayoutNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the XML to inflate. With attachToRoot true the result is added to root.
    // With false it stays detached, and root only shapes its layout parameters.
    return ViewDataBinding.<LayoutNotificationMessageBinding>inflateInternal(inflater, R.layout.layout_notification_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers inflating without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the returned root is not attached anywhere and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LayoutNotificationMessageBinding>inflateInternal(inflater, R.layout.layout_notification_message, null, false, component);
  }

  public static LayoutNotificationMessageBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutNotificationMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding resolves the binding registered for layout_notification_message. The cast
    // assumes the view was inflated from that layout, since it checks nothing else.
    return (LayoutNotificationMessageBinding)bind(component, view, R.layout.layout_notification_message);
  }
}
