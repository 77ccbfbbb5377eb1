/*
 * Connects fragment_investments_main to the typed handles declared by its abstract parent. A
 * static table numbers thirty views with ids, mapBindings walks the inflated tree into a 31-slot
 * array, and the private constructor casts each slot and hands it to the parent. No variables or
 * observable fields exist, so the binding lifecycle reduces to a single dirty flag: invalidateAll
 * raises it and schedules a pass, and executeBindings lowers it.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentInvestmentsMainBindingImpl extends FragmentInvestmentsMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here index the array that mapBindings returns. Slot 0 is the root
        // LinearLayout, so ids start at 1 and the last one, btnCollect, takes slot 30, giving the
        // array length of 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.swipeToRefresh, 2);
        sViewsWithIds.put(R.id.btnIssueDeposit, 3);
        sViewsWithIds.put(R.id.btnIssueDepositAdd, 4);
        sViewsWithIds.put(R.id.btnIssueRefund, 5);
        sViewsWithIds.put(R.id.btnPoolsDeposit, 6);
        sViewsWithIds.put(R.id.btnPoolsDepositAdd, 7);
        sViewsWithIds.put(R.id.btnPoolsRefund, 8);
        sViewsWithIds.put(R.id.btnZeroRiskDeposit, 9);
        sViewsWithIds.put(R.id.btnZeroRiskDepositAdd, 10);
        sViewsWithIds.put(R.id.btnZeroRiskRefund, 11);
        sViewsWithIds.put(R.id.containerIssueControls, 12);
        sViewsWithIds.put(R.id.containerIssueEmpty, 13);
        sViewsWithIds.put(R.id.containerIssueInvestments, 14);
        sViewsWithIds.put(R.id.containerPoolsControls, 15);
        sViewsWithIds.put(R.id.containerPoolsEmpty, 16);
        sViewsWithIds.put(R.id.containerPoolsInvestments, 17);
        sViewsWithIds.put(R.id.containerZeroRiskControls, 18);
        sViewsWithIds.put(R.id.containerZeroRiskEmpty, 19);
        sViewsWithIds.put(R.id.containerZeroRiskInvestments, 20);
        sViewsWithIds.put(R.id.containerZeroRiskMain, 21);
        sViewsWithIds.put(R.id.skeletonLayout, 22);
        sViewsWithIds.put(R.id.tvCollectMLNKAmount, 23);
        sViewsWithIds.put(R.id.tvIncome24, 24);
        sViewsWithIds.put(R.id.tvIssueBalance, 25);
        sViewsWithIds.put(R.id.tvOverallBalance1, 26);
        sViewsWithIds.put(R.id.tvOverallBalance2, 27);
        sViewsWithIds.put(R.id.tvPoolsBalance, 28);
        sViewsWithIds.put(R.id.tvZeroRiskBalance, 29);
        sViewsWithIds.put(R.id.btnCollect, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInvestmentsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, because the parent constructor
        // needs every view already located and typed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentInvestmentsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's parameter list, not slot order. For example, btnCollect
        // is slot 30 but the second argument, and swipeToRefresh is slot 2 but the 23rd. Adding a
        // view means updating both the table and this list. Passing zero for the local field count
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[22]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag attaches this binding to the root
        // view, so binding that view again finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the same lock that hasPendingBindings and
                // executeBindings use, then a rebind is requested.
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
        // There are no layout variables, so any id and value are accepted, nothing is kept and
        // true is returned.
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
            // Nothing is bound from data, so the pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
