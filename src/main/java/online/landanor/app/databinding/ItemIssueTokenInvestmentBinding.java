/*
 * Exposes the views of the item_issue_token_investment layout as typed final fields: a container,
 * a token image, a title and two amount texts. Callers either inflate the layout or bind to a view
 * that is already inflated. The public overloads fetch DataBindingUtil's default component and
 * pass it to the deprecated overloads that take one. Those hand off to ViewDataBinding, which
 * creates the binding and fills these fields once through the protected constructor.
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

import online.landanor.app.R;

public abstract class ItemIssueTokenInvestmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageToken;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTokenAmount;

  @NonNull
  public final TextView tvTokenAmountInUSD;

  /**
   * The local field count goes straight to ViewDataBinding, and each view is stored as given;
   * being final, it stays the same for the life of the binding.
   */
  protected ItemIssueTokenInvestmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView imageToken, TextView tvTitle,
      TextView tvTokenAmount, TextView tvTokenAmountInUSD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageToken = imageToken;
    this.tvTitle = tvTitle;
    this.tvTokenAmount = tvTokenAmount;
    this.tvTokenAmountInUSD = tvTokenAmountInUSD;
  }

  @NonNull
  public static ItemIssueTokenInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if the app never set one, and it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIssueTokenInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIssueTokenInvestmentBinding>inflateInternal(inflater, R.layout.item_issue_token_investment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIssueTokenInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIssueTokenInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater attaches nothing and ignores the
    // root element's layout_ params, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<ItemIssueTokenInvestmentBinding>inflateInternal(inflater, R.layout.item_issue_token_investment, null, false, component);
  }

  @NonNull
  public static ItemIssueTokenInvestmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIssueTokenInvestmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding goes by layout id, so the view is expected to be the root of an inflated
    // item_issue_token_investment layout; the result is cast to this type.
    return (ItemIssueTokenInvestmentBinding)bind(component, view, R.layout.item_issue_token_investment);
  }
}
