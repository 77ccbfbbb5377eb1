/*
 * Binds the step-two create screen's layout to typed view references, with no data variables or
 * expressions. The static id table tells mapBindings which slot of a 19-slot array each view with
 * an id goes into. The private constructor passes those slots to the superclass. A single dirty
 * flag then drives one rebind pass that writes nothing to the views.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentStep2CreateBindingImpl extends FragmentStep2CreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the bindings array. Slot 0 is kept for the root, so the
     * highest slot, 18 for btnPurchase, is why mapBindings is given a size of 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStep, 1);
        sViewsWithIds.put(R.id.tvStepTitle, 2);
        sViewsWithIds.put(R.id.containerWarning, 3);
        sViewsWithIds.put(R.id.ivWarning, 4);
        sViewsWithIds.put(R.id.container_account, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvAccountName, 7);
        sViewsWithIds.put(R.id.tvAccountNameValue, 8);
        sViewsWithIds.put(R.id.btnCopyUsername, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.tvPrivateKey, 11);
        sViewsWithIds.put(R.id.tvPrivateKeyValue, 12);
        sViewsWithIds.put(R.id.btnCopyPrivateKey, 13);
        sViewsWithIds.put(R.id.rrvGeneratePrivateKey, 14);
        sViewsWithIds.put(R.id.tvUseOwnPrivateKey, 15);
        sViewsWithIds.put(R.id.container_save, 16);
        sViewsWithIds.put(R.id.checkBoxConfirm, 17);
        sViewsWithIds.put(R.id.btnPurchase, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills the array before the private constructor
     * runs, so every cast there reads the view already stored in its slot.
     */
    public FragmentStep2CreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass's parameter order, not slot order: the first is slot 13
     * (btnCopyPrivateKey) and the last is slot 15 (tvUseOwnPrivateKey). A new view therefore needs
     * a matching entry both in the id table and at the right position here.
     */
    private FragmentStep2CreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (online.landanor.app.views.RoundRectView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag is cleared, and then setRootTag stores this binding on the root,
        // so the binding can be looked up again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout declares no variables; any non-zero value
                // counts as pending.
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
     * No variable ids are handled: any id is accepted, its value is dropped, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields there is nothing observed, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Writes nothing to the views and only clears the flag, under the same lock that invalidateAll
     * and hasPendingBindings take.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
