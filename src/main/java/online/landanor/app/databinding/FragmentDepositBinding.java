/*
 * Holds non-null references to the fifteen id-bearing views of the fragment_deposit layout, so
 * screen code reaches them through fields. They are the QR area, the deposit, receiver and memo
 * containers with their text views, the control buttons and the app's Toolbar. The protected
 * constructor sets each field once; the static inflate overloads create the tree from the layout
 * id and the bind overloads wrap an existing one, both through ViewDataBinding, which supplies the
 * concrete subclass.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

@SuppressWarnings("unchecked")
public abstract class FragmentDepositBinding extends ViewDataBinding {
  /**
   * Despite the btn prefix, btnRemove is a TextView and btnSend and btnShare are FrameLayouts, so
   * only View methods such as setOnClickListener are common to all three.
   */
  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final FrameLayout btnSend;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final LinearLayout containerControlButtons;

  @NonNull
  public final LinearLayout containerDeposit;

  @NonNull
  public final LinearLayout containerMemo;

  @NonNull
  public final LinearLayout containerQRInfo;

  @NonNull
  public final LinearLayout containerReceiver;

  /**
   * Plain ImageView; screen code must set any QR image on it, since this binding writes no data to
   * views.
   */
  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReplenishAmount;

  @NonNull
  public final TextView tvReplenishMemo;

  @NonNull
  public final TextView tvScanQrTitle;

  /**
   * tvSetMemo is a FrameLayout, not a TextView, so setText is not available on it.
   */
  @NonNull
  public final FrameLayout tvSetMemo;

  /**
   * Order must match the fields exactly: five LinearLayout, five TextView and three FrameLayout
   * parameters share types, so a swap compiles yet wires the wrong view to a field.
   */
  protected FragmentDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRemove, FrameLayout btnSend, FrameLayout btnShare,
      LinearLayout containerControlButtons, LinearLayout containerDeposit,
      LinearLayout containerMemo, LinearLayout containerQRInfo, LinearLayout containerReceiver,
      ImageView qrCodeImageView, Toolbar toolbar, TextView tvNickname, TextView tvReplenishAmount,
      TextView tvReplenishMemo, TextView tvScanQrTitle, FrameLayout tvSetMemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.btnSend = btnSend;
    this.btnShare = btnShare;
    this.containerControlButtons = containerControlButtons;
    this.containerDeposit = containerDeposit;
    this.containerMemo = containerMemo;
    this.containerQRInfo = containerQRInfo;
    this.containerReceiver = containerReceiver;
    this.qrCodeImageView = qrCodeImageView;
    this.toolbar = toolbar;
    this.tvNickname = tvNickname;
    this.tvReplenishAmount = tvReplenishAmount;
    this.tvReplenishMemo = tvReplenishMemo;
    this.tvScanQrTitle = tvScanQrTitle;
    this.tvSetMemo = tvSetMemo;
  }

  /**
   * Uses the default DataBindingComponent; the view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root view comes back unattached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentDepositBinding>inflateInternal(inflater, R.layout.fragment_deposit, null, false, component);
  }

  public static FragmentDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this binding's own layout id.
    return (FragmentDepositBinding)bind(component, view, R.layout.fragment_deposit);
  }
}
