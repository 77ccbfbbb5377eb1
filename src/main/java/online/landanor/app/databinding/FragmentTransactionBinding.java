/*
 * Exposes the 37 identified views of the fragment_transaction layout as typed final fields. The
 * static inflate methods create the layout, and bind wraps a tree that already exists. Either way
 * the data binding library builds the concrete subclass, which looks the views up and passes them
 * in through the protected constructor. The fields never change after that, so code can keep
 * references to them for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import online.landanor.app.R;
import online.landanor.app.views.PayCashEmptyView;

/**
 * Abstract: holds and exposes views only, while the id lookup lives in a subclass.
 */
public abstract class FragmentTransactionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAction3;

  @NonNull
  public final LinearLayout btnAction4;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnMemoCopy;

  @NonNull
  public final LinearLayout btnReceive;

  @NonNull
  public final ImageView btnReceiverCopy;

  @NonNull
  public final TextView btnRepeat;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final TextView btnStatistics;

  @NonNull
  public final ImageView btnTransactionCopy;

  /**
   * Declared with the androidx ConstraintLayout class; the matching layout element must be that
   * class or a subclass, or the cast in the subclass constructor throws ClassCastException when
   * the binding is built.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final LinearLayout containerHistoryFilter;

  @NonNull
  public final LinearLayout containerMainInfo;

  @NonNull
  public final LinearLayout containerMemo;

  @NonNull
  public final LinearLayout containerTransactionInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivButton3;

  @NonNull
  public final ImageView ivButton4;

  @NonNull
  public final ImageView ivTokenImage;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final SwipeRefreshLayout srlUpdate;

  @NonNull
  public final TextView textChecksOnBlocksIo;

  @NonNull
  public final TextView textConfirmTitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout tutorialCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvButton3;

  @NonNull
  public final TextView tvButton4;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvTokenRegion;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Typed as the app's own PayCashEmptyView, so the layout must use that class at this id for the
   * cast to succeed.
   */
  @NonNull
  public final PayCashEmptyView vwNoTransaction;

  /**
   * Parameters arrive in the same alphabetical order as the fields, and each one is stored
   * unchanged; a subclass passing arguments in a different order would put widgets in the wrong
   * fields without any error whenever the types agree.
   */
  protected FragmentTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAction3, LinearLayout btnAction4, TextView btnChange, ImageView btnFilter,
      ImageView btnMemoCopy, LinearLayout btnReceive, ImageView btnReceiverCopy,
      TextView btnRepeat, LinearLayout btnSend, TextView btnStatistics,
      ImageView btnTransactionCopy, ConstraintLayout clHeader, LinearLayout containerActions,
      LinearLayout containerHistoryFilter, LinearLayout containerMainInfo,
      LinearLayout containerMemo, LinearLayout containerTransactionInfo, ImageView ivBack,
      ImageView ivButton3, ImageView ivButton4, ImageView ivTokenImage, LinearLayout llBalance,
      RecyclerView recyclerContent, SwipeRefreshLayout srlUpdate, TextView textChecksOnBlocksIo,
      TextView textConfirmTitle, TextView toolbarTitle, FrameLayout tutorialCard, TextView tvAmount,
      TextView tvBalance, TextView tvButton3, TextView tvButton4, TextView tvMemo,
      TextView tvReceiver, TextView tvTokenRegion, TextView tvTransactionId,
      PayCashEmptyView vwNoTransaction) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction3 = btnAction3;
    this.btnAction4 = btnAction4;
    this.btnChange = btnChange;
    this.btnFilter = btnFilter;
    this.btnMemoCopy = btnMemoCopy;
    this.btnReceive = btnReceive;
    this.btnReceiverCopy = btnReceiverCopy;
    this.btnRepeat = btnRepeat;
    this.btnSend = btnSend;
    this.btnStatistics = btnStatistics;
    this.btnTransactionCopy = btnTransactionCopy;
    this.clHeader = clHeader;
    this.containerActions = containerActions;
    this.containerHistoryFilter = containerHistoryFilter;
    this.containerMainInfo = containerMainInfo;
    this.containerMemo = containerMemo;
    this.containerTransactionInfo = containerTransactionInfo;
    this.ivBack = ivBack;
    this.ivButton3 = ivButton3;
    this.ivButton4 = ivButton4;
    this.ivTokenImage = ivTokenImage;
    this.llBalance = llBalance;
    this.recyclerContent = recyclerContent;
    this.srlUpdate = srlUpdate;
    this.textChecksOnBlocksIo = textChecksOnBlocksIo;
    this.textConfirmTitle = textConfirmTitle;
    this.toolbarTitle = toolbarTitle;
    this.tutorialCard = tutorialCard;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvButton3 = tvButton3;
    this.tvButton4 = tvButton4;
    this.tvMemo = tvMemo;
    this.tvReceiver = tvReceiver;
    this.tvTokenRegion = tvTokenRegion;
    this.tvTransactionId = tvTransactionId;
    this.vwNoTransaction = vwNoTransaction;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the tree gets root's layout parameters but is
    // not added to it, the usual choice in a fragment's onCreateView.
    return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the returned root view has no layout parameters until it is added
    // to a container.
    return ViewDataBinding.<FragmentTransactionBinding>inflateInternal(inflater, R.layout.fragment_transaction, null, false, component);
  }

  public static FragmentTransactionBinding bind(@NonNull View view) {
    // The view passed in must be the root of a fragment_transaction tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (FragmentTransactionBinding)bind(component, view, R.layout.fragment_transaction);
  }
}
