/*
 * Exposes the views of the bottom_sheet_sell_cpu_net_confirm layout, namely the root card, two
 * message TextViews and the btnConfirm TextView, as final fields, plus static factories to inflate
 * that layout or wrap an existing root from it. The factories without a component argument pass
 * DataBindingUtil's default component to deprecated forms, which give the layout id to
 * ViewDataBinding; that helper returns the binding instance. The constructor only stores views a
 * subclass has already found.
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

public abstract class BottomSheetSellCpuNetConfirmBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, not a Button, so callers get TextView methods only.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvBuyCpuMessage;

  @NonNull
  public final TextView tvReceiveAmount;

  /**
   * Subclasses must pass the views in this order; swapping two TextView arguments would compile
   * but put each view in the wrong field.
   */
  protected BottomSheetSellCpuNetConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard, TextView tvBuyCpuMessage,
      TextView tvReceiveAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.tvBuyCpuMessage = tvBuyCpuMessage;
    this.tvReceiveAmount = tvReceiveAmount;
  }

  @NonNull
  public static BottomSheetSellCpuNetConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSellCpuNetConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSellCpuNetConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_sell_cpu_net_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSellCpuNetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSellCpuNetConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as inflating with a null parent and attachToRoot false; the root is returned
    // unattached.
    return ViewDataBinding.<BottomSheetSellCpuNetConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_sell_cpu_net_confirm, null, false, component);
  }

  public static BottomSheetSellCpuNetConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetSellCpuNetConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSellCpuNetConfirmBinding)bind(component, view, R.layout.bottom_sheet_sell_cpu_net_confirm);
  }
}
