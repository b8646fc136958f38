/*
 * Concrete binding for activity_capture that wires the accept button to CaptureActivity.accept.
 * The constructor locates the views into a five-slot array, creates one click callback and marks
 * everything dirty. executeBindings then consumes the dirty bits and attaches that callback. Bit
 * 0x1 records a new captureactivity and bit 0x2 a full invalidation, and every access to
 * mDirtyFlags happens under the instance lock. The click handler reads mCaptureactivity at click
 * time, so an activity set later still takes effect without reattaching the listener.
 */
package engage.obeya.visitormanagement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

public class ActivityCaptureBindingImpl extends ActivityCaptureBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array. Slot 0, the root layout, and slot 1, the
        // accept button, are not listed here.
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.image_title, 3);
        sViewsWithIds.put(R.id.captured_id_image, 4);
    }

    /**
     * Starts with every bit set, so work is pending even before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ActivityCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.acceptBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, the only bit executeBindings tests, so the next
            // pass attaches the click listener again.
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
        // Id 5 is the captureactivity variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false to report that the variable is not in this layout.
        if (5 == variableId) {
            setCaptureactivity((engage.obeya.visitormanagement.CaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCaptureactivity(@Nullable engage.obeya.visitormanagement.CaptureActivity Captureactivity) {
        this.mCaptureactivity = Captureactivity;
        synchronized(this) {
            // Marking 0x1 schedules a rebind, but no view depends on that bit; the new activity is
            // picked up when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits that another thread sets after this
        // point survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.CaptureActivity captureactivity = mCaptureactivity;

        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full invalidation, that is, the first pass after construction or
            // after invalidateAll.
            this.acceptBtn.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // captureactivity != null
        boolean captureactivityJavaLangObjectNull = false;
        // captureactivity
        engage.obeya.visitormanagement.CaptureActivity captureactivity = mCaptureactivity;



        // A click before setCaptureactivity, or after it has been set to null, does nothing.
        captureactivityJavaLangObjectNull = (captureactivity) != (null);
        if (captureactivityJavaLangObjectNull) {




            captureactivity.accept();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): captureactivity
        flag 1 (0x2L): null
    flag mapping end*/
}
