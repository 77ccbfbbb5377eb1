/*
 * Maps the deposit bottom sheet's inflated views into a fifteen-slot array, hands them to the base
 * binding, then manages a single dirty flag. mapBindings fills slot 0 with the root and slots 1 to
 * 14 from sViewsWithIds. The private constructor casts each slot to its field type and passes the
 * views in field order. After construction the root is tagged with this binding and invalidateAll
 * schedules one bind pass, which only clears mDirtyFlags because nothing here is bound to data.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetDepositDataBindingImpl extends BottomSheetDepositDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must be unique and below the size given to mapBindings; with fourteen ids
        // plus the root at slot 0, that size is 15.
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.text_send, 2);
        sViewsWithIds.put(R.id.btnPickToken, 3);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 4);
        sViewsWithIds.put(R.id.tvTokenSymbol, 5);
        sViewsWithIds.put(R.id.tvTokenDescription, 6);
        sViewsWithIds.put(R.id.tvTokenBalance, 7);
        sViewsWithIds.put(R.id.ivArrowForward, 8);
        sViewsWithIds.put(R.id.inputAmount, 9);
        sViewsWithIds.put(R.id.layoutAmount, 10);
        sViewsWithIds.put(R.id.etAmount, 11);
        sViewsWithIds.put(R.id.tvAmount, 12);
        sViewsWithIds.put(R.id.inputMemo, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }

    public BottomSheetDepositDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetDepositDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout or construction throws
        // ClassCastException; for example slot 11, from R.id.etAmount, must be a
        // TextInputEditText.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (online.landanor.app.views.InputLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // mainCard is slot 0, the root; clearing its tag removes the marker that mapBindings used
        // to find it.
        this.mainCard.setTag(null);
        setRootTag(root);
        // Runs last so the first requestRebind happens only after the fields and the root tag are
        // in place.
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
