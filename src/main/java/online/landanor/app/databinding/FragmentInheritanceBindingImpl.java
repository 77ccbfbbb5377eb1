/*
 * Wires the inheritance screen's nineteen mapped views to typed fields, using a twenty-slot array
 * that mapBindings fills in one pass over the inflated tree. The root goes to slot 0 and each id
 * to the slot given in sViewsWithIds. The private constructor casts the slots in the superclass
 * parameter order, retags the root and requests the first rebind. With no variables or
 * expressions, the lock-guarded dirty flag only records whether that rebind is still pending.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentInheritanceBindingImpl extends FragmentInheritanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the order of views in the layout, so moving a line
        // here changes which array index each view lands in.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.containerInheritance, 2);
        sViewsWithIds.put(R.id.btnMyInheritance, 3);
        sViewsWithIds.put(R.id.tvMyInheritanceCount, 4);
        sViewsWithIds.put(R.id.containerInheritanceEmpty, 5);
        sViewsWithIds.put(R.id.inheritanceWarning, 6);
        sViewsWithIds.put(R.id.ivInheritanceNeedUpdate, 7);
        sViewsWithIds.put(R.id.btnCoins, 8);
        sViewsWithIds.put(R.id.btnRefreshDate, 9);
        sViewsWithIds.put(R.id.btnSettings, 10);
        sViewsWithIds.put(R.id.containerInheritors, 11);
        sViewsWithIds.put(R.id.tvInheritors, 12);
        sViewsWithIds.put(R.id.ivWarning, 13);
        sViewsWithIds.put(R.id.tvDateLabel, 14);
        sViewsWithIds.put(R.id.tvDateValue, 15);
        sViewsWithIds.put(R.id.tvInactiveLabel, 16);
        sViewsWithIds.put(R.id.tvInactiveValue, 17);
        sViewsWithIds.put(R.id.tvShowCardInfo, 18);
        // tvWarning at 19 is the highest slot, which sets the array size of 20 below.
        sViewsWithIds.put(R.id.tvWarning, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInheritanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty equals the highest slot, 19, plus one for the root. A new mapped id needs this
        // count raised, or mapBindings writes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentInheritanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Types vary by slot: slot 2 is a ScrollView, slot 6 a RelativeLayout, slot 1 the app's
        // Toolbar, and the rest LinearLayouts, ImageViews or TextViews. Each cast must match the
        // view in the layout, or creating the binding throws ClassCastException. The superclass
        // takes them by parameter order, starting with btnCoins at slot 8 and btnMyInheritance at
        // slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // The root is held only here and is not passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after its layout tag is cleared, so the binding can
        // later be looked up from the view.
        setRootTag(root);
        // Runs last so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a rebind is still queued. Reading under the lock matches the
                // writes in invalidateAll and executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so the value is dropped and true is returned for any
        // id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, because no view value is computed from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
