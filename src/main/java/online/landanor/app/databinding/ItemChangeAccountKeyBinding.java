/*
 * Holds typed references to the ten views of the item_change_account_key layout: an account
 * checkbox, public and private key labels, two text input layouts with their edit texts, two copy
 * icons and a RoundRectView. Every factory here ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_change_account_key. That call builds the concrete subclass and passes the
 * found views to the protected constructor. The fields are final and set once, so they can be read
 * as soon as inflate or bind returns. They stay on the same view objects for the binding's life.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.RoundRectView;

/**
 * Abstract, so it is only built by the subclass that locates views by id; callers obtain instances
 * through the static inflate and bind methods.
 */
public abstract class ItemChangeAccountKeyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCopyPrivateKey;

  @NonNull
  public final ImageView btnCopyPublicKey;

  @NonNull
  public final CheckBox cbAccount;

  @NonNull
  public final TextInputLayout layoutPrivateKeyValue;

  @NonNull
  public final TextInputLayout layoutPublicKeyValue;

  @NonNull
  public final RoundRectView rrvGeneratePrivateKey;

  @NonNull
  public final TextView tvPrivateKey;

  @NonNull
  public final TextInputEditText tvPrivateKeyValue;

  @NonNull
  public final TextView tvPublicKey;

  @NonNull
  public final TextInputEditText tvPublicKeyValue;

  /**
   * Views arrive in alphabetical field order, not layout order. Callers must keep this sequence
   * exactly: several parameters share a type, so a swapped pair would still compile while pointing
   * fields at the wrong views.
   */
  protected ItemChangeAccountKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCopyPrivateKey, ImageView btnCopyPublicKey, CheckBox cbAccount,
      TextInputLayout layoutPrivateKeyValue, TextInputLayout layoutPublicKeyValue,
      RoundRectView rrvGeneratePrivateKey, TextView tvPrivateKey,
      TextInputEditText tvPrivateKeyValue, TextView tvPublicKey,
      TextInputEditText tvPublicKeyValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyPrivateKey = btnCopyPrivateKey;
    this.btnCopyPublicKey = btnCopyPublicKey;
    this.cbAccount = cbAccount;
    this.layoutPrivateKeyValue = layoutPrivateKeyValue;
    this.layoutPublicKeyValue = layoutPublicKeyValue;
    this.rrvGeneratePrivateKey = rrvGeneratePrivateKey;
    this.tvPrivateKey = tvPrivateKey;
    this.tvPrivateKeyValue = tvPrivateKeyValue;
    this.tvPublicKey = tvPublicKey;
    this.tvPublicKeyValue = tvPublicKeyValue;
  }

  @NonNull
  public static ItemChangeAccountKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to root. Root only supplies layout
    // params, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChangeAccountKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChangeAccountKeyBinding>inflateInternal(inflater, R.layout.item_change_account_key, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeAccountKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChangeAccountKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChangeAccountKeyBinding>inflateInternal(inflater, R.layout.item_change_account_key, null, false, component);
  }

  public static ItemChangeAccountKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemChangeAccountKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_change_account_key; the layout id tells
    // the lookup which binding class to build.
    return (ItemChangeAccountKeyBinding)bind(component, view, R.layout.item_change_account_key);
  }
}
