/*
 * Exposes the views of the fragment_my_inheritance layout as typed final fields: two LinearLayout
 * list containers, the app's Toolbar and an inheritor TextView. Callers get an instance from
 * inflate, which builds the layout, or from bind, which wraps a view that is already inflated.
 * Each overload without a component passes DataBindingUtil's default component on to the overload
 * that takes one. A concrete subclass passes the views it found to the protected constructor.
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

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentMyInheritanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerInheritorList;

  @NonNull
  public final LinearLayout containerInheritorListExecutable;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInheritor;

  /**
   * Stores the views that a subclass passes in. _localFieldCount goes to ViewDataBinding unchanged
   * and sets how many observable fields the binding can track.
   */
  protected FragmentMyInheritanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerInheritorList, LinearLayout containerInheritorListExecutable,
      Toolbar toolbar, TextView tvInheritor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerInheritorList = containerInheritorList;
    this.containerInheritorListExecutable = containerInheritorListExecutable;
    this.toolbar = toolbar;
    this.tvInheritor = tvInheritor;
  }

  @NonNull
  public static FragmentMyInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters. A null root supplies neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyInheritanceBinding>inflateInternal(inflater, R.layout.fragment_my_inheritance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInheritanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInheritanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and gets no layout
    // parameters from any parent.
    return ViewDataBinding.<FragmentMyInheritanceBinding>inflateInternal(inflater, R.layout.fragment_my_inheritance, null, false, component);
  }

  public static FragmentMyInheritanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInheritanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_my_inheritance layout. A binding of
    // another type fails here with ClassCastException.
    return (FragmentMyInheritanceBinding)bind(component, view, R.layout.fragment_my_inheritance);
  }
}
