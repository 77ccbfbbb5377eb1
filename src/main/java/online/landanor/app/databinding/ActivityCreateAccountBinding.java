/*
 * Gives typed access to the six views of the activity_create_account layout and provides static
 * factories that inflate the layout or attach to an existing inflation. inflate and bind hand the
 * layout ID to the ViewDataBinding runtime, which builds the concrete subclass and fills the
 * public final fields through the protected constructor. The overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent.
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
import androidx.viewpager2.widget.ViewPager2;

import online.landanor.app.R;

public abstract class ActivityCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout container;

  /**
   * Declared as a plain View rather than an ImageView, so only View methods are available on it;
   * the Impl casts its slot to View to match.
   */
  @NonNull
  public final View ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpItems;

  /**
   * The argument order in the Impl must match this list, because btnBack and ivStep2 are both
   * ImageView and swapping them would still compile.
   */
  protected ActivityCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout container, View ivStep1, ImageView ivStep2, TextView tvTitle,
      ViewPager2 vpItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.container = container;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.tvTitle = tvTitle;
    this.vpItems = vpItems;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // adds it to a hierarchy.
    return ViewDataBinding.<ActivityCreateAccountBinding>inflateInternal(inflater, R.layout.activity_create_account, null, false, component);
  }

  public static ActivityCreateAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateAccountBinding)bind(component, view, R.layout.activity_create_account);
  }
}
