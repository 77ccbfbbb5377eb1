/*
 * Exposes the nine views of item_message_pending as final fields: a retry image, the root
 * ConstraintLayout, the message containers, a RoundRectView, a QR code image, a Space, and message
 * and status texts. Inflating or binding goes through ViewDataBinding with either
 * DataBindingUtil's default component or one passed in. A subclass supplies the views to the
 * protected constructor. There are no binding variables, so display changes are made through these
 * fields.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.RoundRectView;

public abstract class ItemMessagePendingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout flMessage;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final LinearLayout llMessage;

  /**
   * A RoundRectView from the app's views package; its drawing is defined there, not by a platform
   * widget.
   */
  @NonNull
  public final RoundRectView rrvMessage;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  /**
   * The order is sorted by field name, and a subclass must match it. The two LinearLayouts, the
   * two ImageViews and the two TextViews are each interchangeable by type, so a swap would compile
   * but bind the wrong view.
   */
  protected ItemMessagePendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRetry, ConstraintLayout clRoot, LinearLayout flMessage, ImageView ivQRCode,
      LinearLayout llMessage, RoundRectView rrvMessage, Space space, TextView tvMessage,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.clRoot = clRoot;
    this.flMessage = flMessage;
    this.ivQRCode = ivQRCode;
    this.llMessage = llMessage;
    this.rrvMessage = rrvMessage;
    this.space = space;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemMessagePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessagePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.item_message_pending under the given parent and returns
    // the binding for its root.
    return ViewDataBinding.<ItemMessagePendingBinding>inflateInternal(inflater, R.layout.item_message_pending, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessagePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessagePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: the root is not attached and its layout_ params are dropped until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemMessagePendingBinding>inflateInternal(inflater, R.layout.item_message_pending, null, false, component);
  }

  @NonNull
  public static ItemMessagePendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessagePendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the item_message_pending layout id, so the view should be that layout's
    // root; the result is cast to this type.
    return (ItemMessagePendingBinding)bind(component, view, R.layout.item_message_pending);
  }
}
