/*
 * Exposes the views of the fragment_pay_cash_search layout as typed fields: a Material search
 * field and its TextInputLayout, a Lottie progress animation, a results RecyclerView, the app's
 * Toolbar, a footer ConstraintLayout with apply and reset labels, a divider and a no-results
 * PayCashEmptyView. inflate builds the layout and bind wraps an existing view. Each overload
 * without a component forwards DataBindingUtil's default component. A subclass fills the final
 * fields through the protected constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.PayCashEmptyView;
import online.landanor.app.views.Toolbar;

public abstract class FragmentPayCashSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFooter;

  /**
   * etSearchBar is the edit text itself, and layoutSearchBar is the TextInputLayout around it.
   * Text is read from the first, while hints and errors are set on the second.
   */
  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final TextInputLayout layoutSearchBar;

  /**
   * A LottieAnimationView rather than a ProgressBar, so it is shown and animated through Lottie's
   * API.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvReset;

  /**
   * A plain View with no subclass type, so only base View methods are available on it.
   */
  @NonNull
  public final View vwDivider;

  @NonNull
  public final PayCashEmptyView vwSearchNoResults;

  /**
   * Assigns the ten views in alphabetical field order. A subclass must cast each one to its
   * declared type, for example TextInputEditText for etSearchBar.
   */
  protected FragmentPayCashSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFooter, TextInputEditText etSearchBar,
      TextInputLayout layoutSearchBar, LottieAnimationView progressBar, RecyclerView recyclerSearch,
      Toolbar toolbar, TextView tvApply, TextView tvReset, View vwDivider,
      PayCashEmptyView vwSearchNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFooter = clFooter;
    this.etSearchBar = etSearchBar;
    this.layoutSearchBar = layoutSearchBar;
    this.progressBar = progressBar;
    this.recyclerSearch = recyclerSearch;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvReset = tvReset;
    this.vwDivider = vwDivider;
    this.vwSearchNoResults = vwSearchNoResults;
  }

  @NonNull
  public static FragmentPayCashSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form of the four-argument inflate, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCashSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_pay_cash_search under root and returns its binding.
    return ViewDataBinding.<FragmentPayCashSearchBinding>inflateInternal(inflater, R.layout.fragment_pay_cash_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayCashSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCashSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned detached, so the caller must add it to a container.
    return ViewDataBinding.<FragmentPayCashSearchBinding>inflateInternal(inflater, R.layout.fragment_pay_cash_search, null, false, component);
  }

  public static FragmentPayCashSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayCashSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_pay_cash_search.
    return (FragmentPayCashSearchBinding)bind(component, view, R.layout.fragment_pay_cash_search);
  }
}
