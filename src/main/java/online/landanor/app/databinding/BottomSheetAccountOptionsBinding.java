/*
 * Exposes the four option TextViews and the LinearLayout root of the bottom_sheet_account_options
 * layout as final fields, and builds or finds the binding for that layout. The two convenience
 * inflate methods each pass the default component to a deprecated overload. Those overloads call
 * inflateInternal with the layout id, and both bind methods reach the base bind with the same id.
 * A caller can therefore get an instance either by inflating fresh views or by wrapping views
 * already inflated from this layout.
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

public abstract class BottomSheetAccountOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * Assigns the five views once. Being final, these fields cannot be swapped after construction,
   * so changing a view type means changing both this signature and the subclass that casts into
   * it.
   */
  protected BottomSheetAccountOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCopy, TextView btnEdit, TextView btnRemove,
      TextView btnView, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.btnView = btnView;
    this.mainCard = mainCard;
  }

  @NonNull
  public static BottomSheetAccountOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as passing DataBindingUtil.getDefaultComponent() explicitly to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetAccountOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which concrete binding the library creates, and the generic type
    // argument only fixes the return type.
    return ViewDataBinding.<BottomSheetAccountOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_account_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAccountOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the two-argument overload inflates with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetAccountOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false yields a detached view whose root layout params are not resolved
    // against a parent.
    return ViewDataBinding.<BottomSheetAccountOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_account_options, null, false, component);
  }

  public static BottomSheetAccountOptionsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetAccountOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is asked for the binding of bottom_sheet_account_options. The cast assumes
    // view was inflated from that layout.
    return (BottomSheetAccountOptionsBinding)bind(component, view, R.layout.bottom_sheet_account_options);
  }
}
