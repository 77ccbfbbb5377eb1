/*
 * Wraps the add-account sheet layout. It gives final, non-null access to its title, hint,
 * recipient input and its layout, a custom InputLayout, a progress bar, the add button, and the
 * root LinearLayout. Static inflate and bind methods resolve R.layout.bottom_sheet_add_account
 * through the base class helpers. The no-component forms route through the deprecated ones with
 * DataBindingUtil's default component, so each path supplies the same layout id to the library.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.InputLayout;

public abstract class BottomSheetAddAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddAccount;

  @NonNull
  public final TextInputEditText etRecipient;

  @NonNull
  public final InputLayout inputAccountName;

  @NonNull
  public final TextInputLayout layoutRecipient;

  @NonNull
  public final LinearLayout mainCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the eight views already resolved by the subclass and keeps them in final fields. The
   * parameter order here fixes the order in which the subclass must pass its array slots.
   */
  protected BottomSheetAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddAccount, TextInputEditText etRecipient, InputLayout inputAccountName,
      TextInputLayout layoutRecipient, LinearLayout mainCard, ProgressBar progressBar,
      TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAccount = btnAddAccount;
    this.etRecipient = etRecipient;
    this.inputAccountName = inputAccountName;
    this.layoutRecipient = layoutRecipient;
    this.mainCard = mainCard;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates, so the layout id appears only in the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When false, root only
    // provides layout params.
    return ViewDataBinding.<BottomSheetAddAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_account, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BottomSheetAddAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag mean the result is not attached anywhere and has no
    // parent-derived layout params.
    return ViewDataBinding.<BottomSheetAddAccountBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_account, null, false, component);
  }

  public static BottomSheetAddAccountBinding bind(@NonNull View view) {
    // Wraps an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BottomSheetAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is asked for the binding of bottom_sheet_add_account, and the result is cast
    // to this type. The cast only succeeds for a view from that layout.
    return (BottomSheetAddAccountBinding)bind(component, view, R.layout.bottom_sheet_add_account);
  }
}
