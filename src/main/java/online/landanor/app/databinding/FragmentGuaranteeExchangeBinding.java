/*
 * Holds one final, non-null reference to each id-bearing view of the fragment_guarantee_exchange
 * layout, so callers reach them as typed fields. The static inflate and bind forms without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand this
 * layout's resource id to ViewDataBinding. A subclass collects the views and passes them to the
 * protected constructor, which assigns each field once; the fields are final and never change
 * afterward.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentGuaranteeExchangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnExchange;

  /**
   * A RelativeLayout rather than a button widget, so a click listener set on it covers its whole
   * area.
   */
  @NonNull
  public final RelativeLayout btnPickToken;

  @NonNull
  public final LinearLayout containerExchangeInfo;

  @NonNull
  public final RelativeLayout containerMinAmountWarning;

  @NonNull
  public final LinearLayout containerReceiveInfo;

  /**
   * Material's TextInputEditText; the entered text is read from this field, while hints and errors
   * are usually shown through a TextInputLayout such as layoutAmount.
   */
  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivArrowForward;

  @NonNull
  public final ImageView ivSelectedTokenIcon;

  /**
   * The field name is camelCase while the layout id is iv_warning; tvWarning maps to tv_warning in
   * the same way.
   */
  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRateAmount;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenContract;

  @NonNull
  public final TextView tvTokenDescription;

  @NonNull
  public final TextView tvTokenSymbol;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView tvYouGive;

  @NonNull
  public final TextView tvYouReceive;

  /**
   * Parameters are sorted by field name, and many share a type (ten TextViews and four
   * ImageViews), so an argument passed in the wrong slot compiles but binds the wrong view.
   */
  protected FragmentGuaranteeExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnExchange, RelativeLayout btnPickToken,
      LinearLayout containerExchangeInfo, RelativeLayout containerMinAmountWarning,
      LinearLayout containerReceiveInfo, TextInputEditText etAmount, ImageView ivAmount,
      ImageView ivArrowForward, ImageView ivSelectedTokenIcon, ImageView ivWarning,
      TextInputLayout layoutAmount, Toolbar toolbar, TextView tvAmount, TextView tvRateAmount,
      TextView tvTokenBalance, TextView tvTokenContract, TextView tvTokenDescription,
      TextView tvTokenSymbol, TextView tvWarning, TextView tvYouGive, TextView tvYouReceive) {
    // The subclass passes 0 local fields, so the base class observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchange = btnExchange;
    this.btnPickToken = btnPickToken;
    this.containerExchangeInfo = containerExchangeInfo;
    this.containerMinAmountWarning = containerMinAmountWarning;
    this.containerReceiveInfo = containerReceiveInfo;
    this.etAmount = etAmount;
    this.ivAmount = ivAmount;
    this.ivArrowForward = ivArrowForward;
    this.ivSelectedTokenIcon = ivSelectedTokenIcon;
    this.ivWarning = ivWarning;
    this.layoutAmount = layoutAmount;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvRateAmount = tvRateAmount;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenContract = tvTokenContract;
    this.tvTokenDescription = tvTokenDescription;
    this.tvTokenSymbol = tvTokenSymbol;
    this.tvWarning = tvWarning;
    this.tvYouGive = tvYouGive;
    this.tvYouReceive = tvYouReceive;
  }

  /**
   * Forwards to the component-taking overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentGuaranteeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuaranteeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<FragmentGuaranteeExchangeBinding>inflateInternal(inflater, R.layout.fragment_guarantee_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuaranteeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuaranteeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned unattached and without layout params derived from
    // a parent; the caller adds it to a container.
    return ViewDataBinding.<FragmentGuaranteeExchangeBinding>inflateInternal(inflater, R.layout.fragment_guarantee_exchange, null, false, component);
  }

  /**
   * For a view already inflated from this layout; forwards with the default component.
   */
  public static FragmentGuaranteeExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuaranteeExchangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base result by cast; the layout id selects which binding class is built.
    return (FragmentGuaranteeExchangeBinding)bind(component, view, R.layout.fragment_guarantee_exchange);
  }
}
