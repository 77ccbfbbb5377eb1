/*
 * Gives typed access to the bottom_sheet_select_user layout's root card and its users container,
 * both as final LinearLayout fields set once in the constructor. Creation goes through static
 * factories: inflate builds a new tree and bind wraps an existing root, each handing the layout id
 * to a ViewDataBinding helper that returns the binding. The overloads lacking a component argument
 * use DataBindingUtil's default component and forward to their deprecated counterparts.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetSelectUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerUsers;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * Only subclasses call this, after finding the views; the arguments are stored unchanged.
   */
  protected BottomSheetSelectUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerUsers, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerUsers = containerUsers;
    this.mainCard = mainCard;
  }

  @NonNull
  public static BottomSheetSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, then binds the
    // resulting root.
    return ViewDataBinding.<BottomSheetSelectUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_user, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectUserBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_user, null, false, component);
  }

  public static BottomSheetSelectUserBinding bind(@NonNull View view) {
    // Delegates with the default component; view should be the root of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetSelectUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSelectUserBinding)bind(component, view, R.layout.bottom_sheet_select_user);
  }
}
