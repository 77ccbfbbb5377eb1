/*
 * Gives typed access to the views of the bottom_sheet_internal_auth layout: a confirm button, the
 * main card, a progress bar, and the title and description texts. Each inflate and bind overload
 * without a component argument forwards to its twin using DataBindingUtil.getDefaultComponent().
 * That twin passes the layout id to ViewDataBinding, which builds the concrete binding, and the
 * binding's constructor fills the fields once for the life of the binding.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetInternalAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; the local field
   * count goes unchanged to the base class.
   */
  protected BottomSheetInternalAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, ProgressBar progressBar,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.progressBar = progressBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetInternalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetInternalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id decides which tree is inflated, while root and attachToRoot are used the
    // way LayoutInflater uses them.
    return ViewDataBinding.<BottomSheetInternalAuthBinding>inflateInternal(inflater, R.layout.bottom_sheet_internal_auth, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetInternalAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetInternalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the new tree detached, with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<BottomSheetInternalAuthBinding>inflateInternal(inflater, R.layout.bottom_sheet_internal_auth, null, false, component);
  }

  public static BottomSheetInternalAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetInternalAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from bottom_sheet_internal_auth, because that
    // layout id is what the base class binds against.
    return (BottomSheetInternalAuthBinding)bind(component, view, R.layout.bottom_sheet_internal_auth);
  }
}
