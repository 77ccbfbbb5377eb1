/*
 * Connects the account-creation screen's views to the public fields of the abstract base binding.
 * mapBindings walks the root view and fills a 17-slot array using the static id-to-slot table; the
 * private constructor then casts each slot into the base's argument order and starts the rebind
 * cycle. No variables or observables exist, so that cycle only sets and clears a dirty flag under
 * this object's lock.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ActivityLightCreateAccountBindingImpl extends ActivityLightCreateAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is taken by the root container, so these ids use 1 to 16. For example, R.id.divider
     * maps to slot 10 and is passed as a plain View, while R.id.tv_title maps to slot 2 and
     * becomes tvTitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.containerWarning, 3);
        sViewsWithIds.put(R.id.ivWarning, 4);
        sViewsWithIds.put(R.id.container_account, 5);
        sViewsWithIds.put(R.id.tvAccountTitle, 6);
        sViewsWithIds.put(R.id.tvAccountName, 7);
        sViewsWithIds.put(R.id.tvAccountNameValue, 8);
        sViewsWithIds.put(R.id.btnCopyUsername, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.tvPrivateKey, 11);
        sViewsWithIds.put(R.id.tvPrivateKeyValue, 12);
        sViewsWithIds.put(R.id.btnCopyPrivateKey, 13);
        sViewsWithIds.put(R.id.container_error_get_accounts, 14);
        sViewsWithIds.put(R.id.btnRetry, 15);
        sViewsWithIds.put(R.id.btnPurchase, 16);
    }

    public ActivityLightCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 is the 16 ids plus the root slot; an index in the table at or above this
        // count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLightCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order here must follow the base constructor's parameter order, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment works because bit 0 is the only flag.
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
        // There are no observable fields, so no change is ever handled.
        switch (localFieldId) {
            default:
                return false;
        }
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
