/*
 * Exposes the views of the item_message layout as 15 final fields. They include the root
 * ConstraintLayout, message and file areas, upload progress and cancel controls, two download
 * images, a QR code image and time and text fields. Inflate and bind calls are passed to
 * ViewDataBinding with the default or a given component. A subclass hands each view to the
 * protected constructor. Callers change what is shown through these fields, since the class has no
 * binding variables.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.RoundRectView;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDownload;

  /**
   * Bound to its own view id, separate from btnDownload, so the two download images are controlled
   * independently.
   */
  @NonNull
  public final ImageView btnDownloadSelf;

  /**
   * The root of the layout, exposed here, unlike item_limit_order where the root stays private.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout containerFileIcon;

  @NonNull
  public final LinearLayout flMessage;

  @NonNull
  public final ImageView ivCancelUpload;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final ProgressBar pbUpload;

  /**
   * A RoundRectView from the app's own views package, so its drawing comes from that class rather
   * than a platform widget.
   */
  @NonNull
  public final RoundRectView rrvMessage;

  /**
   * A plain Space view; it takes room in the layout and draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters come sorted by field name, and a subclass must keep that order. Five ImageViews,
   * three TextViews and two LinearLayouts share types, so a swap among them would still compile
   * but attach the wrong view.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDownload, ImageView btnDownloadSelf, ConstraintLayout clRoot,
      FrameLayout containerFileIcon, LinearLayout flMessage, ImageView ivCancelUpload,
      ImageView ivFileIcon, ImageView ivQrCode, LinearLayout llMessage, ProgressBar pbUpload,
      RoundRectView rrvMessage, Space space, TextView tvFileInfo, TextView tvMessage,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnDownloadSelf = btnDownloadSelf;
    this.clRoot = clRoot;
    this.containerFileIcon = containerFileIcon;
    this.flMessage = flMessage;
    this.ivCancelUpload = ivCancelUpload;
    this.ivFileIcon = ivFileIcon;
    this.ivQrCode = ivQrCode;
    this.llMessage = llMessage;
    this.pbUpload = pbUpload;
    this.rrvMessage = rrvMessage;
    this.space = space;
    this.tvFileInfo = tvFileInfo;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil at call time and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.item_message under the given parent and returns the
    // binding for its root.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ params are dropped and the caller attaches
    // the view itself.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by the item_message layout id, so the view should be that layout's root; the
    // result is cast to this type.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
