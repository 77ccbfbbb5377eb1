/*
 * Concrete binding for the transaction info sheet. It resolves fifteen views by id plus the root
 * into a sixteen-slot array, passes them by position to the parent constructor, and tracks pending
 * rebinds in one dirty-flag word. Every access to that word runs inside synchronized(this). No
 * values are bound to the views, so executing bindings only resets the flags.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetTransactionInfoBindingImpl extends BottomSheetTransactionInfoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id is mapped to the array slot that mapBindings fills for that view; slot 0 is the
    // root, so fifteen ids need the 16 slots requested below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text_confirm_title, 1);
    sViewsWithIds.put(R.id.tvAmount, 2);
    sViewsWithIds.put(R.id.tvSymbol, 3);
    sViewsWithIds.put(R.id.tvTransactionId, 4);
    sViewsWithIds.put(R.id.btnTransactionCopy, 5);
    sViewsWithIds.put(R.id.tvTransactionUser, 6);
    sViewsWithIds.put(R.id.tvTransactionUserValue, 7);
    sViewsWithIds.put(R.id.btnReceiverCopy, 8);
    sViewsWithIds.put(R.id.btnCopyUsername, 9);
    sViewsWithIds.put(R.id.containerMemo, 10);
    sViewsWithIds.put(R.id.tvMemo, 11);
    sViewsWithIds.put(R.id.btnMemoCopy, 12);
    sViewsWithIds.put(R.id.text_checks_on_blocks_io, 13);
    sViewsWithIds.put(R.id.btnChange, 14);
    sViewsWithIds.put(R.id.btnRepeat, 15);
  }

  public BottomSheetTransactionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private BottomSheetTransactionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 since no observable objects are watched. The casts follow the map
    // above: btnChange was put at 14, so bindings[14] is the first view argument, and bindings[0],
    // the root, becomes mainCard. A changed slot number must be changed in both places.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[14]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[15]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      );
    // Must run after super so mainCard is set; clears the root's layout tag and then stores this
    // binding on the root for later bind calls.
    this.mainCard.setTag(null);
    setRootTag(root);
    // Construction ends by marking the binding dirty and requesting a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; it stays set until executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // The layout has no bound expressions, so only the dirty flags are cleared.
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
