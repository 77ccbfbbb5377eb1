/*
 * Typed references to the views of the first username step: two segmented buttons inside a
 * segmented group, the step labels and a ViewPager2. Static factories inflate
 * fragment_step1_choose_username or bind a tree inflated from it. The short overloads add
 * DataBindingUtil's default component, and the component versions let ViewDataBinding construct
 * the concrete binding. The constructor takes the resolved views in a fixed order and stores each
 * one in a final field.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import online.landanor.app.R;
import online.landanor.app.views.segmentedbutton.SegmentedButton;
import online.landanor.app.views.segmentedbutton.SegmentedButtonGroup;

public abstract class FragmentStep1ChooseUsernameBinding extends ViewDataBinding {
  @NonNull
  public final SegmentedButton btnEnterUserName;

  @NonNull
  public final SegmentedButton btnPickUserName;

  @NonNull
  public final SegmentedButtonGroup switchWalletName;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final ViewPager2 vpItems;

  /**
   * The parameter order here must match the order the subclass passes its casts in. The two
   * SegmentedButton parameters share a type, so swapping them would compile but put each button in
   * the other's field.
   */
  protected FragmentStep1ChooseUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SegmentedButton btnEnterUserName, SegmentedButton btnPickUserName,
      SegmentedButtonGroup switchWalletName, TextView tvStep, TextView tvStepTitle,
      ViewPager2 vpItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterUserName = btnEnterUserName;
    this.btnPickUserName = btnPickUserName;
    this.switchWalletName = switchWalletName;
    this.tvStep = tvStep;
    this.tvStepTitle = tvStepTitle;
    this.vpItems = vpItems;
  }

  @NonNull
  public static FragmentStep1ChooseUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This forwards to the four-argument overload with the default component. The attachToRoot
    // meaning is the same as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStep1ChooseUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStep1ChooseUsernameBinding>inflateInternal(inflater, R.layout.fragment_step1_choose_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStep1ChooseUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStep1ChooseUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout params until it is attached.
    return ViewDataBinding.<FragmentStep1ChooseUsernameBinding>inflateInternal(inflater, R.layout.fragment_step1_choose_username, null, false, component);
  }

  public static FragmentStep1ChooseUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStep1ChooseUsernameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type. The view must be the top of a tree inflated from this
    // layout.
    return (FragmentStep1ChooseUsernameBinding)bind(component, view, R.layout.fragment_step1_choose_username);
  }
}
