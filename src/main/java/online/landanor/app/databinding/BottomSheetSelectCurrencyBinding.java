/*
 * Gives typed access to the bottom_sheet_select_currency layout's four views: a title, a
 * NestedScrollView, the containerTokens LinearLayout and the mainCard container. A subclass passes
 * the views into the protected constructor, which stores them. Callers get an instance through
 * inflate for a new tree or bind for an existing one. In both cases the library's default
 * component is used unless one is supplied.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetSelectCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerTokens;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * Views must come in the order containerTokens, mainCard, svContent, textConfirmTitle.
   * containerTokens and mainCard are both LinearLayouts, so swapping them fails silently.
   */
  protected BottomSheetSelectCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerTokens, LinearLayout mainCard,
      NestedScrollView svContent, TextView textConfirmTitle) {
    // _localFieldCount is how many observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTokens = containerTokens;
    this.mainCard = mainCard;
    this.svContent = svContent;
    this.textConfirmTitle = textConfirmTitle;
  }

  /**
   * attachToRoot decides whether the tree joins root. When false, root only provides layout
   * parameters.
   */
  @NonNull
  public static BottomSheetSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, explicit-component overload that inflates R.layout.bottom_sheet_select_currency
   * and returns its binding.
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectCurrencyBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_currency, root, attachToRoot, component);
  }

  /**
   * The result has no parent. The caller adds getRoot() to whatever container shows it.
   */
  @NonNull
  public static BottomSheetSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectCurrencyBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_currency, null, false, component);
  }

  /**
   * view must be this layout's root. If a binding is already stored on it, that one is returned.
   */
  public static BottomSheetSelectCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the generic bind result to this layout's type.
   */
  @Deprecated
  public static BottomSheetSelectCurrencyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetSelectCurrencyBinding)bind(component, view, R.layout.bottom_sheet_select_currency);
  }
}
