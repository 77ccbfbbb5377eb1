/*
 * Concrete binding for bottom_sheet_defi_add_liquid_result. mapBindings fills a ten-slot array
 * with the root and nine views found by id, and the private constructor casts each slot to its
 * parent field. Nothing is bound from data, so the life-cycle methods only track one dirty bit.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class BottomSheetDefiAddLiquidResultBindingImpl extends BottomSheetDefiAddLiquidResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 follow the order of these puts. Slot 0 is the root, which is why
        // mapBindings gets a size of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.tvToken1, 2);
        sViewsWithIds.put(R.id.tvToken2, 3);
        sViewsWithIds.put(R.id.tvReceive, 4);
        sViewsWithIds.put(R.id.tvTransactionIdLabel, 5);
        sViewsWithIds.put(R.id.tvTransactionIdValue, 6);
        sViewsWithIds.put(R.id.btnTransactionIdCopy, 7);
        sViewsWithIds.put(R.id.btnCheck, 8);
        sViewsWithIds.put(R.id.btnClose, 9);
    }

    public BottomSheetDefiAddLiquidResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetDefiAddLiquidResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordering example: btnCheck reads slot 8, btnClose slot 9 and btnTransactionIdCopy slot
        // 7. Each cast must use the same number as its put above, or it gets the wrong view or a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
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

    /**
     * No variable ids are recognised. Every call leaves the binding unchanged and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
