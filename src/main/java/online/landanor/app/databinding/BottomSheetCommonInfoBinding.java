/*
 * Keeps final references to the title, message, confirm button and root card of
 * bottom_sheet_common_info. Its static inflate and bind factories get an instance through
 * ViewDataBinding using that layout id. The two deprecated overloads accept an explicit binding
 * component, and the others pass DataBindingUtil.getDefaultComponent() to them.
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

public abstract class BottomSheetCommonInfoBinding extends ViewDataBinding {
  /**
   * btnConfirm is typed as a TextView, so callers reach it as a TextView and not as a Button.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The superclass receives _bindingComponent, _root and _localFieldCount. The four views are
   * stored exactly as passed and are never reassigned.
   */
  protected BottomSheetCommonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, LinearLayout mainCard, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCommonInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_common_info, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false through to inflateInternal, so the caller must attach getRoot()
   * to a container itself.
   */
  @NonNull
  public static BottomSheetCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCommonInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_common_info, null, false, component);
  }

  public static BottomSheetCommonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for bottom_sheet_common_info, so the view is expected
   * to come from that layout.
   */
  @Deprecated
  public static BottomSheetCommonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetCommonInfoBinding)bind(component, view, R.layout.bottom_sheet_common_info);
  }
}
