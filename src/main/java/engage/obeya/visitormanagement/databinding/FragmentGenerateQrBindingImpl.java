/*
 * Wires the print button of fragment_generate_qr to the current GenerateQRFragment, and locates
 * the badge views for its base class. The constructor finds nine views through mapBindings, clears
 * the tags on the root and the button and creates one click callback. It then requests a first
 * pass with flag 0x2, in which executeBindings attaches that callback. Replacing the fragment
 * marks only flag 0x1, so the listener stays in place and each click reads the fragment stored at
 * that time. Flag access is guarded by synchronized(this).
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds fragment_generate_qr and forwards clicks on the print button to GenerateQRFragment.print.
 */
public class FragmentGenerateQrBindingImpl extends FragmentGenerateQrBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    /**
     * Null because no layout is included into this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id-located view its slot in the bindings array; together with the root at 0
        // and the button at 1 this fills slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the print button, is found by its tag; slots 2 to 8 are the badge views in
        // layout order.
        sViewsWithIds.put(R.id.qr_layout, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.visitor_img, 4);
        sViewsWithIds.put(R.id.visitor_name, 5);
        sViewsWithIds.put(R.id.host_name, 6);
        sViewsWithIds.put(R.id.checkin_date_time, 7);
        sViewsWithIds.put(R.id.qr_image, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback20;

    public FragmentGenerateQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots, one more than the highest index 8 used for qr_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGenerateQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot given in sViewsWithIds, for example bindings[7] is
        // checkin_date_time and bindings[1] the print button, in the order the base constructor
        // lists its view parameters rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the lookup tags from the button and root so they do not remain after binding.
        this.print.setTag(null);
        // Keeps this binding on the root so a later bind on that view returns to it.
        setRootTag(root);
        // listeners
        mCallback20 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Follows the field initializer, so the all-ones initial flags become 0x2 and the first
        // pass installs the print listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1, which no view update depends on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 still counts as pending although its pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The 11 is the generated variable id for generateqrfragment.
        if (11 == variableId) {
            setGenerateqrfragment((engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Trace: flags are 0x2 after construction. This call turns them into 0x3, and the next pass
     * reads 0x3, resets it to 0 and sets the listener because bit 0x2 is set. A later call leaves
     * only 0x1, and that pass touches no view.
     */
    @Override
    public void setGenerateqrfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment Generateqrfragment) {
        this.mGenerateqrfragment = Generateqrfragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change callbacks that variable 11 changed, then schedules the pass.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one locked step, so a setter running during this pass leaves
     * its bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment generateqrfragment = mGenerateqrfragment;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on the 0x2 pass; it reads the stored fragment at click
            // time instead of capturing the one present now.
            this.print.setOnClickListener(mCallback20);
        }
    }
    /**
     * Only one callback exists here, so sourceId is not checked and every click goes to print.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // generateqrfragment
        engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment generateqrfragment = mGenerateqrfragment;
        // generateqrfragment != null
        boolean generateqrfragmentJavaLangObjectNull = false;



        generateqrfragmentJavaLangObjectNull = (generateqrfragment) != (null);
        // With no fragment stored, or after setting null, a print click does nothing.
        if (generateqrfragmentJavaLangObjectNull) {




            generateqrfragment.print();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): generateqrfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
