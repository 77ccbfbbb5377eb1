/*
 * Holds typed references to the five views of the activity_qr_scan layout. Static factories either
 * inflate that layout or attach to a tree already inflated from it. Each factory ends in a
 * ViewDataBinding call that returns the concrete binding for the layout id, and that binding is
 * cast to this type. The public fields are final and are set once by the protected constructor,
 * which subclasses call after locating the views.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrScanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.LinearLayout btnPickFromGallery;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.FrameLayout containerToolbar;
    /**
     * Typed as the scanner library's CodeScannerView, so callers can use its methods without a
     * cast.
     */
    @NonNull
    public final com.budiyev.android.codescanner.CodeScannerView scannerView;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. The
     * view arguments come in the same order as the fields.
     */
    protected ActivityQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnClose
        , android.widget.LinearLayout btnPickFromGallery
        , android.widget.FrameLayout container
        , android.widget.FrameLayout containerToolbar
        , com.budiyev.android.codescanner.CodeScannerView scannerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnPickFromGallery = btnPickFromGallery;
        this.container = container;
        this.containerToolbar = containerToolbar;
        this.scannerView = scannerView;
    }
    /**
     * Uses the default DataBindingComponent. With attachToRoot true the tree is added to root;
     * with false, root only supplies layout parameters.
     */
    @NonNull
    public static online.landanor.app.databinding.ActivityQrScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivityQrScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding created for activity_qr_scan. The cast holds only while that layout
        // id yields a subclass of this type.
        return (online.landanor.app.databinding.ActivityQrScanBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.activity_qr_scan, root, attachToRoot, component);
    }
    @NonNull
    public static online.landanor.app.databinding.ActivityQrScanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivityQrScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tree stays detached and gets no layout parameters from a
        // container.
        return (online.landanor.app.databinding.ActivityQrScanBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.activity_qr_scan, null, false, component);
    }
    /**
     * Builds a binding over a view already inflated from activity_qr_scan instead of inflating new
     * views.
     */
    @NonNull
    public static online.landanor.app.databinding.ActivityQrScanBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivityQrScanBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the view and this layout id to ViewDataBinding.bind, then casts the result.
        return (online.landanor.app.databinding.ActivityQrScanBinding)bind(component, view, online.landanor.app.R.layout.activity_qr_scan);
    }
}
