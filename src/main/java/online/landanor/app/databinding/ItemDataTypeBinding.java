/*
 * Holds typed references to the six views of the item_data_type layout: a ConstraintLayout content
 * holder, logo and right-side ImageViews, and title, description and tvEmpty TextViews. The
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_data_type, which construct the concrete subclass. The final fields then stay fixed
 * for the binding's life.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemDataTypeBinding extends ViewDataBinding {
  /**
   * The layout root. The subclass passes bindings slot 0 here, so it is the view getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the fields' alphabetical order. The two ImageViews and three TextViews must
   * keep their positions, since a swap still compiles.
   */
  protected ItemDataTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivLogo, ImageView ivRight, TextView tvDescription,
      TextView tvEmpty, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivLogo = ivLogo;
    this.ivRight = ivRight;
    this.tvDescription = tvDescription;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDataTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDataTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDataTypeBinding>inflateInternal(inflater, R.layout.item_data_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDataTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDataTypeBinding>inflateInternal(inflater, R.layout.item_data_type, null, false, component);
  }

  public static ItemDataTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemDataTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_data_type.
    return (ItemDataTypeBinding)bind(component, view, R.layout.item_data_type);
  }
}
