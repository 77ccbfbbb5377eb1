/*
 * Binds the fragment_pay_cash_bank_card layout to typed fields: an add-card button, a back
 * ImageView, a RecyclerView of cards, a FrameLayout toolbar with its title, and a PayCashEmptyView
 * for the state with no cards. inflate and bind are the entry points. Each overload without a
 * component forwards DataBindingUtil's default component to the overload that takes one.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import online.landanor.app.R;
import online.landanor.app.views.PayCashEmptyView;

public abstract class FragmentPayCashBankCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddBankCard;

  @NonNull
  public final ImageView btnBack;

  /**
   * The RecyclerView receives no adapter or layout manager here, so the fragment must attach both
   * before any cards are shown.
   */
  @NonNull
  public final RecyclerView recyclerCard;

  /**
   * Here toolbar is a plain FrameLayout, not the app's Toolbar view used in other bindings, so
   * only FrameLayout methods are available on it.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final PayCashEmptyView vwNoBankCards;

  /**
   * Stores the six views a subclass passes in. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected FragmentPayCashBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddBankCard, ImageView btnBack, RecyclerView recyclerCard,
      FrameLayout toolbar, TextView toolbarTitle, PayCashEmptyView vwNoBankCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBankCard = btnAddBankCard;
    this.btnBack = btnBack;
    this.recyclerCard = recyclerCard;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vwNoBankCards = vwNoBankCards;
  }

  @NonNull
  public static FragmentPayCashBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCashBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_pay_cash_bank_card and returns its binding.
    return ViewDataBinding.<FragmentPayCashBankCardBinding>inflateInternal(inflater, R.layout.fragment_pay_cash_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayCashBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCashBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view tree with no inherited layout parameters.
    return ViewDataBinding.<FragmentPayCashBankCardBinding>inflateInternal(inflater, R.layout.fragment_pay_cash_bank_card, null, false, component);
  }

  public static FragmentPayCashBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayCashBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root view inflated from fragment_pay_cash_bank_card.
    return (FragmentPayCashBankCardBinding)bind(component, view, R.layout.fragment_pay_cash_bank_card);
  }
}
