/*
 * Holds final references to the six LinearLayouts of the bottom_sheet_chat_menu layout. It also
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.bottom_sheet_chat_menu, and that call builds the concrete subclass. The constructor
 * only stores the views it is handed.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class BottomSheetChatMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnDocument;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final LinearLayout btnQr;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * Subclasses pass the views in parameter order, which need not match the order in which they
   * were looked up. _localFieldCount goes to the superclass unchanged.
   */
  protected BottomSheetChatMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCamera, LinearLayout btnDocument, LinearLayout btnGallery,
      LinearLayout btnQr, LinearLayout btnSend, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnDocument = btnDocument;
    this.btnGallery = btnGallery;
    this.btnQr = btnQr;
    this.btnSend = btnSend;
    this.mainCard = mainCard;
  }

  /**
   * Uses the default binding component, so callers need not supply one. With attachToRoot false, a
   * non-null root only supplies layout params and the inflated view is not added to it.
   */
  @NonNull
  public static BottomSheetChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChatMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_chat_menu, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BottomSheetChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChatMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_chat_menu, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from bottom_sheet_chat_menu, using the default
   * component. The two-argument overload casts the result to this type.
   */
  public static BottomSheetChatMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetChatMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetChatMenuBinding)bind(component, view, R.layout.bottom_sheet_chat_menu);
  }
}
