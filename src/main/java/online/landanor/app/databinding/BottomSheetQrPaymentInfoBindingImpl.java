/*
 * Concrete binding for bottom_sheet_qr_payment_info. The constructor walks the inflated tree once
 * to collect seventeen views into a slot array and reorders them into the parent's alphabetical
 * argument list. The layout declares no variables or observed fields, so a single dirty bit
 * controls rebinding. invalidateAll sets the bit and calls requestRebind, and executeBindings
 * clears it without touching any view.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class BottomSheetQrPaymentInfoBindingImpl extends BottomSheetQrPaymentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 16 by view id, roughly in layout order; slot 0 is kept for the tagged
        // root, which becomes mainCard.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerError, 1);
        sViewsWithIds.put(R.id.ivError, 2);
        sViewsWithIds.put(R.id.tvErrorTitle, 3);
        sViewsWithIds.put(R.id.tvErrorDescription, 4);
        sViewsWithIds.put(R.id.btnScanQR, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.containerSuccess, 7);
        sViewsWithIds.put(R.id.ivStatus, 8);
        sViewsWithIds.put(R.id.tvStatusPaid, 9);
        sViewsWithIds.put(R.id.tvStatusError, 10);
        sViewsWithIds.put(R.id.tvAmountInFiat2, 11);
        sViewsWithIds.put(R.id.tvMerchantName, 12);
        sViewsWithIds.put(R.id.tvErrorDescription2, 13);
        sViewsWithIds.put(R.id.tvAmountInToken2, 14);
        sViewsWithIds.put(R.id.tvPaymentDate, 15);
        sViewsWithIds.put(R.id.btnWriteToSupport, 16);
    }

    public BottomSheetQrPaymentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots equals the sixteen mapped ids plus the root; sIncludes is null because the
        // layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetQrPaymentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument pulls the slot its id was given above: R.id.btnClose maps to slot 6 and
        // lands first, R.id.btnScanQR maps to slot 5 and comes second, and slot 0 becomes the
        // eighth argument, mainCard. Changing an id mapping means updating the matching index
        // here, or a view is cast into the wrong field.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // Removes the marker tag that let mapBindings locate the root view.
        this.mainCard.setTag(null);
        // Keeps this binding on the root view so it can be retrieved again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 overwrites the all-ones initial value, so hasPendingBindings returns true
                // from construction until the first executeBindings.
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
        // The layout has no variables, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no observable change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view properties are bound here, so clearing the flag under the lock shared with
        // invalidateAll is the entire binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
