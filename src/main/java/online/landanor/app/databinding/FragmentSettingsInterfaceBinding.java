/*
 * Holds typed references to the views of the settings-interface layout, plus static factories that
 * either inflate that layout or attach to a view tree that is already inflated. The constructor
 * receives every view already resolved and stores each in a final field, so a subclass must find
 * them all before it calls super. Each overload without a component passes DataBindingUtil's
 * default component to its sibling. The sibling hands R.layout.fragment_settings_interface to
 * ViewDataBinding, which builds the concrete binding registered for that layout.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentSettingsInterfaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RelativeLayout containerMainChat;

  @NonNull
  public final RelativeLayout containerMainWallet;

  @NonNull
  public final View dividerChat;

  @NonNull
  public final View dividerWallet;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivChatCheck;

  @NonNull
  public final ImageView ivWalletCheck;

  @NonNull
  public final SwitchCompat swPrefillSwapTokens;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChatMainMessage;

  @NonNull
  public final TextView tvChatMainTitle;

  @NonNull
  public final TextView tvWalletMainMessage;

  @NonNull
  public final TextView tvWalletMainTitle;

  protected FragmentSettingsInterfaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, RelativeLayout containerMainChat,
      RelativeLayout containerMainWallet, View dividerChat, View dividerWallet, ImageView ivChat,
      ImageView ivChatCheck, ImageView ivWalletCheck, SwitchCompat swPrefillSwapTokens,
      Toolbar toolbar, TextView tvChatMainMessage, TextView tvChatMainTitle,
      TextView tvWalletMainMessage, TextView tvWalletMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.containerMainChat = containerMainChat;
    this.containerMainWallet = containerMainWallet;
    this.dividerChat = dividerChat;
    this.dividerWallet = dividerWallet;
    this.ivChat = ivChat;
    this.ivChatCheck = ivChatCheck;
    this.ivWalletCheck = ivWalletCheck;
    this.swPrefillSwapTokens = swPrefillSwapTokens;
    this.toolbar = toolbar;
    this.tvChatMainMessage = tvChatMainMessage;
    this.tvChatMainTitle = tvChatMainTitle;
    this.tvWalletMainMessage = tvWalletMainMessage;
    this.tvWalletMainTitle = tvWalletMainTitle;
  }

  @NonNull
  public static FragmentSettingsInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point from a fragment's onCreateView. It differs from the overload
    // below only in supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root. When it is false,
    // root only supplies layout params and the caller must add the view itself.
    return ViewDataBinding.<FragmentSettingsInterfaceBinding>inflateInternal(inflater, R.layout.fragment_settings_interface, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the top view gets no parent layout params. The
    // result has to be added to a container later, or set as a content view.
    return ViewDataBinding.<FragmentSettingsInterfaceBinding>inflateInternal(inflater, R.layout.fragment_settings_interface, null, false, component);
  }

  public static FragmentSettingsInterfaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsInterfaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that ViewDataBinding.bind returns for this layout
    // id. The view must be the top of a tree inflated from fragment_settings_interface.
    return (FragmentSettingsInterfaceBinding)bind(component, view, R.layout.fragment_settings_interface);
  }
}
