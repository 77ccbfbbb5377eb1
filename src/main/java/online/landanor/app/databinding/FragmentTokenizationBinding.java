/*
 * Gives a fragment typed access to the thirteen identified views of the fragment_tokenization
 * layout. Callers either inflate that layout through one of the static inflate methods or wrap an
 * existing tree with bind. Both paths go through the data binding library, which builds the
 * concrete subclass and hands every widget to the protected constructor. The fields are final and
 * set once there, so they stay valid for as long as the binding is kept.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

/**
 * Abstract: the subclass does the id lookup and casting, while this type only stores and exposes
 * the results.
 */
public abstract class FragmentTokenizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final LinearLayout containerEmission;

  @NonNull
  public final RelativeLayout containerWarning;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmission;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvWarning;

  /**
   * Each widget argument is stored as given; _localFieldCount goes to the base class, which uses
   * it to size its table of observed fields.
   */
  protected FragmentTokenizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAction, LinearLayout containerEmission,
      RelativeLayout containerWarning, ImageView ivWarning, LinearLayout llContent,
      Toolbar toolbar, TextView tvAddress, TextView tvCommission, TextView tvDescription,
      TextView tvEmission, TextView tvReceiver, TextView tvRegion, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.containerEmission = containerEmission;
    this.containerWarning = containerWarning;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCommission = tvCommission;
    this.tvDescription = tvDescription;
    this.tvEmission = tvEmission;
    this.tvReceiver = tvReceiver;
    this.tvRegion = tvRegion;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public static FragmentTokenizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever component DataBindingUtil holds as default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTokenizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, the new tree gets no parent layout parameters and attachToRoot is ignored;
    // if attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<FragmentTokenizationBinding>inflateInternal(inflater, R.layout.fragment_tokenization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTokenizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTokenizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentTokenizationBinding>inflateInternal(inflater, R.layout.fragment_tokenization, null, false, component);
  }

  public static FragmentTokenizationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTokenizationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTokenizationBinding)bind(component, view, R.layout.fragment_tokenization);
  }
}
