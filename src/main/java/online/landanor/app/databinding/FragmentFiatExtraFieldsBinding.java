/*
 * Declares typed view fields for the fragment_fiat_extra_fields layout, plus static ways to get a
 * binding: inflate a new hierarchy or attach to one already inflated. Every inflate overload ends
 * in inflateInternal with R.layout.fragment_fiat_extra_fields, and both bind overloads end in the
 * library's bind with that same layout id. The library then picks the concrete subclass from that
 * id, which is why the casts back to this type hold.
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

import online.landanor.app.R;

public abstract class FragmentFiatExtraFieldsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout containerExtraFields;

  @NonNull
  public final TextView tvMessage;

  /**
   * Subclasses pass in views already found in the inflated tree. The fields are final, so they
   * cannot be replaced after construction.
   */
  protected FragmentFiatExtraFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnContinue, LinearLayout containerExtraFields, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.containerExtraFields = containerExtraFields;
    this.tvMessage = tvMessage;
  }
  @NonNull
  public static FragmentFiatExtraFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the default on DataBindingUtil, which can be null. When
    // attachToRoot is false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiatExtraFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFiatExtraFieldsBinding>inflateInternal(inflater, R.layout.fragment_fiat_extra_fields, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiatExtraFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false, so the returned root has no parent
    // and gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiatExtraFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFiatExtraFieldsBinding>inflateInternal(inflater, R.layout.fragment_fiat_extra_fields, null, false, component);
  }

  public static FragmentFiatExtraFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiatExtraFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from fragment_fiat_extra_fields. The cast
    // holds only because the library selects the binding class from that layout id.
    return (FragmentFiatExtraFieldsBinding)bind(component, view, R.layout.fragment_fiat_extra_fields);
  }
}
