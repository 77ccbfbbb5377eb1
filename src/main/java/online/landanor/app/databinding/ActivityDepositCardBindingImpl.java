/*
 * Concrete binding for activity_deposit_card: one mapBindings pass collects the fourteen
 * identified views plus the root LinearLayout, and the private constructor casts each slot to its
 * widget type for the superclass. No variables or observable fields exist, so the dirty-flag cycle
 * only sets and clears one bit and no view is ever written by the binding itself.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ActivityDepositCardBindingImpl extends ActivityDepositCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this put order, from btnClose at 1 to btnMakeWithdraw at 14; slot 0
        // belongs to the root, which carries no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.layoutAmount, 2);
        sViewsWithIds.put(R.id.etAmount, 3);
        sViewsWithIds.put(R.id.layoutAmountReceive, 4);
        sViewsWithIds.put(R.id.etAmountReceive, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
        sViewsWithIds.put(R.id.tvAmountReceive, 7);
        sViewsWithIds.put(R.id.tvTokenAmount, 8);
        sViewsWithIds.put(R.id.tvTokenAmountInUSD, 9);
        sViewsWithIds.put(R.id.tvTokenPrice, 10);
        sViewsWithIds.put(R.id.tvWithdrawCommission, 11);
        sViewsWithIds.put(R.id.tvWithdrawExchangeRate, 12);
        sViewsWithIds.put(R.id.tvWithdrawMinimum, 13);
        sViewsWithIds.put(R.id.btnMakeWithdraw, 14);
    }

    public ActivityDepositCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 equals the fourteen mapped ids plus the root slot, so bindings[14] exists for
        // btnMakeWithdraw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDepositCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the view types in the layout; btnMakeWithdraw, second in the parameter
        // list, is read from bindings[14], and container from bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's lookup tag, then setRootTag records this binding on root;
        // invalidateAll schedules the first pass.
        this.container.setTag(null);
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
