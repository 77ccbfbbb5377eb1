/*
 * Holds one final, non-null reference to each id-bearing view of the fragment_free_transaction
 * layout, so callers reach the views as typed fields instead of looking them up by id. The static
 * inflate and bind methods are the entry points. The forms without a component pass
 * DataBindingUtil's default component to their deprecated counterparts, which hand this layout's
 * resource id to ViewDataBinding. A subclass collects the views and passes them to the protected
 * constructor, which assigns each field exactly once; no field changes afterward.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.ArcView;
import online.landanor.app.views.Toolbar;

public abstract class FragmentFreeTransactionBinding extends ViewDataBinding {
  /**
   * The buy, sell and return controls are plain TextViews, and this class sets no listeners on
   * them, so click handling is attached by whoever holds the binding.
   */
  @NonNull
  public final TextView btnBuyCPU;

  @NonNull
  public final TextView btnBuyRam;

  @NonNull
  public final TextView btnReturnCPU;

  @NonNull
  public final TextView btnSellRam;

  @NonNull
  public final RelativeLayout containerFreeTx;

  @NonNull
  public final RelativeLayout containerResourcesCPU;

  @NonNull
  public final RelativeLayout containerResourcesRam;

  @NonNull
  public final View cpuDivider;

  /**
   * ArcView is the app's own view type; the three progress fields all use it, one each for CPU,
   * NET and RAM.
   */
  @NonNull
  public final ArcView progressCPU;

  @NonNull
  public final ArcView progressNET;

  @NonNull
  public final ArcView progressRAM;

  @NonNull
  public final View ramDivider;

  /**
   * A SwitchCompat from AppCompat, so its checked state is read and set through the usual
   * CompoundButton methods.
   */
  @NonNull
  public final SwitchCompat swUseFreeTransactions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCPULabel;

  @NonNull
  public final TextView tvCPUValueCurrent;

  @NonNull
  public final TextView tvCPUValueMax;

  @NonNull
  public final TextView tvFreeTransactionLabel;

  @NonNull
  public final TextView tvMemoryLabel;

  @NonNull
  public final TextView tvMemoryValueCurrent;

  @NonNull
  public final TextView tvMemoryValueMax;

  @NonNull
  public final TextView tvNETLabel;

  @NonNull
  public final TextView tvNETValueCurrent;

  @NonNull
  public final TextView tvNETValueMax;

  /**
   * Parameters are sorted by field name, not layout order, and many neighbours share a type (the
   * four TextView buttons, for example), so an argument passed in the wrong slot still compiles
   * but binds the wrong view.
   */
  protected FragmentFreeTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuyCPU, TextView btnBuyRam, TextView btnReturnCPU, TextView btnSellRam,
      RelativeLayout containerFreeTx, RelativeLayout containerResourcesCPU,
      RelativeLayout containerResourcesRam, View cpuDivider, ArcView progressCPU, ArcView progressNET,
      ArcView progressRAM, View ramDivider, SwitchCompat swUseFreeTransactions, Toolbar toolbar,
      TextView tvCPULabel, TextView tvCPUValueCurrent, TextView tvCPUValueMax,
      TextView tvFreeTransactionLabel, TextView tvMemoryLabel, TextView tvMemoryValueCurrent,
      TextView tvMemoryValueMax, TextView tvNETLabel, TextView tvNETValueCurrent,
      TextView tvNETValueMax) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyCPU = btnBuyCPU;
    this.btnBuyRam = btnBuyRam;
    this.btnReturnCPU = btnReturnCPU;
    this.btnSellRam = btnSellRam;
    this.containerFreeTx = containerFreeTx;
    this.containerResourcesCPU = containerResourcesCPU;
    this.containerResourcesRam = containerResourcesRam;
    this.cpuDivider = cpuDivider;
    this.progressCPU = progressCPU;
    this.progressNET = progressNET;
    this.progressRAM = progressRAM;
    this.ramDivider = ramDivider;
    this.swUseFreeTransactions = swUseFreeTransactions;
    this.toolbar = toolbar;
    this.tvCPULabel = tvCPULabel;
    this.tvCPUValueCurrent = tvCPUValueCurrent;
    this.tvCPUValueMax = tvCPUValueMax;
    this.tvFreeTransactionLabel = tvFreeTransactionLabel;
    this.tvMemoryLabel = tvMemoryLabel;
    this.tvMemoryValueCurrent = tvMemoryValueCurrent;
    this.tvMemoryValueMax = tvMemoryValueMax;
    this.tvNETLabel = tvNETLabel;
    this.tvNETValueCurrent = tvNETValueCurrent;
    this.tvNETValueMax = tvNETValueMax;
  }

  /**
   * Usual entry point: forwards to the four-argument overload with DataBindingUtil's default
   * component, so the caller need not supply one.
   */
  @NonNull
  public static FragmentFreeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view; with true,
    // the view is also added to root.
    return ViewDataBinding.<FragmentFreeTransactionBinding>inflateInternal(inflater, R.layout.fragment_free_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned root view has no parent and no layout params taken
    // from one, so the caller must add it to a container itself.
    return ViewDataBinding.<FragmentFreeTransactionBinding>inflateInternal(inflater, R.layout.fragment_free_transaction, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentFreeTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast narrows it, relying on the layout id to
    // pick this layout's binding class.
    return (FragmentFreeTransactionBinding)bind(component, view, R.layout.fragment_free_transaction);
  }
}
