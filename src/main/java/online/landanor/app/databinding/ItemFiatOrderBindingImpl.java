/*
 * Concrete binding for item_fiat_order. It resolves the root FrameLayout and fifteen child views
 * by id in one pass over the tree, then passes them to the parent in that class's parameter order.
 * The layout binds no data, so the rebind cycle is only bookkeeping. invalidateAll marks
 * mDirtyFlags and requests a pass, hasPendingBindings reports whether the flag is set, and
 * executeBindings clears it without changing any view. All three take the instance lock before
 * touching the flag.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ItemFiatOrderBindingImpl extends ItemFiatOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the views in the layout, from 1 to 15, because slot 0
        // is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardContainer, 1);
        sViewsWithIds.put(R.id.ivOrderStatus, 2);
        sViewsWithIds.put(R.id.tvOrderStatus, 3);
        sViewsWithIds.put(R.id.tvOrderType, 4);
        sViewsWithIds.put(R.id.tvOrderNumber, 5);
        sViewsWithIds.put(R.id.tvOrderDate, 6);
        sViewsWithIds.put(R.id.ivValue1, 7);
        sViewsWithIds.put(R.id.tvValue1Label, 8);
        sViewsWithIds.put(R.id.tvValue1Amount, 9);
        sViewsWithIds.put(R.id.layoutValue2, 10);
        sViewsWithIds.put(R.id.ivValue2, 11);
        sViewsWithIds.put(R.id.tvValue2Label, 12);
        sViewsWithIds.put(R.id.tvValue2Amount, 13);
        sViewsWithIds.put(R.id.tvOrderDescription, 14);
        sViewsWithIds.put(R.id.btnWriteToSupport, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemFiatOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is one root slot plus the fifteen mapped ids. Each view's index in the array
        // is its value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFiatOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices jump around because the parent wants its views alphabetically. For example,
        // btnWriteToSupport comes first and sits at slot 15, and cardContainer comes second from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The parent has no field for the root, so this class keeps it privately. Its marker tag
        // is cleared, and the binding is then attached to the root through setRootTag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. It overwrites the all-ones initial value as soon as the
                // constructor calls this method.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran and executeBindings has not yet cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, always reporting true; the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are handled, so every change notification returns false and requests
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is copied and cleared under the lock so an invalidateAll that runs at the
            // same time is not lost. The copy is not used afterwards.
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
