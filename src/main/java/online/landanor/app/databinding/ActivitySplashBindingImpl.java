/*
 * Binds the splash layout, which holds a loading area with logo and progress loader, a PIN-code
 * screen and a blocked panel, to a binding that receives forty-one views. The constructor finds
 * forty views by id plus the root FrameLayout, casts each to its declared type and passes them to
 * the parent. It then tags the root and marks the binding dirty. No variables are bound, so
 * executeBindings only clears the dirty flag, and nothing here shows, hides or fills these views.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerLoadStartInfo, 1);
        // Slots 1 to 6 cover the loading area: the start-info container, loading container, logo
        // container, logo, loader and a PayCashEmptyView.
        sViewsWithIds.put(R.id.containerLoading, 2);
        sViewsWithIds.put(R.id.logoContainer, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.ivLoader, 5);
        sViewsWithIds.put(R.id.vwEmpty, 6);
        // Slots 7 to 20 cover the PIN screen: the PIN container and clRoot, the warning container
        // and icon, hint and description texts, the entered-digits row with four digit images, the
        // wrong-PIN image and two error texts.
        sViewsWithIds.put(R.id.containerPinCode, 7);
        sViewsWithIds.put(R.id.clRoot, 8);
        sViewsWithIds.put(R.id.containerWarning, 9);
        sViewsWithIds.put(R.id.ivWarning, 10);
        sViewsWithIds.put(R.id.tvPinHint, 11);
        sViewsWithIds.put(R.id.tvPinDescription, 12);
        sViewsWithIds.put(R.id.llEntered, 13);
        sViewsWithIds.put(R.id.ivDigit1, 14);
        sViewsWithIds.put(R.id.ivDigit2, 15);
        sViewsWithIds.put(R.id.ivDigit3, 16);
        sViewsWithIds.put(R.id.ivDigit4, 17);
        sViewsWithIds.put(R.id.ivWrongPinCode, 18);
        sViewsWithIds.put(R.id.tvError, 19);
        sViewsWithIds.put(R.id.tvErrorAttempts, 20);
        // Slots 21 to 38 hold the entry area: containerEnterPin, four ConstraintLayout rows,
        // FrameLayout keys cv1 to cv9 and cv0, a biometry image, a backspace image and a cancel
        // text.
        sViewsWithIds.put(R.id.containerEnterPin, 21);
        sViewsWithIds.put(R.id.clRow1, 22);
        sViewsWithIds.put(R.id.cv1, 23);
        sViewsWithIds.put(R.id.cv2, 24);
        sViewsWithIds.put(R.id.cv3, 25);
        sViewsWithIds.put(R.id.clRow2, 26);
        sViewsWithIds.put(R.id.cv4, 27);
        sViewsWithIds.put(R.id.cv5, 28);
        sViewsWithIds.put(R.id.cv6, 29);
        sViewsWithIds.put(R.id.clRow3, 30);
        sViewsWithIds.put(R.id.cv7, 31);
        sViewsWithIds.put(R.id.cv8, 32);
        sViewsWithIds.put(R.id.cv9, 33);
        sViewsWithIds.put(R.id.clRow4, 34);
        sViewsWithIds.put(R.id.imageBiometry, 35);
        sViewsWithIds.put(R.id.cv0, 36);
        sViewsWithIds.put(R.id.ivBackspace, 37);
        sViewsWithIds.put(R.id.tvCancel, 38);
        // Slots 39 and 40 are the blocked panel and its btnGotIt button.
        sViewsWithIds.put(R.id.llBlocked, 39);
        sViewsWithIds.put(R.id.btnGotIt, 40);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty-one slots: the root at 0 and ids at 1 to 40. If ids are added, the count must stay
        // one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, so
        // btnGotIt from slot 40 comes first and the empty view from slot 6 comes last. When a view
        // is added to the map, its slot must be read here at the matching parameter position. A
        // mismatch either fails the cast with ClassCastException or hands a different view of the
        // same type to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (online.landanor.app.views.PayCashEmptyView) bindings[6]
            );
        // Clears the root's layout tag after mapping, then setRootTag stores this binding on the
        // root.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one rebind runs after construction.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change reported here can trigger a
        // rebind.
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
