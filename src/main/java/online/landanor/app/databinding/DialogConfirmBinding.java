/*
 * Declares the typed view handles for the dialog_confirm layout: two button TextViews, four
 * ConstraintLayout containers, two ImageViews and three message TextViews. No root view field is
 * declared. inflate creates the layout along with its binding, and bind wraps a view that is
 * already inflated. Component-free overloads forward to deprecated ones with DataBindingUtil's
 * default component, and those call ViewDataBinding with this layout's id. The concrete binding
 * assigns the eleven final fields once through the protected constructor.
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

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyTransactions;

  @NonNull
  public final TextView btnUseResources;

  @NonNull
  public final ConstraintLayout clFailure;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clSpecialErrorFailure;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageFailure;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textSpecialError;

  /**
   * The concrete subclass must pass its cast views in exactly this parameter order.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuyTransactions, TextView btnUseResources, ConstraintLayout clFailure,
      ConstraintLayout clLoading, ConstraintLayout clSpecialErrorFailure,
      ConstraintLayout clSuccess, ImageView imageAction, ImageView imageFailure,
      TextView textConfirmTitle, TextView textError, TextView textSpecialError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyTransactions = btnBuyTransactions;
    this.btnUseResources = btnUseResources;
    this.clFailure = clFailure;
    this.clLoading = clLoading;
    this.clSpecialErrorFailure = clSpecialErrorFailure;
    this.clSuccess = clSuccess;
    this.imageAction = imageAction;
    this.imageFailure = imageFailure;
    this.textConfirmTitle = textConfirmTitle;
    this.textError = textError;
    this.textSpecialError = textSpecialError;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_confirm through ViewDataBinding and returns the binding typed by the generic
    // argument.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false produce a detached view for the caller to place, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_confirm.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}
