/*
 * Gives typed access to the ten views of R.layout.bottom_sheet_card_close. Besides TextViews and
 * the mainCard LinearLayout, these are a FrameLayout and ImageView named for a card background, a
 * Material Components MaterialCheckBox and a ProgressBar. Instances come only from the static
 * inflate and bind methods, and the shorter overloads add DataBindingUtil.getDefaultComponent().
 * The protected constructor stores whatever views its subclass resolves, one per final field.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import online.landanor.app.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetCardCloseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final FrameLayout cardBackground;

  /**
   * A MaterialCheckBox from the Material Components library, so its type needs that dependency
   * rather than android.widget.
   */
  @NonNull
  public final MaterialCheckBox checkBoxConfirm;

  /**
   * Its own field, separate from cardBackground, so the image can be changed without reaching
   * through the FrameLayout.
   */
  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * tvCardLine1, tvCardLine2 and tvCardNumber are three separate TextViews, each set on its own.
   */
  @NonNull
  public final TextView tvCardLine1;

  @NonNull
  public final TextView tvCardLine2;

  @NonNull
  public final TextView tvCardNumber;

  /**
   * Ten views in alphabetical field order. A subclass must pass them in this order, because three
   * of them share the same TextView type and a swap would still compile.
   */
  protected BottomSheetCardCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, FrameLayout cardBackground,
      MaterialCheckBox checkBoxConfirm, ImageView ivCardBackground, LinearLayout mainCard,
      ProgressBar progressBar, TextView textConfirmTitle, TextView tvCardLine1,
      TextView tvCardLine2, TextView tvCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cardBackground = cardBackground;
    this.checkBoxConfirm = checkBoxConfirm;
    this.ivCardBackground = ivCardBackground;
    this.mainCard = mainCard;
    this.progressBar = progressBar;
    this.textConfirmTitle = textConfirmTitle;
    this.tvCardLine1 = tvCardLine1;
    this.tvCardLine2 = tvCardLine2;
    this.tvCardNumber = tvCardNumber;
  }

  @NonNull
  public static BottomSheetCardCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCardCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCardCloseBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_close, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCardCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetCardCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent's layout
    // parameters.
    return ViewDataBinding.<BottomSheetCardCloseBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_close, null, false, component);
  }

  public static BottomSheetCardCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCardCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the card-close layout id and casts it to this type.
    return (BottomSheetCardCloseBinding)bind(component, view, R.layout.bottom_sheet_card_close);
  }
}
