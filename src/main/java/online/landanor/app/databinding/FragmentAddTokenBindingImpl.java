/*
 * Concrete binding for the add-token layout. At construction it maps the inflated tree into an
 * array once, passes the id-bearing views up to FragmentAddTokenBinding, and keeps a single dirty
 * flag that drives the rebind cycle. The layout has no variables or observed fields. So
 * invalidateAll marks the binding dirty and schedules a rebind, and executeBindings then only
 * clears the flag. hasPendingBindings reports whether that clear is still outstanding.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentAddTokenBindingImpl extends FragmentAddTokenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // LinearLayout, so the ids use slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_search_bar, 2);
        sViewsWithIds.put(R.id.et_search_bar, 3);
        sViewsWithIds.put(R.id.recycler_tokens, 4);
        sViewsWithIds.put(R.id.vw_search_no_results, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddTokenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root at index 0 plus the five ids above. mapBindings walks root
        // and stores each matched view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index, not by argument order. bindings[3] is the search field
        // because R.id.et_search_bar was put at 3, while bindings[1], the toolbar, fills the
        // fourth view parameter.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (online.landanor.app.views.PayCashEmptyView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried in the inflated layout, before setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind pass runs. The field initializer's all-ones value is
        // replaced here with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this lock because invalidation and executeBindings
        // may run on different threads.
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
        // Accepts any id and stores nothing, since this binding has no variable fields. Callers
        // always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flag, which turns hasPendingBindings false after the first pass.
        // No view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
