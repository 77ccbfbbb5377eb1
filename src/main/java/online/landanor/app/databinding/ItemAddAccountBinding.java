/*
 * Abstract binding for a row built from item_add_account that exposes its Material checkbox and a
 * divider view. The constructor stores the two views handed over by a subclass that has already
 * located them. inflate builds a new tree from the layout and bind wraps an existing one.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated ones, which call the ViewDataBinding helpers with the layout id and cast the
 * result.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddAccountBinding extends ViewDataBinding {

    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
    public final android.view.View divider;
    protected ItemAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.checkbox.MaterialCheckBox checkBox
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
    }
    /**
     * With attachToRoot true the new tree is added to root. With false, root may be null and is
     * used only for layout parameters.
     */
    public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAddAccountBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_add_account, root, attachToRoot, component);
    }
    public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemAddAccountBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_add_account, null, false, component);
    }
    public static ItemAddAccountBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddAccountBinding)bind(component, view, online.landanor.app.R.layout.item_add_account);
    }
}
