/*
 * Concrete subclass of ActivityOrderCardBinding. mapBindings walks the view tree and fills a
 * 28-slot array using the id table below. The private constructor then casts each slot and passes
 * it to the superclass in that class's parameter order. No variables or observed fields are
 * handled, so the dirty flag only tracks whether a rebind is pending, and executeBindings resets
 * it without touching any view.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ActivityOrderCardBindingImpl extends ActivityOrderCardBinding {

    /**
     * Null, so mapBindings gets no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 27 view ids to slots 1 to 27; slot 0 is not listed and is the view handed over as
     * container.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.containerOnboarding, 3);
        sViewsWithIds.put(R.id.tvTitleLine1, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
        sViewsWithIds.put(R.id.btnContinue, 6);
        sViewsWithIds.put(R.id.tvExtraDescription, 7);
        sViewsWithIds.put(R.id.containerIssueCard, 8);
        sViewsWithIds.put(R.id.tvCardHint, 9);
        sViewsWithIds.put(R.id.inputCardholderName, 10);
        sViewsWithIds.put(R.id.containerPickCardType, 11);
        sViewsWithIds.put(R.id.containerDeliveryAddress, 12);
        sViewsWithIds.put(R.id.inputFio, 13);
        sViewsWithIds.put(R.id.inputPhoneNumber, 14);
        sViewsWithIds.put(R.id.inputCountry, 15);
        sViewsWithIds.put(R.id.inputCity, 16);
        sViewsWithIds.put(R.id.inputAddress, 17);
        sViewsWithIds.put(R.id.inputIndex, 18);
        sViewsWithIds.put(R.id.containerCardEmissionInfo, 19);
        sViewsWithIds.put(R.id.tvAmountError, 20);
        sViewsWithIds.put(R.id.tvCardIssuePrice, 21);
        sViewsWithIds.put(R.id.tvCardIssueReceiveAmount, 22);
        sViewsWithIds.put(R.id.dividerEmitterDescription, 23);
        sViewsWithIds.put(R.id.containerEmitterDescription, 24);
        sViewsWithIds.put(R.id.tvEmitterDescription, 25);
        sViewsWithIds.put(R.id.tvWirelessDescription, 26);
        sViewsWithIds.put(R.id.btnOrderCard, 27);
    }

    public ActivityOrderCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one more than the highest slot, 27. A new id at slot 28 would
        // need 29 here, or the array would have no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count. The casts follow the superclass's alphabetical parameter
        // order, not slot order: btnClose is slot 1 and goes first, btnOrderCard is slot 27 and
        // goes third, and container is slot 0 and goes fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[23]
            , (online.landanor.app.views.InputLayout) bindings[17]
            , (online.landanor.app.views.InputLayout) bindings[10]
            , (online.landanor.app.views.InputLayout) bindings[16]
            , (online.landanor.app.views.InputLayout) bindings[15]
            , (online.landanor.app.views.InputLayout) bindings[13]
            , (online.landanor.app.views.InputLayout) bindings[18]
            , (online.landanor.app.views.InputLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag on container, then setRootTag stores this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        // Flags all state dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, since one bit covers every change here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so returning false means no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
