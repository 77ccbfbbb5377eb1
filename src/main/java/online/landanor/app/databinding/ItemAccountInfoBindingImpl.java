/*
 * Concrete binding for the account-detail item. The public constructor has mapBindings walk the
 * inflated tree and place each view in an eleven-slot array, and the private constructor casts
 * those slots to the fields of ItemAccountInfoBinding in the order its constructor expects. After
 * that it clears the container tag, records the root tag and marks itself dirty. The dirty word is
 * set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which
 * writes nothing to the views.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class ItemAccountInfoBindingImpl extends ItemAccountInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 come from these ids, and slot 0 is the container found by its tag, which
        // is why the array size passed below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAccount, 1);
        sViewsWithIds.put(R.id.tvAccountValue, 2);
        sViewsWithIds.put(R.id.btnCopyAccount, 3);
        sViewsWithIds.put(R.id.tvPublicKey, 4);
        sViewsWithIds.put(R.id.tvPublicKeyValue, 5);
        sViewsWithIds.put(R.id.btnCopyPublicKey, 6);
        sViewsWithIds.put(R.id.tvPrivateKey, 7);
        sViewsWithIds.put(R.id.tvPrivateKeyValue, 8);
        sViewsWithIds.put(R.id.btnCopyPrivateKey, 9);
        sViewsWithIds.put(R.id.viewDivider, 10);
    }

    public ItemAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // btnCopyAccount is the first argument but slot 3, and btnCopyPrivateKey is the second
        // argument but slot 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        this.containerAccount.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 1, so hasPendingBindings reports true until the first
        // executeBindings run.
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

    /**
     * Stores nothing and reports true for every variable id.
     */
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
