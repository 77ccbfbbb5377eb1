/*
 * Holds typed references to the views of the fragment_issue_cryptocash layout, so callers reach
 * each widget without looking it up by id. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and return the binding. The bind overloads wrap a view tree that
 * is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so all paths
 * end in the same two library calls.
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentIssueCryptocashBinding extends ViewDataBinding {
  public final TextView btnIssueTokens;

  public final LinearLayout btnPickToken;

  public final FrameLayout containerIssue;

  public final LinearLayout containerIssueInfo;

  public final FrameLayout containerPledge2;

  /**
   * etIssue and etPledge2 are typed as plain EditText while etPledge1 is a TextInputEditText, so
   * only etPledge1 exposes the Material text-field API through this class.
   */
  public final EditText etIssue;

  public final TextInputEditText etPledge1;

  public final EditText etPledge2;

  public final ImageView ivIssue;

  public final ImageView ivPledge1;

  public final ImageView ivPledge2;

  public final ImageView ivSelectedToken;

  public final TextInputLayout layoutIssue;

  public final TextInputLayout layoutPledge1;

  public final TextInputLayout layoutPledge2;

  /**
   * This is the app's own online.landanor.app.views.Toolbar, not the androidx or platform Toolbar.
   */
  public final Toolbar toolbar;

  public final TextView tvIssue;

  public final TextView tvIssueDescription;

  public final TextView tvPledge1;

  public final TextView tvPledge2;

  public final TextView tvRate1;

  public final TextView tvRate2;

  public final TextView tvTokenAmount;

  public final TextView tvTokenSymbol;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored unchecked in
   * the field of the same name, so a null argument leaves that field null.
   */
  protected FragmentIssueCryptocashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnIssueTokens, LinearLayout btnPickToken, FrameLayout containerIssue,
      LinearLayout containerIssueInfo, FrameLayout containerPledge2, EditText etIssue, TextInputEditText etPledge1,
      EditText etPledge2, ImageView ivIssue, ImageView ivPledge1, ImageView ivPledge2, ImageView ivSelectedToken,
      TextInputLayout layoutIssue, TextInputLayout layoutPledge1, TextInputLayout layoutPledge2, Toolbar toolbar,
      TextView tvIssue, TextView tvIssueDescription, TextView tvPledge1, TextView tvPledge2, TextView tvRate1,
      TextView tvRate2, TextView tvTokenAmount, TextView tvTokenSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIssueTokens = btnIssueTokens;
    this.btnPickToken = btnPickToken;
    this.containerIssue = containerIssue;
    this.containerIssueInfo = containerIssueInfo;
    this.containerPledge2 = containerPledge2;
    this.etIssue = etIssue;
    this.etPledge1 = etPledge1;
    this.etPledge2 = etPledge2;
    this.ivIssue = ivIssue;
    this.ivPledge1 = ivPledge1;
    this.ivPledge2 = ivPledge2;
    this.ivSelectedToken = ivSelectedToken;
    this.layoutIssue = layoutIssue;
    this.layoutPledge1 = layoutPledge1;
    this.layoutPledge2 = layoutPledge2;
    this.toolbar = toolbar;
    this.tvIssue = tvIssue;
    this.tvIssueDescription = tvIssueDescription;
    this.tvPledge1 = tvPledge1;
    this.tvPledge2 = tvPledge2;
    this.tvRate1 = tvRate1;
    this.tvRate2 = tvRate2;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenSymbol = tvTokenSymbol;
  }

  @NonNull
  public static FragmentIssueCryptocashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIssueCryptocashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters, following the LayoutInflater contract.
    return ViewDataBinding.<FragmentIssueCryptocashBinding>inflateInternal(inflater, R.layout.fragment_issue_cryptocash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIssueCryptocashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIssueCryptocashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<FragmentIssueCryptocashBinding>inflateInternal(inflater, R.layout.fragment_issue_cryptocash, null, false, component);
  }

  public static FragmentIssueCryptocashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIssueCryptocashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for fragment_issue_cryptocash and casts it to this type, so
    // the view must be the root of that layout.
    return (FragmentIssueCryptocashBinding)bind(component, view, R.layout.fragment_issue_cryptocash);
  }
}
