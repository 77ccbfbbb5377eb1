/*
 * Gives typed access to six views of the bottom_sheet_issue_usdcash_confirm layout: a LinearLayout
 * named mainCard and five TextViews. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in the base
 * bind call, so callers never look these views up by id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetIssueUsdcashConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView tvToken1;

  @NonNull
  public final TextView tvToken2;

  @NonNull
  public final TextView tvYouReceive;

  /**
   * The fields are final and set only here, from views a subclass has already found in the layout.
   * _localFieldCount tells the base class how many observed local fields it must track.
   */
  protected BottomSheetIssueUsdcashConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, LinearLayout mainCard,
      TextView textConfirmTitle, TextView tvToken1, TextView tvToken2, TextView tvYouReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvToken1 = tvToken1;
    this.tvToken2 = tvToken2;
    this.tvYouReceive = tvYouReceive;
  }

  @NonNull
  public static BottomSheetIssueUsdcashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the app-wide default component, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetIssueUsdcashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. It supplies layout parameters, and when attachToRoot is true the new view
    // is also added to it.
    return ViewDataBinding.<BottomSheetIssueUsdcashConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_issue_usdcash_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetIssueUsdcashConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetIssueUsdcashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a container itself.
    return ViewDataBinding.<BottomSheetIssueUsdcashConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_issue_usdcash_confirm, null, false, component);
  }

  public static BottomSheetIssueUsdcashConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetIssueUsdcashConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick the binding type for a view already inflated from
    // bottom_sheet_issue_usdcash_confirm.
    return (BottomSheetIssueUsdcashConfirmBinding)bind(component, view, R.layout.bottom_sheet_issue_usdcash_confirm);
  }
}
