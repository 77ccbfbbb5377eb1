/*
 * Fills BottomSheetIssueUsdcashResultBinding from an existing view tree. The static table maps
 * nine view ids to slots 1 through 9 of the array that mapBindings returns, and the private
 * constructor casts each slot, plus slot 0 for mainCard, into the matching base field. No
 * variables are stored and no fields are observed, so the dirty flag is the only state.
 * Construction sets the flag, requestRebind schedules executeBindings, and executeBindings clears
 * it.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class BottomSheetIssueUsdcashResultBindingImpl extends BottomSheetIssueUsdcashResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_confirm_title, 1);
        sViewsWithIds.put(R.id.tvToken1, 2);
        sViewsWithIds.put(R.id.tvToken2, 3);
        sViewsWithIds.put(R.id.tvYouReceive, 4);
        sViewsWithIds.put(R.id.tvTransactionIdLabel, 5);
        sViewsWithIds.put(R.id.tvTransactionIdValue, 6);
        sViewsWithIds.put(R.id.btnTransactionIdCopy, 7);
        sViewsWithIds.put(R.id.btnCheck, 8);
        sViewsWithIds.put(R.id.btnConfirm, 9);
    }

    public BottomSheetIssueUsdcashResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size: nine table entries plus slot 0. For example, the view with id
        // R.id.btnCheck lands in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetIssueUsdcashResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields matches onFieldChange, which never reports a change. Slot 8 comes
        // first because the base constructor takes its views in order of field name.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mainCard.setTag(null);
        // Stores this binding on root, so later lookups on the same view return this object
        // instead of mapping the tree again.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, narrowing them to bit 0 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards the 64-bit flag, whose plain writes Java does not guarantee to
                // be atomic, against hasPendingBindings and executeBindings running on other
                // threads.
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
        // Every variable id reports true, and nothing is stored.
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
            // Clearing the flag is the whole pass. No view property is set here, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
