/*
 * Builds the concrete binding for the return-pledge layout. A static table gives seventeen view
 * ids slots 1 to 17, and mapBindings fills an eighteen-slot array from the inflated tree. The
 * private constructor casts the slots into the parent's fields in parameter order. With no
 * variables or observed fields, rebinding only sets and clears a dirty flag. invalidateAll,
 * hasPendingBindings and executeBindings share that flag under the instance lock.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentReturnPledgeBindingImpl extends FragmentReturnPledgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout; toolbar gets slot 1 and btnExchange the last
        // slot, 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.containerReturnPledge, 2);
        sViewsWithIds.put(R.id.tvPledgeReturnMLNK, 3);
        sViewsWithIds.put(R.id.tvPledgeReturnUSDT, 4);
        sViewsWithIds.put(R.id.ivAmount, 5);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 6);
        sViewsWithIds.put(R.id.layoutAmount, 7);
        sViewsWithIds.put(R.id.etAmount, 8);
        sViewsWithIds.put(R.id.tvAmount, 9);
        sViewsWithIds.put(R.id.tvIssuedUSDCASH, 10);
        sViewsWithIds.put(R.id.tvPledgeMLNK, 11);
        sViewsWithIds.put(R.id.tvPledgeUSDT, 12);
        sViewsWithIds.put(R.id.tvRateAmount, 13);
        sViewsWithIds.put(R.id.tvTokenBalance, 14);
        sViewsWithIds.put(R.id.tvTokenDescription, 15);
        sViewsWithIds.put(R.id.tvTokenSymbol, 16);
        sViewsWithIds.put(R.id.btnExchange, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReturnPledgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen id slots plus the root slot; the array is passed straight on to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentReturnPledgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter list: btnExchange from slot 17 is the
        // first view argument, and tvPledgeReturnMLNK from slot 3 is the eleventh. A slot with a
        // view of the wrong type fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pending bind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reading and writing the flag under the instance lock keeps invalidateAll,
                // hasPendingBindings and executeBindings consistent across threads.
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
        // Reports success for any id while storing nothing, as no variable is declared for this
        // binding.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
