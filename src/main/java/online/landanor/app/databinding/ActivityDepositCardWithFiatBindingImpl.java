/*
 * Concrete binding for activity_deposit_card_with_fiat: one mapBindings pass gathers fifteen
 * identified views plus the root LinearLayout, and the private constructor casts each slot to its
 * ImageView, TextView or Material input type for the superclass. With no variables or observable
 * fields, invalidateAll and executeBindings only set and clear one dirty bit and never change a
 * view.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ActivityDepositCardWithFiatBindingImpl extends ActivityDepositCardWithFiatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the put order, btnClose 1 through btnMakeWithdraw 15, with slot 0 reserved
        // for the root, which is located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.ivAmount, 2);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 3);
        sViewsWithIds.put(R.id.layoutAmount, 4);
        sViewsWithIds.put(R.id.etAmount, 5);
        sViewsWithIds.put(R.id.layoutAmountReceive, 6);
        sViewsWithIds.put(R.id.etAmountReceive, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.tvAmountReceive, 9);
        sViewsWithIds.put(R.id.tvPaymentMethod, 10);
        sViewsWithIds.put(R.id.tvTokenSymbol, 11);
        sViewsWithIds.put(R.id.tvWithdrawCommission, 12);
        sViewsWithIds.put(R.id.tvWithdrawExchangeRate, 13);
        sViewsWithIds.put(R.id.tvWithdrawMinimum, 14);
        sViewsWithIds.put(R.id.btnMakeWithdraw, 15);
    }

    public ActivityDepositCardWithFiatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the fifteen mapped ids plus the root slot, so every index read below, up to
        // bindings[15], exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDepositCardWithFiatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: btnMakeWithdraw comes second from
        // bindings[15], and the two ImageViews come from slots 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the root's lookup tag and records this binding on root before the first
        // invalidateAll.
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
