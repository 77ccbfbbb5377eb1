/*
 * Abstract binding for the activity_pick_user layout. It exposes header buttons, a Material input
 * pair, a clear icon, a NestedScrollView, favorites containers, the rvItems list and empty-state
 * views. A generated subclass resolves these views and passes them to the protected constructor in
 * its parameter order. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pick_user, supplying
 * DataBindingUtil's default component when the caller gives none.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;

public abstract class ActivityPickUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnScanQr;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView containerContent;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final LinearLayout containerFavorites;

  @NonNull
  public final LinearLayout containerFavoritesSection;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextInputLayout layoutInput;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvEmptyLabel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMainSectionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical order of field name, from btnBack to tvTitle. A subclass that
   * passes them in another order still compiles whenever the swapped views share a type, such as
   * the TextViews tvEmptyLabel and tvHint, and then binds the wrong views.
   */
  protected ActivityPickUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnScanQr, LinearLayout container,
      NestedScrollView containerContent, LinearLayout containerEmpty,
      LinearLayout containerFavorites, LinearLayout containerFavoritesSection,
      TextInputEditText etInput, ImageView ivClearText, TextInputLayout layoutInput,
      RecyclerView rvItems, TextView tvEmptyLabel, TextView tvHint, TextView tvMainSectionTitle,
      TextView tvTitle) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field listeners
    // with it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnScanQr = btnScanQr;
    this.container = container;
    this.containerContent = containerContent;
    this.containerEmpty = containerEmpty;
    this.containerFavorites = containerFavorites;
    this.containerFavoritesSection = containerFavoritesSection;
    this.etInput = etInput;
    this.ivClearText = ivClearText;
    this.layoutInput = layoutInput;
    this.rvItems = rvItems;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvHint = tvHint;
    this.tvMainSectionTitle = tvMainSectionTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPickUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the deprecated overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPickUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityPickUserBinding>inflateInternal(inflater, R.layout.activity_pick_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPickUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout params set on the XML root are not applied.
    return ViewDataBinding.<ActivityPickUserBinding>inflateInternal(inflater, R.layout.activity_pick_user, null, false, component);
  }

  @NonNull
  public static ActivityPickUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view was inflated from activity_pick_user.
    return (ActivityPickUserBinding)bind(component, view, R.layout.activity_pick_user);
  }
}
