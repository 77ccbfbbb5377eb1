/*
 * Concrete binding for fragment_issue_cryptocash: it resolves the views by id and hands them to
 * the abstract parent, but binds no variables or expressions, so a rebind only clears a dirty
 * flag. The public constructor calls mapBindings with the static id-to-index table. The private
 * constructor then casts each indexed slot into the parent constructor and schedules an initial
 * rebind. mDirtyFlags is the only mutable state and is guarded by synchronizing on this.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentIssueCryptocashBindingImpl extends FragmentIssueCryptocashBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root and the
        // indices run from 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnPickToken, 2);
        sViewsWithIds.put(R.id.ivSelectedToken, 3);
        sViewsWithIds.put(R.id.tvTokenSymbol, 4);
        sViewsWithIds.put(R.id.tvTokenAmount, 5);
        sViewsWithIds.put(R.id.containerIssueInfo, 6);
        sViewsWithIds.put(R.id.tvIssueDescription, 7);
        sViewsWithIds.put(R.id.tvRate1, 8);
        sViewsWithIds.put(R.id.tvRate2, 9);
        sViewsWithIds.put(R.id.layoutPledge1, 10);
        sViewsWithIds.put(R.id.etPledge1, 11);
        sViewsWithIds.put(R.id.ivPledge1, 12);
        sViewsWithIds.put(R.id.tvPledge1, 13);
        sViewsWithIds.put(R.id.containerPledge2, 14);
        sViewsWithIds.put(R.id.layoutPledge2, 15);
        sViewsWithIds.put(R.id.etPledge2, 16);
        sViewsWithIds.put(R.id.ivPledge2, 17);
        sViewsWithIds.put(R.id.tvPledge2, 18);
        sViewsWithIds.put(R.id.containerIssue, 19);
        sViewsWithIds.put(R.id.layoutIssue, 20);
        sViewsWithIds.put(R.id.etIssue, 21);
        sViewsWithIds.put(R.id.ivIssue, 22);
        sViewsWithIds.put(R.id.tvIssue, 23);
        sViewsWithIds.put(R.id.btnIssueTokens, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIssueCryptocashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: slot 0 for the root plus the 24 indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentIssueCryptocashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable local fields; each cast must match
        // the view type in the layout, otherwise a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.EditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // bindings[0] is the root LinearLayout; its tag is cleared, and setRootTag then marks the
        // root with this binding so later lookups find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last, so the first rebind is requested only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this binding uses, replacing the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because invalidateAll
            // sets the flag and only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet this reports every id as set and ignores the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing the bindings only resets the flags to 0, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
