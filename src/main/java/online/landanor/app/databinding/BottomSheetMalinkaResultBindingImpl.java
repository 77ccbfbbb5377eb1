/*
 * Binds a bottom-sheet layout with seven id'd views plus its root card to the fields of
 * BottomSheetMalinkaResultBinding, with no variables or expressions. The public constructor asks
 * mapBindings for an eight-slot array: slot 0 is the root, and slots 1 to 7 come from
 * sViewsWithIds. The private constructor then casts each slot into the superclass. The only state
 * is a dirty flag guarded by this object's lock, which invalidateAll raises before requesting a
 * rebind and executeBindings lowers.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class BottomSheetMalinkaResultBindingImpl extends BottomSheetMalinkaResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the array mapBindings fills, and the private constructor
        // reads the same numbers. An edit here must be matched there, or a view lands in the wrong
        // field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.tvWillCollect, 2);
        sViewsWithIds.put(R.id.tvWillCollectSymbol, 3);
        sViewsWithIds.put(R.id.tvReceiver, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvMemo, 6);
        sViewsWithIds.put(R.id.btnClose, 7);
    }

    public BottomSheetMalinkaResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetMalinkaResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The card is slot 0, the root view, so its tag is cleared before setRootTag ties the root
        // to this binding.
        this.mainCard.setTag(null);
        setRootTag(root);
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

    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor replaces it with
     * 1; 0 means no rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
