/*
 * Connects the capture button of fragment_captureid to the current CaptureIdFragment through a
 * dirty-flag rebind cycle. The constructor locates the views, clears their lookup tags and creates
 * one click callback. It then marks flag 0x2 and requests a rebind, and executeBindings later
 * attaches that callback to the button. Setting the fragment only marks flag 0x1, which
 * executeBindings does not act on. So the button keeps the same listener, and each click reads
 * whichever fragment is stored at that moment. Every flag read and write happens inside
 * synchronized(this).
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds fragment_captureid and forwards clicks on the capture button to
 * CaptureIdFragment.capture.
 */
public class FragmentCaptureidBindingImpl extends FragmentCaptureidBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills; views listed here
        // are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the capture button, is found by its tag; slot 0 is the root.
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.cards_recyclerview, 3);
        sViewsWithIds.put(R.id.captured_id_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCaptureidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Each view's index in bindings is its slot: 0 is the root, 1 the capture button, and 2 to 4
     * come from sViewsWithIds. The casts must match what the layout really contains at those
     * slots, or construction fails with a ClassCastException.
     */
    private FragmentCaptureidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that let mapBindings find the button and the root are cleared so they do not
        // stay on the views.
        this.captureBtn.setTag(null);
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones initial flag value is replaced by 0x2
        // before the first pass, and that pass sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings ignores
                // that bit anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone after a setter, even though a
            // pass for that bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the generated id of the captureidfragment variable; any other id returns false.
        if (6 == variableId) {
            setCaptureidfragment((engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Trace: after construction the flags are 0x2. This call makes them 0x3, and the next
     * executeBindings copies 0x3, clears it to 0 and sets the listener because 0x3 & 0x2 is
     * nonzero. A later call leaves only 0x1, and that pass touches no view.
     */
    @Override
    public void setCaptureidfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment Captureidfragment) {
        this.mCaptureidfragment = Captureidfragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that variable 6 changed before scheduling the
        // pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returns false because the binding registers no observable fields, so no field change ever
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeros the flags under the lock, so a setter that runs during this pass leaves its
     * bit for the following pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment captureidfragment = mCaptureidfragment;
        // Listeners are set once; the callbacks read the current captureidfragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.captureBtn.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // captureidfragment
        engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment captureidfragment = mCaptureidfragment;
        // captureidfragment != null
        boolean captureidfragmentJavaLangObjectNull = false;
        // If no fragment has been set, or null was set, the click does nothing.
        captureidfragmentJavaLangObjectNull = (captureidfragment) != (null);
        if (captureidfragmentJavaLangObjectNull) {


            captureidfragment.capture();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): captureidfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
