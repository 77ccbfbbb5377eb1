/*
 * Gives typed access to the views of the fragment_enter_username layout. The fields hold a button,
 * layout containers, a warning icon, a radio group and two radio buttons, nine etLetter and twelve
 * etCustomLetter inputs, text views and a Lottie animation view. A concrete subclass finds these
 * views and passes them to the protected constructor, which stores each one once in a final field.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import online.landanor.app.R;

public abstract class FragmentEnterUsernameBinding extends ViewDataBinding {

    public final TextView btnContinue;

    
    public final LinearLayout containerCustomName;

    
    public final LinearLayout containerPcashName;

    
    public final RelativeLayout containerWarning;

    
    public final EditText etCustomLetter1;

    
    public final EditText etCustomLetter10;

    
    public final EditText etCustomLetter11;

    
    public final EditText etCustomLetter12;

    
    public final EditText etCustomLetter2;

    
    public final EditText etCustomLetter3;

    
    public final EditText etCustomLetter4;

    
    public final EditText etCustomLetter5;

    
    public final EditText etCustomLetter6;

    
    public final EditText etCustomLetter7;

    
    public final EditText etCustomLetter8;

    
    public final EditText etCustomLetter9;

    
    public final EditText etLetter1;

    
    public final EditText etLetter2;

    
    public final EditText etLetter3;

    
    public final EditText etLetter4;

    
    public final EditText etLetter5;

    
    public final EditText etLetter6;

    
    public final EditText etLetter7;

    
    public final EditText etLetter8;

    
    public final EditText etLetter9;

    
    public final ImageView ivWarning;

    
    /**
     * Typed as LottieAnimationView, so code that touches it uses that class's API rather than the
     * platform ProgressBar's.
     */
    public final LottieAnimationView progressBar;

    
    public final RadioGroup radioGroupUsername;

    
    public final RadioButton rbUseCustomName;

    
    public final RadioButton rbUsePcash;

    
    public final TextView tvError;

    
    public final TextView tvSuffix;

    
    public final TextView tvUsernameHint;

    /**
     * Parameters follow the field names sorted as text, so etCustomLetter10 to 12 come right after
     * etCustomLetter1 and before etCustomLetter2. Every input is an EditText, so passing the views
     * in numeric order would still compile but would put the wrong view in several fields.
     * _localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected FragmentEnterUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnContinue, LinearLayout containerCustomName, LinearLayout containerPcashName,
        RelativeLayout containerWarning, EditText etCustomLetter1, EditText etCustomLetter10,
        EditText etCustomLetter11, EditText etCustomLetter12, EditText etCustomLetter2,
        EditText etCustomLetter3, EditText etCustomLetter4, EditText etCustomLetter5,
        EditText etCustomLetter6, EditText etCustomLetter7, EditText etCustomLetter8,
        EditText etCustomLetter9, EditText etLetter1, EditText etLetter2, EditText etLetter3,
        EditText etLetter4, EditText etLetter5, EditText etLetter6, EditText etLetter7,
        EditText etLetter8, EditText etLetter9, ImageView ivWarning,
        LottieAnimationView progressBar, RadioGroup radioGroupUsername,
        RadioButton rbUseCustomName, RadioButton rbUsePcash, TextView tvError, TextView tvSuffix,
        TextView tvUsernameHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.containerCustomName = containerCustomName;
        this.containerPcashName = containerPcashName;
        this.containerWarning = containerWarning;
        this.etCustomLetter1 = etCustomLetter1;
        this.etCustomLetter10 = etCustomLetter10;
        this.etCustomLetter11 = etCustomLetter11;
        this.etCustomLetter12 = etCustomLetter12;
        this.etCustomLetter2 = etCustomLetter2;
        this.etCustomLetter3 = etCustomLetter3;
        this.etCustomLetter4 = etCustomLetter4;
        this.etCustomLetter5 = etCustomLetter5;
        this.etCustomLetter6 = etCustomLetter6;
        this.etCustomLetter7 = etCustomLetter7;
        this.etCustomLetter8 = etCustomLetter8;
        this.etCustomLetter9 = etCustomLetter9;
        this.etLetter1 = etLetter1;
        this.etLetter2 = etLetter2;
        this.etLetter3 = etLetter3;
        this.etLetter4 = etLetter4;
        this.etLetter5 = etLetter5;
        this.etLetter6 = etLetter6;
        this.etLetter7 = etLetter7;
        this.etLetter8 = etLetter8;
        this.etLetter9 = etLetter9;
        this.ivWarning = ivWarning;
        this.progressBar = progressBar;
        this.radioGroupUsername = radioGroupUsername;
        this.rbUseCustomName = rbUseCustomName;
        this.rbUsePcash = rbUsePcash;
        this.tvError = tvError;
        this.tvSuffix = tvSuffix;
        this.tvUsernameHint = tvUsernameHint;
    }

    /**
     * Inflates fragment_enter_username with the default binding component. As with LayoutInflater,
     * when attachToRoot is true the new view is added to root; otherwise root only supplies layout
     * parameters for it.
     */
    public static FragmentEnterUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEnterUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, typed by the type
        // argument. The component is passed through as given and may be null.
        return ViewDataBinding.<FragmentEnterUsernameBinding>inflateInternal(inflater, R.layout.fragment_enter_username, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is not attached anywhere and its layout attributes
     * have no parent to resolve against until a caller adds it to one.
     */
    public static FragmentEnterUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEnterUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument overload called with a null parent and attachToRoot
        // false.
        return ViewDataBinding.<FragmentEnterUsernameBinding>inflateInternal(inflater, R.layout.fragment_enter_username, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated, instead of inflating a new one, and
     * uses the default component.
     */
    public static FragmentEnterUsernameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEnterUsernameBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument ViewDataBinding bind takes the layout id and returns a general
        // ViewDataBinding, which is why the result is cast to this type.
        return (FragmentEnterUsernameBinding)bind(component, view, R.layout.fragment_enter_username);
    }
}
