/*
 * Declares the typed handle for the swap screen layout, R.layout.fragment_swap: one public final
 * field per view with an id, each set once by the protected constructor. The class is abstract,
 * and its concrete subclass collects the views and passes them in the constructor's fixed
 * parameter order, which matches the field declaration order. Callers get an instance through the
 * static inflate or bind methods rather than through new. The overloads without a component fetch
 * the default component from DataBindingUtil and delegate to the deprecated overloads that take
 * one.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.RoundRectView;

public abstract class FragmentSwapBinding extends ViewDataBinding {
  /**
   * The back control is a plain ImageView; the subclass fills it from slot 1, the first id in its
   * table.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnExchange;

  /**
   * Typed as the app's RoundRectView rather than a generic View, so that class's own methods can
   * be called on it directly; it fills from slot 2.
   */
  @NonNull
  public final RoundRectView btnHistory;

  @NonNull
  public final TextView btnMax;

  /**
   * The limit-order option is a FrameLayout, while the market option just below is a TextView. The
   * limit option's label and lock image are the separate fields tvOrderLimit and icLimitLock.
   */
  @NonNull
  public final FrameLayout btnOrderLimit;

  @NonNull
  public final TextView btnOrderMarket;

  @NonNull
  public final TextView btnOrderTypeInfo1;

  @NonNull
  public final ImageView btnOrderTypeInfo2;

  @NonNull
  public final RelativeLayout btnPickReceiveToken;

  @NonNull
  public final RelativeLayout btnPickToken;

  @NonNull
  public final ImageView btnSwapTokens;

  /**
   * Comes from the id card_view. The field name drops the underscore, as do svContent from
   * sv_content and rrvMax from rrv_max, so searching the layout needs the underscored form.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerExchange;

  @NonNull
  public final LinearLayout containerExchangeData;

  @NonNull
  public final LinearLayout containerLimitOrderRate;

  @NonNull
  public final LinearLayout containerLimitSwitch;

  @NonNull
  public final FrameLayout containerMinReceive;

  @NonNull
  public final LinearLayout containerPath;

  @NonNull
  public final LinearLayout containerRate;

  @NonNull
  public final LinearLayout containerRoute;

  /**
   * The three entry fields etMinReceive, etYouExchange and etYouReceive are TextInputEditText
   * views. They are held apart from the TextInputLayout fields further down, so reading or setting
   * text goes through these and not the layouts.
   */
  @NonNull
  public final TextInputEditText etMinReceive;

  @NonNull
  public final TextInputEditText etYouExchange;

  @NonNull
  public final TextInputEditText etYouReceive;

  @NonNull
  public final ImageView icLimitLock;

  /**
   * The two rate inputs pair with layoutRateFrom and layoutRateTo, the token images ivRateToken1
   * and ivRateToken2, and the hints tvHintRateFrom and tvHintRateTo. The subclass fills these from
   * slots 46 to 53.
   */
  @NonNull
  public final TextInputEditText inputRateFrom;

  @NonNull
  public final TextInputEditText inputRateTo;

  @NonNull
  public final ImageView ivArrowForward;

  @NonNull
  public final ImageView ivRateToken1;

  @NonNull
  public final ImageView ivRateToken2;

  @NonNull
  public final ImageView ivReceiveArrowForward;

  @NonNull
  public final ImageView ivReceiveSelectedTokenIcon;

  @NonNull
  public final ImageView ivReceiveToken;

  @NonNull
  public final ImageView ivReceiveTokenMin;

  @NonNull
  public final ImageView ivSelectedTokenIcon;

  @NonNull
  public final ImageView ivSendToken;

  @NonNull
  public final TextInputLayout layoutMinReceive;

  @NonNull
  public final TextInputLayout layoutRateFrom;

  @NonNull
  public final TextInputLayout layoutRateTo;

  @NonNull
  public final TextInputLayout layoutReceive;

  @NonNull
  public final TextInputLayout layoutTransfer;

  /**
   * Both rrvMax, a RoundRectView at slot 33, and btnMax, a TextView at slot 34, exist, so code
   * that reacts to the max control must pick the right one of the two.
   */
  @NonNull
  public final RoundRectView rrvMax;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * No binding expression touches this pull-to-refresh container, so its listener and refreshing
   * state are left entirely to calling code.
   */
  @NonNull
  public final SwipeRefreshLayout swipePoolsRefresh;

  @NonNull
  public final TextView tvExchangeRateDirect;

  @NonNull
  public final TextView tvExchangeRateReverse;

  @NonNull
  public final TextView tvHintRateFrom;

  @NonNull
  public final TextView tvHintRateTo;

  @NonNull
  public final TextView tvLimitOrderUnavailable;

  @NonNull
  public final TextView tvLimitRate;

  @NonNull
  public final TextView tvMinReceiveHint;

  @NonNull
  public final TextView tvOrderLimit;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final TextView tvReceiveTokenBalance;

  @NonNull
  public final TextView tvReceiveTokenSelect;

  @NonNull
  public final TextView tvReceiveTokenSymbol;

  @NonNull
  public final TextView tvReceiveTokenText;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvSendAmount;

  @NonNull
  public final TextView tvTokenBalance;

  @NonNull
  public final TextView tvTokenSelect;

  @NonNull
  public final TextView tvTokenSymbol;

  @NonNull
  public final TextView tvTokenText;

  /**
   * Parameter order is the contract with the subclass, and each argument goes to the field of the
   * same name. Many parameters share a type, for example over twenty TextViews, so passing two of
   * them in swapped positions still compiles but mislabels both fields. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentSwapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnExchange, RoundRectView btnHistory, TextView btnMax,
      FrameLayout btnOrderLimit, TextView btnOrderMarket, TextView btnOrderTypeInfo1,
      ImageView btnOrderTypeInfo2, RelativeLayout btnPickReceiveToken, RelativeLayout btnPickToken,
      ImageView btnSwapTokens, CardView cardView, LinearLayout containerExchange,
      LinearLayout containerExchangeData, LinearLayout containerLimitOrderRate,
      LinearLayout containerLimitSwitch, FrameLayout containerMinReceive,
      LinearLayout containerPath, LinearLayout containerRate, LinearLayout containerRoute,
      TextInputEditText etMinReceive, TextInputEditText etYouExchange,
      TextInputEditText etYouReceive, ImageView icLimitLock, TextInputEditText inputRateFrom,
      TextInputEditText inputRateTo, ImageView ivArrowForward, ImageView ivRateToken1,
      ImageView ivRateToken2, ImageView ivReceiveArrowForward, ImageView ivReceiveSelectedTokenIcon,
      ImageView ivReceiveToken, ImageView ivReceiveTokenMin, ImageView ivSelectedTokenIcon,
      ImageView ivSendToken, TextInputLayout layoutMinReceive, TextInputLayout layoutRateFrom,
      TextInputLayout layoutRateTo, TextInputLayout layoutReceive, TextInputLayout layoutTransfer,
      RoundRectView rrvMax, NestedScrollView svContent, SwipeRefreshLayout swipePoolsRefresh,
      TextView tvExchangeRateDirect, TextView tvExchangeRateReverse, TextView tvHintRateFrom,
      TextView tvHintRateTo, TextView tvLimitOrderUnavailable, TextView tvLimitRate,
      TextView tvMinReceiveHint, TextView tvOrderLimit, TextView tvReceiveAmount,
      TextView tvReceiveTokenBalance, TextView tvReceiveTokenSelect, TextView tvReceiveTokenSymbol,
      TextView tvReceiveTokenText, TextView tvRoute, TextView tvSendAmount, TextView tvTokenBalance,
      TextView tvTokenSelect, TextView tvTokenSymbol, TextView tvTokenText) {
    // Must come first. ViewDataBinding stores the root view and component here, and later
    // rebinding and setRootTag depend on them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnExchange = btnExchange;
    this.btnHistory = btnHistory;
    this.btnMax = btnMax;
    this.btnOrderLimit = btnOrderLimit;
    this.btnOrderMarket = btnOrderMarket;
    this.btnOrderTypeInfo1 = btnOrderTypeInfo1;
    this.btnOrderTypeInfo2 = btnOrderTypeInfo2;
    this.btnPickReceiveToken = btnPickReceiveToken;
    this.btnPickToken = btnPickToken;
    this.btnSwapTokens = btnSwapTokens;
    this.cardView = cardView;
    this.containerExchange = containerExchange;
    this.containerExchangeData = containerExchangeData;
    this.containerLimitOrderRate = containerLimitOrderRate;
    this.containerLimitSwitch = containerLimitSwitch;
    this.containerMinReceive = containerMinReceive;
    this.containerPath = containerPath;
    this.containerRate = containerRate;
    this.containerRoute = containerRoute;
    this.etMinReceive = etMinReceive;
    this.etYouExchange = etYouExchange;
    this.etYouReceive = etYouReceive;
    this.icLimitLock = icLimitLock;
    this.inputRateFrom = inputRateFrom;
    this.inputRateTo = inputRateTo;
    this.ivArrowForward = ivArrowForward;
    this.ivRateToken1 = ivRateToken1;
    this.ivRateToken2 = ivRateToken2;
    this.ivReceiveArrowForward = ivReceiveArrowForward;
    this.ivReceiveSelectedTokenIcon = ivReceiveSelectedTokenIcon;
    this.ivReceiveToken = ivReceiveToken;
    this.ivReceiveTokenMin = ivReceiveTokenMin;
    this.ivSelectedTokenIcon = ivSelectedTokenIcon;
    this.ivSendToken = ivSendToken;
    this.layoutMinReceive = layoutMinReceive;
    this.layoutRateFrom = layoutRateFrom;
    this.layoutRateTo = layoutRateTo;
    this.layoutReceive = layoutReceive;
    this.layoutTransfer = layoutTransfer;
    this.rrvMax = rrvMax;
    this.svContent = svContent;
    this.swipePoolsRefresh = swipePoolsRefresh;
    this.tvExchangeRateDirect = tvExchangeRateDirect;
    this.tvExchangeRateReverse = tvExchangeRateReverse;
    this.tvHintRateFrom = tvHintRateFrom;
    this.tvHintRateTo = tvHintRateTo;
    this.tvLimitOrderUnavailable = tvLimitOrderUnavailable;
    this.tvLimitRate = tvLimitRate;
    this.tvMinReceiveHint = tvMinReceiveHint;
    this.tvOrderLimit = tvOrderLimit;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvReceiveTokenBalance = tvReceiveTokenBalance;
    this.tvReceiveTokenSelect = tvReceiveTokenSelect;
    this.tvReceiveTokenSymbol = tvReceiveTokenSymbol;
    this.tvReceiveTokenText = tvReceiveTokenText;
    this.tvRoute = tvRoute;
    this.tvSendAmount = tvSendAmount;
    this.tvTokenBalance = tvTokenBalance;
    this.tvTokenSelect = tvTokenSelect;
    this.tvTokenSymbol = tvTokenSymbol;
    this.tvTokenText = tvTokenText;
  }

  /**
   * Uses whatever component was set as the default, which is null when none was set. With
   * attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters for the new tree's root.
   */
  @NonNull
  public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. It inflates fragment_swap through
   * inflateInternal, which returns the binding instance belonging to that layout.
   */
  @Deprecated
  @NonNull
  public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwapBinding>inflateInternal(inflater, R.layout.fragment_swap, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout parameters declared on the layout's root are not applied until
   * the caller adds the view to a parent.
   */
  @NonNull
  public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned tree is detached and its layout
    // parameters from the file are not resolved.
    return ViewDataBinding.<FragmentSwapBinding>inflateInternal(inflater, R.layout.fragment_swap, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one. The view must be
   * the root of fragment_swap, because the library matches the view's layout tag and rejects a
   * view from any other layout.
   */
  @NonNull
  public static FragmentSwapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id, the library builds the concrete subclass of this
    // type.
    return (FragmentSwapBinding)bind(component, view, R.layout.fragment_swap);
  }
}
