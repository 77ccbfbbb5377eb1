/*
 * Connects an inflated view tree to the typed view fields of its binding base class. A static
 * table gives each view id an array slot. mapBindings fills a 15-slot array from the tree, and the
 * private constructor casts each slot into the matching field. The layout declares no variables,
 * so a rebind only clears the dirty flags, which are read and written under this object's lock.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class ActivityPickUserBindingImpl extends ActivityPickUserBinding  {

    /**
     * Stays null because the layout includes no nested layouts, so mapBindings creates no inner
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to array slot. Slot 0 is not in this table; it holds the view the
        // constructor passes as container. For example, R.id.rvItems goes to slot 12, which the
        // constructor casts to RecyclerView for rvItems.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnScanQr, 3);
        sViewsWithIds.put(R.id.layout_input, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.tvHint, 6);
        sViewsWithIds.put(R.id.ivClearText, 7);
        sViewsWithIds.put(R.id.containerContent, 8);
        sViewsWithIds.put(R.id.containerFavoritesSection, 9);
        sViewsWithIds.put(R.id.containerFavorites, 10);
        sViewsWithIds.put(R.id.tvMainSectionTitle, 11);
        sViewsWithIds.put(R.id.rvItems, 12);
        sViewsWithIds.put(R.id.containerEmpty, 13);
        sViewsWithIds.put(R.id.tvEmptyLabel, 14);
    }

    public ActivityPickUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 15 covers slots 0 to 14, the highest slot in sViewsWithIds. The filled
        // array goes straight to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPickUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type at that slot, or construction throws
        // ClassCastException. The 0 is the number of observed fields, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used to find this view. setRootTag then records this binding
        // on root.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and queues the first binding pass.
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
        // No layout variables exist. The id and value are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }









    @Override
    protected void executeBindings() {
        // No view depends on data, so a pass only resets the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
