/*
 * Holds typed references to the views of the fragment_other layout: clickable LinearLayout and
 * TextView entries, containers for investments, language, light version and server, a scrolling
 * pro area, two update ImageViews and a ConstraintLayout Flow. inflate builds the layout from
 * R.layout.fragment_other, and bind wraps a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component. FragmentOtherBindingImpl fills the fields
 * through the protected constructor with views taken from the inflated tree. Because they are
 * final, they keep those references for the life of the binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class FragmentOtherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnFavorites;

  @NonNull
  public final LinearLayout btnFiat;

  @NonNull
  public final LinearLayout btnInheritance;

  @NonNull
  public final LinearLayout btnInstructions;

  /**
   * This is a TextView, unlike the LinearLayout btn fields around it, so any code that casts it or
   * replaces the view must use TextView.
   */
  @NonNull
  public final TextView btnInvestments;

  /**
   * This is also a TextView rather than a LinearLayout.
   */
  @NonNull
  public final TextView btnMakePro;

  @NonNull
  public final LinearLayout btnNotifications;

  @NonNull
  public final LinearLayout btnOrders;

  @NonNull
  public final LinearLayout btnPayWithQR;

  @NonNull
  public final LinearLayout btnResources;

  @NonNull
  public final LinearLayout btnResourcesLight;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final CardView containerInvestments;

  @NonNull
  public final LinearLayout containerLanguage;

  @NonNull
  public final LinearLayout containerLightVersion;

  /**
   * A NestedScrollView, so the pro content scrolls within the fragment instead of being clipped.
   */
  @NonNull
  public final NestedScrollView containerPro;

  @NonNull
  public final LinearLayout containerServer;

  @NonNull
  public final ImageView ivFiatUpdate;

  @NonNull
  public final ImageView ivInheritanceUpdate;

  /**
   * A ConstraintLayout Flow helper. It positions the views it references, which stay children of
   * the enclosing ConstraintLayout rather than of the Flow.
   */
  @NonNull
  public final Flow menuFlow;

  @NonNull
  public final TextView tvAppNamePro;

  @NonNull
  public final TextView tvLanguageValue;

  /**
   * Declared as LinearLayout despite the tv prefix. The field type must match the view in the
   * layout, or the cast in FragmentOtherBindingImpl's constructor fails at runtime.
   */
  @NonNull
  public final LinearLayout tvLightVersionTutorial;

  @NonNull
  public final TextView tvServerValue;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the views in alphabetical order of field name, and FragmentOtherBindingImpl supplies
   * each one from the index its id maps to. Adding or removing a view therefore means changing the
   * fields, this parameter list and that constructor call together.
   */
  protected FragmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFavorites, LinearLayout btnFiat, LinearLayout btnInheritance,
      LinearLayout btnInstructions, TextView btnInvestments, TextView btnMakePro,
      LinearLayout btnNotifications, LinearLayout btnOrders, LinearLayout btnPayWithQR,
      LinearLayout btnResources, LinearLayout btnResourcesLight, LinearLayout btnSettings,
      CardView containerInvestments, LinearLayout containerLanguage,
      LinearLayout containerLightVersion, NestedScrollView containerPro,
      LinearLayout containerServer, ImageView ivFiatUpdate, ImageView ivInheritanceUpdate,
      Flow menuFlow, TextView tvAppNamePro, TextView tvLanguageValue,
      LinearLayout tvLightVersionTutorial, TextView tvServerValue, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorites = btnFavorites;
    this.btnFiat = btnFiat;
    this.btnInheritance = btnInheritance;
    this.btnInstructions = btnInstructions;
    this.btnInvestments = btnInvestments;
    this.btnMakePro = btnMakePro;
    this.btnNotifications = btnNotifications;
    this.btnOrders = btnOrders;
    this.btnPayWithQR = btnPayWithQR;
    this.btnResources = btnResources;
    this.btnResourcesLight = btnResourcesLight;
    this.btnSettings = btnSettings;
    this.containerInvestments = containerInvestments;
    this.containerLanguage = containerLanguage;
    this.containerLightVersion = containerLightVersion;
    this.containerPro = containerPro;
    this.containerServer = containerServer;
    this.ivFiatUpdate = ivFiatUpdate;
    this.ivInheritanceUpdate = ivInheritanceUpdate;
    this.menuFlow = menuFlow;
    this.tvAppNamePro = tvAppNamePro;
    this.tvLanguageValue = tvLanguageValue;
    this.tvLightVersionTutorial = tvLightVersionTutorial;
    this.tvServerValue = tvServerValue;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form of the four-argument inflate, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_other under root and returns the binding attached
    // to the new tree.
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, null, false, component);
  }

  public static FragmentOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from fragment_other.
    return (FragmentOtherBinding)bind(component, view, R.layout.fragment_other);
  }
}
