/*
 * Fills the ItemChangeAccountKeyBinding fields by walking the inflated view tree once, matching
 * view ids against a static table and casting each slot to its widget type. The layout declares no
 * variables or observed fields, so the rebind cycle only moves a dirty flag. The constructor and
 * invalidateAll set it and request a rebind, executeBindings clears it without writing to any
 * view, and hasPendingBindings reports whether it is still set.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ItemChangeAccountKeyBindingImpl extends ItemChangeAccountKeyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
        // LinearLayout, which mapBindings finds by its layout tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cbAccount, 1);
        sViewsWithIds.put(R.id.tvPublicKey, 2);
        sViewsWithIds.put(R.id.layoutPublicKeyValue, 3);
        sViewsWithIds.put(R.id.tvPublicKeyValue, 4);
        sViewsWithIds.put(R.id.btnCopyPublicKey, 5);
        sViewsWithIds.put(R.id.tvPrivateKey, 6);
        sViewsWithIds.put(R.id.layoutPrivateKeyValue, 7);
        sViewsWithIds.put(R.id.tvPrivateKeyValue, 8);
        sViewsWithIds.put(R.id.btnCopyPrivateKey, 9);
        sViewsWithIds.put(R.id.rrvGeneratePrivateKey, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChangeAccountKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size: the root plus the ten ids above. For example,
        // R.id.btnCopyPrivateKey maps to 9, so bindings[9] becomes the first view argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemChangeAccountKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Each cast must match the widget class in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (online.landanor.app.views.RoundRectView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on, leaving the root's tag free once mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0, the one flag this layout uses. requestRebind then schedules
        // executeBindings for a later frame instead of running it now.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock invalidateAll uses, so an invalidation
        // racing with this pass is either consumed here or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
