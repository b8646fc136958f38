package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds one item_users_search row: the first line shows the user's name; the company line is set
 * by the adapter.
 */
public class ItemUsersSearchBindingImpl extends ItemUsersSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, kept as usersSearchLayout; slot 1, the name view, is found by its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The company line has no expression, so it is looked up by id into slot 2.
        sViewsWithIds.put(R.id.employee_company_details, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemUsersSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 the root, 1 the name view, 2 the company line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUsersSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, slot 2 before slot 0, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Lookup tags are cleared once the views are in their slots.
        this.usersSearchLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means everything is stale; either flag passes the 0x3 mask below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The 23 is the generated variable id for userslist, the id UsersSearchAdapter passes.
        if (23 == variableId) {
            setUserslist((engage.obeya.visitormanagement.apimodel.components.searchusers.UsersList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserslist(@Nullable engage.obeya.visitormanagement.apimodel.components.searchusers.UsersList Userslist) {
        this.mUserslist = Userslist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id as in setVariable.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock; a later setter call flags a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.apimodel.components.searchusers.UsersList userslist = mUserslist;
        java.lang.String userslistName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item clears the name line.
                if (userslist != null) {
                    // read userslist.name
                    userslistName = userslist.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userslistName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userslist
        flag 1 (0x2L): null
    flag mapping end*/
}
