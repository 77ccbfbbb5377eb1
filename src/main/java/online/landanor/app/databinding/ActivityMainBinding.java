/*
 * Declares the binding type for the main activity layout. It holds final references to eleven
 * views, among them the header, account row, copy and QR buttons, connection-status containers and
 * bottom navigation. The inflate overloads inflate activity_main and return a binding for it,
 * while bind wraps a view already inflated from that layout. The overloads without a component
 * argument pass the default one from DataBindingUtil.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import online.landanor.app.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnChangeAccount;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnScanQr;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerEstablishConnection;

  @NonNull
  public final LinearLayout containerHeader;

  @NonNull
  public final LinearLayout containerLostConnection;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Each view argument is stored in the field of the same name. The caller must already have found
   * and cast every view, and the arguments must come in this parameter order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnChangeAccount, ImageView btnCopy, ImageView btnScanQr, LinearLayout container, LinearLayout containerEstablishConnection, LinearLayout containerHeader, LinearLayout containerLostConnection, ImageView ivAccount, ImageView ivAccountArrow, BottomNavigationView navView, TextView tvAccountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeAccount = btnChangeAccount;
    this.btnCopy = btnCopy;
    this.btnScanQr = btnScanQr;
    this.container = container;
    this.containerEstablishConnection = containerEstablishConnection;
    this.containerHeader = containerHeader;
    this.containerLostConnection = containerLostConnection;
    this.ivAccount = ivAccount;
    this.ivAccountArrow = ivAccountArrow;
    this.navView = navView;
    this.tvAccountName = tvAccountName;
  }
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set process-wide through DataBindingUtil, or null
    // when none was set, and that value is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main into root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false means no parent layout params are applied, and the caller
    // must add the returned root itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build around the existing view tree.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
