/*
 * Completes the bottom_sheet_select_currency binding. Three ids get slots 1 to 3 in a static
 * table, and the root takes slot 0. mapBindings fills a four-slot array, and the private
 * constructor casts each slot into its field. No data flows into the views: the dirty flag only
 * marks that a pass is pending.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetSelectCurrencyBindingImpl extends BottomSheetSelectCurrencyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * 0 is kept for the root, which is why the array size passed to mapBindings is 4.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text_confirm_title, 1);
    sViewsWithIds.put(R.id.sv_content, 2);
    sViewsWithIds.put(R.id.containerTokens, 3);
  }

  public BottomSheetSelectCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * R.id.containerTokens maps to 3, so bindings[3] is first and becomes containerTokens. Order
   * here must match the base constructor.
   */
  private BottomSheetSelectCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[0]
      , (androidx.core.widget.NestedScrollView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // Clears the root marker tag, then stores this binding on the root so a later bind reuses it.
    this.mainCard.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flag with 0x1 and schedules the first pass.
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
    // Keeps nothing and reports success for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Setting the flag to 0 is the whole pass, after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
