/*
 * Builds the concrete binding for the RAM settings layout. A static table assigns thirty-two view
 * ids to slots 1 to 32. The public constructor has mapBindings walk the inflated tree into a
 * thirty-three-slot array, and the private constructor casts each slot into the parent's fields.
 * No variables or observed fields are bound, so the rebind cycle only moves a dirty flag between
 * set and clear. invalidateAll sets the flag and schedules a rebind, hasPendingBindings reads it,
 * and executeBindings clears it, each under the instance lock.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentRamSettingBindingImpl extends FragmentRamSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run in layout order: toolbar is slot 1 and the last text views take slots
        // up to 32, while slot 0 is kept for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnPickRecipient, 2);
        sViewsWithIds.put(R.id.btnPickToken, 3);
        sViewsWithIds.put(R.id.containerBuyRam, 4);
        sViewsWithIds.put(R.id.layoutRamBuy, 5);
        sViewsWithIds.put(R.id.llRamBuy, 6);
        sViewsWithIds.put(R.id.etRamBuy, 7);
        sViewsWithIds.put(R.id.containerInputSell, 8);
        sViewsWithIds.put(R.id.layoutRamSell, 9);
        sViewsWithIds.put(R.id.etRamSell, 10);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 11);
        sViewsWithIds.put(R.id.ivSendArrow, 12);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 13);
        sViewsWithIds.put(R.id.layoutBuy, 14);
        sViewsWithIds.put(R.id.layoutCash, 15);
        sViewsWithIds.put(R.id.etCash, 16);
        sViewsWithIds.put(R.id.progressRAM, 17);
        sViewsWithIds.put(R.id.swActionAccount, 18);
        sViewsWithIds.put(R.id.tvAction, 19);
        sViewsWithIds.put(R.id.tvAvatarText, 20);
        sViewsWithIds.put(R.id.tvBuyHint, 21);
        sViewsWithIds.put(R.id.tvBuyMinHint, 22);
        sViewsWithIds.put(R.id.tvCashHint, 23);
        sViewsWithIds.put(R.id.tvInputRamInfo, 24);
        sViewsWithIds.put(R.id.tvMemoryValueCurrent, 25);
        sViewsWithIds.put(R.id.tvMemoryValueMax, 26);
        sViewsWithIds.put(R.id.tvRamHint, 27);
        sViewsWithIds.put(R.id.tvReceiverLabel1, 28);
        sViewsWithIds.put(R.id.tvReceiverLabel2, 29);
        sViewsWithIds.put(R.id.tvTokenBalance, 30);
        sViewsWithIds.put(R.id.tvTokenDescription, 31);
        sViewsWithIds.put(R.id.tvTokenSymbol, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRamSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 equals the 32 id slots plus the root slot 0; a smaller count would leave no room for
        // the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentRamSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the parent's alphabetical parameter order: etCash comes
        // from slot 16 yet is the fifth view argument, and toolbar from slot 1 is the eighteenth.
        // A slot whose view has a different type throws ClassCastException at its cast, and the 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (online.landanor.app.views.ArcView) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 replaces the all-ones start value of the field, and requestRebind
                // asks the base class to run the pending bind later.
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
        // Returns true for every id and keeps nothing, because no variable exists to receive a
        // value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to push into the views, running the pending bind only zeroes the flag
            // so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
