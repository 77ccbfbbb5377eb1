/*
 * Holds typed references to the views of the layout_data_loading layout: a root container, a
 * Lottie animation view, and title and description texts. The static inflate methods build the
 * layout, and bind wraps one that already exists. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to the full forms, which pass the layout id to
 * ViewDataBinding. All four fields are final and set only in the constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import online.landanor.app.R;

public abstract class LayoutDataLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the four views a subclass located. The binding component, root and observed-field count
   * go to ViewDataBinding first, as the base class needs.
   */
  protected LayoutDataLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LottieAnimationView pbLoading, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the full inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated hierarchy to root. False leaves it detached, with root
    // used only for layout parameters.
    return ViewDataBinding.<LayoutDataLoadingBinding>inflateInternal(inflater, R.layout.layout_data_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // For a hierarchy created without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutDataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the caller must attach the returned root to a container
    // itself.
    return ViewDataBinding.<LayoutDataLoadingBinding>inflateInternal(inflater, R.layout.layout_data_loading, null, false, component);
  }

  public static LayoutDataLoadingBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutDataLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding finds the binding for this layout id, and the cast assumes the view came
    // from layout_data_loading.
    return (LayoutDataLoadingBinding)bind(component, view, R.layout.layout_data_loading);
  }
}
