/*
 * Gives typed access to the six views of the bottom_sheet_paycash_confirm layout: four TextViews,
 * an ImageView and a LinearLayout card. Static factories inflate the layout or bind an existing
 * tree. Each overload without a component supplies DataBindingUtil.getDefaultComponent() and
 * forwards to a deprecated overload taking the component as Object. That overload passes the
 * layout id to ViewDataBinding and casts the result. The fields are final and set only by the
 * constructor, so they keep pointing at the same views.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetPaycashConfirmBinding extends ViewDataBinding {

  @NonNull public final TextView btnGotIt;

  @NonNull public final ImageView imageAction;

  @NonNull public final LinearLayout mainCard;

  @NonNull public final TextView textConfirmTitle;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvNegativeAction;

  /**
   * Arguments are in alphabetical order of field name. The four TextViews are interchangeable by
   * type, so their order must be kept by hand.
   */
  protected BottomSheetPaycashConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGotIt, ImageView imageAction, LinearLayout mainCard,
      TextView textConfirmTitle, TextView tvMessage, TextView tvNegativeAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.imageAction = imageAction;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
    this.tvMessage = tvMessage;
    this.tvNegativeAction = tvNegativeAction;
  }
  @NonNull
  public static BottomSheetPaycashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPaycashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<BottomSheetPaycashConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_paycash_confirm, root, attachToRoot, component);
  }
  @NonNull
  public static BottomSheetPaycashConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPaycashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the returned
    // root view.
    return ViewDataBinding.<BottomSheetPaycashConfirmBinding>inflateInternal(inflater, R.layout.bottom_sheet_paycash_confirm, null, false, component);
  }
  @NonNull
  public static BottomSheetPaycashConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static BottomSheetPaycashConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds without inflating; the cast assumes the view is the root of a
    // bottom_sheet_paycash_confirm tree.
    return (BottomSheetPaycashConfirmBinding)bind(component, view, R.layout.bottom_sheet_paycash_confirm);
  }
}
