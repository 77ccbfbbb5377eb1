/*
 * Declares typed fields for the eight mapped views of the fragment_fiat_extra_fields sibling
 * layout fragment_inheritance_setting, including an inactive-days text input with its layout, a
 * list container, two buttons, the app's Toolbar and two text views, along with static factories
 * to obtain a binding. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_inheritance_setting, and each bind overload passes that same id to the
 * library, which picks the concrete subclass before the result is cast to this type.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentInheritanceSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout containerInheritorList;

  @NonNull
  public final TextInputEditText etInactiveDays;

  @NonNull
  public final TextInputLayout layoutInactiveDays;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInactiveDays;

  /**
   * Parameters are in alphabetical name order, and a subclass must supply views in exactly this
   * sequence. btnAdd, btnSave, tvError and tvInactiveDays are all TextViews, so any swap among
   * them compiles and exposes the wrong view.
   */
  protected FragmentInheritanceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAdd, TextView btnSave, LinearLayout containerInheritorList, TextInputEditText etInactiveDays, TextInputLayout layoutInactiveDays, Toolbar toolbar, TextView tvError, TextView tvInactiveDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnSave = btnSave;
    this.containerInheritorList = containerInheritorList;
    this.etInactiveDays = etInactiveDays;
    this.layoutInactiveDays = layoutInactiveDays;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvInactiveDays = tvInactiveDays;
  }
  @NonNull
  public static FragmentInheritanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInheritanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated but still the path every inflate overload reaches. With attachToRoot true,
    // the inflated root is added to root.
    return ViewDataBinding.<FragmentInheritanceSettingBinding>inflateInternal(inflater, R.layout.fragment_inheritance_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInheritanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the view detached for the caller to
    // add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInheritanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInheritanceSettingBinding>inflateInternal(inflater, R.layout.fragment_inheritance_setting, null, false, component);
  }

  public static FragmentInheritanceSettingBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInheritanceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_inheritance_setting hierarchy. The cast holds
    // because the library picks the binding class from that layout id.
    return (FragmentInheritanceSettingBinding)bind(component, view, R.layout.fragment_inheritance_setting);
  }
}
