/*
 * Wires the add-bank-card layout's views with ids into the typed fields of its abstract parent. A
 * static table assigns ten views slots 1 to 10. mapBindings collects them and the root into an
 * eleven-slot array, and the private constructor casts each one to its declared type, including
 * several of the app's own view classes. The binding has no variables or observable fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentPayCashAddBankCardBindingImpl extends FragmentPayCashAddBankCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout with no entry, so ten ids plus the root give the 11
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.inputBankCard, 3);
        sViewsWithIds.put(R.id.inputCardName, 4);
        sViewsWithIds.put(R.id.swMakeDefault, 5);
        sViewsWithIds.put(R.id.tvCardHint, 6);
        sViewsWithIds.put(R.id.tvRecognizeCard, 7);
        sViewsWithIds.put(R.id.vwDataTypeBank, 8);
        sViewsWithIds.put(R.id.vwDataTypeCountry, 9);
        sViewsWithIds.put(R.id.btnSave, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPayCashAddBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPayCashAddBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, btnSave is slot 10 but the
        // second argument, and tvTitle is slot 2 but the eighth. The casts must match the actual
        // view classes in the layout, or construction fails. A local field count of zero means
        // nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (online.landanor.app.views.InputLayout) bindings[3]
            , (online.landanor.app.views.InputLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (online.landanor.app.views.PayCashOutlinedButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (online.landanor.app.ui.paycash.views.PayCashDataTypeView) bindings[8]
            , (online.landanor.app.ui.paycash.views.PayCashDataTypeView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared and replaced through setRootTag, so binding the same root
        // again yields this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock first and the rebind is requested afterwards,
                // outside it.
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
        // There are no variables in this layout; any id is taken, nothing is stored and true is
        // returned.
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
            // The pass applies nothing and only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
