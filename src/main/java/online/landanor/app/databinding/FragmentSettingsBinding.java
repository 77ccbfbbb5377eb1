/*
 * Holds final references to the sixteen views of the fragment_settings layout: three LinearLayout
 * containers, two SwitchCompat toggles, the app's own Toolbar and ten TextViews. The protected
 * constructor stores them in parameter order, and subclasses supply them from the inflated tree.
 * The static inflate overloads build that tree from R.layout.fragment_settings through
 * ViewDataBinding.inflateInternal, while bind wraps one already inflated. The overloads without a
 * component argument fall back to DataBindingUtil's default component.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerBiometry;

  @NonNull
  public final LinearLayout containerLanguage;

  @NonNull
  public final LinearLayout containerServer;

  @NonNull
  public final SwitchCompat swProVersion;

  @NonNull
  public final SwitchCompat swUseBiometry;

  /**
   * Typed as online.landanor.app.views.Toolbar rather than a platform toolbar, so code using it
   * goes through that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvChangePinCode;

  @NonNull
  public final TextView tvCurrencyValue;

  @NonNull
  public final TextView tvHyperionValue;

  @NonNull
  public final TextView tvInterfaceSetting;

  @NonNull
  public final TextView tvLanguageValue;

  @NonNull
  public final TextView tvNodeValue;

  @NonNull
  public final TextView tvNotificationsSetting;

  @NonNull
  public final TextView tvServerValue;

  @NonNull
  public final TextView tvVersion;

  /**
   * The argument order is fixed. Subclasses pass views by position, and ten arguments share the
   * TextView type, so swapping two of them would compile but attach the wrong view to a field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerBiometry, LinearLayout containerLanguage, LinearLayout containerServer, SwitchCompat swProVersion, SwitchCompat swUseBiometry, Toolbar toolbar, TextView tvAppVersion, TextView tvChangePinCode, TextView tvCurrencyValue, TextView tvHyperionValue, TextView tvInterfaceSetting, TextView tvLanguageValue, TextView tvNodeValue, TextView tvNotificationsSetting, TextView tvServerValue, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBiometry = containerBiometry;
    this.containerLanguage = containerLanguage;
    this.containerServer = containerServer;
    this.swProVersion = swProVersion;
    this.swUseBiometry = swUseBiometry;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvChangePinCode = tvChangePinCode;
    this.tvCurrencyValue = tvCurrencyValue;
    this.tvHyperionValue = tvHyperionValue;
    this.tvInterfaceSetting = tvInterfaceSetting;
    this.tvLanguageValue = tvLanguageValue;
    this.tvNodeValue = tvNodeValue;
    this.tvNotificationsSetting = tvNotificationsSetting;
    this.tvServerValue = tvServerValue;
    this.tvVersion = tvVersion;
  }
  /**
   * With attachToRoot false, root only lends layout parameters, and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated tree is detached.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_settings; the cast relies on the library returning that
   * layout's binding.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
