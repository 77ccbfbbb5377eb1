/*
 * Finishes the fiat deposit confirm binding. mapBindings collects the root and seven id-tagged
 * views into an eight-slot array, and the private constructor casts them into the base fields. The
 * instance then tags the root and requests its first bind. mDirtyFlags starts as all ones, becomes
 * 1 after invalidateAll and 0 once executeBindings runs, so hasPendingBindings is true from
 * construction until that pass runs.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetFiatDepositConfirmBindingImpl extends BottomSheetFiatDepositConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.containerExtraFields, 2);
        sViewsWithIds.put(R.id.tvFiatAmount, 3);
        sViewsWithIds.put(R.id.tvExchangeRate, 4);
        sViewsWithIds.put(R.id.tvCommission, 5);
        sViewsWithIds.put(R.id.tvTokenAmount, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
    }

    public BottomSheetFiatDepositConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetFiatDepositConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (containerExtraFields) and slot 0 (the root) are cast to LinearLayout and the
        // other six slots to TextView, so changing a view's class in the layout breaks these
        // casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mainCard.setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no view here is set from a variable and a bind pass has no
        // view updates to make.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
