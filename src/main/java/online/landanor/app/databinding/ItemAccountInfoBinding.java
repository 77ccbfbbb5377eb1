/*
 * Abstract holder for the eleven views of an account-detail item: six text views, three image
 * views, a container and a divider. Callers get an instance from inflate, which builds the tree
 * from item_account_info, or from bind, which wraps a tree already inflated from that layout. In
 * both cases a subclass resolves the views and the constructor stores each one in a public final
 * field. Each overload without a component argument supplies DataBindingUtil's default component
 * and forwards to its deprecated counterpart.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAccountInfoBinding extends ViewDataBinding {

    public final android.widget.ImageView btnCopyAccount;
    public final android.widget.ImageView btnCopyPrivateKey;
    public final android.widget.ImageView btnCopyPublicKey;
    public final android.widget.LinearLayout containerAccount;
    public final android.widget.TextView tvAccount;
    public final android.widget.TextView tvAccountValue;
    public final android.widget.TextView tvPrivateKey;
    public final android.widget.TextView tvPrivateKeyValue;
    public final android.widget.TextView tvPublicKey;
    public final android.widget.TextView tvPublicKeyValue;
    public final android.view.View viewDivider;
    /**
     * The views arrive already resolved from the inflated tree. _localFieldCount tells the base
     * class how many observable fields to track, and ItemAccountInfoBindingImpl passes 0.
     */
    protected ItemAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnCopyAccount
        , android.widget.ImageView btnCopyPrivateKey
        , android.widget.ImageView btnCopyPublicKey
        , android.widget.LinearLayout containerAccount
        , android.widget.TextView tvAccount
        , android.widget.TextView tvAccountValue
        , android.widget.TextView tvPrivateKey
        , android.widget.TextView tvPrivateKeyValue
        , android.widget.TextView tvPublicKey
        , android.widget.TextView tvPublicKeyValue
        , android.view.View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopyAccount = btnCopyAccount;
        this.btnCopyPrivateKey = btnCopyPrivateKey;
        this.btnCopyPublicKey = btnCopyPublicKey;
        this.containerAccount = containerAccount;
        this.tvAccount = tvAccount;
        this.tvAccountValue = tvAccountValue;
        this.tvPrivateKey = tvPrivateKey;
        this.tvPrivateKeyValue = tvPrivateKeyValue;
        this.tvPublicKey = tvPublicKey;
        this.tvPublicKeyValue = tvPublicKeyValue;
        this.viewDivider = viewDivider;
    }
    public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAccountInfoBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_account_info, root, attachToRoot, component);
    }
    public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root has no parent layout
        // parameters until the caller adds it somewhere.
        return (ItemAccountInfoBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_account_info, null, false, component);
    }
    public static ItemAccountInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAccountInfoBinding)bind(component, view, online.landanor.app.R.layout.item_account_info);
    }
}
