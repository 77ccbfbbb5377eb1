/*
 * Holds one final, non-null reference to each id-bearing view of the fragment_inheritance layout,
 * so callers reach them as typed fields instead of looking them up by id. The static inflate and
 * bind forms without a component pass DataBindingUtil's default component to deprecated overloads,
 * which hand R.layout.fragment_inheritance to ViewDataBinding. The protected constructor takes the
 * views from a subclass and assigns each field once. The fields prefixed btn are LinearLayouts,
 * not button widgets, so a listener set on one covers that whole layout.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentInheritanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCoins;

  @NonNull
  public final LinearLayout btnMyInheritance;

  @NonNull
  public final LinearLayout btnRefreshDate;

  @NonNull
  public final LinearLayout btnSettings;

  /**
   * Typed as ScrollView, so a caller can read or reset the scroll position directly through this
   * field.
   */
  @NonNull
  public final ScrollView containerInheritance;

  /**
   * Kept alongside containerInheritance, so a caller can set the visibility of each one
   * separately.
   */
  @NonNull
  public final LinearLayout containerInheritanceEmpty;

  /**
   * A LinearLayout, so child views can be added or removed at run time with addView and
   * removeView.
   */
  @NonNull
  public final LinearLayout containerInheritors;

  @NonNull
  public final RelativeLayout inheritanceWarning;

  @NonNull
  public final ImageView ivInheritanceNeedUpdate;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvInactiveLabel;

  @NonNull
  public final TextView tvInactiveValue;

  @NonNull
  public final TextView tvInheritors;

  @NonNull
  public final TextView tvMyInheritanceCount;

  @NonNull
  public final TextView tvShowCardInfo;

  @NonNull
  public final TextView tvWarning;

  /**
   * Nineteen views in field-name order; same-type parameters (six LinearLayouts, eight TextViews)
   * mean a swapped argument compiles yet binds the wrong view.
   */
  protected FragmentInheritanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCoins, LinearLayout btnMyInheritance, LinearLayout btnRefreshDate,
      LinearLayout btnSettings, ScrollView containerInheritance,
      LinearLayout containerInheritanceEmpty, LinearLayout containerInheritors,
      RelativeLayout inheritanceWarning, ImageView ivInheritanceNeedUpdate, ImageView ivWarning,
      Toolbar toolbar, TextView tvDateLabel, TextView tvDateValue, TextView tvInactiveLabel,
      TextView tvInactiveValue, TextView tvInheritors, TextView tvMyInheritanceCount,
      TextView tvShowCardInfo, TextView tvWarning) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCoins = btnCoins;
    this.btnMyInheritance = btnMyInheritance;
    this.btnRefreshDate = btnRefreshDate;
    this.btnSettings = btnSettings;
    this.containerInheritance = containerInheritance;
    this.containerInheritanceEmpty = containerInheritanceEmpty;
    this.containerInheritors = containerInheritors;
    this.inheritanceWarning = inheritanceWarning;
    this.ivInheritanceNeedUpdate = ivInheritanceNeedUpdate;
    this.ivWarning = ivWarning;
    this.toolbar = toolbar;
    this.tvDateLabel = tvDateLabel;
    this.tvDateValue = tvDateValue;
    this.tvInactiveLabel = tvInactiveLabel;
    this.tvInactiveValue = tvInactiveValue;
    this.tvInheritors = tvInheritors;
    this.tvMyInheritanceCount = tvMyInheritanceCount;
    this.tvShowCardInfo = tvShowCardInfo;
    this.tvWarning = tvWarning;
  }

  /**
   * Usual entry point: forwards with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; with attachToRoot true, the view is also
    // added to root.
    return ViewDataBinding.<FragmentInheritanceBinding>inflateInternal(inflater, R.layout.fragment_inheritance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInheritanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the view comes back without a parent or parent-derived layout params.
    return ViewDataBinding.<FragmentInheritanceBinding>inflateInternal(inflater, R.layout.fragment_inheritance, null, false, component);
  }

  /**
   * For a view already inflated from fragment_inheritance; forwards with the default component.
   */
  public static FragmentInheritanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInheritanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result by cast; the layout id selects which binding class is built.
    return (FragmentInheritanceBinding)bind(component, view, R.layout.fragment_inheritance);
  }
}
