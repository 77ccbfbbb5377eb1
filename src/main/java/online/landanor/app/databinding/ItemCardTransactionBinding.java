/*
 * Abstract binding for a card-transaction row from item_card_transaction, holding a container, two
 * image views and four text views. A subclass locates these seven views and passes them in, and
 * the constructor copies each into a public final field. New rows come from inflate, which builds
 * the tree from the layout, and existing ones come from bind. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call the
 * ViewDataBinding helpers and cast the result to this type.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardTransactionBinding extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    public final android.widget.ImageView ivTransactionStatus;
    public final android.widget.ImageView ivTransactionType;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTransactionDetails;
    public final android.widget.TextView tvTransactionStatus;
    /**
     * The seven views follow the alphabetical order of the fields. Passing two views of the same
     * type in swapped order, such as tvAmount and tvTime, would compile yet put each in the
     * other's field.
     */
    protected ItemCardTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView ivTransactionStatus
        , android.widget.ImageView ivTransactionType
        , android.widget.TextView tvAmount
        , android.widget.TextView tvTime
        , android.widget.TextView tvTransactionDetails
        , android.widget.TextView tvTransactionStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivTransactionStatus = ivTransactionStatus;
        this.ivTransactionType = ivTransactionType;
        this.tvAmount = tvAmount;
        this.tvTime = tvTime;
        this.tvTransactionDetails = tvTransactionDetails;
        this.tvTransactionStatus = tvTransactionStatus;
    }
    /**
     * Supplies the default component so callers need not pass one.
     */
    public static ItemCardTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCardTransactionBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_card_transaction, root, attachToRoot, component);
    }
    public static ItemCardTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCardTransactionBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_card_transaction, null, false, component);
    }
    public static ItemCardTransactionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardTransactionBinding)bind(component, view, online.landanor.app.R.layout.item_card_transaction);
    }
}
