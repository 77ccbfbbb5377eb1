/*
 * Connects the bottom sheet's inflated views to the fields of its base binding and tracks whether
 * a bind pass is pending. The public constructor has mapBindings walk the root view into a
 * five-slot array. The private constructor casts each slot into the base constructor, then tags
 * the root and schedules a first bind. mDirtyFlags, guarded by synchronized(this), is the only
 * mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetDefiCreatePoolBindingImpl extends BottomSheetDefiCreatePoolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root view, so the four ids take slots 1 to 4 and the size passed to
        // mapBindings is 5.
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.tvToken1, 2);
        sViewsWithIds.put(R.id.tvToken2, 3);
        sViewsWithIds.put(R.id.btnConfirm, 4);
    }

    public BottomSheetDefiCreatePoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetDefiCreatePoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order: btnConfirm comes
        // from slot 4 because R.id.btnConfirm was put at 4 above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
