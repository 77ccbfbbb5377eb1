/*
 * Gives typed access to the views of the bottom_sheet_use_own_private_key layout. A root
 * LinearLayout holds two inner LinearLayouts, llEnterPrivateKey and llConfirm, along with an
 * InputLayout, a ProgressBar, several TextViews and a confirm TextView. An instance comes from an
 * inflate overload or from bind on an existing root; both pass through ViewDataBinding, which
 * creates the concrete subclass and hands it the ten views. Because the two inner groups are
 * exposed as whole views, a caller can show or hide each group through one field.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.InputLayout;

public abstract class BottomSheetUseOwnPrivateKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final InputLayout inputAccount;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llEnterPrivateKey;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrivateKey;

  @NonNull
  public final TextView tvWalletName;

  /**
   * The ten views follow the field declaration order and are stored by position, so a subclass
   * must pass them in exactly this sequence.
   */
  protected BottomSheetUseOwnPrivateKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, InputLayout inputAccount, LinearLayout llConfirm,
      LinearLayout llEnterPrivateKey, LinearLayout mainCard, ProgressBar progressBar,
      TextView textConfirmTitle, TextView tvDescription, TextView tvPrivateKey,
      TextView tvWalletName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.inputAccount = inputAccount;
    this.llConfirm = llConfirm;
    this.llEnterPrivateKey = llEnterPrivateKey;
    this.mainCard = mainCard;
    this.progressBar = progressBar;
    this.textConfirmTitle = textConfirmTitle;
    this.tvDescription = tvDescription;
    this.tvPrivateKey = tvPrivateKey;
    this.tvWalletName = tvWalletName;
  }

  @NonNull
  public static BottomSheetUseOwnPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUseOwnPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<BottomSheetUseOwnPrivateKeyBinding>inflateInternal(inflater, R.layout.bottom_sheet_use_own_private_key, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetUseOwnPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUseOwnPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters are not applied until the view is added to a
    // container.
    return ViewDataBinding.<BottomSheetUseOwnPrivateKeyBinding>inflateInternal(inflater, R.layout.bottom_sheet_use_own_private_key, null, false, component);
  }

  public static BottomSheetUseOwnPrivateKeyBinding bind(@NonNull View view) {
    // Uses the default binding component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetUseOwnPrivateKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of bottom_sheet_use_own_private_key; the result is cast to this
    // type.
    return (BottomSheetUseOwnPrivateKeyBinding)bind(component, view, R.layout.bottom_sheet_use_own_private_key);
  }
}
