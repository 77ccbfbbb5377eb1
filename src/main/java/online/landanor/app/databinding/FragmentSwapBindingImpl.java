/*
 * Concrete binding for the swap screen. It finds all 62 views with ids in one pass over the
 * inflated tree and hands them to FragmentSwapBinding's constructor, which exposes them as typed
 * fields. The layout has no variables or expressions, so the only bound state is a dirty flag. The
 * constructor sets that flag through invalidateAll, a rebind is requested, and executeBindings
 * clears it without touching any view. hasPendingBindings reads the same flag, and all three
 * methods reach it under the instance lock.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentSwapBindingImpl extends FragmentSwapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the bindings array. Slot 0 is the root FrameLayout and
     * has no entry, and the highest slot, 62 for btnExchange, is why mapBindings is given a size
     * of 63. These slot numbers are the only link to the constructor's casts, so renumbering an
     * entry needs the same change there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnHistory, 2);
        sViewsWithIds.put(R.id.swipePoolsRefresh, 3);
        sViewsWithIds.put(R.id.sv_content, 4);
        sViewsWithIds.put(R.id.btnPickToken, 5);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 6);
        sViewsWithIds.put(R.id.tvTokenSelect, 7);
        sViewsWithIds.put(R.id.tvTokenSymbol, 8);
        sViewsWithIds.put(R.id.tvTokenBalance, 9);
        sViewsWithIds.put(R.id.tvTokenText, 10);
        sViewsWithIds.put(R.id.ivArrowForward, 11);
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.btnSwapTokens, 13);
        sViewsWithIds.put(R.id.btnPickReceiveToken, 14);
        sViewsWithIds.put(R.id.ivReceiveSelectedTokenIcon, 15);
        sViewsWithIds.put(R.id.tvReceiveTokenSelect, 16);
        sViewsWithIds.put(R.id.tvReceiveTokenSymbol, 17);
        sViewsWithIds.put(R.id.tvReceiveTokenBalance, 18);
        sViewsWithIds.put(R.id.tvReceiveTokenText, 19);
        sViewsWithIds.put(R.id.ivReceiveArrowForward, 20);
        sViewsWithIds.put(R.id.containerRate, 21);
        sViewsWithIds.put(R.id.tvExchangeRateDirect, 22);
        sViewsWithIds.put(R.id.tvExchangeRateReverse, 23);
        sViewsWithIds.put(R.id.containerExchange, 24);
        sViewsWithIds.put(R.id.containerLimitSwitch, 25);
        sViewsWithIds.put(R.id.btnOrderTypeInfo1, 26);
        sViewsWithIds.put(R.id.btnOrderTypeInfo2, 27);
        sViewsWithIds.put(R.id.tvLimitOrderUnavailable, 28);
        sViewsWithIds.put(R.id.btnOrderMarket, 29);
        sViewsWithIds.put(R.id.btnOrderLimit, 30);
        sViewsWithIds.put(R.id.tvOrderLimit, 31);
        sViewsWithIds.put(R.id.icLimitLock, 32);
        sViewsWithIds.put(R.id.rrv_max, 33);
        sViewsWithIds.put(R.id.btnMax, 34);
        sViewsWithIds.put(R.id.containerExchangeData, 35);
        sViewsWithIds.put(R.id.layoutTransfer, 36);
        sViewsWithIds.put(R.id.etYouExchange, 37);
        sViewsWithIds.put(R.id.ivSendToken, 38);
        sViewsWithIds.put(R.id.tvSendAmount, 39);
        sViewsWithIds.put(R.id.layoutReceive, 40);
        sViewsWithIds.put(R.id.etYouReceive, 41);
        sViewsWithIds.put(R.id.ivReceiveToken, 42);
        sViewsWithIds.put(R.id.tvReceiveAmount, 43);
        sViewsWithIds.put(R.id.tvLimitRate, 44);
        sViewsWithIds.put(R.id.containerLimitOrderRate, 45);
        sViewsWithIds.put(R.id.layoutRateFrom, 46);
        sViewsWithIds.put(R.id.inputRateFrom, 47);
        sViewsWithIds.put(R.id.ivRateToken1, 48);
        sViewsWithIds.put(R.id.tvHintRateFrom, 49);
        sViewsWithIds.put(R.id.layoutRateTo, 50);
        sViewsWithIds.put(R.id.inputRateTo, 51);
        sViewsWithIds.put(R.id.ivRateToken2, 52);
        sViewsWithIds.put(R.id.tvHintRateTo, 53);
        sViewsWithIds.put(R.id.containerMinReceive, 54);
        sViewsWithIds.put(R.id.layoutMinReceive, 55);
        sViewsWithIds.put(R.id.etMinReceive, 56);
        sViewsWithIds.put(R.id.ivReceiveTokenMin, 57);
        sViewsWithIds.put(R.id.tvMinReceiveHint, 58);
        sViewsWithIds.put(R.id.containerPath, 59);
        sViewsWithIds.put(R.id.tvRoute, 60);
        sViewsWithIds.put(R.id.containerRoute, 61);
        sViewsWithIds.put(R.id.btnExchange, 62);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings fills the array in a single traversal of the tree before the private constructor
     * reads it. A slot whose id is not found in the inflated tree stays null.
     */
    public FragmentSwapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow FragmentSwapBinding's parameter order, so the slot indices jump around:
     * btnBack is slot 1, btnExchange slot 62 and btnHistory slot 2. Each cast must match the
     * view's real class in the layout, or construction fails with a ClassCastException.
     */
    private FragmentSwapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[62]
            , (online.landanor.app.views.RoundRectView) bindings[2]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[61]
            , (com.google.android.material.textfield.TextInputEditText) bindings[56]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[51]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (online.landanor.app.views.RoundRectView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The root sits in slot 0 and is a FrameLayout; it is not exposed as a public field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's marker tag, and then setRootTag stores this binding on the root so it
        // can be looked up again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind. Until that pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, the only flag this layout
                // needs. After construction the flag reads 1, and it returns to 0 after
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll until the next pass runs.
     */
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
     * The layout declares no variables, so any id is accepted, its value is dropped, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor passed zero local fields, so nothing is observed and no field change ever
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Only resets the flag and writes nothing to the views, so a rebind never overwrites text or
     * state that other code has set on them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
