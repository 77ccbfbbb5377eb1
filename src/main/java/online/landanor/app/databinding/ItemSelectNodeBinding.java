/*
 * Offers typed fields for the seven views of item_select_node: two LinearLayouts, two ImageViews
 * and three TextViews. Instances come from inflate, which builds the layout, or from bind, which
 * wraps an existing tree. Both hand R.layout.item_select_node to ViewDataBinding and cast the
 * result. The overloads that take no component pull DataBindingUtil's default one and defer to the
 * @Deprecated forms, and ItemSelectNodeBindingImpl supplies the found views through the protected
 * constructor.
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

public abstract class ItemSelectNodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerNodeInfo;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPing;

  @NonNull
  public final TextView tvBlockNum;

  @NonNull
  public final TextView tvNodeLatency;

  @NonNull
  public final TextView tvNodeName;

  /**
   * Parameters follow field-name order, not slot order, so the subclass maps each slot of its
   * bindings array to the matching parameter.
   */
  protected ItemSelectNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout containerNodeInfo, ImageView ivCheck, ImageView ivPing,
      TextView tvBlockNum, TextView tvNodeLatency, TextView tvNodeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.containerNodeInfo = containerNodeInfo;
    this.ivCheck = ivCheck;
    this.ivPing = ivPing;
    this.tvBlockNum = tvBlockNum;
    this.tvNodeLatency = tvNodeLatency;
    this.tvNodeName = tvNodeName;
  }

  @NonNull
  public static ItemSelectNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemSelectNodeBinding>inflateInternal(inflater, R.layout.item_select_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectNodeBinding>inflateInternal(inflater, R.layout.item_select_node, null, false, component);
  }

  public static ItemSelectNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this binding type for the cast.
    return (ItemSelectNodeBinding)bind(component, view, R.layout.item_select_node);
  }
}
