/*
 * Declares the binding type for the TRC deposit layout, holding nine views: two close buttons,
 * copy controls for the amount and wallet address, a QR image, amount, timer and address texts,
 * and the root container. The inflate overloads inflate activity_trc_deposit and return its
 * binding, and bind wraps an existing view tree from that layout. Overloads without a component
 * argument use DataBindingUtil's default.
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

public abstract class ActivityTrcDepositBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnClose2;

  @NonNull
  public final ImageView btnCopyAmount;

  @NonNull
  public final TextView btnCopyWalletAddress;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Stores each view in the field of the same name. The subclass must pass them in this parameter
   * order, which here is alphabetical by field name.
   */
  protected ActivityTrcDepositBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnClose2, ImageView btnCopyAmount, TextView btnCopyWalletAddress, LinearLayout container, ImageView qrCodeImageView, TextView tvAmount, TextView tvTimer, TextView tvWalletAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnClose2 = btnClose2;
    this.btnCopyAmount = btnCopyAmount;
    this.btnCopyWalletAddress = btnCopyWalletAddress;
    this.container = container;
    this.qrCodeImageView = qrCodeImageView;
    this.tvAmount = tvAmount;
    this.tvTimer = tvTimer;
    this.tvWalletAddress = tvWalletAddress;
  }
  @NonNull
  public static ActivityTrcDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrcDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_trc_deposit, adds it to root only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivityTrcDepositBinding>inflateInternal(inflater, R.layout.activity_trc_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrcDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrcDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<ActivityTrcDepositBinding>inflateInternal(inflater, R.layout.activity_trc_deposit, null, false, component);
  }

  public static ActivityTrcDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrcDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class wraps the given view.
    return (ActivityTrcDepositBinding)bind(component, view, R.layout.activity_trc_deposit);
  }
}
