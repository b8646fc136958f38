/*
 * Connects the OTP screen layout to an OtpFragment. The constructor maps the inflated view tree
 * into an array, passes the views to the parent binding and creates three click callbacks that
 * share one routing method. executeBindings attaches those callbacks to the next, verify and
 * resend buttons only when the full-rebind bit 0x2 is set, which happens after construction or
 * invalidateAll. Each click reads the fragment set at that moment and calls requestOtp, verifyOtp
 * or onResendOtpClick on it. mDirtyFlags is shared by the setters and executeBindings and is
 * touched only while synchronized on this binding.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.generated.callback.OnClickListener;
import engage.obeya.visitormanagement.ui.components.fragments.otp.OtpFragment;

public class FragmentOtpBindingImpl extends FragmentOtpBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are not listed here,
        // so those views are found through binding tags in the layout instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.enter_mobile_number, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.ccp, 6);
        sViewsWithIds.put(R.id.input_layout_phone_number, 7);
        sViewsWithIds.put(R.id.phone_number, 8);
        sViewsWithIds.put(R.id.otp_layout, 9);
        sViewsWithIds.put(R.id.timer_text_view, 10);
        sViewsWithIds.put(R.id.seconds_remaining, 11);
        sViewsWithIds.put(R.id.contact_number, 12);
        sViewsWithIds.put(R.id.pinview, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback18;

    public FragmentOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one more than the highest slot, 13, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor's parameters expect. The 0 is the
        // local field count, because this binding observes no fields.
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[7]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.goodiebag.pinview.Pinview) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[2]
            );
        // The tags on the root and the three buttons were only needed to find them during mapping,
        // so they are cleared here. setRootTag then attaches this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.resendOtp.setTag(null);
        this.verifyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x2 and schedules the first rebind, in which
        // the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because executeBindings acts only on 0x2.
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
        // 17 is the only variable id accepted. A value for it that is not an OtpFragment fails the
        // cast, and any other id returns false without changing anything.
        if (17 == variableId) {
            setOtpfragment((OtpFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtpfragment(@Nullable OtpFragment Otpfragment) {
        this.mOtpfragment = Otpfragment;
        synchronized(this) {
            // Bit 0x1 alone leads to no view work, because clicks read mOtpfragment when they
            // happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a bit set during the view updates
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtpFragment otpfragment = mOtpfragment;
        // After construction plus a setter call the flags are 0x3, and 0x3 & 0x2 = 0x2, so the
        // listeners attach. A later setter-only pass sees 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nextButton.setOnClickListener(mCallback16);
            this.resendOtp.setOnClickListener(mCallback18);
            this.verifyButton.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The clicked view is ignored. An id outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // otpfragment
                OtpFragment otpfragment = mOtpfragment;
                // otpfragment.requestOtp()
                boolean otpfragmentJavaLangObjectNull = false;
                // otpfragment != null
                otpfragmentJavaLangObjectNull = (otpfragment) != (null);
                // Reading the field once into a local lets the null check and the call use the
                // same reference. While no fragment is set, the click is dropped.
                if (otpfragmentJavaLangObjectNull) {


                    otpfragment.requestOtp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // otpfragment
                OtpFragment otpfragment = mOtpfragment;
                // otpfragment.verifyOtp()
                boolean otpfragmentJavaLangObjectNull = false;
                // otpfragment != null
                otpfragmentJavaLangObjectNull = (otpfragment) != (null);
                if (otpfragmentJavaLangObjectNull) {


                    otpfragment.verifyOtp();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // otpfragment
                OtpFragment otpfragment = mOtpfragment;
                // otpfragment.onResendOtpClick()
                boolean otpfragmentJavaLangObjectNull = false;
                // otpfragment != null
                otpfragmentJavaLangObjectNull = (otpfragment) != (null);
                if (otpfragmentJavaLangObjectNull) {


                    otpfragment.onResendOtpClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
