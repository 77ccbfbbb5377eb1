/*
 * Gives typed, non-null access to five views of the item_priority layout: an ImageView, three
 * TextViews and a LinearLayout. Callers get an instance either by inflating that layout or by
 * binding a view tree inflated elsewhere. Both routes pass R.layout.item_priority to
 * ViewDataBinding so the result can be cast to this type. Overloads without a component look up
 * DataBindingUtil's default component, which is null unless one was registered, and delegate to
 * the @Deprecated forms.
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

public abstract class ItemPriorityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Stores the views a subclass found. _localFieldCount goes to ViewDataBinding and sets how many
   * observable fields it can track.
   */
  protected ItemPriorityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerText, ImageView ivTokenImage, TextView tvCheckbox, TextView tvDescription,
      TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerText = containerText;
    this.ivTokenImage = ivTokenImage;
    this.tvCheckbox = tvCheckbox;
    this.tvDescription = tvDescription;
    this.tvSymbol = tvSymbol;
  }

  @NonNull
  public static ItemPriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPriorityBinding>inflateInternal(inflater, R.layout.item_priority, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated tree gets no parent layout parameters until
    // it is added to a container.
    return ViewDataBinding.<ItemPriorityBinding>inflateInternal(inflater, R.layout.item_priority, null, false, component);
  }

  public static ItemPriorityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriorityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPriorityBinding)bind(component, view, R.layout.item_priority);
  }
}
