/*
 * Gives typed access to five views of the add-token layout through final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those hand the fragment_add_token layout id to ViewDataBinding. The instance that
 * comes back is a subclass that has filled the fields through the protected constructor.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.PayCashEmptyView;
import online.landanor.app.views.Toolbar;

public abstract class FragmentAddTokenBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final TextInputLayout layoutSearchBar;

  @NonNull
  public final RecyclerView recyclerTokens;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PayCashEmptyView vwSearchNoResults;

  /**
   * Because the class is abstract, only a subclass constructor can call this. _localFieldCount
   * tells the base class how many observable fields to track. The five views arrive already looked
   * up from the inflated tree and are assigned once.
   */
  protected FragmentAddTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etSearchBar, TextInputLayout layoutSearchBar, RecyclerView recyclerTokens,
      Toolbar toolbar, PayCashEmptyView vwSearchNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchBar = etSearchBar;
    this.layoutSearchBar = layoutSearchBar;
    this.recyclerTokens = recyclerTokens;
    this.toolbar = toolbar;
    this.vwSearchNoResults = vwSearchNoResults;
  }

  @NonNull
  public static FragmentAddTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_add_token under root. When attachToRoot is false, root only lends
    // layout params, and the caller must add the returned binding's root view itself.
    return ViewDataBinding.<FragmentAddTokenBinding>inflateInternal(inflater, R.layout.fragment_add_token, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is inflated standalone, so no container layout params
    // are applied until someone adds it.
    return ViewDataBinding.<FragmentAddTokenBinding>inflateInternal(inflater, R.layout.fragment_add_token, null, false, component);
  }

  public static FragmentAddTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_add_token instead of inflating. The cast assumes
    // that layout id resolves to this binding type.
    return (FragmentAddTokenBinding)bind(component, view, R.layout.fragment_add_token);
  }
}
