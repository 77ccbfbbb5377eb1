/*
 * Holds typed references to the six views of the item_user_selectable layout, including the card
 * container and the check icon. Static inflate methods create the layout and wrap it, and bind
 * wraps a view that was already inflated. The two-argument and four-argument inflate overloads and
 * the two-argument bind are the full forms. The shorter ones fill in DataBindingUtil's default
 * component and delegate to them. The view fields are final, so the references are fixed once the
 * constructor has run.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;

public abstract class ItemUserSelectableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout balanceCard;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAccountLabel;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAvatarText;

  @NonNull
  public final FrameLayout viewAvatar;

  /**
   * Takes the views a subclass found in the inflated hierarchy and passes the binding component,
   * root and observed-field count to ViewDataBinding.
   */
  protected ItemUserSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout balanceCard, ImageView ivCheck, TextView tvAccountLabel,
      TextView tvAccountName, TextView tvAvatarText, FrameLayout viewAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceCard = balanceCard;
    this.ivCheck = ivCheck;
    this.tvAccountLabel = tvAccountLabel;
    this.tvAccountName = tvAccountName;
    this.tvAvatarText = tvAvatarText;
    this.viewAvatar = viewAvatar;
  }

  @NonNull
  public static ItemUserSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemUserSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which XML is inflated. If root is non-null and
    // attachToRoot is true, the result is attached to root.
    return ViewDataBinding.<ItemUserSelectableBinding>inflateInternal(inflater, R.layout.item_user_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorter form for a hierarchy that has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemUserSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is created detached and receives no parent layout
    // parameters.
    return ViewDataBinding.<ItemUserSelectableBinding>inflateInternal(inflater, R.layout.item_user_selectable, null, false, component);
  }

  public static ItemUserSelectableBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemUserSelectableBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding resolves the binding for item_user_selectable, and the cast assumes the view
    // was inflated from that layout.
    return (ItemUserSelectableBinding)bind(component, view, R.layout.item_user_selectable);
  }
}
