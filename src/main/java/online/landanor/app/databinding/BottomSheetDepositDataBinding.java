/*
 * Gives typed access to the fifteen views of the bottom_sheet_deposit_data layout. These mix
 * framework widgets, the Material TextInputLayout and TextInputEditText classes, and the app's own
 * InputLayout type. The protected constructor stores each view once in a final field. The static
 * inflate and bind overloads create an instance either by inflating
 * R.layout.bottom_sheet_deposit_data or by wrapping an existing view. Every overload without a
 * component argument falls back to DataBindingUtil.getDefaultComponent().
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
 * Binding for bottom_sheet_deposit_data.xml
 */
public abstract class BottomSheetDepositDataBinding extends ViewDataBinding {

    /**
     * Typed as a RelativeLayout container rather than a text widget, so only View and ViewGroup
     * calls, such as click listeners, apply to it without a cast.
     */
    @NonNull
    public final android.widget.RelativeLayout btnPickToken;
    @NonNull
    public final android.widget.TextView btnSave;
    /**
     * Text entry goes through this TextInputEditText; layoutAmount below holds the TextInputLayout
     * type, which in Material carries hint and error display.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etAmount;
    @NonNull
    public final android.widget.FrameLayout inputAmount;
    /**
     * Typed as the app's own InputLayout class, so a subclass must pass that class or a subtype of
     * it in this position.
     */
    @NonNull
    public final online.landanor.app.views.InputLayout inputMemo;
    @NonNull
    public final android.widget.ImageView ivArrowForward;
    @NonNull
    public final android.widget.ImageView ivSelectedTokenIcon;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutAmount;
    @NonNull
    public final android.widget.LinearLayout mainCard;
    @NonNull
    public final android.widget.TextView textConfirmTitle;
    @NonNull
    public final android.widget.TextView textSend;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvTokenBalance;
    @NonNull
    public final android.widget.TextView tvTokenDescription;
    @NonNull
    public final android.widget.TextView tvTokenSymbol;

    /**
     * Parameter order is alphabetical by field name and must match the subclass's argument order
     * exactly. Seven parameters share the TextView type, so swapping any two of them would still
     * type-check but misassign the fields.
     */
    protected BottomSheetDepositDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout btnPickToken
        , android.widget.TextView btnSave
        , com.google.android.material.textfield.TextInputEditText etAmount
        , android.widget.FrameLayout inputAmount
        , online.landanor.app.views.InputLayout inputMemo
        , android.widget.ImageView ivArrowForward
        , android.widget.ImageView ivSelectedTokenIcon
        , com.google.android.material.textfield.TextInputLayout layoutAmount
        , android.widget.LinearLayout mainCard
        , android.widget.TextView textConfirmTitle
        , android.widget.TextView textSend
        , android.widget.TextView tvAmount
        , android.widget.TextView tvTokenBalance
        , android.widget.TextView tvTokenDescription
        , android.widget.TextView tvTokenSymbol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPickToken = btnPickToken;
        this.btnSave = btnSave;
        this.etAmount = etAmount;
        this.inputAmount = inputAmount;
        this.inputMemo = inputMemo;
        this.ivArrowForward = ivArrowForward;
        this.ivSelectedTokenIcon = ivSelectedTokenIcon;
        this.layoutAmount = layoutAmount;
        this.mainCard = mainCard;
        this.textConfirmTitle = textConfirmTitle;
        this.textSend = textSend;
        this.tvAmount = tvAmount;
        this.tvTokenBalance = tvTokenBalance;
        this.tvTokenDescription = tvTokenDescription;
        this.tvTokenSymbol = tvTokenSymbol;
    }

    @NonNull
    public static BottomSheetDepositDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDepositDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static BottomSheetDepositDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDepositDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // created for that layout id, hence the cast to this type.
        return (BottomSheetDepositDataBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_deposit_data, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetDepositDataBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDepositDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from bottom_sheet_deposit_data, using the same layout id
        // as inflate so both paths produce the same binding type.
        return (BottomSheetDepositDataBinding)bind(component, view, R.layout.bottom_sheet_deposit_data);
    }

}
