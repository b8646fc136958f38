/*
 * Connects the notify layout to a VNotifyFragment through one click listener on sendNotify, which
 * calls sendNotify on the fragment. Construction maps eight views, clears the root and button
 * tags, builds the listener with id 1 and calls invalidateAll. The 0x2 bit that invalidateAll sets
 * makes the next executeBindings attach the listener. Setting the fragment marks only bit 0x1,
 * which executeBindings ignores, because the listener reads the fragment field on each click.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

public class FragmentVnotifyBindingImpl extends FragmentVnotifyBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 and the send button slot 1, both found by layout tag. The id-only
        // views fill slots 2 to 7, so mapBindings receives 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.whom, 2);
        sViewsWithIds.put(R.id.search_results, 3);
        sViewsWithIds.put(R.id.input_layout_employee_name, 4);
        sViewsWithIds.put(R.id.employee_name, 5);
        sViewsWithIds.put(R.id.input_layout_visit_purpose, 6);
        sViewsWithIds.put(R.id.visit_purpose, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public FragmentVnotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVnotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the employee name input, 4 its wrapper, 6 the purpose wrapper, 3 the results
        // list, 1 the button, 7 the purpose input and 2 the label, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[4]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag was only needed to find the button during mapping.
        this.sendNotify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Called after the listener is built, so the first executeBindings attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, because bit 0x2 alone covers everything executeBindings
                // does.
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
        // Only id 26 reaches setVnotifyfragment; other ids return false without touching state.
        if (26 == variableId) {
            setVnotifyfragment((engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVnotifyfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment Vnotifyfragment) {
        this.mVnotifyfragment = Vnotifyfragment;
        synchronized(this) {
            // Bit 0x1 is enough here, since the listener already reads mVnotifyfragment at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under one lock so a flag set by a concurrent setter is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment vnotifyfragment = mVnotifyfragment;
        // Attaches the listener only on full invalidation; after construction the flags are 0x2,
        // so this runs once at the first bind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sendNotify.setOnClickListener(mCallback5);
        }
    }
    /**
     * The single listener makes sourceId irrelevant. A click while the fragment is null is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vnotifyfragment
        engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment vnotifyfragment = mVnotifyfragment;
        // vnotifyfragment != null
        boolean vnotifyfragmentJavaLangObjectNull = false;



        vnotifyfragmentJavaLangObjectNull = (vnotifyfragment) != (null);
        if (vnotifyfragmentJavaLangObjectNull) {




            vnotifyfragment.sendNotify();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vnotifyfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
