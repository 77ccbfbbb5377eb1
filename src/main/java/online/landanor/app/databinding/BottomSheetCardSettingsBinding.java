/*
 * Gives typed access to the views of the bottom_sheet_card_settings layout: three clickable rows,
 * a title, a freeze label and the card container. It creates the binding by inflating the layout
 * or by binding an existing view. Each overload that takes no component argument forwards
 * DataBindingUtil's default component to the overload that does, and that overload calls
 * ViewDataBinding with this layout's id. The final fields are filled once, in the constructor,
 * from views a subclass has already found.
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

/**
 * Abstract; the concrete subclass finds the views and implements the rebinding hooks, while code
 * elsewhere reads the fields.
 */
public abstract class BottomSheetCardSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnChangePin;

  @NonNull
  public final LinearLayout btnCloseCard;

  @NonNull
  public final LinearLayout btnFreezeCard;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvFreezeCard;

  /**
   * The four LinearLayout rows and two TextViews arrive in alphabetical order of their field
   * names, and that order must match what the subclass passes.
   */
  protected BottomSheetCardSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnChangePin, LinearLayout btnCloseCard,
      LinearLayout btnFreezeCard, LinearLayout mainCard, TextView textConfirmTitle,
      TextView tvFreezeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePin = btnChangePin;
    this.btnCloseCard = btnCloseCard;
    this.btnFreezeCard = btnFreezeCard;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvFreezeCard = tvFreezeCard;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as part of inflation; when it
   * is false, root is used only for layout parameters.
   */
  @NonNull
  public static BottomSheetCardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCardSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which suits a sheet whose container adds the view later.
   */
  @NonNull
  public static BottomSheetCardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCardSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_settings, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from bottom_sheet_card_settings; the cast
   * needs a view from that layout.
   */
  public static BottomSheetCardSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCardSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetCardSettingsBinding)bind(component, view, R.layout.bottom_sheet_card_settings);
  }
}
