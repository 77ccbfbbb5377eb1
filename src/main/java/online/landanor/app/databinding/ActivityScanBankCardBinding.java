/*
 * Gives typed access to the eight views of the activity_scan_bank_card layout, two of them
 * app-defined view classes, and supplies static factories that inflate or bind that layout. Each
 * overload without a component argument passes DataBindingUtil's default component to a deprecated
 * variant. That variant asks ViewDataBinding to inflate or bind by layout id and casts the
 * returned binding. The protected constructor stores each view once in a final field.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScanBankCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final online.landanor.app.views.RoundRectView rrvEnableNfc;
    @NonNull
    public final online.landanor.app.views.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvEnableNfc;
    /**
     * Parameters follow field order, and a subclass must pass views in exactly that order. Three
     * of them are TextViews, so swapping them still compiles but mislabels the views.
     */
    protected ActivityScanBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView ivImage
        , android.widget.ProgressBar progressBar
        , online.landanor.app.views.RoundRectView rrvEnableNfc
        , online.landanor.app.views.Toolbar toolbar
        , android.widget.TextView tvAction
        , android.widget.TextView tvDescription
        , android.widget.TextView tvEnableNfc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivImage = ivImage;
        this.progressBar = progressBar;
        this.rrvEnableNfc = rrvEnableNfc;
        this.toolbar = toolbar;
        this.tvAction = tvAction;
        this.tvDescription = tvDescription;
        this.tvEnableNfc = tvEnableNfc;
    }
    /**
     * With attachToRoot true the tree is added to root; with false, root only lends its layout
     * parameters.
     */
    @NonNull
    public static online.landanor.app.databinding.ActivityScanBankCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivityScanBankCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is to this base type; the object actually returned is the subclass mapped to
        // activity_scan_bank_card.
        return (online.landanor.app.databinding.ActivityScanBankCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.activity_scan_bank_card, root, attachToRoot, component);
    }
    @NonNull
    public static online.landanor.app.databinding.ActivityScanBankCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivityScanBankCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // root is null here, so the tree is never attached and gets no parent layout parameters.
        return (online.landanor.app.databinding.ActivityScanBankCardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.activity_scan_bank_card, null, false, component);
    }
    /**
     * Builds a binding over a tree already inflated from this layout instead of creating new
     * views.
     */
    @NonNull
    public static online.landanor.app.databinding.ActivityScanBankCardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivityScanBankCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Hands the view and layout id to ViewDataBinding.bind and casts what comes back.
        return (online.landanor.app.databinding.ActivityScanBankCardBinding)bind(component, view, online.landanor.app.R.layout.activity_scan_bank_card);
    }
}
