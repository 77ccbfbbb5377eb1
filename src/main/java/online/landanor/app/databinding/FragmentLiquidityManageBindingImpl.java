/*
 * Connects the views of the fragment_liquidity_manage layout to the fields of
 * FragmentLiquidityManageBinding. A static table gives each view id a slot number. The public
 * constructor has mapBindings walk the inflated tree and fill an array by those slots, and the
 * private constructor casts each slot into the superclass constructor. The layout declares no
 * variables or expressions, so the rebind cycle only sets and clears mDirtyFlags: invalidateAll,
 * hasPendingBindings and executeBindings share that field under a lock on this object.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

/**
 * Applies no binding expressions. All of its work happens once, in the constructor, where the view
 * tree is split into typed fields.
 */
public class FragmentLiquidityManageBindingImpl extends FragmentLiquidityManageBinding  {

    /**
     * Null because the layout maps no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array. Slot 0 is kept for the root, which is why
     * the entries start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and only read afterwards, by mapBindings in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id toolbar lands in bindings[1]. The private constructor then
        // casts bindings[1] to Toolbar and passes it as the toolbar argument.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.btnPickToken, 3);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 4);
        sViewsWithIds.put(R.id.tvTokenSymbol, 5);
        sViewsWithIds.put(R.id.tvTokenPrice, 6);
        sViewsWithIds.put(R.id.tvTokenAmount, 7);
        sViewsWithIds.put(R.id.tvTokenAmountInUSD, 8);
        sViewsWithIds.put(R.id.btnPickReceiveToken, 9);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon2, 10);
        sViewsWithIds.put(R.id.tvTokenSymbol2, 11);
        sViewsWithIds.put(R.id.tvTokenPrice2, 12);
        sViewsWithIds.put(R.id.tvTokenAmount2, 13);
        sViewsWithIds.put(R.id.tvTokenAmountInUSD2, 14);
        sViewsWithIds.put(R.id.containerPoolExist, 15);
        sViewsWithIds.put(R.id.tvExchangeRateDirect1, 16);
        sViewsWithIds.put(R.id.tvExchangeRateDirect2, 17);
        sViewsWithIds.put(R.id.tvPoolVolume1, 18);
        sViewsWithIds.put(R.id.tvPoolVolume2, 19);
        sViewsWithIds.put(R.id.tvLiquidTokens, 20);
        sViewsWithIds.put(R.id.tvMyLiquidTokens, 21);
        sViewsWithIds.put(R.id.btnLiquidToken, 22);
        sViewsWithIds.put(R.id.ivLiquidToken, 23);
        sViewsWithIds.put(R.id.tvLiquidTokenSymbol, 24);
        sViewsWithIds.put(R.id.tvLiquidTokenDescription, 25);
        sViewsWithIds.put(R.id.tvLiquidTokenBalance, 26);
        sViewsWithIds.put(R.id.tvLiquidAmountInUSD, 27);
        sViewsWithIds.put(R.id.switchAddRemove, 28);
        sViewsWithIds.put(R.id.btnAddLiquid, 29);
        sViewsWithIds.put(R.id.btnRemoveLiquid, 30);
        sViewsWithIds.put(R.id.containerAddLiquid, 31);
        sViewsWithIds.put(R.id.layoutAdd, 32);
        sViewsWithIds.put(R.id.etAddToken1, 33);
        sViewsWithIds.put(R.id.ivSendToken, 34);
        sViewsWithIds.put(R.id.tvAddToken1Hint, 35);
        sViewsWithIds.put(R.id.layoutAddOpposite, 36);
        sViewsWithIds.put(R.id.etAddToken2, 37);
        sViewsWithIds.put(R.id.tvAddToken2Hint, 38);
        sViewsWithIds.put(R.id.ivReceiveToken, 39);
        sViewsWithIds.put(R.id.btnAddTokens, 40);
        sViewsWithIds.put(R.id.containerRemoveLiquid, 41);
        sViewsWithIds.put(R.id.layoutReceiveLiquid, 42);
        sViewsWithIds.put(R.id.etReceiveLiquid, 43);
        sViewsWithIds.put(R.id.tvReceiveLiquidHint, 44);
        sViewsWithIds.put(R.id.ivReceiveTokenMin, 45);
        sViewsWithIds.put(R.id.tvGet10Percent, 46);
        sViewsWithIds.put(R.id.tvGet25Percent, 47);
        sViewsWithIds.put(R.id.tvGet50Percent, 48);
        sViewsWithIds.put(R.id.tvGet100Percent, 49);
        sViewsWithIds.put(R.id.layoutReceive1, 50);
        sViewsWithIds.put(R.id.etReceiveToken1, 51);
        sViewsWithIds.put(R.id.tvReceiveToken1Hint, 52);
        sViewsWithIds.put(R.id.layoutReceive2, 53);
        sViewsWithIds.put(R.id.etReceiveToken2, 54);
        sViewsWithIds.put(R.id.tvReceiveToken2Hint, 55);
        sViewsWithIds.put(R.id.btnReturnTokens, 56);
        sViewsWithIds.put(R.id.containerPoolNotExist, 57);
        // The id uses snake case here, but the slot is passed as the layoutEmpty argument:
        // bindings[58] is cast to FrameLayout.
        sViewsWithIds.put(R.id.layout_empty, 58);
        sViewsWithIds.put(R.id.layoutToken1Value, 59);
        sViewsWithIds.put(R.id.etCreateToken1, 60);
        sViewsWithIds.put(R.id.tvCreateToken1Hint, 61);
        sViewsWithIds.put(R.id.ivAddToken1Icon, 62);
        sViewsWithIds.put(R.id.layoutToken2Value, 63);
        sViewsWithIds.put(R.id.etCreateToken2, 64);
        sViewsWithIds.put(R.id.tvCreateToken2Hint, 65);
        sViewsWithIds.put(R.id.ivAddToken2Icon, 66);
        sViewsWithIds.put(R.id.tvCreateExchangeRateLabel, 67);
        sViewsWithIds.put(R.id.tvCreateExchangeRate1, 68);
        sViewsWithIds.put(R.id.tvCreateExchangeRate2, 69);
        // The highest slot is 70. That explains the array size of 71 requested in the public
        // constructor: slots 1 to 70 plus slot 0 for the root.
        sViewsWithIds.put(R.id.btnCreatePool, 70);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings allocates 71 slots and walks root, placing each view whose id is in
     * sViewsWithIds at its mapped index. The resulting array is handed to the private constructor.
     */
    public FragmentLiquidityManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Separate from the public constructor so that the array is built before the superclass call,
     * which needs all the views as arguments.
     */
    private FragmentLiquidityManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass's
        // alphabetical parameter order, not slot order, so btnAddLiquid comes first with
        // bindings[29] and btnAddTokens next with bindings[40].
        super(bindingComponent, root, 0
            , (online.landanor.app.views.segmentedbutton.SegmentedButton) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[70]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (online.landanor.app.views.segmentedbutton.SegmentedButton) bindings[30]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[60]
            , (com.google.android.material.textfield.TextInputEditText) bindings[64]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[51]
            , (com.google.android.material.textfield.TextInputEditText) bindings[54]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[58]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[53]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[59]
            , (com.google.android.material.textfield.TextInputLayout) bindings[63]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (online.landanor.app.views.segmentedbutton.SegmentedButtonGroup) bindings[28]
            , (online.landanor.app.views.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Sets every bit so that any rebind state check made before invalidateAll sees pending
        // work.
        this.mDirtyFlags = -1;
        // Slot 0 is the root LinearLayout of the layout. It has no public field and is kept here
        // only for this setup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root LinearLayout, which mapBindings has already
        // read, so that the root can carry the binding instead.
        this.mboundView0.setTag(null);
        // Stores this binding on root. This is how a later bind call on the same view finds the
        // existing binding rather than mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs even though there
        // is nothing to apply.
        invalidateAll();
    }

    /**
     * Narrows the dirty mask to the single bit 0x1. The lock matches the one in hasPendingBindings
     * and executeBindings, so a flag update is never lost between threads.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, because requestRebind may schedule work that itself takes the
        // lock in executeBindings.
        requestRebind();
    }

    /**
     * Returns true from the moment invalidateAll or construction sets the flags until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. Both -1 from construction and 1 from invalidateAll report
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so the id and value are ignored and true is
     * returned for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, because the superclass was told there are 0 observed local fields and no field
     * change can be routed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a rebind only resets the dirty mask to 0, which is
     * the value the mDirtyFlags field below holds after each pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Done under the same lock as invalidateAll, so a concurrent invalidate either lands
            // before the reset or sets the flag again afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
