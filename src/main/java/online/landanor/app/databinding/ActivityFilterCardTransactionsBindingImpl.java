/*
 * Connects the filter screen's views to the public fields of the abstract base binding. A static
 * table gives each view id a slot; mapBindings fills a 23-slot array from the root view, and the
 * private constructor casts each slot into the base's argument order. No variables or observables
 * are bound, so rebinding only tracks a dirty flag: invalidateAll sets it and calls requestRebind,
 * and executeBindings clears it.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ActivityFilterCardTransactionsBindingImpl extends ActivityFilterCardTransactionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot index; slot 0 is the root, so these run from 1 to 22. For
     * example, R.id.tvSortNew goes to slot 10, which the constructor casts to TextView and passes
     * as tvSortNew.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.containerFilter, 2);
        sViewsWithIds.put(R.id.layout_search_bar, 3);
        sViewsWithIds.put(R.id.et_search_bar, 4);
        sViewsWithIds.put(R.id.btnFilterAll, 5);
        sViewsWithIds.put(R.id.btnFilterPayment, 6);
        sViewsWithIds.put(R.id.btnFilterDeposit, 7);
        sViewsWithIds.put(R.id.btnFilterWithdrawCash, 8);
        sViewsWithIds.put(R.id.btnFilterRefund, 9);
        sViewsWithIds.put(R.id.tvSortNew, 10);
        sViewsWithIds.put(R.id.tvSortOld, 11);
        sViewsWithIds.put(R.id.tvSortPriceAsc, 12);
        sViewsWithIds.put(R.id.tvSortPriceDesc, 13);
        sViewsWithIds.put(R.id.etMinValue, 14);
        sViewsWithIds.put(R.id.etMaxValue, 15);
        sViewsWithIds.put(R.id.btnDateStart, 16);
        sViewsWithIds.put(R.id.tvDateStart, 17);
        sViewsWithIds.put(R.id.btnDateEnd, 18);
        sViewsWithIds.put(R.id.tvDateEnd, 19);
        sViewsWithIds.put(R.id.btnClear, 20);
        sViewsWithIds.put(R.id.btnContinue, 21);
        sViewsWithIds.put(R.id.containerFilterResults, 22);
    }

    public ActivityFilterCardTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are the 22 ids above plus the root, and every index in sViewsWithIds must stay
        // below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityFilterCardTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Each cast must match both the
        // layout's view type and the base constructor's argument order; otherwise inflation fails
        // with ClassCastException or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (online.landanor.app.views.InputLayout) bindings[15]
            , (online.landanor.app.views.InputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the layout tag left on the root container; setRootTag then records this binding
        // on the root so bind() can find it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment works because bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so this stays true until the first executeBindings
            // pass zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a pass only clears the flag, and after that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
