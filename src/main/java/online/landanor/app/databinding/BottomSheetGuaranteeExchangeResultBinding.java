/*
 * Declares seven typed view fields for the guarantee exchange result layout, along with static
 * inflate and bind entry points. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call inflateInternal, or
 * the base bind, with R.layout.bottom_sheet_guarantee_exchange_result. The fields are final and
 * set once by the constructor, which a concrete binding calls with views it found in the layout.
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

public abstract class BottomSheetGuaranteeExchangeResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as TextView, so the view for this id has to be a TextView or the cast in the concrete
   * binding fails.
   */
  @NonNull
  public final TextView btnTransactionIdCopy;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvTransactionIdValue;

  @NonNull
  public final TextView tvYouGive;

  @NonNull
  public final TextView tvYouReceive;

  /**
   * A concrete binding must pass views in the order btnCheck, btnConfirm, btnTransactionIdCopy,
   * mainCard, tvTransactionIdValue, tvYouGive, tvYouReceive. The last argument before them is
   * passed unchanged to ViewDataBinding.
   */
  protected BottomSheetGuaranteeExchangeResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheck, TextView btnConfirm, TextView btnTransactionIdCopy,
      LinearLayout mainCard, TextView tvTransactionIdValue, TextView tvYouGive,
      TextView tvYouReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.btnConfirm = btnConfirm;
    this.btnTransactionIdCopy = btnTransactionIdCopy;
    this.mainCard = mainCard;
    this.tvTransactionIdValue = tvTransactionIdValue;
    this.tvYouGive = tvYouGive;
    this.tvYouReceive = tvYouReceive;
  }

  @NonNull
  public static BottomSheetGuaranteeExchangeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetGuaranteeExchangeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is returned unattached, and root only provides layout
    // parameters.
    return ViewDataBinding.<BottomSheetGuaranteeExchangeResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_guarantee_exchange_result, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuaranteeExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetGuaranteeExchangeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached root view that has no parent layout parameters.
    return ViewDataBinding.<BottomSheetGuaranteeExchangeResultBinding>inflateInternal(inflater, R.layout.bottom_sheet_guarantee_exchange_result, null, false, component);
  }

  public static BottomSheetGuaranteeExchangeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetGuaranteeExchangeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an inflated view, using this layout's id, and casts it to
    // this type.
    return (BottomSheetGuaranteeExchangeResultBinding)bind(component, view, R.layout.bottom_sheet_guarantee_exchange_result);
  }
}
