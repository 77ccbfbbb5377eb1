/*
 * Creates the send-result binding by walking the inflated tree once. sViewsWithIds gives each view
 * id a slot in the array that mapBindings fills, and the constructor casts each slot to its field,
 * with slot 0, the root, becoming mainCard. No variables or observable fields exist, so a rebind
 * changes no views. invalidateAll sets a dirty bit and requests a rebind, executeBindings clears
 * the bit, and hasPendingBindings reports whether the bit is still set.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetSendResultBindingImpl extends BottomSheetSendResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 follow the layout's view order. Each number must match the bindings[n]
        // cast for the same field in the constructor.
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.tvReceiver, 2);
        sViewsWithIds.put(R.id.tvReceiverValue, 3);
        sViewsWithIds.put(R.id.btnChat, 4);
        sViewsWithIds.put(R.id.btnCopyUsername, 5);
        sViewsWithIds.put(R.id.tvSendAmountValue, 6);
        sViewsWithIds.put(R.id.containerMemo, 7);
        sViewsWithIds.put(R.id.tvMemo, 8);
        sViewsWithIds.put(R.id.tvTransaction, 9);
        sViewsWithIds.put(R.id.tvTransactionValue, 10);
        sViewsWithIds.put(R.id.btnCopy, 11);
        sViewsWithIds.put(R.id.btnCheck, 12);
        sViewsWithIds.put(R.id.btnClose, 13);
    }

    public BottomSheetSendResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root at slot 0 plus the thirteen mapped ids, the last being btnClose at
        // slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetSendResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: btnChat from slot 4 comes first, btnCheck
        // from slot 12 second, and mainCard from slot 0. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tag used to find the root. setRootTag then stores this binding on
        // root, so bind on the same view returns this instance.
        this.mainCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock used by invalidateAll and executeBindings, so the result
            // reflects the latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as set without storing it, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The update consists of clearing the flags; hasPendingBindings returns false
            // afterward until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
