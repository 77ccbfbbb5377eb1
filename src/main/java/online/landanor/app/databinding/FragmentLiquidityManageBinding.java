/*
 * Holds typed references to the views of the fragment_liquidity_manage layout, so callers reach
 * each view through a field instead of an id lookup. An instance comes from one of the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view tree that is
 * already inflated. Both paths go through ViewDataBinding, which builds
 * FragmentLiquidityManageBindingImpl, and that class assigns every field exactly once in its
 * constructor. The fields are public and final, and no binding variables are declared here. Any
 * state a caller changes therefore lives in the views themselves, not in this object.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;
import online.landanor.app.views.segmentedbutton.SegmentedButton;
import online.landanor.app.views.segmentedbutton.SegmentedButtonGroup;

/**
 * Declared abstract so that FragmentLiquidityManageBindingImpl can map layout ids to these fields.
 * Code that uses the binding only needs this type.
 */
public abstract class FragmentLiquidityManageBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedButton btnAddLiquid;

  @NonNull
  public final TextView btnAddTokens;

  @NonNull
  public final TextView btnCreatePool;

  @NonNull
  public final LinearLayout btnLiquidToken;

  @NonNull
  public final LinearLayout btnPickReceiveToken;

  @NonNull
  public final LinearLayout btnPickToken;

  /**
   * Like btnAddLiquid, this uses the app's SegmentedButton type, while switchAddRemove uses
   * SegmentedButtonGroup. If the layout changes either widget type, these declarations and the
   * casts in the subclass must change with it.
   */
  @NonNull
  public final SegmentedButton btnRemoveLiquid;

  @NonNull
  public final TextView btnReturnTokens;

  @NonNull
  public final LinearLayout containerAddLiquid;

  @NonNull
  public final LinearLayout containerPoolExist;

  @NonNull
  public final LinearLayout containerPoolNotExist;

  @NonNull
  public final LinearLayout containerRemoveLiquid;

  /**
   * The seven TextInputEditText fields starting here are the layout's editable inputs. The binding
   * keeps no copy of their text, so values can only be read from or written to the views directly.
   */
  @NonNull
  public final TextInputEditText etAddToken1;

  @NonNull
  public final TextInputEditText etAddToken2;

  @NonNull
  public final TextInputEditText etCreateToken1;

  @NonNull
  public final TextInputEditText etCreateToken2;

  @NonNull
  public final TextInputEditText etReceiveLiquid;

  @NonNull
  public final TextInputEditText etReceiveToken1;

  @NonNull
  public final TextInputEditText etReceiveToken2;

  @NonNull
  public final ImageView ivAddToken1Icon;

  @NonNull
  public final ImageView ivAddToken2Icon;

  @NonNull
  public final ImageView ivLiquidToken;

  @NonNull
  public final ImageView ivReceiveToken;

  @NonNull
  public final ImageView ivReceiveTokenMin;

  @NonNull
  public final ImageView ivSelectedTokenIcon;

  /**
   * Names ending in 2, such as ivSelectedTokenIcon2, tvTokenSymbol2 and tvTokenPrice2, are
   * separate views with their own ids. They are not aliases of the unsuffixed fields.
   */
  @NonNull
  public final ImageView ivSelectedTokenIcon2;

  @NonNull
  public final ImageView ivSendToken;

  @NonNull
  public final TextInputLayout layoutAdd;

  @NonNull
  public final TextInputLayout layoutAddOpposite;

  /**
   * The layout id is layout_empty. The field name is its camel-case form, as the subclass shows by
   * mapping R.id.layout_empty into the slot that feeds this parameter.
   */
  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final TextInputLayout layoutReceive1;

  @NonNull
  public final TextInputLayout layoutReceive2;

  @NonNull
  public final TextInputLayout layoutReceiveLiquid;

  @NonNull
  public final TextInputLayout layoutToken1Value;

  @NonNull
  public final TextInputLayout layoutToken2Value;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A SegmentedButtonGroup, distinct from the two SegmentedButton fields above. This binding
   * attaches no listener to it, so any selection handling comes from whoever holds the binding.
   */
  @NonNull
  public final SegmentedButtonGroup switchAddRemove;

  /**
   * This is the app's own online.landanor.app.views.Toolbar, not a platform or AndroidX class with
   * the same simple name. The import above decides which one is meant.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddToken1Hint;

  @NonNull
  public final TextView tvAddToken2Hint;

  @NonNull
  public final TextView tvCreateExchangeRate1;

  @NonNull
  public final TextView tvCreateExchangeRate2;

  @NonNull
  public final TextView tvCreateExchangeRateLabel;

  @NonNull
  public final TextView tvCreateToken1Hint;

  @NonNull
  public final TextView tvCreateToken2Hint;

  @NonNull
  public final TextView tvExchangeRateDirect1;

  @NonNull
  public final TextView tvExchangeRateDirect2;

  /**
   * The four tvGet…Percent fields are plain TextViews. This class sets no click listeners or text
   * on them, so their behavior is set up by the code that uses the binding.
   */
  @NonNull
  public final TextView tvGet100Percent;

  @NonNull
  public final TextView tvGet10Percent;

  @NonNull
  public final TextView tvGet25Percent;

  @NonNull
  public final TextView tvGet50Percent;

  @NonNull
  public final TextView tvLiquidAmountInUSD;

  @NonNull
  public final TextView tvLiquidTokenBalance;

  @NonNull
  public final TextView tvLiquidTokenDescription;

  @NonNull
  public final TextView tvLiquidTokenSymbol;

  @NonNull
  public final TextView tvLiquidTokens;

  @NonNull
  public final TextView tvMyLiquidTokens;

  @NonNull
  public final TextView tvPoolVolume1;

  @NonNull
  public final TextView tvPoolVolume2;

  @NonNull
  public final TextView tvReceiveLiquidHint;

  @NonNull
  public final TextView tvReceiveToken1Hint;

  @NonNull
  public final TextView tvReceiveToken2Hint;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmount2;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  @NonNull
  public final TextView tvTokenAmountInUSD2;

  @NonNull
  public final TextView tvTokenPrice;

  @NonNull
  public final TextView tvTokenPrice2;

  @NonNull
  public final TextView tvTokenSymbol;

  @NonNull
  public final TextView tvTokenSymbol2;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of views in the
   * layout. The subclass must pass its casts in exactly this order, because two arguments of the
   * same type in swapped positions would still compile.
   */
  protected FragmentLiquidityManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SegmentedButton btnAddLiquid, TextView btnAddTokens,
      TextView btnCreatePool, LinearLayout btnLiquidToken, LinearLayout btnPickReceiveToken,
      LinearLayout btnPickToken, SegmentedButton btnRemoveLiquid, TextView btnReturnTokens,
      LinearLayout containerAddLiquid, LinearLayout containerPoolExist,
      LinearLayout containerPoolNotExist, LinearLayout containerRemoveLiquid,
      TextInputEditText etAddToken1, TextInputEditText etAddToken2, TextInputEditText etCreateToken1,
      TextInputEditText etCreateToken2, TextInputEditText etReceiveLiquid,
      TextInputEditText etReceiveToken1, TextInputEditText etReceiveToken2, ImageView ivAddToken1Icon,
      ImageView ivAddToken2Icon, ImageView ivLiquidToken, ImageView ivReceiveToken,
      ImageView ivReceiveTokenMin, ImageView ivSelectedTokenIcon, ImageView ivSelectedTokenIcon2,
      ImageView ivSendToken, TextInputLayout layoutAdd, TextInputLayout layoutAddOpposite,
      FrameLayout layoutEmpty, TextInputLayout layoutReceive1, TextInputLayout layoutReceive2,
      TextInputLayout layoutReceiveLiquid, TextInputLayout layoutToken1Value,
      TextInputLayout layoutToken2Value, NestedScrollView scrollView,
      SegmentedButtonGroup switchAddRemove, Toolbar toolbar, TextView tvAddToken1Hint,
      TextView tvAddToken2Hint, TextView tvCreateExchangeRate1, TextView tvCreateExchangeRate2,
      TextView tvCreateExchangeRateLabel, TextView tvCreateToken1Hint, TextView tvCreateToken2Hint,
      TextView tvExchangeRateDirect1, TextView tvExchangeRateDirect2, TextView tvGet100Percent,
      TextView tvGet10Percent, TextView tvGet25Percent, TextView tvGet50Percent,
      TextView tvLiquidAmountInUSD, TextView tvLiquidTokenBalance,
      TextView tvLiquidTokenDescription, TextView tvLiquidTokenSymbol, TextView tvLiquidTokens,
      TextView tvMyLiquidTokens, TextView tvPoolVolume1, TextView tvPoolVolume2,
      TextView tvReceiveLiquidHint, TextView tvReceiveToken1Hint, TextView tvReceiveToken2Hint,
      TextView tvTokenAmount, TextView tvTokenAmount2, TextView tvTokenAmountInUSD,
      TextView tvTokenAmountInUSD2, TextView tvTokenPrice, TextView tvTokenPrice2,
      TextView tvTokenSymbol, TextView tvTokenSymbol2) {
    // Must run first. It hands the superclass the binding component, the root view and the number
    // of observed local fields. FragmentLiquidityManageBindingImpl passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given. The subclass has already cast it from the array that
    // mapBindings filled, so a view of the wrong type fails with a ClassCastException there,
    // before reaching this assignment.
    this.btnAddLiquid = btnAddLiquid;
    this.btnAddTokens = btnAddTokens;
    this.btnCreatePool = btnCreatePool;
    this.btnLiquidToken = btnLiquidToken;
    this.btnPickReceiveToken = btnPickReceiveToken;
    this.btnPickToken = btnPickToken;
    this.btnRemoveLiquid = btnRemoveLiquid;
    this.btnReturnTokens = btnReturnTokens;
    this.containerAddLiquid = containerAddLiquid;
    this.containerPoolExist = containerPoolExist;
    this.containerPoolNotExist = containerPoolNotExist;
    this.containerRemoveLiquid = containerRemoveLiquid;
    this.etAddToken1 = etAddToken1;
    this.etAddToken2 = etAddToken2;
    this.etCreateToken1 = etCreateToken1;
    this.etCreateToken2 = etCreateToken2;
    this.etReceiveLiquid = etReceiveLiquid;
    this.etReceiveToken1 = etReceiveToken1;
    this.etReceiveToken2 = etReceiveToken2;
    this.ivAddToken1Icon = ivAddToken1Icon;
    this.ivAddToken2Icon = ivAddToken2Icon;
    this.ivLiquidToken = ivLiquidToken;
    this.ivReceiveToken = ivReceiveToken;
    this.ivReceiveTokenMin = ivReceiveTokenMin;
    this.ivSelectedTokenIcon = ivSelectedTokenIcon;
    this.ivSelectedTokenIcon2 = ivSelectedTokenIcon2;
    this.ivSendToken = ivSendToken;
    this.layoutAdd = layoutAdd;
    this.layoutAddOpposite = layoutAddOpposite;
    this.layoutEmpty = layoutEmpty;
    this.layoutReceive1 = layoutReceive1;
    this.layoutReceive2 = layoutReceive2;
    this.layoutReceiveLiquid = layoutReceiveLiquid;
    this.layoutToken1Value = layoutToken1Value;
    this.layoutToken2Value = layoutToken2Value;
    this.scrollView = scrollView;
    this.switchAddRemove = switchAddRemove;
    this.toolbar = toolbar;
    this.tvAddToken1Hint = tvAddToken1Hint;
    this.tvAddToken2Hint = tvAddToken2Hint;
    this.tvCreateExchangeRate1 = tvCreateExchangeRate1;
    this.tvCreateExchangeRate2 = tvCreateExchangeRate2;
    this.tvCreateExchangeRateLabel = tvCreateExchangeRateLabel;
    this.tvCreateToken1Hint = tvCreateToken1Hint;
    this.tvCreateToken2Hint = tvCreateToken2Hint;
    this.tvExchangeRateDirect1 = tvExchangeRateDirect1;
    this.tvExchangeRateDirect2 = tvExchangeRateDirect2;
    this.tvGet100Percent = tvGet100Percent;
    this.tvGet10Percent = tvGet10Percent;
    this.tvGet25Percent = tvGet25Percent;
    this.tvGet50Percent = tvGet50Percent;
    this.tvLiquidAmountInUSD = tvLiquidAmountInUSD;
    this.tvLiquidTokenBalance = tvLiquidTokenBalance;
    this.tvLiquidTokenDescription = tvLiquidTokenDescription;
    this.tvLiquidTokenSymbol = tvLiquidTokenSymbol;
    this.tvLiquidTokens = tvLiquidTokens;
    this.tvMyLiquidTokens = tvMyLiquidTokens;
    this.tvPoolVolume1 = tvPoolVolume1;
    this.tvPoolVolume2 = tvPoolVolume2;
    this.tvReceiveLiquidHint = tvReceiveLiquidHint;
    this.tvReceiveToken1Hint = tvReceiveToken1Hint;
    this.tvReceiveToken2Hint = tvReceiveToken2Hint;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmount2 = tvTokenAmount2;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
    this.tvTokenAmountInUSD2 = tvTokenAmountInUSD2;
    this.tvTokenPrice = tvTokenPrice;
    this.tvTokenPrice2 = tvTokenPrice2;
    this.tvTokenSymbol = tvTokenSymbol;
    this.tvTokenSymbol2 = tvTokenSymbol2;
  }

  /**
   * Inflates the layout with no parent. Use the ViewGroup overload when the root's layout params
   * should be resolved against a container.
   */
  @NonNull
  public static FragmentLiquidityManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, passing DataBindingUtil.getDefaultComponent(). That
    // lets callers skip the deprecated form while still using whatever default the app has set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component parameter is deprecated. The overloads without it pick up the default
   * component instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLiquidityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot. The inflated root is returned
    // unattached, so the caller has to add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentLiquidityManageBinding>inflateInternal(inflater, R.layout.fragment_liquidity_manage, null, false, component);
  }

  /**
   * Same as the single-argument form, but lets the caller give a parent. Even when attachToRoot is
   * false, that parent is used to resolve the root's layout params.
   */
  @NonNull
  public static FragmentLiquidityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so all inflate paths end
    // in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiquidityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_liquidity_manage through the data binding
    // machinery and returns the binding built for it. With attachToRoot true, the root is also
    // added to root.
    return ViewDataBinding.<FragmentLiquidityManageBinding>inflateInternal(inflater, R.layout.fragment_liquidity_manage, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of a
   * fragment_liquidity_manage layout, otherwise the layout id check in the superclass bind rejects
   * it.
   */
  public static FragmentLiquidityManageBinding bind(@NonNull View view) {
    // Uses the default component, matching what the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiquidityManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the given layout id, so the result
    // is cast to this type. The cast succeeds because that id maps to
    // FragmentLiquidityManageBindingImpl.
    return (FragmentLiquidityManageBinding)bind(component, view, R.layout.fragment_liquidity_manage);
  }
}
