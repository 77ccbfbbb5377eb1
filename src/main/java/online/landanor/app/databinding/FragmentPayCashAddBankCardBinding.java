/*
 * Gives typed access to the views of the fragment_pay_cash_add_bank_card layout: back and save
 * controls, two InputLayout fields, a SwitchCompat, a card-recognition button, hint and title
 * labels, and two PayCashDataTypeView selectors. Instances come from inflate, which builds the
 * layout, or from bind, which wraps an existing root view. The overloads without a component
 * forward DataBindingUtil's default component. A subclass sets the views once through the
 * protected constructor, and they stay fixed because the fields are final.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.ui.paycash.views.PayCashDataTypeView;
import online.landanor.app.views.InputLayout;
import online.landanor.app.views.PayCashOutlinedButton;

public abstract class FragmentPayCashAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final InputLayout inputBankCard;

  @NonNull
  public final InputLayout inputCardName;

  /**
   * A SwitchCompat, so its checked state is read and set through the compound-button API, not
   * through text.
   */
  @NonNull
  public final SwitchCompat swMakeDefault;

  @NonNull
  public final TextView tvCardHint;

  /**
   * Typed as the app's PayCashOutlinedButton. The view in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final PayCashOutlinedButton tvRecognizeCard;

  @NonNull
  public final TextView tvTitle;

  /**
   * vwDataTypeBank and vwDataTypeCountry are two separate instances of the same
   * PayCashDataTypeView type.
   */
  @NonNull
  public final PayCashDataTypeView vwDataTypeBank;

  @NonNull
  public final PayCashDataTypeView vwDataTypeCountry;

  /**
   * The parameters arrive in alphabetical field order. A subclass must pass each view already cast
   * to its declared type, such as InputLayout or PayCashDataTypeView.
   */
  protected FragmentPayCashAddBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnSave, InputLayout inputBankCard,
      InputLayout inputCardName, SwitchCompat swMakeDefault, TextView tvCardHint,
      PayCashOutlinedButton tvRecognizeCard, TextView tvTitle, PayCashDataTypeView vwDataTypeBank,
      PayCashDataTypeView vwDataTypeCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.inputBankCard = inputBankCard;
    this.inputCardName = inputCardName;
    this.swMakeDefault = swMakeDefault;
    this.tvCardHint = tvCardHint;
    this.tvRecognizeCard = tvRecognizeCard;
    this.tvTitle = tvTitle;
    this.vwDataTypeBank = vwDataTypeBank;
    this.vwDataTypeCountry = vwDataTypeCountry;
  }

  @NonNull
  public static FragmentPayCashAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form of the four-argument inflate, using the default component. With attachToRoot
    // true, the new tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCashAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_pay_cash_add_bank_card and returns the binding attached to the
    // new view tree.
    return ViewDataBinding.<FragmentPayCashAddBankCardBinding>inflateInternal(inflater, R.layout.fragment_pay_cash_add_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayCashAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCashAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree. With a null parent, no layout parameters are applied until the
    // caller adds the root view somewhere.
    return ViewDataBinding.<FragmentPayCashAddBankCardBinding>inflateInternal(inflater, R.layout.fragment_pay_cash_add_bank_card, null, false, component);
  }

  public static FragmentPayCashAddBankCardBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayCashAddBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_pay_cash_add_bank_card.
    return (FragmentPayCashAddBankCardBinding)bind(component, view, R.layout.fragment_pay_cash_add_bank_card);
  }
}
