/*
 * Concrete binding for fragment_settings. The public constructor has mapBindings place the root
 * and sixteen id-mapped views into a seventeen-slot array. The private constructor casts each slot
 * to its type, passes it to FragmentSettingsBinding, and keeps slot 0 as the root LinearLayout. A
 * dirty-flag word guarded by the instance lock tracks whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it because nothing is bound to
 * variables.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 16 with no repeats, and the root takes slot 0, so the array needs 17
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.containerBiometry, 2);
        sViewsWithIds.put(R.id.swUseBiometry, 3);
        sViewsWithIds.put(R.id.containerLanguage, 4);
        sViewsWithIds.put(R.id.tvLanguageValue, 5);
        sViewsWithIds.put(R.id.containerServer, 6);
        sViewsWithIds.put(R.id.tvServerValue, 7);
        sViewsWithIds.put(R.id.swProVersion, 8);
        sViewsWithIds.put(R.id.tvAppVersion, 9);
        sViewsWithIds.put(R.id.tvChangePinCode, 10);
        sViewsWithIds.put(R.id.tvHyperionValue, 11);
        sViewsWithIds.put(R.id.tvInterfaceSetting, 12);
        sViewsWithIds.put(R.id.tvNodeValue, 13);
        sViewsWithIds.put(R.id.tvNotificationsSetting, 14);
        sViewsWithIds.put(R.id.tvVersion, 15);
        sViewsWithIds.put(R.id.tvCurrencyValue, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 must exceed the largest slot, 16 for tvCurrencyValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order: tvCurrencyValue is the
     * ninth view argument but comes from slot 16, and swProVersion is the fourth, from slot 8. A
     * type mismatch in any slot fails the cast while the binding is built.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so the first scheduled pass runs.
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
            // Both the all-ones initial value and 0x1 read as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no field is observed, so nothing triggers a rebind.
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
