/*
 * Abstract binding for a deposit-method card from item_card_deposit_method, giving access to its
 * container, icon and three text views. The constructor takes views already found by a subclass
 * and stores each in a final field. The static inflate methods create a new tree from the layout,
 * while bind attaches to an existing one. Every overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which calls the matching
 * ViewDataBinding helper with the layout id and casts the returned binding to this type.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardDepositMethodBinding extends ViewDataBinding {

    public final android.widget.LinearLayout balanceCard;
    public final android.widget.ImageView ivIcon;
    public final android.widget.TextView tvCurrency;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvMethodName;
    /**
     * Views are listed in alphabetical order of their field names, so a subclass must pass them in
     * exactly this order.
     */
    protected ItemCardDepositMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout balanceCard
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvCurrency
        , android.widget.TextView tvDescription
        , android.widget.TextView tvMethodName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceCard = balanceCard;
        this.ivIcon = ivIcon;
        this.tvCurrency = tvCurrency;
        this.tvDescription = tvDescription;
        this.tvMethodName = tvMethodName;
    }
    public static ItemCardDepositMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardDepositMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCardDepositMethodBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_card_deposit_method, root, attachToRoot, component);
    }
    public static ItemCardDepositMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardDepositMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCardDepositMethodBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_card_deposit_method, null, false, component);
    }
    public static ItemCardDepositMethodBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardDepositMethodBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardDepositMethodBinding)bind(component, view, online.landanor.app.R.layout.item_card_deposit_method);
    }
}
