/*
 * Binds the chat list fragment's views together with viewDataLoading, the nested binding of an
 * included layout_data_loading. The nested binding is local field 0, and a change reported for it
 * sets dirty bit 0x1 in onChangeViewDataLoading, while bit 0x2 marks a full invalidation of this
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act
 * on viewDataLoading, keeping parent and child in step. Every method here reads or writes
 * mDirtyFlags under the instance lock.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentChatMainBindingImpl extends FragmentChatMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 18 slots of the bindings array. The entry below says the root at slot 0
        // contains layout_data_loading, whose binding is placed in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_loading"},
            new int[] {11},
            new int[] {online.landanor.app.R.layout.layout_data_loading});
        // Slot 11 has no ID entry because it holds the included binding rather than a view, and
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHasAccount, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.layout_search_bar, 4);
        sViewsWithIds.put(R.id.et_search_bar, 5);
        sViewsWithIds.put(R.id.srlChats, 6);
        sViewsWithIds.put(R.id.flChatsContainer, 7);
        sViewsWithIds.put(R.id.llChatsContainer, 8);
        sViewsWithIds.put(R.id.recyclerChat, 9);
        sViewsWithIds.put(R.id.vwSearchNoResults, 10);
        sViewsWithIds.put(R.id.vwHaveNoAccount, 12);
        sViewsWithIds.put(R.id.ivEmptyImage, 13);
        sViewsWithIds.put(R.id.tvEmptyTitle, 14);
        sViewsWithIds.put(R.id.tvEmptyDescription, 15);
        sViewsWithIds.put(R.id.tvEmptyAction, 16);
        sViewsWithIds.put(R.id.btnCreateChat, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChatMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: root 0, views 1 to 10 and 12 to 17, and the included binding at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentChatMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for viewDataLoading. The view arguments then follow
        // the superclass parameter order, so appBar is slot 2, btnCreateChat slot 17 and
        // viewDataLoading slot 11.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (LayoutDataLoadingBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (online.landanor.app.views.PayCashEmptyView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding as the container of viewDataLoading, which the base class uses to
        // route the child's rebind requests through this binding.
        setContainedBinding(this.viewDataLoading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-binding bit 0x2, replacing any pending 0x1. It then
                // invalidates the child as well, so one call refreshes both bindings.
                mDirtyFlags = 0x2L;
        }
        viewDataLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, because executeBindings runs it.
        if (viewDataLoading.hasPendingBindings()) {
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
        // Forwards the owner after the base call, so the included binding uses the same lifecycle
        // owner as this one.
        viewDataLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, viewDataLoading, exists; any other ID falls through and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataLoading((LayoutDataLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataLoading(LayoutDataLoadingBinding ViewDataLoading, int fieldId) {
        // Only field ID 0 sets bit 0x1 and returns true to ask for a rebind. For example, flags 0
        // become 0x1, and the next executeBindings resets them to 0.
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
        // After the flags are cleared, the child's pending bindings run in the same pass, so
        // rebinding this binding also brings viewDataLoading up to date.
        executeBindingsOn(viewDataLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewDataLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
