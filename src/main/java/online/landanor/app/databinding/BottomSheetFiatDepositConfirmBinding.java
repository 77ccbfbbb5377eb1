/*
 * Binds the eight views of the bottom_sheet_fiat_deposit_confirm layout to final fields:
 * textConfirmTitle, tvCommission, tvExchangeRate, tvFiatAmount, tvTokenAmount and btnConfirm as
 * TextViews, and containerExtraFields and mainCard as LinearLayouts. Static inflate overloads
 * supply a default DataBindingComponent, a null parent and attachToRoot false as needed before
 * calling ViewDataBinding.inflateInternal with this layout id. bind wraps an existing view
 * instead. A subclass builds the instance by passing the views in field order.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

/**
 * Binding for bottom_sheet_fiat_deposit_confirm.xml
 */
public abstract class BottomSheetFiatDepositConfirmBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnConfirm;
    /**
     * A LinearLayout rather than a TextView, so as a ViewGroup it can hold child views added at
     * run time through addView, unlike the single-text fields around it.
     */
    @NonNull
    public final android.widget.LinearLayout containerExtraFields;
    @NonNull
    public final android.widget.LinearLayout mainCard;
    @NonNull
    public final android.widget.TextView textConfirmTitle;
    @NonNull
    public final android.widget.TextView tvCommission;
    @NonNull
    public final android.widget.TextView tvExchangeRate;
    @NonNull
    public final android.widget.TextView tvFiatAmount;
    @NonNull
    public final android.widget.TextView tvTokenAmount;

    /**
     * Six of the eight parameters are TextViews and two are LinearLayouts, so a subclass that
     * reorders arguments would still type-check; the order must stay alphabetical by field name.
     */
    protected BottomSheetFiatDepositConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnConfirm
        , android.widget.LinearLayout containerExtraFields
        , android.widget.LinearLayout mainCard
        , android.widget.TextView textConfirmTitle
        , android.widget.TextView tvCommission
        , android.widget.TextView tvExchangeRate
        , android.widget.TextView tvFiatAmount
        , android.widget.TextView tvTokenAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.containerExtraFields = containerExtraFields;
        this.mainCard = mainCard;
        this.textConfirmTitle = textConfirmTitle;
        this.tvCommission = tvCommission;
        this.tvExchangeRate = tvExchangeRate;
        this.tvFiatAmount = tvFiatAmount;
        this.tvTokenAmount = tvTokenAmount;
    }

    @NonNull
    public static BottomSheetFiatDepositConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetFiatDepositConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static BottomSheetFiatDepositConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetFiatDepositConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned object is cast to this type; the cast succeeds when the binding created for
        // this layout id is this type or a subclass of it.
        return (BottomSheetFiatDepositConfirmBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_fiat_deposit_confirm, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetFiatDepositConfirmBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetFiatDepositConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the layout id so the existing view gets the same binding type that inflate would
        // create.
        return (BottomSheetFiatDepositConfirmBinding)bind(component, view, R.layout.bottom_sheet_fiat_deposit_confirm);
    }

}
