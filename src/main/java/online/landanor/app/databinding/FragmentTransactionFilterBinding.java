/*
 * Provides typed, final references to eighteen views of the fragment_transaction_filter layout.
 * The static inflate methods create that layout, and bind wraps a tree already inflated from it.
 * In both cases the data binding library constructs a subclass that finds the views and passes
 * them to the protected constructor, which stores them once.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.InputLayout;

public abstract class FragmentTransactionFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout btnDateEnd;

  @NonNull
  public final LinearLayout btnDateStart;

  /**
   * Typed as the app's InputLayout, not a platform widget, so the layout must use that class at
   * this id or the cast fails when the binding is built.
   */
  @NonNull
  public final InputLayout etMaxValue;

  @NonNull
  public final InputLayout etMinValue;

  /**
   * etSearchBar and layoutSearchBar use Material text field classes; the layout elements must be
   * these classes or subclasses for the casts to work.
   */
  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final TextInputLayout layoutSearchBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvReceiving;

  @NonNull
  public final TextView tvSending;

  @NonNull
  public final TextView tvSortNew;

  @NonNull
  public final TextView tvSortOld;

  @NonNull
  public final TextView tvSortPriceAsc;

  @NonNull
  public final TextView tvSortPriceDesc;

  /**
   * Each argument is stored in the field of the same name; parameters follow the fields'
   * alphabetical order, so a mismatch between two arguments of equal type would go unnoticed.
   */
  protected FragmentTransactionFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClear, ImageView btnClose, TextView btnContinue,
      LinearLayout btnDateEnd, LinearLayout btnDateStart, InputLayout etMaxValue,
      InputLayout etMinValue, TextInputEditText etSearchBar, TextInputLayout layoutSearchBar,
      TextView tvAll, TextView tvDateEnd, TextView tvDateStart, TextView tvReceiving,
      TextView tvSending, TextView tvSortNew, TextView tvSortOld, TextView tvSortPriceAsc,
      TextView tvSortPriceDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnDateEnd = btnDateEnd;
    this.btnDateStart = btnDateStart;
    this.etMaxValue = etMaxValue;
    this.etMinValue = etMinValue;
    this.etSearchBar = etSearchBar;
    this.layoutSearchBar = layoutSearchBar;
    this.tvAll = tvAll;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvReceiving = tvReceiving;
    this.tvSending = tvSending;
    this.tvSortNew = tvSortNew;
    this.tvSortOld = tvSortOld;
    this.tvSortPriceAsc = tvSortPriceAsc;
    this.tvSortPriceDesc = tvSortPriceDesc;
  }

  @NonNull
  public static FragmentTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component from DataBindingUtil, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout parameters are applied and attachToRoot has no effect.
    return ViewDataBinding.<FragmentTransactionFilterBinding>inflateInternal(inflater, R.layout.fragment_transaction_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view to a container.
    return ViewDataBinding.<FragmentTransactionFilterBinding>inflateInternal(inflater, R.layout.fragment_transaction_filter, null, false, component);
  }

  public static FragmentTransactionFilterBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_transaction_filter tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, relying on the library's mapping from the layout id to its
    // binding class.
    return (FragmentTransactionFilterBinding)bind(component, view, R.layout.fragment_transaction_filter);
  }
}
