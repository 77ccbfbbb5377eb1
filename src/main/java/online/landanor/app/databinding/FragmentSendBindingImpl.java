/*
 * Concrete binding for fragment_send. The public constructor walks the inflated tree once with
 * mapBindings, placing the root and the views whose ids appear in sViewsWithIds into a 24-slot
 * array. The private constructor then casts each slot to its widget type, hands it to
 * FragmentSendBinding, and keeps slot 0 as the root LinearLayout. A single dirty-flag word,
 * guarded by the instance lock, records whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it. There are no
 * variables or observed fields, so nothing is copied into views.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentSendBindingImpl extends FragmentSendBinding {

    /**
     * There are no included layouts, so mapBindings gets null and looks for no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots start at 1 because slot 0
        // holds the root. The numbers must stay unique and below the size passed to mapBindings;
        // the largest, 23 for btnSend, fixes that size at 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.btnMax, 3);
        sViewsWithIds.put(R.id.btnPickRecipient, 4);
        sViewsWithIds.put(R.id.btnPickToken, 5);
        sViewsWithIds.put(R.id.inputAmount, 6);
        sViewsWithIds.put(R.id.layoutAmount, 7);
        sViewsWithIds.put(R.id.etAmount, 8);
        sViewsWithIds.put(R.id.tvAmount, 9);
        sViewsWithIds.put(R.id.tvTokenAmount, 10);
        sViewsWithIds.put(R.id.tvTokenAmountInUSD, 11);
        sViewsWithIds.put(R.id.inputMemo, 12);
        sViewsWithIds.put(R.id.ivDots, 13);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 14);
        sViewsWithIds.put(R.id.ivSendArrow, 15);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 16);
        sViewsWithIds.put(R.id.llTokenInfo, 17);
        sViewsWithIds.put(R.id.tvAvatarText, 18);
        sViewsWithIds.put(R.id.tvReceiverLabel1, 19);
        sViewsWithIds.put(R.id.tvReceiverLabel2, 20);
        sViewsWithIds.put(R.id.tvTokenPrice, 21);
        sViewsWithIds.put(R.id.tvTokenSymbol, 22);
        sViewsWithIds.put(R.id.btnSend, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings runs before the private constructor so the superclass receives views that are
     * already found. Its size argument, 24, is the highest slot (23) plus one.
     */
    public FragmentSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parameter order of FragmentSendBinding, not slot order: btnSend is the
     * fifth view argument but comes from slot 23. A slot whose view has a different type fails
     * with ClassCastException while the binding is built. The 0 means no observed local fields.
     */
    private FragmentSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (online.landanor.app.views.InputLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // The root is slot 0. Clearing its plain tag once mapping is done leaves the tag free, and
        // setRootTag then records this binding on the root so bind can find it later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind; until that pass runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, the one flag this layout needs.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, this schedules a later pass instead of running executeBindings
        // now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing, so callers get true even for ids this
        // layout does not know.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never reported and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; without it hasPendingBindings would keep returning
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
