/*
 * Holds direct references to the views of the fragment_fiat_create_order_tab layout, so screen
 * code can reach each deposit and withdrawal widget without repeated view lookups. Every static
 * entry point ends in ViewDataBinding, either inflateInternal for a new view tree or bind for an
 * existing one. Both pass the same layout resource id, so the data binding mapper can pick the
 * implementation for that layout. The class is abstract, so the instance returned is a subclass
 * that calls the protected constructor with views found in the tree. All fields are final, so a
 * binding never swaps views after construction, and a new tree needs a new binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.InputLayout;

/**
 * Extends ViewDataBinding, which keeps the root view and the binding component passed to the
 * constructor. Callers get the top-level view through getRoot() and hand that, not one of the
 * fields below, to whatever displays it.
 */
public abstract class FragmentFiatCreateOrderTabBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout balanceCard;

    @NonNull
    public final LinearLayout bankCard;

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.ImageView btnHistory;

    /**
     * Declared as TextView rather than Button, so click handling is attached through
     * setOnClickListener by screen code. The type only limits which methods callers reach without
     * a cast.
     */
    @NonNull
    public final TextView btnMakeDeposit;

    @NonNull
    public final TextView btnMakeWithdraw;

    /**
     * Pick controls are LinearLayout containers, so a listener set on one receives taps on the
     * whole row, including its child icons and labels.
     */
    @NonNull
    public final LinearLayout btnPickCurrency;

    @NonNull
    public final LinearLayout btnPickToken;

    @NonNull
    public final TextView btnTrcPaste;

    @NonNull
    public final android.widget.ImageView btnTrcQrPaste;

    @NonNull
    public final LinearLayout btnWithDrawPickCurrency;

    @NonNull
    public final LinearLayout btnWithdrawPickToken;

    /**
     * Setting visibility on one of these container LinearLayouts applies to every child inside it,
     * so whole sections can be shown or hidden with one call rather than widget by widget.
     */
    @NonNull
    public final LinearLayout containerCard;

    @NonNull
    public final LinearLayout containerCommission;

    @NonNull
    public final LinearLayout containerDeposit;

    @NonNull
    public final LinearLayout containerDepositInfo;

    @NonNull
    public final LinearLayout containerDepositTronInfo;

    @NonNull
    public final LinearLayout containerSPBInfo;

    @NonNull
    public final LinearLayout containerTrcPaste;

    @NonNull
    public final LinearLayout containerWithdraw;

    @NonNull
    public final LinearLayout containerWithdrawInfo;

    @NonNull
    public final LinearLayout containerWithdrawTronInfo;

    @NonNull
    public final LinearLayout containerWithdrawTronInfo2;

    /**
     * Text entered here is read through getText(), which may return null or an empty Editable.
     * Callers reading amounts must check both before parsing a number.
     */
    @NonNull
    public final TextInputEditText etDepositCurrency;

    @NonNull
    public final TextInputEditText etDepositTRC;

    @NonNull
    public final TextInputEditText etDepositToken;

    @NonNull
    public final TextInputEditText etWithdrawCurrency;

    @NonNull
    public final TextInputEditText etWithdrawSPB;

    @NonNull
    public final TextInputEditText etWithdrawTRC;

    @NonNull
    public final TextInputEditText etWithdrawToken;

    @NonNull
    public final android.widget.ImageView iconBank;

    /**
     * InputLayout is the app's own view type from online.landanor.app.views, not a Material class.
     * Reading its text or showing errors goes through whatever API that class defines, unlike the
     * TextInputLayout fields below.
     */
    @NonNull
    public final InputLayout inputPhoneNumber;

    @NonNull
    public final InputLayout inputTronWallet;

    @NonNull
    public final android.widget.ImageView ivBankCard;

    @NonNull
    public final android.widget.ImageView ivDepositCurrency;

    @NonNull
    public final android.widget.ImageView ivDepositToken;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivSelectedCurrencyIcon;

    @NonNull
    public final android.widget.ImageView ivSelectedTokenIcon;

    @NonNull
    public final android.widget.ImageView ivWithdrawCurrency;

    @NonNull
    public final android.widget.ImageView ivWithdrawSelectedCurrencyIcon;

    @NonNull
    public final android.widget.ImageView ivWithdrawSelectedTokenIcon;

    @NonNull
    public final android.widget.ImageView ivWithdrawToken;

    /**
     * TextInputLayout is Material's wrapper around an edit field. Hints and errors set on it
     * through setHint and setError are drawn around its child, so validation messages go on these
     * fields rather than on the edit texts.
     */
    @NonNull
    public final TextInputLayout layoutDepositCurrency;

    @NonNull
    public final TextInputLayout layoutDepositToken;

    @NonNull
    public final TextInputLayout layoutDepositUSDT;

    @NonNull
    public final TextInputLayout layoutWithdrawCurrency;

    @NonNull
    public final TextInputLayout layoutWithdrawSPB;

    @NonNull
    public final TextInputLayout layoutWithdrawToken;

    @NonNull
    public final TextInputLayout layoutWithdrawUSDT;

    /**
     * Separate NestedScrollView instances for deposit and withdrawal keep each section's scroll
     * position independent; scrolling one leaves the other where it was.
     */
    @NonNull
    public final NestedScrollView scrollViewDeposit;

    @NonNull
    public final NestedScrollView scrollViewWithdraw;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvCurrencyDescription;

    @NonNull
    public final TextView tvCurrencySymbol;

    @NonNull
    public final TextView tvDepositCommission;

    @NonNull
    public final TextView tvDepositCurrencyHint;

    @NonNull
    public final TextView tvDepositEnterAmountHint;

    @NonNull
    public final TextView tvDepositExchangeRate;

    @NonNull
    public final TextView tvDepositFiatExtraDescription;

    @NonNull
    public final TextView tvDepositLabel;

    @NonNull
    public final TextView tvDepositMinimum;

    @NonNull
    public final TextView tvDepositTRCHint;

    @NonNull
    public final TextView tvDepositTRCUSDCASHAmount;

    @NonNull
    public final TextView tvDepositTokenHint;

    /**
     * Unlike the per-field TextInputLayout errors, this view keeps whatever text was last set on
     * it until code changes its text or visibility.
     */
    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvMain;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTokenAmount;

    @NonNull
    public final TextView tvTokenSymbol;

    @NonNull
    public final TextView tvWithdrawCommission;

    @NonNull
    public final TextView tvWithdrawCurrencyDescription;

    @NonNull
    public final TextView tvWithdrawCurrencyHint;

    @NonNull
    public final TextView tvWithdrawCurrencySymbol;

    @NonNull
    public final TextView tvWithdrawExchangeRate;

    @NonNull
    public final TextView tvWithdrawFiatExtraDescription;

    @NonNull
    public final TextView tvWithdrawLabel;

    @NonNull
    public final TextView tvWithdrawMinimum;

    @NonNull
    public final TextView tvWithdrawSPBHint;

    @NonNull
    public final TextView tvWithdrawSPBRUBCASHAmount;

    @NonNull
    public final TextView tvWithdrawTRCHint;

    @NonNull
    public final TextView tvWithdrawTRCUSDCASHAmount;

    @NonNull
    public final TextView tvWithdrawTokenAmount;

    @NonNull
    public final TextView tvWithdrawTokenHint;

    @NonNull
    public final TextView tvWithdrawTokenSymbol;

    /**
     * Parameters are positional and many share a type; forty of them are TextView. A subclass
     * passing views in the wrong order still compiles but wires fields to the wrong widgets. Keep
     * this list, the field list and the subclass's super call in the same order.
     */
    protected FragmentFiatCreateOrderTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout balanceCard, LinearLayout bankCard, android.widget.ImageView btnBack,
            android.widget.ImageView btnHistory, TextView btnMakeDeposit, TextView btnMakeWithdraw,
            LinearLayout btnPickCurrency, LinearLayout btnPickToken, TextView btnTrcPaste,
            android.widget.ImageView btnTrcQrPaste, LinearLayout btnWithDrawPickCurrency,
            LinearLayout btnWithdrawPickToken, LinearLayout containerCard, LinearLayout containerCommission,
            LinearLayout containerDeposit, LinearLayout containerDepositInfo, LinearLayout containerDepositTronInfo,
            LinearLayout containerSPBInfo, LinearLayout containerTrcPaste, LinearLayout containerWithdraw,
            LinearLayout containerWithdrawInfo, LinearLayout containerWithdrawTronInfo,
            LinearLayout containerWithdrawTronInfo2, TextInputEditText etDepositCurrency, TextInputEditText etDepositTRC,
            TextInputEditText etDepositToken, TextInputEditText etWithdrawCurrency, TextInputEditText etWithdrawSPB,
            TextInputEditText etWithdrawTRC, TextInputEditText etWithdrawToken, android.widget.ImageView iconBank,
            InputLayout inputPhoneNumber, InputLayout inputTronWallet, android.widget.ImageView ivBankCard,
            android.widget.ImageView ivDepositCurrency, android.widget.ImageView ivDepositToken,
            android.widget.ImageView ivRight, android.widget.ImageView ivSelectedCurrencyIcon,
            android.widget.ImageView ivSelectedTokenIcon, android.widget.ImageView ivWithdrawCurrency,
            android.widget.ImageView ivWithdrawSelectedCurrencyIcon, android.widget.ImageView ivWithdrawSelectedTokenIcon,
            android.widget.ImageView ivWithdrawToken, TextInputLayout layoutDepositCurrency,
            TextInputLayout layoutDepositToken, TextInputLayout layoutDepositUSDT,
            TextInputLayout layoutWithdrawCurrency, TextInputLayout layoutWithdrawSPB,
            TextInputLayout layoutWithdrawToken, TextInputLayout layoutWithdrawUSDT,
            NestedScrollView scrollViewDeposit, NestedScrollView scrollViewWithdraw, TextView tvBank, TextView tvBankName,
            TextView tvCardNumber, TextView tvCountry, TextView tvCurrencyDescription, TextView tvCurrencySymbol,
            TextView tvDepositCommission, TextView tvDepositCurrencyHint, TextView tvDepositEnterAmountHint,
            TextView tvDepositExchangeRate, TextView tvDepositFiatExtraDescription, TextView tvDepositLabel,
            TextView tvDepositMinimum, TextView tvDepositTRCHint, TextView tvDepositTRCUSDCASHAmount,
            TextView tvDepositTokenHint, TextView tvError, TextView tvMain, TextView tvName, TextView tvTitle,
            TextView tvTokenAmount, TextView tvTokenSymbol, TextView tvWithdrawCommission,
            TextView tvWithdrawCurrencyDescription, TextView tvWithdrawCurrencyHint, TextView tvWithdrawCurrencySymbol,
            TextView tvWithdrawExchangeRate, TextView tvWithdrawFiatExtraDescription, TextView tvWithdrawLabel,
            TextView tvWithdrawMinimum, TextView tvWithdrawSPBHint, TextView tvWithdrawSPBRUBCASHAmount,
            TextView tvWithdrawTRCHint, TextView tvWithdrawTRCUSDCASHAmount, TextView tvWithdrawTokenAmount,
            TextView tvWithdrawTokenHint, TextView tvWithdrawTokenSymbol) {
        // Java requires the super call first. It stores the root and component and uses
        // _localFieldCount to size the listener slots the base class keeps for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies only the reference, so a field and the view tree share one
        // object, and changes made through the field show on screen at once.
        this.balanceCard = balanceCard;
        this.bankCard = bankCard;
        this.btnBack = btnBack;
        this.btnHistory = btnHistory;
        this.btnMakeDeposit = btnMakeDeposit;
        this.btnMakeWithdraw = btnMakeWithdraw;
        this.btnPickCurrency = btnPickCurrency;
        this.btnPickToken = btnPickToken;
        this.btnTrcPaste = btnTrcPaste;
        this.btnTrcQrPaste = btnTrcQrPaste;
        this.btnWithDrawPickCurrency = btnWithDrawPickCurrency;
        this.btnWithdrawPickToken = btnWithdrawPickToken;
        this.containerCard = containerCard;
        this.containerCommission = containerCommission;
        this.containerDeposit = containerDeposit;
        this.containerDepositInfo = containerDepositInfo;
        this.containerDepositTronInfo = containerDepositTronInfo;
        this.containerSPBInfo = containerSPBInfo;
        this.containerTrcPaste = containerTrcPaste;
        this.containerWithdraw = containerWithdraw;
        this.containerWithdrawInfo = containerWithdrawInfo;
        this.containerWithdrawTronInfo = containerWithdrawTronInfo;
        this.containerWithdrawTronInfo2 = containerWithdrawTronInfo2;
        this.etDepositCurrency = etDepositCurrency;
        this.etDepositTRC = etDepositTRC;
        this.etDepositToken = etDepositToken;
        this.etWithdrawCurrency = etWithdrawCurrency;
        this.etWithdrawSPB = etWithdrawSPB;
        this.etWithdrawTRC = etWithdrawTRC;
        this.etWithdrawToken = etWithdrawToken;
        this.iconBank = iconBank;
        this.inputPhoneNumber = inputPhoneNumber;
        this.inputTronWallet = inputTronWallet;
        this.ivBankCard = ivBankCard;
        this.ivDepositCurrency = ivDepositCurrency;
        this.ivDepositToken = ivDepositToken;
        this.ivRight = ivRight;
        this.ivSelectedCurrencyIcon = ivSelectedCurrencyIcon;
        this.ivSelectedTokenIcon = ivSelectedTokenIcon;
        this.ivWithdrawCurrency = ivWithdrawCurrency;
        this.ivWithdrawSelectedCurrencyIcon = ivWithdrawSelectedCurrencyIcon;
        this.ivWithdrawSelectedTokenIcon = ivWithdrawSelectedTokenIcon;
        this.ivWithdrawToken = ivWithdrawToken;
        this.layoutDepositCurrency = layoutDepositCurrency;
        this.layoutDepositToken = layoutDepositToken;
        this.layoutDepositUSDT = layoutDepositUSDT;
        this.layoutWithdrawCurrency = layoutWithdrawCurrency;
        this.layoutWithdrawSPB = layoutWithdrawSPB;
        this.layoutWithdrawToken = layoutWithdrawToken;
        this.layoutWithdrawUSDT = layoutWithdrawUSDT;
        this.scrollViewDeposit = scrollViewDeposit;
        this.scrollViewWithdraw = scrollViewWithdraw;
        this.tvBank = tvBank;
        this.tvBankName = tvBankName;
        this.tvCardNumber = tvCardNumber;
        this.tvCountry = tvCountry;
        this.tvCurrencyDescription = tvCurrencyDescription;
        this.tvCurrencySymbol = tvCurrencySymbol;
        this.tvDepositCommission = tvDepositCommission;
        this.tvDepositCurrencyHint = tvDepositCurrencyHint;
        this.tvDepositEnterAmountHint = tvDepositEnterAmountHint;
        this.tvDepositExchangeRate = tvDepositExchangeRate;
        this.tvDepositFiatExtraDescription = tvDepositFiatExtraDescription;
        this.tvDepositLabel = tvDepositLabel;
        this.tvDepositMinimum = tvDepositMinimum;
        this.tvDepositTRCHint = tvDepositTRCHint;
        this.tvDepositTRCUSDCASHAmount = tvDepositTRCUSDCASHAmount;
        this.tvDepositTokenHint = tvDepositTokenHint;
        this.tvError = tvError;
        this.tvMain = tvMain;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvTokenAmount = tvTokenAmount;
        this.tvTokenSymbol = tvTokenSymbol;
        this.tvWithdrawCommission = tvWithdrawCommission;
        this.tvWithdrawCurrencyDescription = tvWithdrawCurrencyDescription;
        this.tvWithdrawCurrencyHint = tvWithdrawCurrencyHint;
        this.tvWithdrawCurrencySymbol = tvWithdrawCurrencySymbol;
        this.tvWithdrawExchangeRate = tvWithdrawExchangeRate;
        this.tvWithdrawFiatExtraDescription = tvWithdrawFiatExtraDescription;
        this.tvWithdrawLabel = tvWithdrawLabel;
        this.tvWithdrawMinimum = tvWithdrawMinimum;
        this.tvWithdrawSPBHint = tvWithdrawSPBHint;
        this.tvWithdrawSPBRUBCASHAmount = tvWithdrawSPBRUBCASHAmount;
        this.tvWithdrawTRCHint = tvWithdrawTRCHint;
        this.tvWithdrawTRCUSDCASHAmount = tvWithdrawTRCUSDCASHAmount;
        this.tvWithdrawTokenAmount = tvWithdrawTokenAmount;
        this.tvWithdrawTokenHint = tvWithdrawTokenHint;
        this.tvWithdrawTokenSymbol = tvWithdrawTokenSymbol;
    }

    /**
     * Uses the app-wide component from DataBindingUtil.getDefaultComponent(), which is null unless
     * the app has set one, and forwards to the four-argument overload.
     */
    @NonNull
    public static FragmentFiatCreateOrderTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root right away. With false, root only
        // supplies layout parameters, which a fragment's onCreateView needs because the fragment
        // manager attaches the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component instead of the default. The component is passed on to
     * any binding adapters that require one.
     */
    @NonNull
    @Deprecated
    public static FragmentFiatCreateOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal delegates to DataBindingUtil.inflate with this layout id. The explicit
        // type argument returns the result as this class without a cast at the call site.
        return ViewDataBinding.<FragmentFiatCreateOrderTabBinding>inflateInternal(inflater, R.layout.fragment_fiat_create_order_tab,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters. When the view
     * will be added to a container, the overload taking root keeps that container's layout
     * parameters.
     */
    @NonNull
    public static FragmentFiatCreateOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, same as the three-argument form, so both
        // non-deprecated inflate paths behave alike apart from the parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated twin of the one-argument form that lets the caller choose the component.
     */
    @NonNull
    @Deprecated
    public static FragmentFiatCreateOrderTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the returned view is detached; calling getRoot() and adding
        // it to a parent is left to the caller.
        return ViewDataBinding.<FragmentFiatCreateOrderTabBinding>inflateInternal(inflater, R.layout.fragment_fiat_create_order_tab, null, false, component);
    }

    /**
     * Wraps a view tree that was inflated elsewhere from this same layout. The view passed must be
     * the root of that tree, not one of its children, because the binding is built from the root.
     */
    @NonNull
    public static FragmentFiatCreateOrderTabBinding bind(@NonNull View view) {
        // Uses the default component, so it matches bindings made by the non-deprecated inflate
        // overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFiatCreateOrderTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The call resolves to ViewDataBinding's protected static bind with this layout id. The
        // cast narrows its ViewDataBinding result to this class and would throw ClassCastException
        // if the mapper returned a different binding type for the id.
        return (FragmentFiatCreateOrderTabBinding)bind(component, view, R.layout.fragment_fiat_create_order_tab);
    }
}
