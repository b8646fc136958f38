/*
 * Binds the register-device layout to a RegDeviceFragment. The view tree is mapped into three
 * slots, a single click callback is attached to registerDevice on a full rebind, and each click
 * calls registerDevice on the current fragment, if one is set. Bit 0x2 of mDirtyFlags means a full
 * rebind and bit 0x1 means the fragment changed. Only 0x2 causes work in executeBindings, and
 * every flag access is synchronized on this binding.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.generated.callback.OnClickListener;
import engage.obeya.visitormanagement.ui.components.fragments.regdevice.RegDeviceFragment;

public class FragmentRegisterDeviceBindingImpl extends FragmentRegisterDeviceBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only register_code is found by id, in slot 2. Slots 0 and 1, the root and the button,
        // are located through binding tags.
        sViewsWithIds.put(R.id.register_code, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;

    public FragmentRegisterDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the button and the register code text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the locating tags from the root and the button once they are mapped. setRootTag
        // then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.registerDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. A pending 0x1 is lost harmlessly, since
                // executeBindings tests only 0x2.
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
        // 18 is the only variable id accepted. Other ids return false and change nothing.
        if (18 == variableId) {
            setRegdevicefragment((RegDeviceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegdevicefragment(@Nullable RegDeviceFragment Regdevicefragment) {
        this.mRegdevicefragment = Regdevicefragment;
        synchronized(this) {
            // 0x1 alone causes no view work, because the click handler reads mRegdevicefragment at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter running during the pass sets a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        RegDeviceFragment regdevicefragment = mRegdevicefragment;
        // After construction the flags are 0x2, so the listener attaches. A later setter alone
        // gives 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.registerDevice.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // regdevicefragment
        RegDeviceFragment regdevicefragment = mRegdevicefragment;
        // regdevicefragment != null
        boolean regdevicefragmentJavaLangObjectNull = false;



        // Both sourceId and the clicked view are ignored. The local copy keeps the null check and
        // the call on one reference, and with no fragment set the click is dropped.
        regdevicefragmentJavaLangObjectNull = (regdevicefragment) != (null);
        if (regdevicefragmentJavaLangObjectNull) {


            regdevicefragment.registerDevice();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
