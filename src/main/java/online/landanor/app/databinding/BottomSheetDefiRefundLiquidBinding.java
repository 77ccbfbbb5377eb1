/*
 * Holds the six views of the bottom_sheet_defi_refund_liquid layout as final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload funnels into the four-argument one, which calls ViewDataBinding.inflateInternal
 * with R.layout.bottom_sheet_defi_refund_liquid. Both bind overloads end in the inherited bind
 * with the same layout id. The constructor is protected, so a subclass supplies the concrete
 * views.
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
 * Binding for bottom_sheet_defi_refund_liquid.xml
 */
public abstract class BottomSheetDefiRefundLiquidBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.LinearLayout mainCard;
    @NonNull
    public final android.widget.TextView textConfirmTitle;
    @NonNull
    public final android.widget.TextView tvLiquidToken;
    @NonNull
    public final android.widget.TextView tvToken1;
    @NonNull
    public final android.widget.TextView tvToken2;

    protected BottomSheetDefiRefundLiquidBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnConfirm
        , android.widget.LinearLayout mainCard
        , android.widget.TextView textConfirmTitle
        , android.widget.TextView tvLiquidToken
        , android.widget.TextView tvToken1
        , android.widget.TextView tvToken2
    ) {
        // The super call must come first; _localFieldCount tells the base class how many
        // observable fields a subclass will watch, and each view field is then set once and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.mainCard = mainCard;
        this.textConfirmTitle = textConfirmTitle;
        this.tvLiquidToken = tvLiquidToken;
        this.tvToken1 = tvToken1;
        this.tvToken2 = tvToken2;
    }

    @NonNull
    public static BottomSheetDefiRefundLiquidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDefiRefundLiquidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached view tree, and LayoutInflater
        // then applies no layout params from any parent to its root.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static BottomSheetDefiRefundLiquidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDefiRefundLiquidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding created for this layout id is this type or a subclass
        // of it.
        return (BottomSheetDefiRefundLiquidBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_defi_refund_liquid, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetDefiRefundLiquidBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDefiRefundLiquidBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding type is created for the given view.
        return (BottomSheetDefiRefundLiquidBinding)bind(component, view, R.layout.bottom_sheet_defi_refund_liquid);
    }

}
