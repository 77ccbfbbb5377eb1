/*
 * Wraps the bottom_sheet_edit_account layout, whose three views are all LinearLayouts held in
 * final fields: btnEdit, btnRemove and mainCard. Instances come from the static inflate overloads,
 * which end in ViewDataBinding.inflateInternal with this layout id, or from bind, which wraps a
 * view already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for bottom_sheet_edit_account.xml
 */
public abstract class BottomSheetEditAccountBinding extends ViewDataBinding {

    /**
     * Typed as LinearLayout, not a Button, so only View and ViewGroup calls such as click
     * listeners apply without a cast.
     */
    @NonNull
    public final android.widget.LinearLayout btnEdit;
    @NonNull
    public final android.widget.LinearLayout btnRemove;
    @NonNull
    public final android.widget.LinearLayout mainCard;

    /**
     * The three parameters share one type, so only their order, alphabetical by field name,
     * decides which view lands in which field.
     */
    protected BottomSheetEditAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnEdit
        , android.widget.LinearLayout btnRemove
        , android.widget.LinearLayout mainCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.btnRemove = btnRemove;
        this.mainCard = mainCard;
    }

    @NonNull
    public static BottomSheetEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetEditAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as the parent with attachToRoot false returns the inflated root unattached
        // to any hierarchy.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static BottomSheetEditAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetEditAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BottomSheetEditAccountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_edit_account, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetEditAccountBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetEditAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomSheetEditAccountBinding)bind(component, view, R.layout.bottom_sheet_edit_account);
    }

}
