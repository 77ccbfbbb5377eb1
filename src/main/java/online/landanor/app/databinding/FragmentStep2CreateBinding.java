/*
 * Holds typed references to the views of the second account-creation step, and offers the static
 * factories used for every layout binding here. These are copy buttons for the username and
 * private key, a purchase button, a confirmation checkbox, warning and account containers, and the
 * matching labels and values. The constructor receives all eighteen views in a fixed order and
 * keeps each one in a final field, so a subclass must resolve them first. Each overload without a
 * component supplies DataBindingUtil's default component. The component versions pass
 * R.layout.fragment_step2_create to ViewDataBinding, which builds the concrete binding for that
 * layout.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import online.landanor.app.R;
import online.landanor.app.views.RoundRectView;

public abstract class FragmentStep2CreateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCopyPrivateKey;

  @NonNull
  public final ImageView btnCopyUsername;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final MaterialCheckBox checkBoxConfirm;

  @NonNull
  public final RelativeLayout containerAccount;

  @NonNull
  public final FrameLayout containerSave;

  @NonNull
  public final RelativeLayout containerWarning;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivWarning;

  /**
   * RoundRectView is this app's own view type. The subclass must hand in an instance of it, or the
   * cast fails when the binding is built.
   */
  @NonNull
  public final RoundRectView rrvGeneratePrivateKey;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameValue;

  @NonNull
  public final TextView tvPrivateKey;

  @NonNull
  public final TextView tvPrivateKeyValue;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseOwnPrivateKey;

  /**
   * Many parameters share a type: six TextViews follow rrvGeneratePrivateKey, and three ImageViews
   * appear earlier. A subclass that passes two of them in the wrong order still compiles but puts
   * each view in the other's field. Keep this list and any caller's arguments in the same order.
   */
  protected FragmentStep2CreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCopyPrivateKey, ImageView btnCopyUsername, TextView btnPurchase,
      MaterialCheckBox checkBoxConfirm, RelativeLayout containerAccount, FrameLayout containerSave,
      RelativeLayout containerWarning, View divider, ImageView ivWarning,
      RoundRectView rrvGeneratePrivateKey, TextView tvAccountName, TextView tvAccountNameValue,
      TextView tvPrivateKey, TextView tvPrivateKeyValue, TextView tvStep, TextView tvStepTitle,
      TextView tvTitle, TextView tvUseOwnPrivateKey) {
    // _localFieldCount goes straight to ViewDataBinding, and the views are assigned without null
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyPrivateKey = btnCopyPrivateKey;
    this.btnCopyUsername = btnCopyUsername;
    this.btnPurchase = btnPurchase;
    this.checkBoxConfirm = checkBoxConfirm;
    this.containerAccount = containerAccount;
    this.containerSave = containerSave;
    this.containerWarning = containerWarning;
    this.divider = divider;
    this.ivWarning = ivWarning;
    this.rrvGeneratePrivateKey = rrvGeneratePrivateKey;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameValue = tvAccountNameValue;
    this.tvPrivateKey = tvPrivateKey;
    this.tvPrivateKeyValue = tvPrivateKeyValue;
    this.tvStep = tvStep;
    this.tvStepTitle = tvStepTitle;
    this.tvTitle = tvTitle;
    this.tvUseOwnPrivateKey = tvUseOwnPrivateKey;
  }

  @NonNull
  public static FragmentStep2CreateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument overload with the default component. It is the one to use
    // from a fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStep2CreateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag works as in LayoutInflater. When true the tree is added to root; when
    // false root only lends layout params.
    return ViewDataBinding.<FragmentStep2CreateBinding>inflateInternal(inflater, R.layout.fragment_step2_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStep2CreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStep2CreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the returned root has no parent layout params and must be added to a
    // container by the caller.
    return ViewDataBinding.<FragmentStep2CreateBinding>inflateInternal(inflater, R.layout.fragment_step2_create, null, false, component);
  }

  public static FragmentStep2CreateBinding bind(@NonNull View view) {
    // Binding an existing tree reuses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStep2CreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of a tree inflated from fragment_step2_create. The cast narrows
    // ViewDataBinding's result to this type.
    return (FragmentStep2CreateBinding)bind(component, view, R.layout.fragment_step2_create);
  }
}
