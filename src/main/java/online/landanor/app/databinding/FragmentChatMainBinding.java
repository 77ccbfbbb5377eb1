/*
 * Gives typed access to the views of the chat main layout through seventeen final fields. Among
 * them are an AppBarLayout, a CollapsingToolbarLayout, a CoordinatorLayout, a search input, a
 * RecyclerView, a SwipeRefreshLayout, a PayCashEmptyView, and several text and container views.
 * One field, viewDataLoading, is not a View but a LayoutDataLoadingBinding, so the nested layout's
 * views are reached through its own fields. The static inflate and bind methods pass the default
 * component and the fragment_chat_main id to ViewDataBinding, which returns a subclass that fills
 * every field through the protected constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.PayCashEmptyView;

public abstract class FragmentChatMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnCreateChat;

  @NonNull
  public final CoordinatorLayout clHasAccount;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputEditText etSearchBar;

  @NonNull
  public final FrameLayout flChatsContainer;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final TextInputLayout layoutSearchBar;

  @NonNull
  public final LinearLayout llChatsContainer;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final SwipeRefreshLayout srlChats;

  @NonNull
  public final TextView tvEmptyAction;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Holds a child binding rather than a view. Use its fields, not findViewById on this root, to
   * reach the nested layout's views.
   */
  @NonNull
  public final LayoutDataLoadingBinding viewDataLoading;

  @NonNull
  public final LinearLayout vwHaveNoAccount;

  @NonNull
  public final PayCashEmptyView vwSearchNoResults;

  /**
   * The seventeen view parameters follow the fields in name order. The compiler checks only their
   * types, so the TextView and LinearLayout parameters, such as llChatsContainer and
   * vwHaveNoAccount, depend on position to land in the right field.
   */
  protected FragmentChatMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView btnCreateChat, CoordinatorLayout clHasAccount,
      CollapsingToolbarLayout collapsingToolbar, TextInputEditText etSearchBar,
      FrameLayout flChatsContainer, ImageView ivEmptyImage, TextInputLayout layoutSearchBar,
      LinearLayout llChatsContainer, RecyclerView recyclerChat, SwipeRefreshLayout srlChats,
      TextView tvEmptyAction, TextView tvEmptyDescription, TextView tvEmptyTitle,
      LayoutDataLoadingBinding viewDataLoading, LinearLayout vwHaveNoAccount,
      PayCashEmptyView vwSearchNoResults) {
    // The base class receives the component, root and local field count before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCreateChat = btnCreateChat;
    this.clHasAccount = clHasAccount;
    this.collapsingToolbar = collapsingToolbar;
    this.etSearchBar = etSearchBar;
    this.flChatsContainer = flChatsContainer;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutSearchBar = layoutSearchBar;
    this.llChatsContainer = llChatsContainer;
    this.recyclerChat = recyclerChat;
    this.srlChats = srlChats;
    this.tvEmptyAction = tvEmptyAction;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.viewDataLoading = viewDataLoading;
    this.vwHaveNoAccount = vwHaveNoAccount;
    this.vwSearchNoResults = vwSearchNoResults;
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the deprecated overload below. attachToRoot decides whether the
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_chat_main by id. A non-null root supplies layout params even when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentChatMainBinding>inflateInternal(inflater, R.layout.fragment_chat_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no container layout params until the caller adds it.
    return ViewDataBinding.<FragmentChatMainBinding>inflateInternal(inflater, R.layout.fragment_chat_main, null, false, component);
  }

  public static FragmentChatMainBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_chat_main tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to FragmentChatMainBinding, so the view must come from the
    // fragment_chat_main layout.
    return (FragmentChatMainBinding)bind(component, view, R.layout.fragment_chat_main);
  }
}
