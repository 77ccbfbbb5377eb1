/*
 * Exposes four views of the bottom_sheet_select_token layout as final fields: a message TextView,
 * a NestedScrollView, the token container and the root card. Static factories either inflate the
 * layout or wrap a root already inflated from it; those without a component argument add
 * DataBindingUtil's default component and forward to deprecated forms that give the layout id to
 * ViewDataBinding. Instances come from those factories, while the protected constructor just
 * stores views a subclass has resolved.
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

public abstract class BottomSheetSelectTokenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerTokens;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter order decides which located view lands in which field, so a subclass must pass them
   * in exactly this sequence.
   */
  protected BottomSheetSelectTokenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerTokens, LinearLayout mainCard,
      NestedScrollView svContent, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTokens = containerTokens;
    this.mainCard = mainCard;
    this.svContent = svContent;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static BottomSheetSelectTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; when false, a non-null root still
    // supplies layout params.
    return ViewDataBinding.<BottomSheetSelectTokenBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_token, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectTokenBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_token, null, false, component);
  }

  public static BottomSheetSelectTokenBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated bottom_sheet_select_token tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetSelectTokenBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSelectTokenBinding)bind(component, view, R.layout.bottom_sheet_select_token);
  }
}
