/*
 * Holds direct references to the views of the fragment_send layout, so callers reach each widget
 * without looking it up. Instances come from the static inflate methods, which build
 * R.layout.fragment_send through ViewDataBinding.inflateInternal, or from bind, which attaches to
 * a view tree that is already inflated. Both return the concrete subclass the data binding library
 * picks for that layout. The protected constructor only stores the views it receives, so each
 * field is set once and never reassigned. The class has no variable setters and exposes views
 * only.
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
import online.landanor.app.views.InputLayout;

public abstract class FragmentSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnMax;

  @NonNull
  public final LinearLayout btnPickRecipient;

  @NonNull
  public final LinearLayout btnPickToken;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final FrameLayout inputAmount;

  @NonNull
  public final InputLayout inputMemo;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivSelectedTokenIcon;

  @NonNull
  public final ImageView ivSendArrow;

  @NonNull
  public final ImageView ivUserPlaceholder;

  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final LinearLayout llTokenInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAvatarText;

  @NonNull
  public final TextView tvReceiverLabel1;

  @NonNull
  public final TextView tvReceiverLabel2;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  @NonNull
  public final TextView tvTokenPrice;

  @NonNull
  public final TextView tvTokenSymbol;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * The view arguments follow this field order, not the order of slots in the layout, so two
   * TextViews passed in swapped positions would compile but wire the wrong views.
   */
  protected FragmentSendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnMax, LinearLayout btnPickRecipient, LinearLayout btnPickToken, TextView btnSend, TextInputEditText etAmount, FrameLayout inputAmount, InputLayout inputMemo, ImageView ivDots, ImageView ivSelectedTokenIcon, ImageView ivSendArrow, ImageView ivUserPlaceholder, TextInputLayout layoutAmount, LinearLayout llTokenInfo, NestedScrollView scrollView, TextView tvAmount, TextView tvAvatarText, TextView tvReceiverLabel1, TextView tvReceiverLabel2, TextView tvTokenAmount, TextView tvTokenAmountInUSD, TextView tvTokenPrice, TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMax = btnMax;
    this.btnPickRecipient = btnPickRecipient;
    this.btnPickToken = btnPickToken;
    this.btnSend = btnSend;
    this.etAmount = etAmount;
    this.inputAmount = inputAmount;
    this.inputMemo = inputMemo;
    this.ivDots = ivDots;
    this.ivSelectedTokenIcon = ivSelectedTokenIcon;
    this.ivSendArrow = ivSendArrow;
    this.ivUserPlaceholder = ivUserPlaceholder;
    this.layoutAmount = layoutAmount;
    this.llTokenInfo = llTokenInfo;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvAvatarText = tvAvatarText;
    this.tvReceiverLabel1 = tvReceiverLabel1;
    this.tvReceiverLabel2 = tvReceiverLabel2;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
    this.tvTokenPrice = tvTokenPrice;
    this.tvTokenSymbol = tvTokenSymbol;
  }
  /**
   * Uses the app-wide default component from DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters, and the caller adds the returned root view to it.
   */
  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and is passed unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendBinding>inflateInternal(inflater, R.layout.fragment_send, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendBinding>inflateInternal(inflater, R.layout.fragment_send, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_send. The cast below assumes the library returns
   * the binding registered for R.layout.fragment_send.
   */
  public static FragmentSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSendBinding)bind(component, view, R.layout.fragment_send);
  }
}
