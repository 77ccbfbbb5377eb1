/*
 * Gives typed access to thirty-two views of the fragment_ram_setting layout. These include
 * recipient and token pickers, buy and sell containers, three text inputs (cash, RAM to buy, RAM
 * to sell) with their input layouts, an ArcView for RAM use, an account switch, a Toolbar, and
 * many hint, label, memory and token texts. Callers get an instance from inflate, which builds a
 * new tree from the layout id, or from bind, which wraps a tree already inflated from it. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that reach ViewDataBinding. The concrete subclass supplies every view
 * through the protected constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.ArcView;
import online.landanor.app.views.Toolbar;

public abstract class FragmentRamSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnPickRecipient;

  @NonNull
  public final LinearLayout btnPickToken;

  @NonNull
  public final LinearLayout containerBuyRam;

  @NonNull
  public final LinearLayout containerInputSell;

  @NonNull
  public final TextInputEditText etCash;

  @NonNull
  public final TextInputEditText etRamBuy;

  @NonNull
  public final TextInputEditText etRamSell;

  @NonNull
  public final ImageView ivSelectedTokenIcon;

  @NonNull
  public final ImageView ivSendArrow;

  @NonNull
  public final ImageView ivUserPlaceholder;

  @NonNull
  public final TextInputLayout layoutBuy;

  @NonNull
  public final TextInputLayout layoutCash;

  @NonNull
  public final TextInputLayout layoutRamBuy;

  @NonNull
  public final TextInputLayout layoutRamSell;

  @NonNull
  public final LinearLayout llRamBuy;

  @NonNull
  public final ArcView progressRAM;

  @NonNull
  public final SwitchCompat swActionAccount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAvatarText;

  @NonNull
  public final TextView tvBuyHint;

  @NonNull
  public final TextView tvBuyMinHint;

  @NonNull
  public final TextView tvCashHint;

  @NonNull
  public final TextView tvInputRamInfo;

  @NonNull
  public final TextView tvMemoryValueCurrent;

  @NonNull
  public final TextView tvMemoryValueMax;

  @NonNull
  public final TextView tvRamHint;

  @NonNull
  public final TextView tvReceiverLabel1;

  @NonNull
  public final TextView tvReceiverLabel2;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenDescription;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Parameters are ordered alphabetically by field name, not by position in the layout, and a
   * subclass has to follow that order; thirty-two views go into final fields that stay fixed after
   * construction, and _localFieldCount is passed up to the base class.
   */
  protected FragmentRamSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnPickRecipient, LinearLayout btnPickToken, LinearLayout containerBuyRam, LinearLayout containerInputSell, TextInputEditText etCash, TextInputEditText etRamBuy, TextInputEditText etRamSell, ImageView ivSelectedTokenIcon, ImageView ivSendArrow, ImageView ivUserPlaceholder, TextInputLayout layoutBuy, TextInputLayout layoutCash, TextInputLayout layoutRamBuy, TextInputLayout layoutRamSell, LinearLayout llRamBuy, ArcView progressRAM, SwitchCompat swActionAccount, Toolbar toolbar, TextView tvAction, TextView tvAvatarText, TextView tvBuyHint, TextView tvBuyMinHint, TextView tvCashHint, TextView tvInputRamInfo, TextView tvMemoryValueCurrent, TextView tvMemoryValueMax, TextView tvRamHint, TextView tvReceiverLabel1, TextView tvReceiverLabel2, TextView tvTokenBalance, TextView tvTokenDescription, TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickRecipient = btnPickRecipient;
    this.btnPickToken = btnPickToken;
    this.containerBuyRam = containerBuyRam;
    this.containerInputSell = containerInputSell;
    this.etCash = etCash;
    this.etRamBuy = etRamBuy;
    this.etRamSell = etRamSell;
    this.ivSelectedTokenIcon = ivSelectedTokenIcon;
    this.ivSendArrow = ivSendArrow;
    this.ivUserPlaceholder = ivUserPlaceholder;
    this.layoutBuy = layoutBuy;
    this.layoutCash = layoutCash;
    this.layoutRamBuy = layoutRamBuy;
    this.layoutRamSell = layoutRamSell;
    this.llRamBuy = llRamBuy;
    this.progressRAM = progressRAM;
    this.swActionAccount = swActionAccount;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvAvatarText = tvAvatarText;
    this.tvBuyHint = tvBuyHint;
    this.tvBuyMinHint = tvBuyMinHint;
    this.tvCashHint = tvCashHint;
    this.tvInputRamInfo = tvInputRamInfo;
    this.tvMemoryValueCurrent = tvMemoryValueCurrent;
    this.tvMemoryValueMax = tvMemoryValueMax;
    this.tvRamHint = tvRamHint;
    this.tvReceiverLabel1 = tvReceiverLabel1;
    this.tvReceiverLabel2 = tvReceiverLabel2;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenDescription = tvTokenDescription;
    this.tvTokenSymbol = tvTokenSymbol;
  }
  @NonNull
  public static FragmentRamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent(), so callers without a custom
    // component can still inflate; the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_ram_setting and returns its binding typed as this class;
    // with attachToRoot false, root only supplies LayoutParams and the view is not added.
    return ViewDataBinding.<FragmentRamSettingBinding>inflateInternal(inflater, R.layout.fragment_ram_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentRamSettingBinding>inflateInternal(inflater, R.layout.fragment_ram_setting, null, false, component);
  }

  public static FragmentRamSettingBinding bind(@NonNull View view) {
    // Shortcut for wrapping a tree already inflated from fragment_ram_setting, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRamSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is resolved by layout id, so the cast to this type holds
    // only for a view inflated from fragment_ram_setting.
    return (FragmentRamSettingBinding)bind(component, view, R.layout.fragment_ram_setting);
  }
}
