/*
 * Gives typed access to the four views of the fragment_favorites_accounts layout: a TextView
 * button, a LinearLayout container, a RecyclerView and the app's own Toolbar view. A concrete
 * subclass locates the views and passes them to the protected constructor, which stores them in
 * final fields. The inflate overloads build the layout through ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads wrap a view that already exists. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package online.landanor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import online.landanor.app.R;
import online.landanor.app.views.Toolbar;

public abstract class FragmentFavoritesAccountsBinding extends ViewDataBinding {

    public final TextView btnAddAccount;

    
    public final LinearLayout containerEmptyFavorites;

    
    public final RecyclerView rvFavorites;

    
    /**
     * This is online.landanor.app.views.Toolbar, not the AndroidX or platform Toolbar, so its
     * methods are that class's.
     */
    public final Toolbar toolbar;

    /**
     * Views must be passed in the same order as the fields. The forwarded _localFieldCount sets
     * how many observable fields the superclass tracks.
     */
    protected FragmentFavoritesAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnAddAccount, LinearLayout containerEmptyFavorites, RecyclerView rvFavorites,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddAccount = btnAddAccount;
        this.containerEmptyFavorites = containerEmptyFavorites;
        this.rvFavorites = rvFavorites;
        this.toolbar = toolbar;
    }

    public static FragmentFavoritesAccountsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters. The default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFavoritesAccountsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_favorites_accounts and returns its binding. The component, which may
        // be null, is passed through unchanged.
        return ViewDataBinding.<FragmentFavoritesAccountsBinding>inflateInternal(inflater, R.layout.fragment_favorites_accounts, root, attachToRoot, component);
    }

    public static FragmentFavoritesAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached until a caller adds it to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFavoritesAccountsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves like the four-argument overload called with a null parent and attachToRoot
        // false.
        return ViewDataBinding.<FragmentFavoritesAccountsBinding>inflateInternal(inflater, R.layout.fragment_favorites_accounts, null, false, component);
    }

    public static FragmentFavoritesAccountsBinding bind(@NonNull View view) {
        // Wraps a view of this layout that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFavoritesAccountsBinding bind(@NonNull View view, @Nullable Object component
        ) {
        // The general bind returns a ViewDataBinding for the layout id, which is why it is cast to
        // this type.
        return (FragmentFavoritesAccountsBinding)bind(component, view, R.layout.fragment_favorites_accounts);
    }
}
