/*
 * Gives typed access to the views of the bottom_sheet_invite layout: the copy and share rows, the
 * main card, a QR code image and the invite link text. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their deprecated twins. Those twins give
 * ViewDataBinding the layout id, and it creates the concrete binding, whose constructor sets the
 * final fields exactly once.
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

public abstract class BottomSheetInviteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView tvInviteLink;

  /**
   * Called only by subclasses with views already located in the tree; the argument order here is
   * the order a subclass must follow when casting its slots.
   */
  protected BottomSheetInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCopy, LinearLayout llShare, LinearLayout mainCard, ImageView qrCodeImageView,
      TextView tvInviteLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = llCopy;
    this.llShare = llShare;
    this.mainCard = mainCard;
    this.qrCodeImageView = qrCodeImageView;
    this.tvInviteLink = tvInviteLink;
  }

  @NonNull
  public static BottomSheetInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates bottom_sheet_invite; root and attachToRoot behave as they do for LayoutInflater.
    return ViewDataBinding.<BottomSheetInviteBinding>inflateInternal(inflater, R.layout.bottom_sheet_invite, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the tree comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<BottomSheetInviteBinding>inflateInternal(inflater, R.layout.bottom_sheet_invite, null, false, component);
  }

  public static BottomSheetInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a bottom_sheet_invite tree, since binding is done against
    // that layout id.
    return (BottomSheetInviteBinding)bind(component, view, R.layout.bottom_sheet_invite);
  }
}
