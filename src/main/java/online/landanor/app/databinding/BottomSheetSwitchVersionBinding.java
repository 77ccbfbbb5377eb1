/*
 * Gives typed access to the three views of the bottom_sheet_switch_version layout: the card root
 * and the cancel and confirm buttons. inflate creates the view tree and binding in one step
 * through ViewDataBinding.inflateInternal, and bind attaches to a tree that is already inflated.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

/**
 * Abstract: a subclass passes the resolved cancel, confirm and card views to the protected
 * constructor.
 */
public abstract class BottomSheetSwitchVersionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * Assigns each view once to a final field. btnCancel and btnConfirm are both TextViews, so
   * swapping them at the call site still compiles.
   */
  protected BottomSheetSwitchVersionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
  }

  @NonNull
  public static BottomSheetSwitchVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSwitchVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides the root's layout params even if attachToRoot is false; true also
    // adds the tree to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_switch_version, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSwitchVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSwitchVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no effect until it is placed
    // in a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_switch_version, null, false, component);
  }

  public static BottomSheetSwitchVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSwitchVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves by layout id instead of inflating; the view must be the root of a
    // bottom_sheet_switch_version tree.
    return (BottomSheetSwitchVersionBinding)bind(component, view, R.layout.bottom_sheet_switch_version);
  }
}
