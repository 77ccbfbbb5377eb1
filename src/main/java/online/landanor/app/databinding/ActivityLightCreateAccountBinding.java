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

/**
 * View references for R.layout.activity_light_create_account, each final and assigned once in the
 * constructor. divider is typed as a plain View, so only View methods are available on it.
 */
public abstract class ActivityLightCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCopyPrivateKey;

  @NonNull
  public final ImageView btnCopyUsername;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerAccount;

  @NonNull
  public final LinearLayout containerErrorGetAccounts;

  @NonNull
  public final RelativeLayout containerWarning;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNameValue;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvPrivateKey;

  @NonNull
  public final TextView tvPrivateKeyValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order. The ImageView, TextView and RelativeLayout
   * parameters would accept each other's views if swapped, so order is the only guard.
   * _localFieldCount sizes the base class's observable slots.
   */
  protected ActivityLightCreateAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnCopyPrivateKey,
      ImageView btnCopyUsername, TextView btnPurchase, TextView btnRetry, LinearLayout container,
      RelativeLayout containerAccount, LinearLayout containerErrorGetAccounts,
      RelativeLayout containerWarning, View divider, ImageView ivWarning, TextView tvAccountName,
      TextView tvAccountNameValue, TextView tvAccountTitle, TextView tvPrivateKey,
      TextView tvPrivateKeyValue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCopyPrivateKey = btnCopyPrivateKey;
    this.btnCopyUsername = btnCopyUsername;
    this.btnPurchase = btnPurchase;
    this.btnRetry = btnRetry;
    this.container = container;
    this.containerAccount = containerAccount;
    this.containerErrorGetAccounts = containerErrorGetAccounts;
    this.containerWarning = containerWarning;
    this.divider = divider;
    this.ivWarning = ivWarning;
    this.tvAccountName = tvAccountName;
    this.tvAccountNameValue = tvAccountNameValue;
    this.tvAccountTitle = tvAccountTitle;
    this.tvPrivateKey = tvPrivateKey;
    this.tvPrivateKeyValue = tvPrivateKeyValue;
    this.tvTitle = tvTitle;
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @return an inflated ActivityLightCreateAccountBinding
   */
  @NonNull
  public static ActivityLightCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the application-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param component a data binding component
   * @return an inflated ActivityLightCreateAccountBinding
   */
  @NonNull
  @Deprecated
  public static ActivityLightCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is detached and its root element's layout_
    // attributes are not resolved. The caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityLightCreateAccountBinding>inflateInternal(inflater, R.layout.activity_light_create_account, null, false, component);
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param root the view group this view will be attached to
   * @return an inflated ActivityLightCreateAccountBinding
   */
  @NonNull
  public static ActivityLightCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false builds layout params for that parent without adding
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a LayoutInflater and returns an item view binding.
   *
   * @param inflater a LayoutInflater
   * @param root the view group this view will be attached to
   * @param component a data binding component
   * @return an inflated ActivityLightCreateAccountBinding
   */
  @NonNull
  @Deprecated
  public static ActivityLightCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is already a child of root. Adding getRoot() again fails,
    // since a view can have only one parent.
    return ViewDataBinding.<ActivityLightCreateAccountBinding>inflateInternal(inflater, R.layout.activity_light_create_account, root, attachToRoot, component);
  }

  /**
   * This method receives a View and returns an item view binding.
   *
   * @param view a view
   * @return a bound ActivityLightCreateAccountBinding
   */
  @NonNull
  public static ActivityLightCreateAccountBinding bind(@NonNull View view) {
    // For a view that already exists, such as one set by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a View and returns an item view binding.
   *
   * @param view a view
   * @param component a data binding component
   * @return a bound ActivityLightCreateAccountBinding
   */
  @Deprecated
  public static ActivityLightCreateAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_light_create_account. The layout id is
    // passed so the lookup checks that layout.
    return (ActivityLightCreateAccountBinding)bind(component, view, R.layout.activity_light_create_account);
  }
}
