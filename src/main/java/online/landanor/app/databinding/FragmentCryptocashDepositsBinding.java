/*
 * Holds non-null references to the four id-bearing views of the fragment_cryptocash_deposits
 * layout: a TextView used as a button, two LinearLayout containers and the app's Toolbar, each set
 * once in the protected constructor. The static inflate overloads build the tree from that layout
 * id and the bind overloads wrap an existing one, all through ViewDataBinding, which returns the
 * concrete subclass.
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
import online.landanor.app.views.Toolbar;

@SuppressWarnings("unchecked")
public abstract class FragmentCryptocashDepositsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnIssueCryptoCash;

  @NonNull
  public final LinearLayout containerCertificates;

  @NonNull
  public final LinearLayout containerEmptyCertificates;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the field order; the two LinearLayout parameters share a type, so swapping
   * them compiles but gives each container the other's field.
   */
  protected FragmentCryptocashDepositsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnIssueCryptoCash, LinearLayout containerCertificates,
      LinearLayout containerEmptyCertificates, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIssueCryptoCash = btnIssueCryptoCash;
    this.containerCertificates = containerCertificates;
    this.containerEmptyCertificates = containerEmptyCertificates;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default DataBindingComponent; the tree takes layout parameters from root and is added
   * to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentCryptocashDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCryptocashDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCryptocashDepositsBinding>inflateInternal(inflater, R.layout.fragment_cryptocash_deposits, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCryptocashDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCryptocashDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view unattached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentCryptocashDepositsBinding>inflateInternal(inflater, R.layout.fragment_cryptocash_deposits, null, false, component);
  }

  public static FragmentCryptocashDepositsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCryptocashDepositsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup uses this binding's own layout id.
    return (FragmentCryptocashDepositsBinding)bind(component, view, R.layout.fragment_cryptocash_deposits);
  }
}
