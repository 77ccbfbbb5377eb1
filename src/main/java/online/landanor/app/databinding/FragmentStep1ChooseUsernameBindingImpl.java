/*
 * Concrete binding for the first username step; it resolves six views once and passes them to the
 * parent's typed fields. mapBindings uses sViewsWithIds to place the root LinearLayout in slot 0
 * and the id views in slots 1 to 6. The private constructor then casts each slot. The layout binds
 * no variables, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test
 * the single dirty flag.
 */
package online.landanor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import online.landanor.app.R;
import online.landanor.app.views.segmentedbutton.SegmentedButton;
import online.landanor.app.views.segmentedbutton.SegmentedButtonGroup;

public class FragmentStep1ChooseUsernameBindingImpl extends FragmentStep1ChooseUsernameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are array slots. Each value must be unique and within 1 to 6,
    // because slot 0 holds the root.
    sViewsWithIds.put(R.id.tvStep, 1);
    sViewsWithIds.put(R.id.tvStepTitle, 2);
    sViewsWithIds.put(R.id.switchWalletName, 3);
    sViewsWithIds.put(R.id.btnPickUserName, 4);
    sViewsWithIds.put(R.id.btnEnterUserName, 5);
    sViewsWithIds.put(R.id.vpItems, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentStep1ChooseUsernameBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one root slot plus the six mapped ids. Adding a mapped view means raising this count
    // and adding a new cast in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentStep1ChooseUsernameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the map: btnEnterUserName maps to 5 and btnPickUserName to 4, so
    // bindings[5] goes first, matching the parent's parameter order.
    super(bindingComponent, root, 0
        , (SegmentedButton) bindings[5]
        , (SegmentedButton) bindings[4]
        , (SegmentedButtonGroup) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ViewPager2) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's layout tag is cleared, and setRootTag then ties this binding to root so a later
    // bind on the view can reuse it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field's all-ones start value already reports a pending pass. This call narrows it to
        // flag 0 and asks for a rebind once the fields are set.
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
    // Every variableId gets true, and the value passed in is not kept.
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
        // Taking the lock used by invalidateAll means hasPendingBindings turns false only after
        // this reset.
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
