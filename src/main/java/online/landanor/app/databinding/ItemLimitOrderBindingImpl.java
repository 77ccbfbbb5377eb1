/*
 * Concrete binding for item_limit_order that finds every view and passes it to
 * ItemLimitOrderBinding. A static table maps each view id to a slot in an array. mapBindings walks
 * the inflated tree once, fills that array, and the private constructor casts each slot to its
 * field. Because the layout has no variables or expressions, the rebinding cycle only sets and
 * clears a dirty flag. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings clears the flag.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ItemLimitOrderBindingImpl extends ItemLimitOrderBinding  {

    /**
     * Null because the layout includes no other layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardContainer, 1);
        sViewsWithIds.put(R.id.ivOrderStatus, 2);
        sViewsWithIds.put(R.id.tvOrderStatus, 3);
        sViewsWithIds.put(R.id.tvOrderProgress, 4);
        sViewsWithIds.put(R.id.tvOrderDate, 5);
        sViewsWithIds.put(R.id.ivTokenSend, 6);
        sViewsWithIds.put(R.id.tvAmountSend, 7);
        sViewsWithIds.put(R.id.tvTokenSendSymbol, 8);
        sViewsWithIds.put(R.id.ivTokenReceive, 9);
        sViewsWithIds.put(R.id.tvAmountReceived, 10);
        sViewsWithIds.put(R.id.tvTokenReceiveSymbol, 11);
        sViewsWithIds.put(R.id.progressVolume, 12);
        sViewsWithIds.put(R.id.containerProgress, 13);
        sViewsWithIds.put(R.id.ivTokenSend1, 14);
        sViewsWithIds.put(R.id.tvAmountSendProgress, 15);
        sViewsWithIds.put(R.id.tvAmountSendLeft, 16);
        sViewsWithIds.put(R.id.ivTokenReceive1, 17);
        sViewsWithIds.put(R.id.tvAmountReceiveProgress, 18);
        sViewsWithIds.put(R.id.tvAmountReceiveLeft, 19);
        sViewsWithIds.put(R.id.tvExchangeRate, 20);
        sViewsWithIds.put(R.id.btnCancel, 21);
    }
    /**
     * The root view, held privately because ItemLimitOrderBinding has no public field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemLimitOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 22 is the 21 id slots plus slot 0 for the root. Adding a view to the
        // table means raising this count and adding a constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemLimitOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The slots follow the superclass's name order, not
        // the table order: btnCancel sits in slot 21, but its argument comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings finds the root through a layout tag, and clearing it here removes that
        // marker now that the root has been found.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup for that view returns this
        // instance instead of making a new one.
        setRootTag(root);
        // Marks the binding dirty right after setup, so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. The field starts with every bit set after super
                // returns, and this call narrows it to 0x1.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that will end in executeBindings; it does not bind synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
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
        // No observable fields are registered, since the count passed to super is 0, so no change
        // notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions to evaluate, so a rebind only resets the flag. It does
            // so under the same lock that invalidateAll and hasPendingBindings use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
