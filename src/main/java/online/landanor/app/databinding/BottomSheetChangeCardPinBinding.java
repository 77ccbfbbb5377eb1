/*
 * Exposes the views of the bottom_sheet_change_card_pin layout: a PIN input, a hint, a confirm
 * button, a progress bar and the card container. It creates the binding by inflating the layout or
 * by binding to an existing view. Overloads that take no component argument pass DataBindingUtil's
 * default component on to the overloads that do, and those call ViewDataBinding with this layout's
 * id. The fields are final and receive the views a subclass passes to the constructor.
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
import online.landanor.app.views.InputLayout;

/**
 * Abstract; the subclass locates the views and handles rebinding, and callers use the fields to
 * read input or toggle the progress bar.
 */
public abstract class BottomSheetChangeCardPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final InputLayout inputPin;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPinHint;

  /**
   * The five views are stored exactly as passed; inputPin's type comes from the app's own views
   * package.
   */
  protected BottomSheetChangeCardPinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, InputLayout inputPin, LinearLayout mainCard,
      ProgressBar progressBar, TextView tvPinHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.inputPin = inputPin;
    this.mainCard = mainCard;
    this.progressBar = progressBar;
    this.tvPinHint = tvPinHint;
  }

  /**
   * With attachToRoot false, root only sizes the inflated view and the caller attaches it.
   */
  @NonNull
  public static BottomSheetChangeCardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChangeCardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChangeCardPinBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_card_pin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it, for a container that adds the view itself.
   */
  @NonNull
  public static BottomSheetChangeCardPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChangeCardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChangeCardPinBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_card_pin, null, false, component);
  }

  /**
   * The view passed in must come from bottom_sheet_change_card_pin, because the result is cast to
   * this binding type.
   */
  public static BottomSheetChangeCardPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetChangeCardPinBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetChangeCardPinBinding)bind(component, view, R.layout.bottom_sheet_change_card_pin);
  }
}
