/*
 * Declares the two typed LinearLayout fields of the inheritance tokens sheet, an outer card and a
 * token container, plus the static inflate and bind entry points. The overloads without a
 * component add DataBindingUtil's default component and forward to deprecated overloads. Those use
 * R.layout.bottom_sheet_inheritance_tokens through inflateInternal or the base bind. The
 * constructor assigns both fields once.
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

public abstract class BottomSheetInheritanceTokensBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerTokens;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * Views arrive in the order containerTokens, mainCard, and the concrete binding must follow that
   * order.
   */
  protected BottomSheetInheritanceTokensBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerTokens, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTokens = containerTokens;
    this.mainCard = mainCard;
  }

  @NonNull
  public static BottomSheetInheritanceTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetInheritanceTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view is not added to root, which only provides layout
    // parameters.
    return ViewDataBinding.<BottomSheetInheritanceTokensBinding>inflateInternal(inflater, R.layout.bottom_sheet_inheritance_tokens, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetInheritanceTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetInheritanceTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached.
    return ViewDataBinding.<BottomSheetInheritanceTokensBinding>inflateInternal(inflater, R.layout.bottom_sheet_inheritance_tokens, null, false, component);
  }

  public static BottomSheetInheritanceTokensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetInheritanceTokensBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view using this layout's id, then narrows it with a
    // cast.
    return (BottomSheetInheritanceTokensBinding)bind(component, view, R.layout.bottom_sheet_inheritance_tokens);
  }
}
