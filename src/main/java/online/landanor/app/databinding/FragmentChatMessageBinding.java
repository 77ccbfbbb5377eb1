/*
 * Holds typed references to the eleven views of the fragment_chat_message layout and exposes
 * static inflate and bind entry points for it. Each overload without a component resolves
 * DataBindingUtil's default component and hands off to the deprecated overload that takes one.
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_chat_message. The subclass locates the views and passes them to the protected
 * constructor, which stores each in a public final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import online.landanor.app.R;

public abstract class FragmentChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAttachFile;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final TextView btnUsername;

  @NonNull
  public final ConstraintLayout clChatDecrypted;

  @NonNull
  public final TextInputEditText etChatMessage;

  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The eleven view parameters are in alphabetical field order, and the subclass must supply them
   * in exactly that order. Several share a type, so a swap would not fail to compile: for example,
   * btnAttachFile, btnSendMessage, btnUsername, tvExtraTitle and tvTitle are all TextViews.
   */
  protected FragmentChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAttachFile, ImageView btnBack, ImageView btnFavorite, TextView btnSendMessage, TextView btnUsername, ConstraintLayout clChatDecrypted, TextInputEditText etChatMessage, FrameLayout layoutEmpty, RecyclerView recyclerMessage, TextView tvExtraTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttachFile = btnAttachFile;
    this.btnBack = btnBack;
    this.btnFavorite = btnFavorite;
    this.btnSendMessage = btnSendMessage;
    this.btnUsername = btnUsername;
    this.clChatDecrypted = clChatDecrypted;
    this.etChatMessage = etChatMessage;
    this.layoutEmpty = layoutEmpty;
    this.recyclerMessage = recyclerMessage;
    this.tvExtraTitle = tvExtraTitle;
    this.tvTitle = tvTitle;
  }
  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root, and the returned binding is
    // for the chat message layout itself.
    return ViewDataBinding.<FragmentChatMessageBinding>inflateInternal(inflater, R.layout.fragment_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached until the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentChatMessageBinding>inflateInternal(inflater, R.layout.fragment_chat_message, null, false, component);
  }

  public static FragmentChatMessageBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against fragment_chat_message, so it should be a root inflated from that
    // layout for the cast to hold.
    return (FragmentChatMessageBinding)bind(component, view, R.layout.fragment_chat_message);
  }
}
