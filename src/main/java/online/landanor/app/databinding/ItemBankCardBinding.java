/*
 * Abstract binding for a bank-card row from item_bank_card, holding a container, two image views,
 * a RoundRectView and four text views. Instances come from inflate, which creates the tree, or
 * from bind, which wraps a tree already created from the same layout. In both paths a subclass
 * locates the views and passes them to the constructor, which stores each in a final field.
 * Overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated variants that do the work.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBankCardBinding extends ViewDataBinding {

    public final android.widget.LinearLayout balanceCard;
    public final android.widget.ImageView ivBankCard;
    public final android.widget.ImageView ivRight;
    public final online.landanor.app.views.RoundRectView rrvGeneral;
    public final android.widget.TextView tvBank;
    public final android.widget.TextView tvCardNumber;
    public final android.widget.TextView tvCountry;
    public final android.widget.TextView tvName;
    /**
     * This parameter order fixes the order in which ItemBankCardBindingImpl must pass its slots.
     * For example, ivRight is the third argument but comes from slot 7.
     */
    protected ItemBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout balanceCard
        , android.widget.ImageView ivBankCard
        , android.widget.ImageView ivRight
        , online.landanor.app.views.RoundRectView rrvGeneral
        , android.widget.TextView tvBank
        , android.widget.TextView tvCardNumber
        , android.widget.TextView tvCountry
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceCard = balanceCard;
        this.ivBankCard = ivBankCard;
        this.ivRight = ivRight;
        this.rrvGeneral = rrvGeneral;
        this.tvBank = tvBank;
        this.tvCardNumber = tvCardNumber;
        this.tvCountry = tvCountry;
        this.tvName = tvName;
    }
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBankCardBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_bank_card, root, attachToRoot, component);
    }
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemBankCardBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_bank_card, null, false, component);
    }
    public static ItemBankCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBankCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBankCardBinding)bind(component, view, online.landanor.app.R.layout.item_bank_card);
    }
}
