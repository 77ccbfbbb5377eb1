/*
 * Gives typed access to seventeen views of the fragment_return_pledge layout: an exchange button,
 * the return-pledge container, an amount input with its input layout and two icons, a Toolbar, and
 * text views for the amount, issued USDCASH, pledged and returned MLNK and USDT, rate, and token
 * balance, description and symbol. The static inflate methods create the tree from the layout id,
 * and the bind methods wrap a tree already inflated from it. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, which call
 * ViewDataBinding. A subclass fills the fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentReturnPledgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final LinearLayout containerReturnPledge;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivSelectedTokenIcon;

  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIssuedUSDCASH;

  @NonNull
  public final TextView tvPledgeMLNK;

  @NonNull
  public final TextView tvPledgeReturnMLNK;

  @NonNull
  public final TextView tvPledgeReturnUSDT;

  @NonNull
  public final TextView tvPledgeUSDT;

  @NonNull
  public final TextView tvRateAmount;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenDescription;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * Expects the views in alphabetical field order rather than layout order and keeps each in a
   * final field; _localFieldCount is handed to the base class unchanged.
   */
  protected FragmentReturnPledgeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnExchange, LinearLayout containerReturnPledge, TextInputEditText etAmount, ImageView ivAmount, ImageView ivSelectedTokenIcon, TextInputLayout layoutAmount, Toolbar toolbar, TextView tvAmount, TextView tvIssuedUSDCASH, TextView tvPledgeMLNK, TextView tvPledgeReturnMLNK, TextView tvPledgeReturnUSDT, TextView tvPledgeUSDT, TextView tvRateAmount, TextView tvTokenBalance, TextView tvTokenDescription, TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchange = btnExchange;
    this.containerReturnPledge = containerReturnPledge;
    this.etAmount = etAmount;
    this.ivAmount = ivAmount;
    this.ivSelectedTokenIcon = ivSelectedTokenIcon;
    this.layoutAmount = layoutAmount;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvIssuedUSDCASH = tvIssuedUSDCASH;
    this.tvPledgeMLNK = tvPledgeMLNK;
    this.tvPledgeReturnMLNK = tvPledgeReturnMLNK;
    this.tvPledgeReturnUSDT = tvPledgeReturnUSDT;
    this.tvPledgeUSDT = tvPledgeUSDT;
    this.tvRateAmount = tvRateAmount;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenDescription = tvTokenDescription;
    this.tvTokenSymbol = tvTokenSymbol;
  }
  @NonNull
  public static FragmentReturnPledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the four-argument overload can inflate without a
    // caller-provided component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnPledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_return_pledge and returns the binding as this type;
    // attachToRoot decides whether the tree is added to root or root only provides LayoutParams.
    return ViewDataBinding.<FragmentReturnPledgeBinding>inflateInternal(inflater, R.layout.fragment_return_pledge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnPledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnPledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller gets a detached root that it must
    // attach itself.
    return ViewDataBinding.<FragmentReturnPledgeBinding>inflateInternal(inflater, R.layout.fragment_return_pledge, null, false, component);
  }

  public static FragmentReturnPledgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnPledgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_return_pledge, since the layout id
    // selects which binding class is created.
    return (FragmentReturnPledgeBinding)bind(component, view, R.layout.fragment_return_pledge);
  }
}
