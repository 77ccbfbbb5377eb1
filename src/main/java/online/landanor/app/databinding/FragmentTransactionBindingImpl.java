/*
 * Builds the fragment_transaction binding by looking up 37 identified views by position; the
 * layout has no variables or expressions. The public constructor has the data binding library walk
 * the view tree into a 38-slot array using the id table. The private constructor then casts each
 * slot into the field the parent expects. The dirty-flag methods keep the standard invalidate and
 * rebind cycle working, where a binding pass only clears the flag.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentTransactionBindingImpl extends FragmentTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, numbered in the order the views are
        // listed here; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.containerMainInfo, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.btnStatistics, 5);
        sViewsWithIds.put(R.id.tv_token_region, 6);
        sViewsWithIds.put(R.id.ll_balance, 7);
        sViewsWithIds.put(R.id.iv_token_image, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.containerActions, 10);
        sViewsWithIds.put(R.id.btnSend, 11);
        sViewsWithIds.put(R.id.btnReceive, 12);
        sViewsWithIds.put(R.id.btnAction3, 13);
        sViewsWithIds.put(R.id.ivButton3, 14);
        sViewsWithIds.put(R.id.tvButton3, 15);
        sViewsWithIds.put(R.id.btnAction4, 16);
        sViewsWithIds.put(R.id.ivButton4, 17);
        sViewsWithIds.put(R.id.tvButton4, 18);
        sViewsWithIds.put(R.id.srl_update, 19);
        sViewsWithIds.put(R.id.containerHistoryFilter, 20);
        sViewsWithIds.put(R.id.btnFilter, 21);
        sViewsWithIds.put(R.id.recycler_content, 22);
        sViewsWithIds.put(R.id.vw_no_transaction, 23);
        sViewsWithIds.put(R.id.tutorialCard, 24);
        sViewsWithIds.put(R.id.containerTransactionInfo, 25);
        sViewsWithIds.put(R.id.text_confirm_title, 26);
        sViewsWithIds.put(R.id.tvAmount, 27);
        sViewsWithIds.put(R.id.tvTransactionId, 28);
        sViewsWithIds.put(R.id.btnTransactionCopy, 29);
        sViewsWithIds.put(R.id.tvReceiver, 30);
        sViewsWithIds.put(R.id.btnReceiverCopy, 31);
        sViewsWithIds.put(R.id.containerMemo, 32);
        sViewsWithIds.put(R.id.tvMemo, 33);
        sViewsWithIds.put(R.id.btnMemoCopy, 34);
        sViewsWithIds.put(R.id.text_checks_on_blocks_io, 35);
        sViewsWithIds.put(R.id.btnChange, 36);
        sViewsWithIds.put(R.id.btnRepeat, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots = the root at 0 plus the 37 ids at 1 to 37; an id not present in the tree
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's order, not the slot order: btnAction3 is
        // first but comes from slot 13, while clHeader from slot 1 is twelfth; the 0 tells the
        // base class no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (online.landanor.app.views.PayCashEmptyView) bindings[23]
            );
        // The root is a FrameLayout; it has no entry in the id table and is taken from slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout's tag from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough to mark the binding dirty, since no other single bit is
                // ever tested; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Holding the lock keeps the read consistent with writes from invalidateAll and
        // executeBindings on other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the call ignores both arguments and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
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
