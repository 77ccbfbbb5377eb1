/*
 * Holds typed references to the two views of the activity_update_app layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload ends in inflateInternal with R.layout.activity_update_app, and each bind
 * overload ends in the base bind call with that same id. The layout id is the only key linking
 * these factories to the concrete binding the library builds. When no component is passed, the
 * default component from DataBindingUtil is used.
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
import online.landanor.app.views.PayCashEmptyView;

public abstract class ActivityUpdateAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PayCashEmptyView vwUpdateApp;

  /**
   * Receives views that the subclass has already located. The base constructor takes the
   * component, the root, and the count of observed fields, which the subclass passes as 0.
   */
  protected ActivityUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, PayCashEmptyView vwUpdateApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.vwUpdateApp = vwUpdateApp;
  }
  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that the default component is applied in one
    // place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityUpdateAppBinding>inflateInternal(inflater, R.layout.activity_update_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, and no parent layout params
    // are applied to it.
    return ViewDataBinding.<ActivityUpdateAppBinding>inflateInternal(inflater, R.layout.activity_update_app, null, false, component);
  }

  public static ActivityUpdateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_update_app, because the base lookup is
    // keyed by that layout id.
    return (ActivityUpdateAppBinding)bind(component, view, R.layout.activity_update_app);
  }
}
