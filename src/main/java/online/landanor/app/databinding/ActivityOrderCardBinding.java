/*
 * Abstract binding for the activity_order_card layout that holds a final, non-null reference to
 * each view with an id, including several container LinearLayouts, seven InputLayout fields and
 * the text views. A generated subclass resolves the views and passes them to the protected
 * constructor in its fixed parameter order. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_order_card, and they fill in
 * DataBindingUtil's default component when the caller omits one.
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

import online.landanor.app.R;
import online.landanor.app.views.InputLayout;

public abstract class ActivityOrderCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnOrderCard;

  /**
   * ActivityOrderCardBindingImpl fills this from slot 0 of its view array and clears its tag.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerCardEmissionInfo;

  @NonNull
  public final LinearLayout containerDeliveryAddress;

  @NonNull
  public final LinearLayout containerEmitterDescription;

  @NonNull
  public final LinearLayout containerIssueCard;

  @NonNull
  public final LinearLayout containerOnboarding;

  @NonNull
  public final LinearLayout containerPickCardType;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerEmitterDescription;

  /**
   * The seven input fields use the app's own InputLayout type, not the Material TextInputLayout
   * used by other bindings.
   */
  @NonNull
  public final InputLayout inputAddress;

  @NonNull
  public final InputLayout inputCardholderName;

  @NonNull
  public final InputLayout inputCity;

  @NonNull
  public final InputLayout inputCountry;

  @NonNull
  public final InputLayout inputFio;

  @NonNull
  public final InputLayout inputIndex;

  @NonNull
  public final InputLayout inputPhoneNumber;

  @NonNull
  public final TextView tvAmountError;

  @NonNull
  public final TextView tvCardHint;

  @NonNull
  public final TextView tvCardIssuePrice;

  @NonNull
  public final TextView tvCardIssueReceiveAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmitterDescription;

  @NonNull
  public final TextView tvExtraDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLine1;

  @NonNull
  public final TextView tvWirelessDescription;

  /**
   * Parameters arrive in alphabetical order of field name, and ActivityOrderCardBindingImpl must
   * pass its casts in exactly this order. Swapping two views of the same type, such as two
   * TextViews, would still compile and bind the wrong views.
   */
  protected ActivityOrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnContinue, TextView btnOrderCard, LinearLayout container,
      LinearLayout containerCardEmissionInfo, LinearLayout containerDeliveryAddress,
      LinearLayout containerEmitterDescription, LinearLayout containerIssueCard,
      LinearLayout containerOnboarding, LinearLayout containerPickCardType,
      View dividerEmitterDescription, InputLayout inputAddress, InputLayout inputCardholderName,
      InputLayout inputCity, InputLayout inputCountry, InputLayout inputFio, InputLayout inputIndex,
      InputLayout inputPhoneNumber, TextView tvAmountError, TextView tvCardHint,
      TextView tvCardIssuePrice, TextView tvCardIssueReceiveAmount, TextView tvDescription,
      TextView tvEmitterDescription, TextView tvExtraDescription, TextView tvTitle,
      TextView tvTitleLine1, TextView tvWirelessDescription) {
    // _localFieldCount sizes ViewDataBinding's observed-field tracking; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnOrderCard = btnOrderCard;
    this.container = container;
    this.containerCardEmissionInfo = containerCardEmissionInfo;
    this.containerDeliveryAddress = containerDeliveryAddress;
    this.containerEmitterDescription = containerEmitterDescription;
    this.containerIssueCard = containerIssueCard;
    this.containerOnboarding = containerOnboarding;
    this.containerPickCardType = containerPickCardType;
    this.dividerEmitterDescription = dividerEmitterDescription;
    this.inputAddress = inputAddress;
    this.inputCardholderName = inputCardholderName;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputFio = inputFio;
    this.inputIndex = inputIndex;
    this.inputPhoneNumber = inputPhoneNumber;
    this.tvAmountError = tvAmountError;
    this.tvCardHint = tvCardHint;
    this.tvCardIssuePrice = tvCardIssuePrice;
    this.tvCardIssueReceiveAmount = tvCardIssueReceiveAmount;
    this.tvDescription = tvDescription;
    this.tvEmitterDescription = tvEmitterDescription;
    this.tvExtraDescription = tvExtraDescription;
    this.tvTitle = tvTitle;
    this.tvTitleLine1 = tvTitleLine1;
    this.tvWirelessDescription = tvWirelessDescription;
  }

  @NonNull
  public static ActivityOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument deprecated overload, which
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_order_card; the view is added to root only when root is non-null
    // and attachToRoot is true.
    return ViewDataBinding.<ActivityOrderCardBinding>inflateInternal(inflater, R.layout.activity_order_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params declared on the XML root are ignored and the view is left
    // unattached.
    return ViewDataBinding.<ActivityOrderCardBinding>inflateInternal(inflater, R.layout.activity_order_card, null, false, component);
  }

  @NonNull
  public static ActivityOrderCardBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_order_card.
    return (ActivityOrderCardBinding)bind(component, view, R.layout.activity_order_card);
  }
}
