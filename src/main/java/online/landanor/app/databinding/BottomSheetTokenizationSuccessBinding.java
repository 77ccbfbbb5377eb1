/*
 * Gives typed access to the views of the bottom_sheet_tokenization_success layout: text fields, a
 * container for the emission value and two clickable TextViews under a root LinearLayout. An
 * instance comes either from an inflate overload, which inflates the layout, or from bind, which
 * wraps a root view that is already inflated. Both paths go through ViewDataBinding, which builds
 * the concrete subclass and passes the found views to the protected constructor, so callers read
 * the fields instead of calling findViewById.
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

public abstract class BottomSheetTokenizationSuccessBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references stay fixed
   * for the life of the binding.
   */
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout containerEmission;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmission;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvRegion;

  /**
   * Views arrive in the same order as the fields are declared; a subclass must pass them in
   * exactly this order, because each is assigned by position.
   */
  protected BottomSheetTokenizationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnClose, LinearLayout containerEmission,
      LinearLayout mainCard, TextView textConfirmTitle, TextView tvAddress, TextView tvCommission,
      TextView tvDescription, TextView tvEmission, TextView tvReceiver, TextView tvRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.containerEmission = containerEmission;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvAddress = tvAddress;
    this.tvCommission = tvCommission;
    this.tvDescription = tvDescription;
    this.tvEmission = tvEmission;
    this.tvReceiver = tvReceiver;
    this.tvRegion = tvRegion;
  }

  @NonNull
  public static BottomSheetTokenizationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so plain callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTokenizationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; if false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BottomSheetTokenizationSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_tokenization_success, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetTokenizationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTokenizationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout parameters wait until the caller adds the view to a
    // container.
    return ViewDataBinding.<BottomSheetTokenizationSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_tokenization_success, null, false, component);
  }

  public static BottomSheetTokenizationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetTokenizationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (BottomSheetTokenizationSuccessBinding)bind(component, view, R.layout.bottom_sheet_tokenization_success);
  }
}
