/*
 * Gives direct, typed access to the four views of item_p2p_search: a ConstraintLayout, a
 * RadioButton and two TextViews. Instances come from inflate, which creates a new view tree from
 * that layout, or from bind, which wraps a tree that already exists. Both paths send
 * R.layout.item_p2p_search to ViewDataBinding and cast what comes back. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * @Deprecated twin.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemP2pSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass finds the views and passes them in, and this constructor only stores them in the
   * final fields.
   */
  protected ItemP2pSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, RadioButton radioButton, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.radioButton = radioButton;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemP2pSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemP2pSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemP2pSearchBinding>inflateInternal(inflater, R.layout.item_p2p_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemP2pSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemP2pSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemP2pSearchBinding>inflateInternal(inflater, R.layout.item_p2p_search, null, false, component);
  }

  public static ItemP2pSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemP2pSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from this layout.
    return (ItemP2pSearchBinding)bind(component, view, R.layout.item_p2p_search);
  }
}
