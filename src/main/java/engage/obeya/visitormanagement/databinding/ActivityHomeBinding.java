/*
 * Typed handle on the activity_home layout. The drawer layout that forms its root and the toolbar
 * and fragment container frames are exposed as final fields. It also holds a HomeActivity
 * reference whose setter a concrete subclass provides. The inflate overloads create the views and
 * the binding in one step, and bind wraps an existing view tree. Overloads without a
 * bindingComponent pass DataBindingUtil's default one.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerToolbar;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * Null until setHomeActivity is called; getHomeActivity returns it unchanged.
     */
    @Bindable
    protected HomeActivity mHomeActivity;

    /**
     * The subclass constructor has already resolved these views from the inflated tree.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout containerToolbar, DrawerLayout drawerLayout, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerToolbar = containerToolbar;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setHomeActivity(@Nullable HomeActivity homeActivity);

    @Nullable
    public HomeActivity getHomeActivity() {
        return mHomeActivity;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached, with no parent and attachToRoot false, so the caller must add the
     * returned root to a parent.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, bindingComponent);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root inflated from activity_home for the lookup by layout id to match.
     */
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityHomeBinding)bind(bindingComponent, view, R.layout.activity_home);
    }
}
