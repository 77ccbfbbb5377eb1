/*
 * Concrete binding for fragment_enter_username that finds its views once and has no bound
 * expressions to update afterwards. The static table maps each view id to a slot index. The public
 * constructor has mapBindings fill a 34-slot array from the root view. The private constructor
 * then casts each slot to the type the parent constructor expects, keeps slot 0 as the root
 * LinearLayout and marks the binding dirty. A single dirty flag, guarded by this object's lock, is
 * set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings, which has
 * nothing else to apply.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentEnterUsernameBindingImpl extends FragmentEnterUsernameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot indices start at 1 because slot 0 holds the root view. Each index must match the
        // bindings[] position read in the private constructor: for example, btnContinue is put at
        // 32 and read back from bindings[32] as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerWarning, 1);
        sViewsWithIds.put(R.id.ivWarning, 2);
        sViewsWithIds.put(R.id.radio_group_username, 3);
        sViewsWithIds.put(R.id.rb_use_pcash, 4);
        sViewsWithIds.put(R.id.rb_use_custom_name, 5);
        sViewsWithIds.put(R.id.container_pcash_name, 6);
        sViewsWithIds.put(R.id.tvUsernameHint, 7);
        sViewsWithIds.put(R.id.et_letter1, 8);
        sViewsWithIds.put(R.id.et_letter2, 9);
        sViewsWithIds.put(R.id.et_letter3, 10);
        sViewsWithIds.put(R.id.et_letter4, 11);
        sViewsWithIds.put(R.id.et_letter5, 12);
        sViewsWithIds.put(R.id.et_letter6, 13);
        sViewsWithIds.put(R.id.et_letter7, 14);
        sViewsWithIds.put(R.id.et_letter8, 15);
        sViewsWithIds.put(R.id.et_letter9, 16);
        sViewsWithIds.put(R.id.tvSuffix, 17);
        sViewsWithIds.put(R.id.container_custom_name, 18);
        sViewsWithIds.put(R.id.et_custom_letter1, 19);
        sViewsWithIds.put(R.id.et_custom_letter2, 20);
        sViewsWithIds.put(R.id.et_custom_letter3, 21);
        sViewsWithIds.put(R.id.et_custom_letter4, 22);
        sViewsWithIds.put(R.id.et_custom_letter5, 23);
        sViewsWithIds.put(R.id.et_custom_letter6, 24);
        sViewsWithIds.put(R.id.et_custom_letter7, 25);
        sViewsWithIds.put(R.id.et_custom_letter8, 26);
        sViewsWithIds.put(R.id.et_custom_letter9, 27);
        sViewsWithIds.put(R.id.et_custom_letter10, 28);
        sViewsWithIds.put(R.id.et_custom_letter11, 29);
        sViewsWithIds.put(R.id.et_custom_letter12, 30);
        sViewsWithIds.put(R.id.tvError, 31);
        sViewsWithIds.put(R.id.btnContinue, 32);
        sViewsWithIds.put(R.id.progress_bar, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEnterUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: the root in slot 0 plus the 33 ids numbered 1 to 33 above. Adding
        // a view id to the table means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentEnterUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can always return false. Arguments are cast in the parent constructor's
        // parameter order, not in slot order: rbUseCustomName comes from slot 5 before rbUsePcash
        // from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root view. Its plain tag is cleared before setRootTag registers this
        // binding on that same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. The all-ones initial value of
        // mDirtyFlags is replaced with 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending, and 1 is the only flag value this
                // class sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once. It is called
        // after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observable change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no expressions to apply to
            // the views. After this call, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
