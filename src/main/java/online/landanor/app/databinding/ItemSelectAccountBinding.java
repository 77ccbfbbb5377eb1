/*
 * Holds the FrameLayout, ImageView and TextView of item_select_account so callers can reach them
 * without lookups. Creation is split between inflate, which builds the tree from the layout, and
 * bind, which wraps a tree already built. Each path reaches ViewDataBinding with
 * R.layout.item_select_account and casts the result back. The short overloads fill in
 * DataBindingUtil's default component and delegate to the @Deprecated ones.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemSelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAccountName;

  /**
   * The three views arrive already found, in the order container, ivCheck, tvAccountName. The
   * fields are final, so they stay fixed for the life of the binding.
   */
  protected ItemSelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivCheck, TextView tvAccountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivCheck = ivCheck;
    this.tvAccountName = tvAccountName;
  }

  @NonNull
  public static ItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectAccountBinding>inflateInternal(inflater, R.layout.item_select_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument form, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectAccountBinding>inflateInternal(inflater, R.layout.item_select_account, null, false, component);
  }

  public static ItemSelectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectAccountBinding)bind(component, view, R.layout.item_select_account);
  }
}
