/*
 * Concrete binding for the settings-interface layout: it finds each view once and passes it to the
 * abstract parent's typed fields. mapBindings walks the root with sViewsWithIds. It fills slot 0
 * with the root LinearLayout and slots 1 to 14 with the views that carry ids, and the private
 * constructor casts each slot to its field type. The layout has no bound variables, so the
 * dirty-flag cycle only records that a pass is pending. invalidateAll sets bit 0 and requests a
 * rebind, executeBindings clears the flags, and hasPendingBindings reports whether any bit is
 * still set.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public class FragmentSettingsInterfaceBindingImpl extends FragmentSettingsInterfaceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each key is a view id and each value is its slot in the bindings array. Values must be
    // unique and lie between 1 and 14, because slot 0 is reserved for the root and the array has
    // 15 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.containerMainWallet, 2);
    sViewsWithIds.put(R.id.tvWalletMainTitle, 3);
    sViewsWithIds.put(R.id.tvWalletMainMessage, 4);
    sViewsWithIds.put(R.id.ivWalletCheck, 5);
    sViewsWithIds.put(R.id.dividerWallet, 6);
    sViewsWithIds.put(R.id.containerMainChat, 7);
    sViewsWithIds.put(R.id.tvChatMainTitle, 8);
    sViewsWithIds.put(R.id.tvChatMainMessage, 9);
    sViewsWithIds.put(R.id.ivChatCheck, 10);
    sViewsWithIds.put(R.id.dividerChat, 11);
    sViewsWithIds.put(R.id.ivChat, 12);
    sViewsWithIds.put(R.id.sw_prefill_swap_tokens, 13);
    sViewsWithIds.put(R.id.btnSave, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentSettingsInterfaceBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root slot plus the 14 id entries above. Adding a view with an id needs a new map
    // entry, a higher count here and a new cast below, or the slot index falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsInterfaceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields means nothing observable is tracked, which fits onFieldChange returning
    // false. The casts follow the map: R.id.btnSave maps to 14, so bindings[14] becomes btnSave.
    super(bindingComponent, root, 0
        , (TextView) bindings[14]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[2]
        , (View) bindings[11]
        , (View) bindings[6]
        , (ImageView) bindings[12]
        , (ImageView) bindings[10]
        , (ImageView) bindings[5]
        , (SwitchCompat) bindings[13]
        , (Toolbar) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tag is cleared on the root LinearLayout, then setRootTag attaches this binding to root.
    // A later bind on the same view can then reuse this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs last, so the first pending pass is scheduled only after every field has been
    // assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts with all bits set, so hasPendingBindings is true even before this line.
        // Here it is narrowed to the single flag 0, the only one the layout defines.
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
    // The id and value are ignored, and true is returned for any variableId.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags under the same lock as invalidateAll makes hasPendingBindings return
    // false once this pass has run. The method binds nothing else.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
