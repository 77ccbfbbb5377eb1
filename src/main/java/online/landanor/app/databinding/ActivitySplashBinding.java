/*
 * Gives typed access to forty-one views of activity_splash, plus static factories that inflate
 * that layout or bind to a tree already inflated from it. Factories without a component argument
 * pass DataBindingUtil's default component to deprecated overloads. Those call ViewDataBinding
 * with the layout id and cast the returned binding to this type. Every view field is final and set
 * once by the protected constructor, which receives the views in field order.
 */
package online.landanor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnGotIt;
    @NonNull
    public final android.widget.LinearLayout clRoot;
    /**
     * clRow1 to clRow4 are four ConstraintLayouts of the same type. Nothing in the types tells
     * them apart, so the constructor's argument order alone decides which view each field holds.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRow1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRow2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRow3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRow4;
    /**
     * container, containerLoadStartInfo and containerPinCode are FrameLayouts. containerEnterPin
     * and containerLoading are LinearLayouts, and containerWarning is a RelativeLayout. Children
     * added to any of them need layout parameters that suit that class.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.LinearLayout containerEnterPin;
    @NonNull
    public final android.widget.FrameLayout containerLoadStartInfo;
    @NonNull
    public final android.widget.LinearLayout containerLoading;
    @NonNull
    public final android.widget.FrameLayout containerPinCode;
    @NonNull
    public final android.widget.RelativeLayout containerWarning;
    /**
     * cv0 to cv9 are ten FrameLayouts passed in a row. As with the rows, only their position in
     * the constructor tells them apart.
     */
    @NonNull
    public final android.widget.FrameLayout cv0;
    @NonNull
    public final android.widget.FrameLayout cv1;
    @NonNull
    public final android.widget.FrameLayout cv2;
    @NonNull
    public final android.widget.FrameLayout cv3;
    @NonNull
    public final android.widget.FrameLayout cv4;
    @NonNull
    public final android.widget.FrameLayout cv5;
    @NonNull
    public final android.widget.FrameLayout cv6;
    @NonNull
    public final android.widget.FrameLayout cv7;
    @NonNull
    public final android.widget.FrameLayout cv8;
    @NonNull
    public final android.widget.FrameLayout cv9;
    @NonNull
    public final android.widget.ImageView imageBiometry;
    @NonNull
    public final android.widget.ImageView ivBackspace;
    /**
     * ivDigit1 to ivDigit4 are four ImageViews passed one after another. Misordering them would
     * swap which view each field refers to without any compile error.
     */
    @NonNull
    public final android.widget.ImageView ivDigit1;
    @NonNull
    public final android.widget.ImageView ivDigit2;
    @NonNull
    public final android.widget.ImageView ivDigit3;
    @NonNull
    public final android.widget.ImageView ivDigit4;
    /**
     * ivLoader is a ProgressBar, not an ImageView, so ImageView methods do not apply to it.
     */
    @NonNull
    public final android.widget.ProgressBar ivLoader;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.ImageView ivWarning;
    @NonNull
    public final android.widget.ImageView ivWrongPinCode;
    /**
     * llBlocked is a ConstraintLayout, while llEntered and logoContainer are LinearLayouts.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llBlocked;
    @NonNull
    public final android.widget.LinearLayout llEntered;
    @NonNull
    public final android.widget.LinearLayout logoContainer;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvError;
    @NonNull
    public final android.widget.TextView tvErrorAttempts;
    @NonNull
    public final android.widget.TextView tvPinDescription;
    @NonNull
    public final android.widget.TextView tvPinHint;
    /**
     * Typed as the app's own PayCashEmptyView, so callers reach its methods without a cast.
     */
    @NonNull
    public final online.landanor.app.views.PayCashEmptyView vwEmpty;
    /**
     * The forty-one view arguments match the fields one for one, in order. Long runs of the same
     * type (ten FrameLayouts, four ConstraintLayouts, four ImageViews) mean a misordered call
     * still compiles. _localFieldCount goes to ViewDataBinding as the count of observed fields.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnGotIt
        , android.widget.LinearLayout clRoot
        , androidx.constraintlayout.widget.ConstraintLayout clRow1
        , androidx.constraintlayout.widget.ConstraintLayout clRow2
        , androidx.constraintlayout.widget.ConstraintLayout clRow3
        , androidx.constraintlayout.widget.ConstraintLayout clRow4
        , android.widget.FrameLayout container
        , android.widget.LinearLayout containerEnterPin
        , android.widget.FrameLayout containerLoadStartInfo
        , android.widget.LinearLayout containerLoading
        , android.widget.FrameLayout containerPinCode
        , android.widget.RelativeLayout containerWarning
        , android.widget.FrameLayout cv0
        , android.widget.FrameLayout cv1
        , android.widget.FrameLayout cv2
        , android.widget.FrameLayout cv3
        , android.widget.FrameLayout cv4
        , android.widget.FrameLayout cv5
        , android.widget.FrameLayout cv6
        , android.widget.FrameLayout cv7
        , android.widget.FrameLayout cv8
        , android.widget.FrameLayout cv9
        , android.widget.ImageView imageBiometry
        , android.widget.ImageView ivBackspace
        , android.widget.ImageView ivDigit1
        , android.widget.ImageView ivDigit2
        , android.widget.ImageView ivDigit3
        , android.widget.ImageView ivDigit4
        , android.widget.ProgressBar ivLoader
        , android.widget.ImageView ivLogo
        , android.widget.ImageView ivWarning
        , android.widget.ImageView ivWrongPinCode
        , androidx.constraintlayout.widget.ConstraintLayout llBlocked
        , android.widget.LinearLayout llEntered
        , android.widget.LinearLayout logoContainer
        , android.widget.TextView tvCancel
        , android.widget.TextView tvError
        , android.widget.TextView tvErrorAttempts
        , android.widget.TextView tvPinDescription
        , android.widget.TextView tvPinHint
        , online.landanor.app.views.PayCashEmptyView vwEmpty
    ) {
        // The superclass runs first so ViewDataBinding's root and component state exist before any
        // field is set. The assignments after it do not depend on each other's order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGotIt = btnGotIt;
        this.clRoot = clRoot;
        this.clRow1 = clRow1;
        this.clRow2 = clRow2;
        this.clRow3 = clRow3;
        this.clRow4 = clRow4;
        this.container = container;
        this.containerEnterPin = containerEnterPin;
        this.containerLoadStartInfo = containerLoadStartInfo;
        this.containerLoading = containerLoading;
        this.containerPinCode = containerPinCode;
        this.containerWarning = containerWarning;
        this.cv0 = cv0;
        this.cv1 = cv1;
        this.cv2 = cv2;
        this.cv3 = cv3;
        this.cv4 = cv4;
        this.cv5 = cv5;
        this.cv6 = cv6;
        this.cv7 = cv7;
        this.cv8 = cv8;
        this.cv9 = cv9;
        this.imageBiometry = imageBiometry;
        this.ivBackspace = ivBackspace;
        this.ivDigit1 = ivDigit1;
        this.ivDigit2 = ivDigit2;
        this.ivDigit3 = ivDigit3;
        this.ivDigit4 = ivDigit4;
        this.ivLoader = ivLoader;
        this.ivLogo = ivLogo;
        this.ivWarning = ivWarning;
        this.ivWrongPinCode = ivWrongPinCode;
        this.llBlocked = llBlocked;
        this.llEntered = llEntered;
        this.logoContainer = logoContainer;
        this.tvCancel = tvCancel;
        this.tvError = tvError;
        this.tvErrorAttempts = tvErrorAttempts;
        this.tvPinDescription = tvPinDescription;
        this.tvPinHint = tvPinHint;
        this.vwEmpty = vwEmpty;
    }
    /**
     * Passes DataBindingUtil's default component to the deprecated four-argument form. With
     * attachToRoot true the tree is added to root; with false it stays detached and only borrows
     * root's layout parameters.
     */
    @NonNull
    public static online.landanor.app.databinding.ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_splash and returns its binding, which is cast to this
        // type. The cast holds only while that layout id maps to a subclass of this class.
        return (online.landanor.app.databinding.ActivitySplashBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull
    public static online.landanor.app.databinding.ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivitySplashBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree stays detached and its root gets no layout
        // parameters from a parent.
        return (online.landanor.app.databinding.ActivitySplashBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, online.landanor.app.R.layout.activity_splash, null, false, component);
    }
    /**
     * Creates no new views; it only builds a binding over a tree already inflated from
     * activity_splash.
     */
    @NonNull
    public static online.landanor.app.databinding.ActivitySplashBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static online.landanor.app.databinding.ActivitySplashBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // ViewDataBinding.bind receives the activity_splash layout id so the binding is built for
        // that layout before the cast.
        return (online.landanor.app.databinding.ActivitySplashBinding)bind(component, view, online.landanor.app.R.layout.activity_splash);
    }
}
