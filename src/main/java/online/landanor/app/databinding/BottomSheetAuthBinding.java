/*
 * Gives typed access to the seven views of R.layout.bottom_sheet_auth: two TextViews used as
 * buttons, a LinearLayout named btnExpand, the mainCard container and three text views. Instances
 * come only from the static methods. inflate builds the tree from the layout id, bind wraps an
 * existing tree, and the short overloads pass the default binding component to the longer ones. A
 * subclass finds the views and hands them to the protected constructor, which only stores them.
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

@SuppressWarnings("unchecked")
public abstract class BottomSheetAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Declared as a LinearLayout rather than a button, so any click handling has to be attached to
   * the layout itself.
   */
  @NonNull
  public final LinearLayout btnExpand;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected BottomSheetAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, LinearLayout btnExpand, LinearLayout mainCard,
      TextView tvAccountName, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnExpand = btnExpand;
    this.mainCard = mainCard;
    this.tvAccountName = tvAccountName;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the new tree is
    // also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAuthBinding>inflateInternal(inflater, R.layout.bottom_sheet_auth, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAuthBinding>inflateInternal(inflater, R.layout.bottom_sheet_auth, null, false, component);
  }

  public static BottomSheetAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that wraps the view, and the cast narrows the
    // ViewDataBinding that comes back.
    return (BottomSheetAuthBinding)bind(component, view, R.layout.bottom_sheet_auth);
  }
}
