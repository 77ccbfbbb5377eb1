/*
 * Abstract binding for the activity_pick_country layout. It holds final references to its back,
 * apply and clear buttons, its title, a Material search field pair and the rvItems list, along
 * with container. The static inflate and bind overloads each resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pick_country, and the ones
 * without a component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;

public abstract class ActivityPickCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final TextInputLayout layoutSearchBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, from btnApply first to tvTitle last, and the
   * generated subclass must cast and pass its slots in this order.
   */
  protected ActivityPickCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ImageView btnBack, TextView btnClear, LinearLayout container,
      TextInputEditText etSearchBar, TextInputLayout layoutSearchBar, RecyclerView rvItems,
      TextView tvTitle) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its observed-field tracking with
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.container = container;
    this.etSearchBar = etSearchBar;
    this.layoutSearchBar = layoutSearchBar;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityPickCountryBinding>inflateInternal(inflater, R.layout.activity_pick_country, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPickCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so layout params declared on the XML root are not applied.
    return ViewDataBinding.<ActivityPickCountryBinding>inflateInternal(inflater, R.layout.activity_pick_country, null, false, component);
  }

  @NonNull
  public static ActivityPickCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_pick_country.
    return (ActivityPickCountryBinding)bind(component, view, R.layout.activity_pick_country);
  }
}
