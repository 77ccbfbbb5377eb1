/*
 * Binds fragment_collect_malinka's views along with tokenCard, the nested binding of an included
 * item_token_card layout. tokenCard is local field 0: its change notifications pass through
 * onFieldChange to onChangeTokenCard, which sets bit 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all act on tokenCard too. Bit 0x2 stands for a full
 * invalidation of this binding, and executeBindings clears both bits together, under the instance
 * lock.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentCollectMalinkaBindingImpl extends FragmentCollectMalinkaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten slots of the bindings array. The include sits under the slot-0 root and
        // its binding fills slot 4, which is why 4 is missing from the ID map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_token_card"},
            new int[] {4},
            new int[] {online.landanor.app.R.layout.item_token_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.flLowUsdcash, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvMemo, 6);
        sViewsWithIds.put(R.id.tvReceiver, 7);
        sViewsWithIds.put(R.id.vwNoMalinka, 8);
        sViewsWithIds.put(R.id.btnSend, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCollectMalinkaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root 0, views 1 to 3 and 5 to 9, and the included binding at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCollectMalinkaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers tokenCard. The arguments follow superclass order, so btnSend
        // comes from slot 9, flLowUsdcash from slot 2 and tokenCard from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (online.landanor.app.databinding.ItemTokenCardBinding) bindings[4]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (online.landanor.app.views.PayCashEmptyView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of tokenCard, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.tokenCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-binding bit 0x2, overwriting any pending 0x1, then
                // invalidates tokenCard so its own flags are reset as well.
                mDirtyFlags = 0x2L;
        }
        tokenCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // tokenCard's pending work is reported as this binding's, because executeBindings runs it.
        if (tokenCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps tokenCard on the same lifecycle owner as this binding; the base call runs first.
        tokenCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other ID returns false without marking
        // anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTokenCard((online.landanor.app.databinding.ItemTokenCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTokenCard(online.landanor.app.databinding.ItemTokenCardBinding TokenCard, int fieldId) {
        // Field ID 0 sets bit 0x1 and returns true, asking for a rebind; other field IDs are
        // ignored. For example, flags 0 become 0x1, and the next executeBindings resets them to 0
        // and runs tokenCard's pending work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the lock is released and the flags are cleared, so the included layout is
        // updated in the same pass as this binding.
        executeBindingsOn(tokenCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tokenCard
        flag 1 (0x2L): null
    flag mapping end*/
}
