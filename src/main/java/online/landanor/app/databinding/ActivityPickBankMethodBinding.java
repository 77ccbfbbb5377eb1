/*
 * Abstract binding for the activity_pick_bank_method layout. It exposes a back button, a title, a
 * Material search field pair (layoutSearchBar and etSearchBar) and the rvItems list, along with
 * container. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_pick_bank_method, and DataBindingUtil's default component is filled in when
 * none is given.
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

public abstract class ActivityPickBankMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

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
   * Takes the views in alphabetical field order. A generated subclass must pass them in exactly
   * this order, because two swapped views of the same type would still compile.
   */
  protected ActivityPickBankMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, LinearLayout container,
      TextInputEditText etSearchBar, TextInputLayout layoutSearchBar, RecyclerView rvItems,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.container = container;
    this.etSearchBar = etSearchBar;
    this.layoutSearchBar = layoutSearchBar;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPickBankMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPickBankMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickBankMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view joins root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityPickBankMethodBinding>inflateInternal(inflater, R.layout.activity_pick_bank_method, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPickBankMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the XML root are not applied.
    return ViewDataBinding.<ActivityPickBankMethodBinding>inflateInternal(inflater, R.layout.activity_pick_bank_method, null, false, component);
  }

  @NonNull
  public static ActivityPickBankMethodBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickBankMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from activity_pick_bank_method.
    return (ActivityPickBankMethodBinding)bind(component, view, R.layout.activity_pick_bank_method);
  }
}
