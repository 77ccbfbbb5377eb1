/*
 * Holds the confirm button, root layout and progress bar of bottom_sheet_card_freeze and supplies
 * static inflate and bind entry points for that layout. The non-deprecated overloads add the
 * default DataBindingComponent and forward to deprecated ones, which pass the layout id to
 * ViewDataBinding. The three fields are final and set once by the protected constructor.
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

public abstract class BottomSheetCardFreezeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields it tracks;
   * the concrete subclass passes 0.
   */
  protected BottomSheetCardFreezeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, LinearLayout mainCard, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.progressBar = progressBar;
  }

  @NonNull
  public static BottomSheetCardFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root immediately. With false it is
    // returned detached, with root used only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetCardFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCardFreezeBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_freeze, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCardFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetCardFreezeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<BottomSheetCardFreezeBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_freeze, null, false, component);
  }

  public static BottomSheetCardFreezeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetCardFreezeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view inflated from this layout; the cast narrows the base bind result
    // to this type.
    return (BottomSheetCardFreezeBinding)bind(component, view, R.layout.bottom_sheet_card_freeze);
  }
}
