/*
 * Connects an inflated bottom_sheet_pay_with_qr tree to BottomSheetPayWithQrBinding and keeps no
 * variables, observables or expressions. The public constructor gets a thirty-slot array from
 * mapBindings, with the root card in slot 0 and the twenty-nine ids of sViewsWithIds in slots 1 to
 * 29. The private constructor casts each slot into the superclass's argument order. After that the
 * only state is a dirty flag under this object's lock, which invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.RoundedRectProgressView;

public class BottomSheetPayWithQrBindingImpl extends BottomSheetPayWithQrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot mapBindings puts that view in. The numbers run 1 to 29 with no
        // gaps or repeats, matching the 30 passed below.
        sViewsWithIds.put(R.id.containerContent, 1);
        sViewsWithIds.put(R.id.paymentCountdownView, 2);
        sViewsWithIds.put(R.id.tvTimer, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvMessage, 5);
        sViewsWithIds.put(R.id.tvAmountInFiat, 6);
        sViewsWithIds.put(R.id.tvAmountInToken, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.tvBalance, 10);
        sViewsWithIds.put(R.id.pbContentLoading, 11);
        sViewsWithIds.put(R.id.containerPaymentProcessing, 12);
        sViewsWithIds.put(R.id.tvPaymentWaitingMessage, 13);
        sViewsWithIds.put(R.id.containerError, 14);
        sViewsWithIds.put(R.id.ivError, 15);
        sViewsWithIds.put(R.id.tvErrorTitle, 16);
        sViewsWithIds.put(R.id.tvErrorDescription, 17);
        sViewsWithIds.put(R.id.containerErrorPayment, 18);
        sViewsWithIds.put(R.id.tvAmountInToken3, 19);
        sViewsWithIds.put(R.id.tvPaymentDate2, 20);
        sViewsWithIds.put(R.id.btnScanQR, 21);
        sViewsWithIds.put(R.id.btnSupport, 22);
        sViewsWithIds.put(R.id.btnClose, 23);
        sViewsWithIds.put(R.id.containerSuccess, 24);
        sViewsWithIds.put(R.id.tvAmountInFiat2, 25);
        sViewsWithIds.put(R.id.tvMerchantName, 26);
        sViewsWithIds.put(R.id.tvAmountInToken2, 27);
        sViewsWithIds.put(R.id.tvPaymentDate, 28);
        sViewsWithIds.put(R.id.btnOpenPayments, 29);
    }

    public BottomSheetPayWithQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: 29 mapped ids plus the root at slot 0. Any new id needs this
        // raised as well as a new put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private BottomSheetPayWithQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's argument order, not slot order. For example, tvTimer
        // is mapped to slot 3, so bindings[3] goes in second to last, just before bindings[4] for
        // tvTitle. A cast that does not match the view's real type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (TextView) bindings[8]
            , (TextView) bindings[29]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[24]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[0]
            , (RoundedRectProgressView) bindings[2]
            , (ProgressBar) bindings[11]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[25]
            , (TextView) bindings[7]
            , (TextView) bindings[27]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[26]
            , (TextView) bindings[5]
            , (TextView) bindings[28]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root card, so its tag is cleared before setRootTag records this binding on
        // the root view.
        this.mainCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested; with no expressions, that pass
        // only clears the flag.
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

    /**
     * No variables are held here, so every id is accepted and ignored, and the call always reports
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
