/*
 * Supplies the concrete binding for the CPU/NET settings layout. A static table maps each view id
 * to a slot in a 41-entry array, mapBindings fills that array from the inflated tree, and the
 * private constructor casts each slot and passes it to the superclass so its public fields are
 * set. The layout has no variables or observable fields, so rebinding reduces to one dirty bit:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it without
 * touching any view. Every access to that bit locks on the binding itself.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

@SuppressWarnings("unchecked")
public class FragmentCpuNetSettingBindingImpl extends FragmentCpuNetSettingBinding {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout, which has no entry here; the ids take
        // slots 1 to 40, which is why the array size given to mapBindings is 41.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.vw_resource_cpu, 2);
        sViewsWithIds.put(R.id.vw_resource_net, 3);
        sViewsWithIds.put(R.id.text_send, 4);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 5);
        sViewsWithIds.put(R.id.tvTokenSymbol, 6);
        sViewsWithIds.put(R.id.tvTokenBalance, 7);
        sViewsWithIds.put(R.id.cv_refunding, 8);
        sViewsWithIds.put(R.id.tv_refunding, 9);
        sViewsWithIds.put(R.id.containerRefunding, 10);
        sViewsWithIds.put(R.id.image_refunding, 11);
        sViewsWithIds.put(R.id.tv_refunding_time, 12);
        sViewsWithIds.put(R.id.tv_refunding_action, 13);
        sViewsWithIds.put(R.id.sw_action_account, 14);
        sViewsWithIds.put(R.id.ll_another_account, 15);
        sViewsWithIds.put(R.id.btnPickRecipient, 16);
        sViewsWithIds.put(R.id.ivUserPlaceholder, 17);
        sViewsWithIds.put(R.id.tvAvatarText, 18);
        sViewsWithIds.put(R.id.tvReceiverLabel1, 19);
        sViewsWithIds.put(R.id.tvReceiverLabel2, 20);
        sViewsWithIds.put(R.id.ivSendArrow, 21);
        sViewsWithIds.put(R.id.ll_spinner_another_account, 22);
        sViewsWithIds.put(R.id.btnPickAccount, 23);
        sViewsWithIds.put(R.id.ivUserPlaceholder1, 24);
        sViewsWithIds.put(R.id.tvAvatarText1, 25);
        sViewsWithIds.put(R.id.tvUserLabel1, 26);
        sViewsWithIds.put(R.id.tvUserLabel2, 27);
        sViewsWithIds.put(R.id.ivUserArrow, 28);
        sViewsWithIds.put(R.id.radio_group, 29);
        // rb_transfer_true takes slot 30 and rb_transfer_false slot 31; the constructor passes
        // slot 31 first because the superclass lists rbTransferFalse before rbTransferTrue.
        sViewsWithIds.put(R.id.rb_transfer_true, 30);
        sViewsWithIds.put(R.id.rb_transfer_false, 31);
        sViewsWithIds.put(R.id.layoutInputCPU, 32);
        sViewsWithIds.put(R.id.etCPU, 33);
        sViewsWithIds.put(R.id.tvCPUHint, 34);
        sViewsWithIds.put(R.id.tv_available_cpu, 35);
        sViewsWithIds.put(R.id.layoutInputNET, 36);
        sViewsWithIds.put(R.id.etNET, 37);
        sViewsWithIds.put(R.id.tvNETHint, 38);
        sViewsWithIds.put(R.id.tv_available_net, 39);
        sViewsWithIds.put(R.id.tv_action, 40);
    }
    /**
     * The root view is kept here because it is not one of the superclass's public fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and puts each view whose id appears in sViewsWithIds into its slot,
     * with the root at slot 0.
     */
    public FragmentCpuNetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentCpuNetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count since nothing observable is tracked. Example:
        // R.id.btnPickAccount maps to 23 in the table, so bindings[23], the first view argument,
        // becomes btnPickAccount. If the layout changes a view's type, the matching cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RadioGroup) bindings[29]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (online.landanor.app.ui.wallet.views.ResourceInfoView) bindings[2]
            , (online.landanor.app.ui.wallet.views.ResourceInfoView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then stores this binding on the root under
        // its own key so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags is all ones here; this
        // call replaces that value with 1 and schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting, reading and clearing the flags all lock on this, so they never interleave
        // across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules a later pass that ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example: right after construction the flags are 1, so this returns true; once
        // executeBindings has run they are 0 and it returns false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; the method returns true for any
        // id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change exists to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions there is nothing to write to the views; the pass only
        // clears the dirty bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll leaves this at 1, and executeBindings clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
