/*
 * Builds the concrete binding for dialog_confirm. mapBindings walks the root and fills twelve
 * slots from the static id table, and the private constructor casts eleven of them into the base
 * class fields. It keeps the root FrameLayout in a private field of its own, since the base class
 * exposes no root field. It then tags the root with this binding. With no variables or observed
 * fields, rebinding only clears the dirty flag that invalidateAll sets.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class DialogConfirmBindingImpl extends DialogConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root; these eleven ids fill slots 1 to 11, so textSpecialError is
        // read as bindings[11].
        sViewsWithIds.put(R.id.clLoading, 1);
        sViewsWithIds.put(R.id.clSuccess, 2);
        sViewsWithIds.put(R.id.imageAction, 3);
        sViewsWithIds.put(R.id.text_confirm_title, 4);
        sViewsWithIds.put(R.id.btnUseResources, 5);
        sViewsWithIds.put(R.id.btnBuyTransactions, 6);
        sViewsWithIds.put(R.id.clFailure, 7);
        sViewsWithIds.put(R.id.imageFailure, 8);
        sViewsWithIds.put(R.id.textError, 9);
        sViewsWithIds.put(R.id.clSpecialErrorFailure, 10);
        sViewsWithIds.put(R.id.textSpecialError, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the base constructor's: the button at slot 6 comes first, and the
        // ConstraintLayouts come from slots 7, 1, 10 and 2. A cast that does not match the layout
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The root is held here because no base class field receives slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's plain tag is cleared, this binding is recorded on it for later bind
        // lookups.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 marks a rebind as pending before one is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read, consistent with concurrent invalidateAll or executeBindings calls.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything; the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch, since no local fields are observed, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flag in one locked step; no view is updated afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
