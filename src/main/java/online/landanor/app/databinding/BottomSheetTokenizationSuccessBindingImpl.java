/*
 * Concrete binding for the tokenization success sheet. It resolves views by id into a fixed array
 * of slots, hands them by position to the parent constructor, and then tracks pending rebinds in
 * one dirty-flag word guarded by synchronized blocks. Nothing is bound to the views, so a rebind
 * only clears that word.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import online.landanor.app.R;

public class BottomSheetTokenizationSuccessBindingImpl extends BottomSheetTokenizationSuccessBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the layout
    // root, which is why the size passed below is 11 for ten ids.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text_confirm_title, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.tvRegion, 3);
    sViewsWithIds.put(R.id.tvAddress, 4);
    sViewsWithIds.put(R.id.containerEmission, 5);
    sViewsWithIds.put(R.id.tvEmission, 6);
    sViewsWithIds.put(R.id.tvCommission, 7);
    sViewsWithIds.put(R.id.tvReceiver, 8);
    sViewsWithIds.put(R.id.btnCheck, 9);
    sViewsWithIds.put(R.id.btnClose, 10);
  }

  public BottomSheetTokenizationSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private BottomSheetTokenizationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is tracked. The slots follow
    // sViewsWithIds: btnCheck was put at 9, so bindings[9] becomes the first view argument, and
    // bindings[0], the root, becomes mainCard.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[3]
      );
    // Runs after super has set the fields; clears the root's layout tag, then stores this binding
    // on the root so a later bind of the same view can find it.
    this.mainCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value with the single bit in use; hasPendingBindings
        // reports true until executeBindings sets it back to 0.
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
    // Reports success for any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
