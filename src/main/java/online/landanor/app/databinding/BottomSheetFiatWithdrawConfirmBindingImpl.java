/*
 * Concrete binding for bottom_sheet_fiat_withdraw_confirm that holds no variables and observes no
 * fields. A static id-to-slot table tells mapBindings where to put each found view, with slot 0
 * reserved for the root. The private constructor casts the slots into the parent's fields, tags
 * the root, and invalidates. Because executeBindings only clears the dirty flag, the pending
 * rebind changes no view; callers set text on the fields themselves.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetFiatWithdrawConfirmBindingImpl extends BottomSheetFiatWithdrawConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root. For example, tvTokenAmount is stored
        // in bindings[2], which the constructor passes as the eighth view argument.
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.tvTokenAmount, 2);
        sViewsWithIds.put(R.id.tvExchangeRate, 3);
        sViewsWithIds.put(R.id.tvCommission, 4);
        sViewsWithIds.put(R.id.tvCommissionValue, 5);
        sViewsWithIds.put(R.id.tvFiatAmount, 6);
        sViewsWithIds.put(R.id.tvTrcLabel, 7);
        sViewsWithIds.put(R.id.tvTrcValue, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }

    public BottomSheetFiatWithdrawConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the array size: the root plus the nine ids in the table, so a new id needs a new
        // slot here too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetFiatWithdrawConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which observes nothing; btnConfirm comes
        // from slot 9 and mainCard from root slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on mainCard, the root view, before setRootTag stores this binding on it.
        mainCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything since no variables exist to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so the long flag is never seen half-updated
            // from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
