/*
 * Holds a typed, non-null reference to each of the forty id-bearing views of the
 * fragment_cpu_net_setting layout, so screen code reaches them through fields instead of
 * findViewById. The static inflate overloads build the view tree from that layout id. The bind
 * overloads wrap a tree that is already inflated. Both routes go through ViewDataBinding, which
 * creates the concrete subclass; that subclass passes each view into the protected constructor,
 * and the constructor stores it once in a final field, tying the instance to one view tree.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.ui.wallet.views.ResourceInfoView;
import online.landanor.app.views.Toolbar;

/**
 * Abstract with a protected constructor, so instances come from inflate or bind rather than from
 * new.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCpuNetSettingBinding extends ViewDataBinding {
  /**
   * Every view field is final and declared non-null: the constructor sets each one once from the
   * view found for its id and never reassigns it, so callers use the fields without null checks.
   */
  @NonNull
  public final LinearLayout btnPickAccount;

  @NonNull
  public final LinearLayout btnPickRecipient;

  @NonNull
  public final LinearLayout containerRefunding;

  @NonNull
  public final RelativeLayout cvRefunding;

  /**
   * Material text field for the CPU amount; getText() on it returns an Editable, not a String.
   */
  @NonNull
  public final TextInputEditText etCPU;

  @NonNull
  public final TextInputEditText etNET;

  @NonNull
  public final ImageView imageRefunding;

  @NonNull
  public final ImageView ivSelectedTokenIcon;

  @NonNull
  public final ImageView ivSendArrow;

  @NonNull
  public final ImageView ivUserArrow;

  @NonNull
  public final ImageView ivUserPlaceholder;

  @NonNull
  public final ImageView ivUserPlaceholder1;

  @NonNull
  public final TextInputLayout layoutInputCPU;

  @NonNull
  public final TextInputLayout layoutInputNET;

  @NonNull
  public final LinearLayout llAnotherAccount;

  @NonNull
  public final LinearLayout llSpinnerAnotherAccount;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbTransferFalse;

  @NonNull
  public final RadioButton rbTransferTrue;

  @NonNull
  public final SwitchCompat swActionAccount;

  @NonNull
  public final TextView textSend;

  /**
   * This is the app's own Toolbar class from online.landanor.app.views, not
   * android.widget.Toolbar, so only that class's methods apply.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAvailableCpu;

  @NonNull
  public final TextView tvAvailableNet;

  @NonNull
  public final TextView tvAvatarText;

  @NonNull
  public final TextView tvAvatarText1;

  @NonNull
  public final TextView tvCPUHint;

  @NonNull
  public final TextView tvNETHint;

  @NonNull
  public final TextView tvReceiverLabel1;

  @NonNull
  public final TextView tvReceiverLabel2;

  @NonNull
  public final TextView tvRefunding;

  @NonNull
  public final TextView tvRefundingAction;

  @NonNull
  public final TextView tvRefundingTime;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenSymbol;

  @NonNull
  public final TextView tvUserLabel1;

  @NonNull
  public final TextView tvUserLabel2;

  @NonNull
  public final ResourceInfoView vwResourceCpu;

  @NonNull
  public final ResourceInfoView vwResourceNet;

  /**
   * View arguments must come in exactly this order, which matches the field order. Many share a
   * type (seventeen TextView and six ImageView parameters), so swapping two of them still compiles
   * but wires the wrong view to a field; _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected FragmentCpuNetSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnPickAccount, LinearLayout btnPickRecipient,
      LinearLayout containerRefunding, RelativeLayout cvRefunding, TextInputEditText etCPU,
      TextInputEditText etNET, ImageView imageRefunding, ImageView ivSelectedTokenIcon,
      ImageView ivSendArrow, ImageView ivUserArrow, ImageView ivUserPlaceholder,
      ImageView ivUserPlaceholder1, TextInputLayout layoutInputCPU, TextInputLayout layoutInputNET,
      LinearLayout llAnotherAccount, LinearLayout llSpinnerAnotherAccount, RadioGroup radioGroup,
      RadioButton rbTransferFalse, RadioButton rbTransferTrue, SwitchCompat swActionAccount,
      TextView textSend, Toolbar toolbar, TextView tvAction, TextView tvAvailableCpu,
      TextView tvAvailableNet, TextView tvAvatarText, TextView tvAvatarText1, TextView tvCPUHint,
      TextView tvNETHint, TextView tvReceiverLabel1, TextView tvReceiverLabel2, TextView tvRefunding,
      TextView tvRefundingAction, TextView tvRefundingTime, TextView tvTokenBalance,
      TextView tvTokenSymbol, TextView tvUserLabel1, TextView tvUserLabel2,
      ResourceInfoView vwResourceCpu, ResourceInfoView vwResourceNet) {
    // Java requires this call first; the base class keeps the component, the root view and the
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickAccount = btnPickAccount;
    this.btnPickRecipient = btnPickRecipient;
    this.containerRefunding = containerRefunding;
    this.cvRefunding = cvRefunding;
    this.etCPU = etCPU;
    this.etNET = etNET;
    this.imageRefunding = imageRefunding;
    this.ivSelectedTokenIcon = ivSelectedTokenIcon;
    this.ivSendArrow = ivSendArrow;
    this.ivUserArrow = ivUserArrow;
    this.ivUserPlaceholder = ivUserPlaceholder;
    this.ivUserPlaceholder1 = ivUserPlaceholder1;
    this.layoutInputCPU = layoutInputCPU;
    this.layoutInputNET = layoutInputNET;
    this.llAnotherAccount = llAnotherAccount;
    this.llSpinnerAnotherAccount = llSpinnerAnotherAccount;
    this.radioGroup = radioGroup;
    this.rbTransferFalse = rbTransferFalse;
    this.rbTransferTrue = rbTransferTrue;
    this.swActionAccount = swActionAccount;
    this.textSend = textSend;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvAvailableCpu = tvAvailableCpu;
    this.tvAvailableNet = tvAvailableNet;
    this.tvAvatarText = tvAvatarText;
    this.tvAvatarText1 = tvAvatarText1;
    this.tvCPUHint = tvCPUHint;
    this.tvNETHint = tvNETHint;
    this.tvReceiverLabel1 = tvReceiverLabel1;
    this.tvReceiverLabel2 = tvReceiverLabel2;
    this.tvRefunding = tvRefunding;
    this.tvRefundingAction = tvRefundingAction;
    this.tvRefundingTime = tvRefundingTime;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenSymbol = tvTokenSymbol;
    this.tvUserLabel1 = tvUserLabel1;
    this.tvUserLabel2 = tvUserLabel2;
    this.vwResourceCpu = vwResourceCpu;
    this.vwResourceNet = vwResourceNet;
  }

  /**
   * Uses the app-wide default DataBindingComponent; the new tree takes its layout parameters from
   * root and is added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCpuNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCpuNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the explicit type argument
    // lets the result come back without a cast.
    return ViewDataBinding.<FragmentCpuNetSettingBinding>inflateInternal(inflater, R.layout.fragment_cpu_net_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentCpuNetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCpuNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCpuNetSettingBinding>inflateInternal(inflater, R.layout.fragment_cpu_net_setting, null, false, component);
  }

  /**
   * Wraps views already inflated from this layout instead of inflating new ones.
   */
  public static FragmentCpuNetSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCpuNetSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the given layout id; passing this binding's own
    // layout id is what makes the cast hold.
    return (FragmentCpuNetSettingBinding)bind(component, view, R.layout.fragment_cpu_net_setting);
  }
}
