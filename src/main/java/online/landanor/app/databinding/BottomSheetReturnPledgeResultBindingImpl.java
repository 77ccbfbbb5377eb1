/*
 * Completes the bottom_sheet_return_pledge_result binding. A static table assigns each view with
 * an id a slot. mapBindings fills a ten-slot array from the inflated tree, with the root in slot
 * 0. The private constructor casts the slots into the base class fields. No data is bound: the
 * dirty flag only marks a pending pass, and executeBindings clears it.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetReturnPledgeResultBindingImpl extends BottomSheetReturnPledgeResultBinding {

  /**
   * No layouts are pulled in through include tags, so there is nothing extra to map.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 9 go to the nine ids and slot 0 to the root, giving the array size of 10 passed to
   * mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text_confirm_title, 1);
    sViewsWithIds.put(R.id.tvAmountReturn, 2);
    sViewsWithIds.put(R.id.tvReceiveUSDT, 3);
    sViewsWithIds.put(R.id.tvReceiveMLNK, 4);
    sViewsWithIds.put(R.id.tvTransactionIdLabel, 5);
    sViewsWithIds.put(R.id.tvTransactionIdValue, 6);
    sViewsWithIds.put(R.id.btnTransactionIdCopy, 7);
    sViewsWithIds.put(R.id.btnCheck, 8);
    sViewsWithIds.put(R.id.btnConfirm, 9);
  }

  public BottomSheetReturnPledgeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Casts follow the base constructor's order, not slot order. For example, btnCheck is first and
   * takes bindings[8], because the table maps R.id.btnCheck to 8. A number changed on only one
   * side misplaces a view or throws ClassCastException.
   */
  private BottomSheetReturnPledgeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    // Removes the root marker tag that mapBindings relied on, now that mapping is done.
    this.mainCard.setTag(null);
    // Attaches this binding to the root, so binding the same view again returns this object.
    setRootTag(root);
    // Replaces the all-ones value left by the field initializer with 0x1 and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Synchronized so that the write cannot interleave with the reads and clears in the other two
    // methods.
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
    // Stores nothing and reports true for any variable id.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
