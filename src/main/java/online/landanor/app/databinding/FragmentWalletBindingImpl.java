/*
 * Connects the fragment_wallet layout to code by finding its views once, passing them to the
 * FragmentWalletBinding base class as fields, and keeping one included layout_data_loading binding
 * in step with itself. The public constructor calls mapBindings to fill a 32-slot array from the
 * view tree. The private constructor casts those slots into the base class's field order. One long
 * of dirty bits records whether a rebind is pending: invalidateAll sets it, onFieldChange adds to
 * it when the included binding reports a change, and executeBindings clears it and then runs the
 * included binding's pending work. No variables are bound here.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 32 slots: slot 0 is the root, slot 1 is the included layout, and slots 2
        // to 31 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Inside the view at slot 0, the layout_data_loading include is mapped to slot 1, so
        // mapBindings stores its binding there instead of a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_data_loading"},
            new int[] {1},
            new int[] {online.landanor.app.R.layout.layout_data_loading});
        // Each id maps to the array slot where mapBindings stores that view. Slots must stay
        // unique and below 32, or the casts in the private constructor would read the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btnInvite, 5);
        sViewsWithIds.put(R.id.btnCloseInviteFriend, 6);
        sViewsWithIds.put(R.id.containerBlockedBalance, 7);
        sViewsWithIds.put(R.id.viewPagerBlockedBalance, 8);
        sViewsWithIds.put(R.id.btnBlockedBalance, 9);
        sViewsWithIds.put(R.id.tvUsdIntBalance, 10);
        sViewsWithIds.put(R.id.tvUsdDecimalBalance, 11);
        sViewsWithIds.put(R.id.containerVirtualCard, 12);
        sViewsWithIds.put(R.id.ivBankCardBackground, 13);
        sViewsWithIds.put(R.id.tvCardNumber, 14);
        sViewsWithIds.put(R.id.ivStub1, 15);
        sViewsWithIds.put(R.id.ivStub2, 16);
        sViewsWithIds.put(R.id.tvCardLine1, 17);
        sViewsWithIds.put(R.id.tvCardLine2, 18);
        sViewsWithIds.put(R.id.cl_wallet, 19);
        sViewsWithIds.put(R.id.btnSend, 20);
        sViewsWithIds.put(R.id.btnReceive, 21);
        sViewsWithIds.put(R.id.viewTelebrokerDivider, 22);
        sViewsWithIds.put(R.id.btnDeposit, 23);
        sViewsWithIds.put(R.id.btnWithdraw, 24);
        sViewsWithIds.put(R.id.containerTelebroker, 25);
        sViewsWithIds.put(R.id.srl_has_account, 26);
        sViewsWithIds.put(R.id.scroll_view, 27);
        sViewsWithIds.put(R.id.btnTokenSettings, 28);
        sViewsWithIds.put(R.id.recycler_tokens, 29);
        sViewsWithIds.put(R.id.containerEmptyTokens, 30);
        sViewsWithIds.put(R.id.progress_bar, 31);
    }

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled array that the
        // private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and the included binding is local field
        // 0. The casts follow the base class's parameter order, not slot order, so bindings[9]
        // goes into the second view parameter.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (online.landanor.app.databinding.LayoutDataLoadingBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[22]
            );
        // Clears the tag the root carried for mapBindings; setRootTag then attaches this binding
        // to the root.
        this.mainContent.setTag(null);
        // Links the included binding to this one, so the included binding's rebind requests are
        // routed through this binding.
        setContainedBinding(this.viewDataLoading);
        setRootTag(root);
        // Marks everything dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the flag that is not tied to any observed field, so plain
                // assignment records a full rebind and replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh reaches its views too.
        viewDataLoading.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (viewDataLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes lifecycle-aware data against the same owner.
        viewDataLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataLoading((online.landanor.app.databinding.LayoutDataLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataLoading(online.landanor.app.databinding.LayoutDataLoadingBinding ViewDataLoading, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0; returning true tells the caller a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific property of the included binding is left to that binding and
        // requests no rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work, so a change arriving during
            // the pass sets fresh bits and schedules another rebind.
            mDirtyFlags = 0;
        }
        // The only work is running the included binding's pending bindings, because this layout
        // binds no values of its own.
        executeBindingsOn(viewDataLoading);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and nothing is stored.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewDataLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
