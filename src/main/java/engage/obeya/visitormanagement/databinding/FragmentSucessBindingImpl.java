/*
 * Binds the success layout to a SuccessFragment. The view tree is mapped into a seven-slot array,
 * and a single click callback is attached to printBadge on a full rebind. Each click calls
 * getBadge on the fragment set at that moment and does nothing when none is set. Bit 0x2 of
 * mDirtyFlags means a full rebind and bit 0x1 means the fragment changed. mDirtyFlags is read and
 * written only while synchronized on this binding.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.generated.callback.OnClickListener;
import engage.obeya.visitormanagement.ui.components.fragments.success.SuccessFragment;

public class FragmentSucessBindingImpl extends FragmentSucessBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are found by id. Slot 0, the root, and slot 1, printBadge, are located
        // through binding tags in the layout.
        sViewsWithIds.put(R.id.congrats, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.congrats_tv, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback21;

    public FragmentSucessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, printBadge and the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSucessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order. The 0 means no observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After mapping, the locating tags on the root and printBadge are cleared, and setRootTag
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.printBadge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        // Turns the all-ones initial flags into 0x2 and schedules a rebind, which attaches the
        // listener.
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
        // Only id 21 is accepted. A value that is not a SuccessFragment fails the cast, and other
        // ids return false.
        if (21 == variableId) {
            setSuccessfragment((SuccessFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuccessfragment(@Nullable SuccessFragment Successfragment) {
        this.mSuccessfragment = Successfragment;
        synchronized(this) {
            // 0x1 alone does no view work, because getBadge is called on whatever mSuccessfragment
            // holds at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // Copying and clearing together under the lock means a bit set by a concurrent setter
            // survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuccessFragment successfragment = mSuccessfragment;
        // A setter run before the first pass leaves the flags at 0x3, and 0x3 & 0x2 = 0x2, so the
        // listener attaches. Later setter-only passes see 0x1 and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.printBadge.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // successfragment
        SuccessFragment successfragment = mSuccessfragment;
        // successfragment != null
        boolean successfragmentJavaLangObjectNull = false;



        // sourceId and the clicked view are ignored because there is one callback. The local copy
        // keeps the check and the call on one reference, and a null fragment drops the click.
        successfragmentJavaLangObjectNull = (successfragment) != (null);
        if (successfragmentJavaLangObjectNull) {


            successfragment.getBadge();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
