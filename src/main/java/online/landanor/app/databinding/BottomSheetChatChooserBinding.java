/*
 * Holds typed references to the views of the bottom_sheet_chat_chooser layout: two clickable rows,
 * a title and the card container. A binding is made by inflating the layout or by binding an
 * already inflated view. Overloads without a component argument pass DataBindingUtil's default
 * component to those with one, which call ViewDataBinding with this layout's id. Each view is a
 * final field filled from the constructor.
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
 * Abstract; a subclass supplies the found views and the rebinding hooks, and callers attach click
 * handlers to the two rows.
 */
public abstract class BottomSheetChatChooserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnScanCamera;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final TextView textConfirmTitle;

  /**
   * The four views are stored as passed, in parameter order btnScanCamera, btnSearch, mainCard,
   * textConfirmTitle.
   */
  protected BottomSheetChatChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnScanCamera, LinearLayout btnSearch,
      LinearLayout mainCard, TextView textConfirmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanCamera = btnScanCamera;
    this.btnSearch = btnSearch;
    this.mainCard = mainCard;
    this.textConfirmTitle = textConfirmTitle;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller adds the
   * returned root view.
   */
  @NonNull
  public static BottomSheetChatChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChatChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChatChooserBinding>inflateInternal(inflater, R.layout.bottom_sheet_chat_chooser, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, leaving placement to the caller.
   */
  @NonNull
  public static BottomSheetChatChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetChatChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChatChooserBinding>inflateInternal(inflater, R.layout.bottom_sheet_chat_chooser, null, false, component);
  }

  /**
   * The view must have been inflated from bottom_sheet_chat_chooser, because the result is cast to
   * this type.
   */
  public static BottomSheetChatChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetChatChooserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetChatChooserBinding)bind(component, view, R.layout.bottom_sheet_chat_chooser);
  }
}
