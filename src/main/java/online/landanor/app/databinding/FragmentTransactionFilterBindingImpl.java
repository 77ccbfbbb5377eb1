/*
 * Concrete binding extending FragmentTransactionFilterBinding. mapBindings collects the root and
 * eighteen id-mapped views into a nineteen-slot array; these include two InputLayout views, a
 * TextInputLayout with its TextInputEditText, and a set of TextViews. The private constructor
 * casts each slot and passes it in the superclass's parameter order, which differs from slot
 * order, then keeps slot 0 as the root LinearLayout. A dirty-flag word under the instance lock
 * tracks a pending rebind, and executeBindings only clears it.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentTransactionFilterBindingImpl extends FragmentTransactionFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 must stay unique and below the size 19 given to mapBindings, since slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnDateEnd, 2);
        sViewsWithIds.put(R.id.tvDateEnd, 3);
        sViewsWithIds.put(R.id.btnDateStart, 4);
        sViewsWithIds.put(R.id.tvDateStart, 5);
        sViewsWithIds.put(R.id.etMaxValue, 6);
        sViewsWithIds.put(R.id.etMinValue, 7);
        sViewsWithIds.put(R.id.layout_search_bar, 8);
        sViewsWithIds.put(R.id.et_search_bar, 9);
        sViewsWithIds.put(R.id.tvAll, 10);
        sViewsWithIds.put(R.id.tvReceiving, 11);
        sViewsWithIds.put(R.id.tvSending, 12);
        sViewsWithIds.put(R.id.tvSortNew, 13);
        sViewsWithIds.put(R.id.tvSortOld, 14);
        sViewsWithIds.put(R.id.tvSortPriceAsc, 15);
        sViewsWithIds.put(R.id.tvSortPriceDesc, 16);
        sViewsWithIds.put(R.id.btnClear, 17);
        sViewsWithIds.put(R.id.btnContinue, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTransactionFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the largest slot, 18 for btnContinue, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order begins with the view under R.id.btnClear from slot 17, then
        // R.id.btnClose from slot 1 and R.id.btnContinue from slot 18. Moving an id to a new slot
        // means changing the matching index here as well. Slot 8 is cast to TextInputLayout and
        // slot 9 to TextInputEditText; a view of another type fails the cast when the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (online.landanor.app.views.InputLayout) bindings[6]
            , (online.landanor.app.views.InputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id; nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
