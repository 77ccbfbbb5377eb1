/*
 * Exposes the ten views of the item_message_pending_file layout, from the root ConstraintLayout
 * down to the upload progress bar and the retry and delete text views, as public final fields. It
 * also gives the ways to get a binding for that layout. The inflate overloads differ in whether a
 * parent, an attach flag and a component are passed. The undeprecated ones add the default
 * component and delegate to the deprecated ones, which call inflateInternal with
 * R.layout.item_message_pending_file. bind wraps an already inflated view instead of inflating a
 * new one.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemMessagePendingFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCancelUpload;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameters are in alphabetical order of field name. Because four of them are TextViews, a
   * subclass that passes them in the wrong order still compiles, so it has to match this order by
   * hand.
   */
  protected ItemMessagePendingFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, TextView btnRetry, ConstraintLayout clRoot,
      ImageView ivCancelUpload, ImageView ivFileIcon, LinearLayout llMessage, ProgressBar pbUpload,
      TextView tvFileInfo, TextView tvMessage, TextView tvStatus) {
    // A count of 0 here means the binding observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnRetry = btnRetry;
    this.clRoot = clRoot;
    this.ivCancelUpload = ivCancelUpload;
    this.ivFileIcon = ivFileIcon;
    this.llMessage = llMessage;
    this.pbUpload = pbUpload;
    this.tvFileInfo = tvFileInfo;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemMessagePendingFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemMessagePendingFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is also added to root.
    return ViewDataBinding.<ItemMessagePendingFileBinding>inflateInternal(inflater, R.layout.item_message_pending_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessagePendingFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned view is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemMessagePendingFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false together mean inflation neither attaches the view nor reads parameters
    // from a container.
    return ViewDataBinding.<ItemMessagePendingFileBinding>inflateInternal(inflater, R.layout.item_message_pending_file, null, false, component);
  }

  public static ItemMessagePendingFileBinding bind(@NonNull View view) {
    // Use this for a view already inflated from item_message_pending_file; it does not inflate
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMessagePendingFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout, because the layout id picks which binding
    // class is built.
    return (ItemMessagePendingFileBinding)bind(component, view, R.layout.item_message_pending_file);
  }
}
