/*
 * Exposes eight views of the change-private-key approval layout as final typed fields, including a
 * MaterialCheckBox and two TextViews, and provides static factories that produce them. The inflate
 * overloads create the tree from fragment_change_private_key_approve, and the bind overloads wrap
 * a tree that already exists. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. Every path ends in
 * ViewDataBinding, which returns a subclass that has filled these fields through the protected
 * constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentChangePrivateKeyApproveBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChangeKeys;

  @NonNull
  public final MaterialCheckBox checkBoxConfirm;

  @NonNull
  public final LinearLayout containerKeys;

  @NonNull
  public final FrameLayout containerSave;

  @NonNull
  public final RelativeLayout containerWarning;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views in field-name order, from btnCancel to toolbar, and assigns each once. Several
   * parameters share the TextView type, so swapping btnCancel and btnChangeKeys at the call site
   * would still compile.
   */
  protected FragmentChangePrivateKeyApproveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnChangeKeys,
      MaterialCheckBox checkBoxConfirm, LinearLayout containerKeys, FrameLayout containerSave,
      RelativeLayout containerWarning, ImageView ivWarning, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChangeKeys = btnChangeKeys;
    this.checkBoxConfirm = checkBoxConfirm;
    this.containerKeys = containerKeys;
    this.containerSave = containerSave;
    this.containerWarning = containerWarning;
    this.ivWarning = ivWarning;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentChangePrivateKeyApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form using the default component. Pass attachToRoot false when something else
    // will add the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePrivateKeyApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. In that case attachToRoot has nothing to attach to, and the tree comes
    // back without a parent.
    return ViewDataBinding.<FragmentChangePrivateKeyApproveBinding>inflateInternal(inflater, R.layout.fragment_change_private_key_approve, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePrivateKeyApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePrivateKeyApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null root and no attaching.
    return ViewDataBinding.<FragmentChangePrivateKeyApproveBinding>inflateInternal(inflater, R.layout.fragment_change_private_key_approve, null, false, component);
  }

  public static FragmentChangePrivateKeyApproveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePrivateKeyApproveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_change_private_key_approve, because the result is cast to
    // this type.
    return (FragmentChangePrivateKeyApproveBinding)bind(component, view, R.layout.fragment_change_private_key_approve);
  }
}
