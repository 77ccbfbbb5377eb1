/*
 * Concrete binding for activity_bank_card. A static table assigns each view ID in the layout a
 * slot number. The public constructor lets mapBindings walk the inflated tree and fill an array by
 * those slots. The private constructor then casts each slot into the parent's fields. The layout
 * has no variables or expressions, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings clears that flag; invalidateAll, hasPendingBindings and
 * executeBindings each touch mDirtyFlags inside synchronized(this).
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class ActivityBankCardBindingImpl extends ActivityBankCardBinding {

    /**
     * No included layouts are described, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 52 with no gaps, and slot 0 is left for the root view, which has no
        // entry here. For example, appbar is put at 8, so bindings[8] is later cast to
        // AppBarLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.containerCardStatus, 3);
        sViewsWithIds.put(R.id.tvCardOrderStatus, 4);
        sViewsWithIds.put(R.id.tvCardOrderStatusDescription, 5);
        sViewsWithIds.put(R.id.btnStatus, 6);
        sViewsWithIds.put(R.id.containerActiveCard, 7);
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.flipView, 11);
        sViewsWithIds.put(R.id.cardViewBackBackground, 12);
        sViewsWithIds.put(R.id.btnCardNumber, 13);
        sViewsWithIds.put(R.id.tvCardNumber, 14);
        sViewsWithIds.put(R.id.btnCopyCardNumber, 15);
        sViewsWithIds.put(R.id.btnCardDate, 16);
        sViewsWithIds.put(R.id.tvCardDateLabel, 17);
        sViewsWithIds.put(R.id.tvCardDate, 18);
        sViewsWithIds.put(R.id.btnCopyCardDate, 19);
        sViewsWithIds.put(R.id.btnCardCvv, 20);
        sViewsWithIds.put(R.id.tvCardCvvLabel, 21);
        sViewsWithIds.put(R.id.tvCardCvv, 22);
        sViewsWithIds.put(R.id.btnCopyCvv, 23);
        sViewsWithIds.put(R.id.btnCardPin, 24);
        sViewsWithIds.put(R.id.tvCardPinLabel, 25);
        sViewsWithIds.put(R.id.tvCardPin, 26);
        sViewsWithIds.put(R.id.ivCardPinCopy, 27);
        sViewsWithIds.put(R.id.btnCardHolderName, 28);
        sViewsWithIds.put(R.id.tvCardHolderName, 29);
        sViewsWithIds.put(R.id.ivCardHolderCopy, 30);
        sViewsWithIds.put(R.id.cardViewFrontBackground, 31);
        sViewsWithIds.put(R.id.tvBalanceLabel, 32);
        sViewsWithIds.put(R.id.tvCardBalance, 33);
        sViewsWithIds.put(R.id.cardExtraStatusView, 34);
        sViewsWithIds.put(R.id.ivCardStatus, 35);
        sViewsWithIds.put(R.id.tvCardStatusTitle, 36);
        sViewsWithIds.put(R.id.tvCardStatusMessage, 37);
        sViewsWithIds.put(R.id.ivExtraCardStatusClickable, 38);
        sViewsWithIds.put(R.id.btnDeposit, 39);
        sViewsWithIds.put(R.id.ivDepositIcon, 40);
        sViewsWithIds.put(R.id.progressBarDeposit, 41);
        sViewsWithIds.put(R.id.btnShowCardInfo, 42);
        sViewsWithIds.put(R.id.bgShowCardInfo, 43);
        sViewsWithIds.put(R.id.ivShowCardInfo, 44);
        sViewsWithIds.put(R.id.tvShowCardInfo, 45);
        sViewsWithIds.put(R.id.btnCardSettings, 46);
        sViewsWithIds.put(R.id.swipeTransactionsRefresh, 47);
        sViewsWithIds.put(R.id.scroll_view, 48);
        sViewsWithIds.put(R.id.containerHistoryFilter, 49);
        sViewsWithIds.put(R.id.btnFilter, 50);
        sViewsWithIds.put(R.id.recyclerTransactions, 51);
        sViewsWithIds.put(R.id.containerEmptyTransactions, 52);
    }

    public ActivityBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the array size, covering slots 0 through 52; a new table entry at 53 or above
        // would need this count raised too, or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing observable is watched. The remaining
        // arguments follow the parent constructor's parameter order, which follows field names
        // alphabetically, not slot numbers. For example, bgShowCardInfo comes second and is read
        // from slot 43, and the scroll_view ID (slot 48) feeds the scrollView field.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[49]
            , (com.wajahatkarim3.easyflipview.EasyFlipView) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ProgressBar) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[48]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[47]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout marker tag on the root (slot 0) that mapBindings reads; setRootTag
        // then stores this binding on the root so bind() on the same view can return it.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings returns true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now;
        // executePendingBindings forces it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts with every bit set, so the binding already reads as pending before the
        // constructor's invalidateAll narrows it to 0x1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variable IDs; the arguments are ignored and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so the pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
