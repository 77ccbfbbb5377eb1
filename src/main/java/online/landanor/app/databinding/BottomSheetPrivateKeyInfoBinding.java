/*
 * Holds typed references to the views of the bottom_sheet_private_key_info layout: two ImageViews,
 * three TextViews and the root LinearLayout. Static helpers inflate the layout or attach to a tree
 * already inflated from it. Each helper delegates to a ViewDataBinding routine keyed by that
 * layout id. The routine yields a concrete subclass, which fills the six final fields through the
 * protected constructor.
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

public abstract class BottomSheetPrivateKeyInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCopyKey;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvActiveKey;

  @NonNull
  public final TextView tvKeyHint;

  /**
   * Views come in alphabetical field-name order, from btnCopyKey to tvKeyHint, not in layout
   * order, so a subclass must match this sequence exactly; _localFieldCount counts the observed
   * fields.
   */
  protected BottomSheetPrivateKeyInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCopyKey, LinearLayout mainCard, ImageView qrCodeImageView,
      TextView textConfirmTitle, TextView tvActiveKey, TextView tvKeyHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyKey = btnCopyKey;
    this.mainCard = mainCard;
    this.qrCodeImageView = qrCodeImageView;
    this.textConfirmTitle = textConfirmTitle;
    this.tvActiveKey = tvActiveKey;
    this.tvKeyHint = tvKeyHint;
  }

  @NonNull
  public static BottomSheetPrivateKeyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPrivateKeyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params, and a null
    // root gives the top view no params.
    return ViewDataBinding.<BottomSheetPrivateKeyInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_private_key_info, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPrivateKeyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params on the top view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetPrivateKeyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is forwarded unchanged, so a null here means no DataBindingComponent
    // is used for this binding.
    return ViewDataBinding.<BottomSheetPrivateKeyInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_private_key_info, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from bottom_sheet_private_key_info, because the lookup is
   * keyed by that layout id and the result is cast to this type.
   */
  public static BottomSheetPrivateKeyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPrivateKeyInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetPrivateKeyInfoBinding)bind(component, view, R.layout.bottom_sheet_private_key_info);
  }
}
