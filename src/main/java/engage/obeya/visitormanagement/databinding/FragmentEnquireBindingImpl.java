/*
 * Makes a tap on the submit button call submit on the bound EnquireFragment. The constructor finds
 * the twelve views, creates one click listener and invalidates everything, and the first
 * executeBindings pass then attaches that listener. setEnquirefragment sets bit 0x1 and requests a
 * rebind, but only bit 0x2 attaches the listener. That is enough, because the click path reads
 * mEnquirefragment when the tap happens rather than when views are bound. Every read and write of
 * the flags takes the binding's own lock.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

public class FragmentEnquireBindingImpl extends FragmentEnquireBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 11 come from view ids, and slot 0 is the root. Slot 1, the submit button, is
        // missing from this table, so mapBindings reaches it through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plans_spinner, 2);
        sViewsWithIds.put(R.id.team_size, 3);
        sViewsWithIds.put(R.id.input_layout_phone, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.input_layout_email, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.input_layout_company_name, 8);
        sViewsWithIds.put(R.id.company_name, 9);
        sViewsWithIds.put(R.id.input_layout_full_name, 10);
        sViewsWithIds.put(R.id.full_name, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentEnquireBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root, the submit button and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEnquireBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[8]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[6]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[10]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button's tag was needed only to find it during mapping; clearing it leaves the tag
        // free.
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 and schedules the first pass, which attaches the submit listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (10 == variableId) {
            setEnquirefragment((engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnquirefragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment Enquirefragment) {
        this.mEnquirefragment = Enquirefragment;
        synchronized(this) {
            // Example: the flags are 0x2 after construction. Setting the fragment before the first
            // pass makes them 0x3; setting it after that pass makes them 0x1, which leaves the
            // listener as it was.
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property-change callbacks that variable id 10 changed.
        notifyPropertyChanged(10);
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
            // Copies and then zeroes the flags under the lock. A flag set by another thread after
            // this point starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment enquirefragment = mEnquirefragment;
        // The listener is attached only after a full invalidation, because it does not depend on
        // which fragment is bound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // enquirefragment != null
        boolean enquirefragmentJavaLangObjectNull = false;
        // enquirefragment
        engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment enquirefragment = mEnquirefragment;



        // The fragment is read once into a local, so a concurrent setter cannot swap it between
        // the null check and the call. If no fragment is bound, the tap does nothing.
        enquirefragmentJavaLangObjectNull = (enquirefragment) != (null);
        if (enquirefragmentJavaLangObjectNull) {


            enquirefragment.submit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enquirefragment
        flag 1 (0x2L): null
    flag mapping end*/
}
