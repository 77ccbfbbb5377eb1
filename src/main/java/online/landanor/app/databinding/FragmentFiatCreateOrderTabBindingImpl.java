/*
 * Binds a large order-creation layout of pickers, containers, two nested scroll views, text
 * inputs, images and text views, exposing them as typed fields with no data variables. mapBindings
 * walks the inflated tree once and fills a ninety-slot array, putting the root at index 0 and each
 * mapped view at the index fixed in sViewsWithIds. The private constructor casts each slot to its
 * widget type, hands them to the superclass, retags the root and requests a first rebind. From
 * then on the only state is a dirty flag guarded by the instance lock, which executeBindings
 * clears without touching any view.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public class FragmentFiatCreateOrderTabBindingImpl extends FragmentFiatCreateOrderTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are array slots. The table is built once in this static
        // block, shared by every instance, and consulted for each view while mapBindings traverses
        // the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots begin at 1 because mapBindings stores the root LinearLayout at slot 0.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.btnHistory, 3);
        sViewsWithIds.put(R.id.btnPickCurrency, 4);
        sViewsWithIds.put(R.id.btnPickToken, 5);
        sViewsWithIds.put(R.id.btnWithDrawPickCurrency, 6);
        sViewsWithIds.put(R.id.containerCard, 7);
        sViewsWithIds.put(R.id.balanceCard, 8);
        sViewsWithIds.put(R.id.bankCard, 9);
        sViewsWithIds.put(R.id.ivBankCard, 10);
        sViewsWithIds.put(R.id.tvCardNumber, 11);
        sViewsWithIds.put(R.id.containerCommission, 12);
        sViewsWithIds.put(R.id.containerDeposit, 13);
        sViewsWithIds.put(R.id.scrollViewDeposit, 14);
        sViewsWithIds.put(R.id.containerDepositInfo, 15);
        sViewsWithIds.put(R.id.containerDepositTronInfo, 16);
        sViewsWithIds.put(R.id.etDepositTRC, 17);
        sViewsWithIds.put(R.id.ivDepositCurrency, 18);
        sViewsWithIds.put(R.id.ivDepositToken, 19);
        sViewsWithIds.put(R.id.layoutDepositCurrency, 20);
        sViewsWithIds.put(R.id.etDepositCurrency, 21);
        sViewsWithIds.put(R.id.layoutDepositToken, 22);
        sViewsWithIds.put(R.id.etDepositToken, 23);
        sViewsWithIds.put(R.id.layoutDepositUSDT, 24);
        sViewsWithIds.put(R.id.tvDepositCommission, 25);
        sViewsWithIds.put(R.id.tvDepositCurrencyHint, 26);
        sViewsWithIds.put(R.id.tvDepositEnterAmountHint, 27);
        sViewsWithIds.put(R.id.tvDepositExchangeRate, 28);
        sViewsWithIds.put(R.id.tvDepositFiatExtraDescription, 29);
        sViewsWithIds.put(R.id.tvDepositLabel, 30);
        sViewsWithIds.put(R.id.tvDepositMinimum, 31);
        sViewsWithIds.put(R.id.tvDepositTRCHint, 32);
        sViewsWithIds.put(R.id.tvDepositTRCUSDCASHAmount, 33);
        sViewsWithIds.put(R.id.tvDepositTokenHint, 34);
        // The value here is the only thing that fixes a slot. For example, R.id.btnMakeDeposit
        // maps to 35, so the TextView with that id lands in bindings[35] and becomes the fifth
        // argument to the superclass constructor.
        sViewsWithIds.put(R.id.btnMakeDeposit, 35);
        sViewsWithIds.put(R.id.containerSPBInfo, 36);
        sViewsWithIds.put(R.id.containerTrcPaste, 37);
        sViewsWithIds.put(R.id.btnTrcPaste, 38);
        sViewsWithIds.put(R.id.btnTrcQrPaste, 39);
        sViewsWithIds.put(R.id.containerWithdraw, 40);
        sViewsWithIds.put(R.id.scrollViewWithdraw, 41);
        sViewsWithIds.put(R.id.btnWithdrawPickToken, 42);
        sViewsWithIds.put(R.id.containerWithdrawInfo, 43);
        sViewsWithIds.put(R.id.containerWithdrawTronInfo, 44);
        sViewsWithIds.put(R.id.containerWithdrawTronInfo2, 45);
        sViewsWithIds.put(R.id.etWithdrawTRC, 46);
        sViewsWithIds.put(R.id.ivWithdrawCurrency, 47);
        sViewsWithIds.put(R.id.ivWithdrawSelectedCurrencyIcon, 48);
        sViewsWithIds.put(R.id.ivWithdrawSelectedTokenIcon, 49);
        sViewsWithIds.put(R.id.ivWithdrawToken, 50);
        sViewsWithIds.put(R.id.layoutWithdrawCurrency, 51);
        sViewsWithIds.put(R.id.etWithdrawCurrency, 52);
        sViewsWithIds.put(R.id.layoutWithdrawSPB, 53);
        sViewsWithIds.put(R.id.etWithdrawSPB, 54);
        sViewsWithIds.put(R.id.layoutWithdrawToken, 55);
        sViewsWithIds.put(R.id.etWithdrawToken, 56);
        sViewsWithIds.put(R.id.layoutWithdrawUSDT, 57);
        sViewsWithIds.put(R.id.tvWithdrawCommission, 58);
        sViewsWithIds.put(R.id.tvWithdrawCurrencyDescription, 59);
        sViewsWithIds.put(R.id.tvWithdrawCurrencyHint, 60);
        sViewsWithIds.put(R.id.tvWithdrawCurrencySymbol, 61);
        sViewsWithIds.put(R.id.tvWithdrawExchangeRate, 62);
        sViewsWithIds.put(R.id.tvWithdrawFiatExtraDescription, 63);
        sViewsWithIds.put(R.id.tvWithdrawLabel, 64);
        sViewsWithIds.put(R.id.tvWithdrawMinimum, 65);
        sViewsWithIds.put(R.id.tvWithdrawSPBHint, 66);
        sViewsWithIds.put(R.id.tvWithdrawSPBRUBCASHAmount, 67);
        sViewsWithIds.put(R.id.tvWithdrawTRCHint, 68);
        sViewsWithIds.put(R.id.tvWithdrawTRCUSDCASHAmount, 69);
        sViewsWithIds.put(R.id.tvWithdrawTokenAmount, 70);
        sViewsWithIds.put(R.id.tvWithdrawTokenHint, 71);
        sViewsWithIds.put(R.id.tvWithdrawTokenSymbol, 72);
        // In the same way, the view with R.id.btnMakeWithdraw goes to slot 73 and is read back as
        // the sixth superclass argument, right after slot 35.
        sViewsWithIds.put(R.id.btnMakeWithdraw, 73);
        sViewsWithIds.put(R.id.iconBank, 74);
        sViewsWithIds.put(R.id.inputPhoneNumber, 75);
        sViewsWithIds.put(R.id.inputTronWallet, 76);
        sViewsWithIds.put(R.id.ivRight, 77);
        sViewsWithIds.put(R.id.ivSelectedCurrencyIcon, 78);
        sViewsWithIds.put(R.id.ivSelectedTokenIcon, 79);
        sViewsWithIds.put(R.id.tvBank, 80);
        sViewsWithIds.put(R.id.tvBankName, 81);
        sViewsWithIds.put(R.id.tvCountry, 82);
        sViewsWithIds.put(R.id.tvCurrencyDescription, 83);
        sViewsWithIds.put(R.id.tvCurrencySymbol, 84);
        sViewsWithIds.put(R.id.tvError, 85);
        sViewsWithIds.put(R.id.tvMain, 86);
        sViewsWithIds.put(R.id.tvName, 87);
        sViewsWithIds.put(R.id.tvTokenAmount, 88);
        // 89 is the highest slot here, which is why the array requested from mapBindings holds 90
        // entries.
        sViewsWithIds.put(R.id.tvTokenSymbol, 89);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFiatCreateOrderTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 90 must stay above every value in sViewsWithIds. Giving a new view slot 90
        // without raising this count would index past the array. sIncludes is null because no
        // included layouts are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    private FragmentFiatCreateOrderTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, which has nothing to do with slot order:
        // the first two are bindings[8] and bindings[9], followed by the ImageViews at 1 and 3.
        // Each cast type must match the widget declared in the layout, or creating the binding
        // throws ClassCastException. Many arguments share a type, such as the run of TextViews, so
        // swapping two of them compiles and silently exposes the wrong view under a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[73]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[54]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[56]
            , (android.widget.ImageView) bindings[74]
            , (online.landanor.app.views.InputLayout) bindings[75]
            , (online.landanor.app.views.InputLayout) bindings[76]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[53]
            , (com.google.android.material.textfield.TextInputLayout) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[57]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[41]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            );
        // Slot 0 is the layout root. It is held only in this private field and is not passed to
        // the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root arrives carrying the layout tag that the library reads to pick a binding class.
        // Clearing it and then calling setRootTag replaces it with a reference to this binding,
        // which is how DataBindingUtil.getBinding finds the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last because it sets the dirty bit and schedules executeBindings, and by
        // this point every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout declares no variables, and any nonzero
                // value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the synchronized block. It schedules executeBindings for a
        // later frame rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flag under the same lock that invalidateAll and executeBindings use
            // keeps the answer consistent across threads. It stays true until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is discarded and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is ever registered and
        // no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. There are no expressions to evaluate, so
            // views keep whatever the fragment code sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
