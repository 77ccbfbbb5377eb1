/*
 * Concrete binding for bottom_sheet_fiat_exchange_pair that holds no variables and observes no
 * fields. A static table maps each child view id to a slot in the array that mapBindings fills,
 * with slot 0 being the root. The private constructor casts those slots into the parent's fields,
 * tags the root, and marks the binding dirty so that a rebind is requested. executeBindings only
 * clears the flag, so a rebind writes nothing into the views; it just returns hasPendingBindings
 * to false.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetFiatExchangePairBindingImpl extends BottomSheetFiatExchangePairBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. For example, tvTitle is stored in
        // bindings[1], which the constructor passes as its last view argument.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.iv_step1, 2);
        sViewsWithIds.put(R.id.iv_step2, 3);
        sViewsWithIds.put(R.id.iv_step3, 4);
        sViewsWithIds.put(R.id.tvStepLabel, 5);
        sViewsWithIds.put(R.id.tvStepDescription, 6);
        sViewsWithIds.put(R.id.containerStep1, 7);
        sViewsWithIds.put(R.id.btnDeposit, 8);
        sViewsWithIds.put(R.id.btnWithdraw, 9);
        sViewsWithIds.put(R.id.containerItems, 10);
    }

    public BottomSheetFiatExchangePairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the array size: slot 0 for the root plus the ten ids in the table, so adding
        // an id to the table also means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetFiatExchangePairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which has nothing to observe;
        // bindings[0] is the root view and becomes mainCard.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on mainCard, which is the root here, before setRootTag stores this
        // binding on that view.
        mainCard.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately; it
                // replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
            // long value written on another thread is never seen half-written.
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
        // Returns false for every field, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view receives a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
