/*
 * Makes a tap anywhere on the success screen's root call loadHomeFragment on the bound
 * SuccessEnquireFragment. The constructor maps the five views, creates one click listener and
 * invalidates, and the first executeBindings pass then attaches the listener to parentLayout.
 * Setting the fragment sets bit 0x1 and requests a rebind. The listener reads the fragment only
 * when a tap arrives, so bit 0x2 alone drives the single view write.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

public class FragmentEnquireSuccessBindingImpl extends FragmentEnquireSuccessBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only four ids are listed because the root takes slot 0. It is passed on as parentLayout
        // rather than kept in a separate field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.congrats, 1);
        sViewsWithIds.put(R.id.thanks_tv, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.guideline3, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentEnquireSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentEnquireSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Leaves bit 0x2 set, so the listener is attached on the first pass.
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
        if (20 == variableId) {
            setSuccessenquirefragment((engage.obeya.visitormanagement.ui.components.fragments.successenquire.SuccessEnquireFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuccessenquirefragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.successenquire.SuccessEnquireFragment Successenquirefragment) {
        this.mSuccessenquirefragment = Successenquirefragment;
        synchronized(this) {
            // For example, the flags are 0x2 after construction and become 0x3 here;
            // executeBindings brings them back to 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered callbacks that variable id 20 changed.
        notifyPropertyChanged(20);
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
            // Reads and clears the flags under one lock, so flags raised by concurrent setters are
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.successenquire.SuccessEnquireFragment successenquirefragment = mSuccessenquirefragment;
        // The listener is attached only on a full invalidation. A plain fragment change (0x1)
        // skips this, since the same listener stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.parentLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // successenquirefragment
        engage.obeya.visitormanagement.ui.components.fragments.successenquire.SuccessEnquireFragment successenquirefragment = mSuccessenquirefragment;
        // successenquirefragment != null
        boolean successenquirefragmentJavaLangObjectNull = false;



        // Uses a local copy so the null check and the call see the same reference. If no fragment
        // is bound, a tap does nothing.
        successenquirefragmentJavaLangObjectNull = (successenquirefragment) != (null);
        if (successenquirefragmentJavaLangObjectNull) {


            successenquirefragment.loadHomeFragment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): successenquirefragment
        flag 1 (0x2L): null
    flag mapping end*/
}
