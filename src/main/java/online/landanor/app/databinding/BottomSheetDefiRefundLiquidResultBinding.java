/*
 * Exposes the ten views of the bottom_sheet_defi_refund_liquid_result layout as final fields fixed
 * at construction: eight TextViews, one ImageView and the LinearLayout mainCard. Static inflate
 * overloads add defaults step by step until the four-argument form calls
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that is already
 * inflated. Callers read the fields directly; this class declares no binding variables or
 * observable state.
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
 * Binding for bottom_sheet_defi_refund_liquid_result.xml
 */
public abstract class BottomSheetDefiRefundLiquidResultBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnCheck;
    @NonNull
    public final android.widget.TextView btnClose;
    /**
     * Unlike the other btn fields this one is an ImageView, so a subclass must pass an ImageView
     * in this position and TextView calls on it do not apply.
     */
    @NonNull
    public final android.widget.ImageView btnTransactionIdCopy;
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
    @NonNull
    public final android.widget.TextView tvTransactionIdLabel;
    @NonNull
    public final android.widget.TextView tvTransactionIdValue;

    /**
     * Parameters run in alphabetical field order. Eight of them share the TextView type, so a
     * subclass that passes views in another order would still type-check but store them under the
     * wrong field names.
     */
    protected BottomSheetDefiRefundLiquidResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCheck
        , android.widget.TextView btnClose
        , android.widget.ImageView btnTransactionIdCopy
        , android.widget.LinearLayout mainCard
        , android.widget.TextView textConfirmTitle
        , android.widget.TextView tvLiquidToken
        , android.widget.TextView tvToken1
        , android.widget.TextView tvToken2
        , android.widget.TextView tvTransactionIdLabel
        , android.widget.TextView tvTransactionIdValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.btnClose = btnClose;
        this.btnTransactionIdCopy = btnTransactionIdCopy;
        this.mainCard = mainCard;
        this.textConfirmTitle = textConfirmTitle;
        this.tvLiquidToken = tvLiquidToken;
        this.tvToken1 = tvToken1;
        this.tvToken2 = tvToken2;
        this.tvTransactionIdLabel = tvTransactionIdLabel;
        this.tvTransactionIdValue = tvTransactionIdValue;
    }

    @NonNull
    public static BottomSheetDefiRefundLiquidResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which the non-deprecated overloads fetch
        // on each call instead of asking the caller for one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDefiRefundLiquidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Delegates with no parent and attachToRoot false, so the caller must add the returned
        // root view to a hierarchy itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static BottomSheetDefiRefundLiquidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDefiRefundLiquidResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BottomSheetDefiRefundLiquidResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_defi_refund_liquid_result, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetDefiRefundLiquidResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetDefiRefundLiquidResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetDefiRefundLiquidResultBinding)bind(component, view, R.layout.bottom_sheet_defi_refund_liquid_result);
    }

}
