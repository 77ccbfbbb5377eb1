/*
 * Fills BottomSheetOrdersInfoBinding from an inflated bottom_sheet_orders_info tree and keeps no
 * variables or expressions. mapBindings returns six slots: slot 0 for the root card and slots 1 to
 * 5 for the ids in sViewsWithIds. The private constructor casts these into the superclass order of
 * cancel, limit, market, card, message and title. A single dirty flag, guarded by this object's
 * lock, tracks whether a rebind is pending.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class BottomSheetOrdersInfoBindingImpl extends BottomSheetOrdersInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOrderMarket, 1);
        sViewsWithIds.put(R.id.btnOrderLimit, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }

    public BottomSheetOrdersInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed here is the slot count: the root plus the five mapped ids. Adding a mapped
        // view means raising it too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetOrdersInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root, so this clears the card's tag. setRootTag then links the root view
        // to this binding, and invalidateAll schedules the first rebind, which has nothing to
        // apply.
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
