/*
 * Gives typed access to the views of the fragment_add_manual layout, along with static entry
 * points that inflate that layout or bind an existing view of it. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to their component-taking twins.
 * Those twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_add_manual. A subclass looks up the views and hands them to the protected
 * constructor, which only stores them in the public final fields.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import online.landanor.app.R;
import online.landanor.app.views.InputLayout;
import online.landanor.app.views.Toolbar;

public abstract class FragmentAddManualBinding extends ViewDataBinding {
  @NonNull
  public final View addButton;

  @NonNull
  public final ImageView btnScanQr;

  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final InputLayout inputAccount;

  @NonNull
  public final RecyclerView recyclerAccounts;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   * The view arguments are stored exactly as given, so the subclass must pass them in this
   * parameter order.
   */
  protected FragmentAddManualBinding(Object _bindingComponent, View _root, int _localFieldCount, View addButton, ImageView btnScanQr, TextInputEditText etSearchBar, FrameLayout flContent, InputLayout inputAccount, RecyclerView recyclerAccounts, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.btnScanQr = btnScanQr;
    this.etSearchBar = etSearchBar;
    this.flContent = flContent;
    this.inputAccount = inputAccount;
    this.recyclerAccounts = recyclerAccounts;
    this.toolbar = toolbar;
  }
  @NonNull
  public static FragmentAddManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes all three-argument inflation through one overload, using the default component, which
    // is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_add_manual under root, attaching it only when attachToRoot is true, and
    // returns the binding cast to this type.
    return ViewDataBinding.<FragmentAddManualBinding>inflateInternal(inflater, R.layout.fragment_add_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentAddManualBinding>inflateInternal(inflater, R.layout.fragment_add_manual, null, false, component);
  }

  public static FragmentAddManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against the fragment_add_manual layout ID, so the view is expected to be a
    // root inflated from that layout.
    return (FragmentAddManualBinding)bind(component, view, R.layout.fragment_add_manual);
  }
}
