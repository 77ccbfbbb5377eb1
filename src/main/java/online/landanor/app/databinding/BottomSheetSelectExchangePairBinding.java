/*
 * Exposes the root and the token container of the bottom_sheet_select_exchange_pair layout as
 * final typed fields. The static inflate and bind overloads create instances. Those without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which give the fixed layout resource to ViewDataBinding to obtain the concrete subclass.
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

public abstract class BottomSheetSelectExchangePairBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerTokens;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * Keeps the two layouts passed in by the subclass. The local field count sizes ViewDataBinding's
   * observer tracking, and the Impl class passes 0.
   */
  protected BottomSheetSelectExchangePairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerTokens, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTokens = containerTokens;
    this.mainCard = mainCard;
  }

  @NonNull
  public static BottomSheetSelectExchangePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated call with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectExchangePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout. A non-null root supplies layout parameters, and attachToRoot true
    // also adds the result to root.
    return ViewDataBinding.<BottomSheetSelectExchangePairBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_exchange_pair, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectExchangePairBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectExchangePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the view tree detached, so the caller is responsible for
    // attaching it.
    return ViewDataBinding.<BottomSheetSelectExchangePairBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_exchange_pair, null, false, component);
  }

  public static BottomSheetSelectExchangePairBinding bind(@NonNull View view) {
    // Wraps an already inflated bottom_sheet_select_exchange_pair view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetSelectExchangePairBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is tied to this layout's id, and the cast assumes the view was inflated from it.
    return (BottomSheetSelectExchangePairBinding)bind(component, view, R.layout.bottom_sheet_select_exchange_pair);
  }
}
