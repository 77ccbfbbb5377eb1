/*
 * Wraps the add-wallet bottom sheet layout, R.layout.bottom_sheet_add_wallet, and keeps its three
 * LinearLayouts as final fields so callers can reach them without a lookup. An instance comes from
 * an inflate overload, which builds a new view tree, or from a bind overload, which wraps a tree
 * that already exists. Each overload without a component argument forwards to its partner and
 * supplies DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete subclass
 * finds the views and passes them to the protected constructor.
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

@SuppressWarnings("unchecked")
public abstract class BottomSheetAddWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCreateNewWallet;

  @NonNull
  public final LinearLayout btnImportPrivateKey;

  @NonNull
  public final LinearLayout mainCard;

  /**
   * The views arrive already found in the tree under _root. The fields are final, so this is the
   * only place they are set, and the arguments must come in the parameter order.
   */
  protected BottomSheetAddWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCreateNewWallet, LinearLayout btnImportPrivateKey, LinearLayout mainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateNewWallet = btnCreateNewWallet;
    this.btnImportPrivateKey = btnImportPrivateKey;
    this.mainCard = mainCard;
  }

  @NonNull
  public static BottomSheetAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddWalletBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attaching gives a detached root, which the caller has to add to
    // a container itself.
    return ViewDataBinding.<BottomSheetAddWalletBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_wallet, null, false, component);
  }

  public static BottomSheetAddWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAddWalletBinding)bind(component, view, R.layout.bottom_sheet_add_wallet);
  }
}
