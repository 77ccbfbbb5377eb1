/*
 * Concrete binding for fragment_other that finds its views through a static table mapping ids to
 * indices and hands them to FragmentOtherBinding. mapBindings walks the inflated tree once and
 * fills a 26-slot array. Slot 0 holds the root FrameLayout, and slots 1 to 25 follow
 * sViewsWithIds. No variables or observable fields are bound, so the dirty-flag methods only set
 * and clear the single pending bit that invalidateAll writes.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class FragmentOtherBindingImpl extends FragmentOtherBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Indices must be unique and below
        // 26, the array size passed to mapBindings. For example, R.id.btnFavorites maps to 9, so
        // that view lands in bindings[9] and becomes the first view argument to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerPro, 1);
        sViewsWithIds.put(R.id.containerInvestments, 2);
        sViewsWithIds.put(R.id.btnInvestments, 3);
        sViewsWithIds.put(R.id.menuFlow, 4);
        sViewsWithIds.put(R.id.btnResources, 5);
        sViewsWithIds.put(R.id.btnInheritance, 6);
        sViewsWithIds.put(R.id.ivInheritanceUpdate, 7);
        sViewsWithIds.put(R.id.btnOrders, 8);
        sViewsWithIds.put(R.id.btnFavorites, 9);
        sViewsWithIds.put(R.id.btnFiat, 10);
        sViewsWithIds.put(R.id.ivFiatUpdate, 11);
        sViewsWithIds.put(R.id.btnPayWithQR, 12);
        sViewsWithIds.put(R.id.btnSettings, 13);
        sViewsWithIds.put(R.id.btnInstructions, 14);
        sViewsWithIds.put(R.id.containerLightVersion, 15);
        sViewsWithIds.put(R.id.tvAppNamePro, 16);
        sViewsWithIds.put(R.id.btnMakePro, 17);
        sViewsWithIds.put(R.id.btnResourcesLight, 18);
        sViewsWithIds.put(R.id.btnNotifications, 19);
        sViewsWithIds.put(R.id.containerLanguage, 20);
        sViewsWithIds.put(R.id.tv_language_value, 21);
        sViewsWithIds.put(R.id.containerServer, 22);
        sViewsWithIds.put(R.id.tv_server_value, 23);
        sViewsWithIds.put(R.id.tvLightVersionTutorial, 24);
        sViewsWithIds.put(R.id.tvVersion, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root view in slot 0 plus the 25 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the
        // superclass's alphabetical parameter order, not the table order, so each index is looked
        // up in sViewsWithIds. For example, btnFiat is 10 and btnInheritance is 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        // Slot 0 holds the root FrameLayout, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag of the root FrameLayout. setRootTag then records this binding on root, so
        // a later bind of the same view can return this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is guarded by this object's lock, which hasPendingBindings and
        // executeBindings also take. The field starts with every bit set until this resets it to
        // the single bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and discards the value, because this class stores no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the constructor registered zero local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written from expressions, so a bind pass only clears the flags. After it,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
