/*
 * Holds typed references to the seven views of activity_sign_transaction, including a TabLayout
 * and a ViewPager2, and exposes static factories that inflate or bind that layout. Overloads
 * without a component pass the default DataBindingComponent to deprecated overloads. Those call
 * ViewDataBinding by layout id and cast the result to this type. Every field is final and is set
 * once by the protected constructor.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySignTransactionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnSignTransaction;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;
    /**
     * btnCancel, btnSignTransaction and, after two other views, tvTitle are all TextViews.
     * Arguments must follow field order exactly, because swapping same-typed views compiles
     * without error.
     */
    protected ActivitySignTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBack
        , android.widget.TextView btnCancel
        , android.widget.TextView btnSignTransaction
        , android.widget.LinearLayout container
        , com.google.android.material.tabs.TabLayout tabs
        , android.widget.TextView tvTitle
        , androidx.viewpager2.widget.ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnSignTransaction = btnSignTransaction;
        this.container = container;
        this.tabs = tabs;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }
    /**
     * With attachToRoot true the tree joins root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static online.landanor.app.databinding.ActivitySignTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivitySignTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding ViewDataBinding creates for this layout id, cast to this type.
        return (online.landanor.app.databinding.ActivitySignTransactionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.activity_sign_transaction, root, attachToRoot, component);
    }
    @NonNull
    public static online.landanor.app.databinding.ActivitySignTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivitySignTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree stays detached and gets no layout parameters
        // from a container.
        return (online.landanor.app.databinding.ActivitySignTransactionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.activity_sign_transaction, null, false, component);
    }
    /**
     * Builds a binding over a view already inflated from activity_sign_transaction instead of
     * inflating new views.
     */
    @NonNull
    public static online.landanor.app.databinding.ActivitySignTransactionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivitySignTransactionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes the view and this layout id to ViewDataBinding.bind and casts the result.
        return (online.landanor.app.databinding.ActivitySignTransactionBinding)bind(component, view, online.landanor.app.R.layout.activity_sign_transaction);
    }
}
