/*
 * Concrete binding for bottom_sheet_fiat_withdraw_success that declares no variables and observes
 * no fields. The static table maps each of twenty-two child ids to an array slot that mapBindings
 * fills, with slot 0 taken by the root. The private constructor casts the slots into the parent's
 * fields, tags the root, and invalidates. executeBindings only resets the dirty flag, so any text
 * or images on these views must be set by callers through the fields.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetFiatWithdrawSuccessBindingImpl extends BottomSheetFiatWithdrawSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root. For example, tvOrderMessage is stored
        // in bindings[2], and the constructor passes it as the seventeenth view argument, matching
        // the tvOrderMessage parameter.
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.tvOrderMessage, 2);
        sViewsWithIds.put(R.id.tvTokenAmount, 3);
        sViewsWithIds.put(R.id.tvExchangeRate, 4);
        sViewsWithIds.put(R.id.tvCommission, 5);
        sViewsWithIds.put(R.id.tvCommissionValue, 6);
        sViewsWithIds.put(R.id.tvFiatAmount, 7);
        sViewsWithIds.put(R.id.tvTrcLabel, 8);
        sViewsWithIds.put(R.id.tvTrcValue, 9);
        sViewsWithIds.put(R.id.balanceCard, 10);
        sViewsWithIds.put(R.id.iv_bank_card, 11);
        sViewsWithIds.put(R.id.tv_card_number, 12);
        sViewsWithIds.put(R.id.tvMain, 13);
        sViewsWithIds.put(R.id.tv_bank, 14);
        sViewsWithIds.put(R.id.tv_country, 15);
        sViewsWithIds.put(R.id.virtualCard, 16);
        sViewsWithIds.put(R.id.containerVirtualCard, 17);
        sViewsWithIds.put(R.id.ivVirtualCardBackground, 18);
        sViewsWithIds.put(R.id.tvVirtualCardNumber, 19);
        sViewsWithIds.put(R.id.tvVirtualCardTitle, 20);
        sViewsWithIds.put(R.id.btnOrderList, 21);
        sViewsWithIds.put(R.id.btnConfirm, 22);
    }

    public BottomSheetFiatWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-three is the array size: the root plus the twenty-two ids in the table, so the
        // count and the table must grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private BottomSheetFiatWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 agrees with onFieldChange observing nothing. The argument order
        // follows the parent's parameters, not slot order: slot 10 comes first as balanceCard and
        // root slot 0 becomes mainCard.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clears the tag on mainCard, the root view, before setRootTag stores this binding on that
        // view.
        mainCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices since no variables need separate flags; it replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so the long flag is never seen
            // half-written from another thread.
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
        // Always false, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; none of the twenty-three views is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
