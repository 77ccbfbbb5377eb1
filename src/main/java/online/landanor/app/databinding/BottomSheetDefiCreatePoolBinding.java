/*
 * Keeps final references to the confirm button, root card, title and two token texts of
 * bottom_sheet_defi_create_pool. Its static inflate and bind factories get instances from
 * ViewDataBinding using that layout id. Its fields match the add-liquid confirm binding, but each
 * of the two is keyed to its own layout resource.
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

public abstract class BottomSheetDefiCreatePoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvToken1;

  @NonNull
  public final TextView tvToken2;

  /**
   * Five views follow _localFieldCount in alphabetical field order: btnConfirm, mainCard,
   * textConfirmTitle, tvToken1 and tvToken2.
   */
  protected BottomSheetDefiCreatePoolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvToken1, TextView tvToken2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvToken1 = tvToken1;
    this.tvToken2 = tvToken2;
  }

  @NonNull
  public static BottomSheetDefiCreatePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDefiCreatePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDefiCreatePoolBinding>inflateInternal(inflater, R.layout.bottom_sheet_defi_create_pool, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, without attaching, using the default component. The caller adds
   * getRoot() wherever it is needed.
   */
  @NonNull
  public static BottomSheetDefiCreatePoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDefiCreatePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDefiCreatePoolBinding>inflateInternal(inflater, R.layout.bottom_sheet_defi_create_pool, null, false, component);
  }

  public static BottomSheetDefiCreatePoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that accepts an explicit component and casts the bound result to this type.
   */
  @Deprecated
  public static BottomSheetDefiCreatePoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetDefiCreatePoolBinding)bind(component, view, R.layout.bottom_sheet_defi_create_pool);
  }
}
