/*
 * Fills in the bottom_sheet_ram_error binding. A static table gives each view with an id a slot
 * number. mapBindings walks the inflated tree once into an array, with the root in slot 0. The
 * private constructor casts each slot into the base class field it belongs to. Nothing is bound
 * from data: the dirty-flag methods only record whether a pass is pending, and executeBindings
 * just clears that record.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetRamErrorBindingImpl extends BottomSheetRamErrorBinding {

  /**
   * Null because the layout pulls in no other binding layouts through include tags.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Values here are indexes into the bindings array. Slot 0 is kept for the root, so the twelve
   * ids take 1 to 12, and mapBindings gets an array size of 13.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text_confirm_title, 1);
    sViewsWithIds.put(R.id.btnPickToken, 2);
    sViewsWithIds.put(R.id.ivToken, 3);
    sViewsWithIds.put(R.id.tvTokenSymbol, 4);
    sViewsWithIds.put(R.id.tvTokenPrice, 5);
    sViewsWithIds.put(R.id.ll_token_info, 6);
    sViewsWithIds.put(R.id.tvTokenAmount, 7);
    sViewsWithIds.put(R.id.tvTokenAmountInUSD, 8);
    sViewsWithIds.put(R.id.tvPrice1, 9);
    sViewsWithIds.put(R.id.tvPrice2, 10);
    sViewsWithIds.put(R.id.tvError, 11);
    sViewsWithIds.put(R.id.btnBuyRam, 12);
  }

  public BottomSheetRamErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast takes the slot that the table gave its id, in the base constructor's parameter
   * order. For example, R.id.btnBuyRam maps to 12, so bindings[12] goes first as btnBuyRam.
   * Changing a number in only one place puts the wrong view in a field or throws
   * ClassCastException.
   */
  private BottomSheetRamErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[12]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[4]
      );
    // Clears the tag that marked mainCard as the layout root while the tree was being mapped.
    this.mainCard.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view returns it instead of
    // making a new one.
    setRootTag(root);
    // The field initializer has already set mDirtyFlags to all ones. This resets it to 0x1 and
    // schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock stops this write from racing the reads and clears in hasPendingBindings and
    // executeBindings.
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
   * No variable is kept, and the call returns true for every id.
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

  /**
   * Resetting to 0 makes hasPendingBindings return false after the first pass. No view is touched.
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
