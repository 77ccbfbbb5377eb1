/*
 * Concrete binding for fragment_free_transaction: it walks the inflated tree once, collects the
 * views whose ids appear in a static id-to-slot table, and hands them to the parent constructor as
 * typed fields. The layout binds no variables or expressions, so the rebind cycle only tracks a
 * dirty flag. invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. mDirtyFlags is read and written only inside
 * synchronized(this) blocks, so an invalidation from any thread is coordinated with the pass that
 * clears it.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentFreeTransactionBindingImpl extends FragmentFreeTransactionBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 through 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.containerFreeTx, 2);
        sViewsWithIds.put(R.id.tvFreeTransactionLabel, 3);
        sViewsWithIds.put(R.id.swUseFreeTransactions, 4);
        sViewsWithIds.put(R.id.containerResourcesRam, 5);
        sViewsWithIds.put(R.id.progressRAM, 6);
        sViewsWithIds.put(R.id.tvMemoryLabel, 7);
        sViewsWithIds.put(R.id.tvMemoryValueCurrent, 8);
        sViewsWithIds.put(R.id.tvMemoryValueMax, 9);
        sViewsWithIds.put(R.id.ramDivider, 10);
        sViewsWithIds.put(R.id.btnBuyRam, 11);
        sViewsWithIds.put(R.id.btnSellRam, 12);
        sViewsWithIds.put(R.id.containerResourcesCPU, 13);
        sViewsWithIds.put(R.id.progressCPU, 14);
        sViewsWithIds.put(R.id.tvCPULabel, 15);
        sViewsWithIds.put(R.id.tvCPUValueCurrent, 16);
        sViewsWithIds.put(R.id.tvCPUValueMax, 17);
        sViewsWithIds.put(R.id.progressNET, 18);
        sViewsWithIds.put(R.id.tvNETLabel, 19);
        sViewsWithIds.put(R.id.tvNETValueCurrent, 20);
        sViewsWithIds.put(R.id.tvNETValueMax, 21);
        sViewsWithIds.put(R.id.cpuDivider, 22);
        sViewsWithIds.put(R.id.btnBuyCPU, 23);
        sViewsWithIds.put(R.id.btnReturnCPU, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array is sized at 25: 24 id slots from sViewsWithIds plus slot 0 for the root view.
     */
    public FragmentFreeTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot sViewsWithIds gives that view's id, and the arguments must
     * follow the parent's parameter order; for example btnBuyCPU is slot 23 and comes first, while
     * toolbar is slot 1 and comes fourteenth. A view of a different type at a slot fails here with
     * ClassCastException.
     */
    private FragmentFreeTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[22]
            , (online.landanor.app.views.ArcView) bindings[14]
            , (online.landanor.app.views.ArcView) bindings[18]
            , (online.landanor.app.views.ArcView) bindings[6]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 holds the layout's root LinearLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once the tree has been mapped.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so a later lookup of the binding for the same view
        // returns this one instead of building another.
        setRootTag(root);
        // Sets the dirty flag so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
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
        // With a local field count of 0 nothing is observed, so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values depend on data, so the pass only marks the bindings as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
