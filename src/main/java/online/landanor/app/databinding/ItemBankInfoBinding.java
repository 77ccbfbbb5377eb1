/*
 * Abstract binding for a list item from item_bank_info, exposing a ConstraintLayout content area,
 * an icon, a RadioButton and a title. A subclass resolves these four views and passes them to the
 * constructor, which keeps them in final fields for callers to read. inflate creates a fresh tree
 * from the layout and bind wraps one already inflated. Overloads lacking a component use
 * DataBindingUtil's default and defer to the deprecated forms that call the base helpers and cast
 * the result.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBankInfoBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    public final android.widget.ImageView ivIcon;
    public final android.widget.RadioButton radioButton;
    public final android.widget.TextView tvTitle;
    /**
     * _localFieldCount is forwarded unchanged to the base class, which uses it to size its
     * tracking of observable fields.
     */
    protected ItemBankInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , android.widget.ImageView ivIcon
        , android.widget.RadioButton radioButton
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.ivIcon = ivIcon;
        this.radioButton = radioButton;
        this.tvTitle = tvTitle;
    }
    public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemBankInfoBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_bank_info, root, attachToRoot, component);
    }
    public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemBankInfoBinding) ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.item_bank_info, null, false, component);
    }
    public static ItemBankInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBankInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBankInfoBinding)bind(component, view, online.landanor.app.R.layout.item_bank_info);
    }
}
