/*
 * Concrete binding for activity_home that only locates views. It fills a three-slot array with the
 * drawer root and the two frames, and has no binding expressions. Its dirty-flag bookkeeping
 * follows the same pattern as the capture binding, but executeBindings just clears the flags
 * without touching any view.
 */
package engage.obeya.visitormanagement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root drawer layout, is found from the root itself rather than from this
        // table.
        sViewsWithIds.put(R.id.container_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
        );
        // Clears the tag that was used to find the drawer root in the inflated tree.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the homeActivity variable; any other id returns false.
        if (14 == variableId) {
            setHomeActivity((engage.obeya.visitormanagement.ui.components.home.HomeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeActivity(@Nullable engage.obeya.visitormanagement.ui.components.home.HomeActivity HomeActivity) {
        // Only stores the reference. No dirty bit, notifyPropertyChanged or rebind follows, and
        // executeBindings does not read it.
        this.mHomeActivity = HomeActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock, so hasPendingBindings reports false
            // afterwards; there is no view work to do.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
