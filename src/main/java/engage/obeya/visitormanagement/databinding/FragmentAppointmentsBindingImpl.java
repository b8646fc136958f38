/*
 * Binds the appointments fragment layout. The constructor picks out the inflated views by index,
 * and a single dirty-flag word records what must be rebound. Setting the fragment marks bit 0 and
 * invalidateAll sets bit 1. executeBindings clears the word and attaches the click callback to the
 * proceed button only when bit 1 was set. The callback reads the fragment field at click time, so
 * a click that comes before a fragment is set does nothing.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds fragment_appointments and forwards clicks on the proceed button to
 * AppointmentsFragment.proceed.
 */
public class FragmentAppointmentsBindingImpl extends FragmentAppointmentsBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (the root) and slot 1 (the proceed
        // button) have no entry here; they are found by their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_feed_text_view, 2);
        sViewsWithIds.put(R.id.appointments_layout, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.appointments, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;

    public FragmentAppointmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proceedBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Sets bit 1 so that the first executeBindings wires the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 0 is dropped. That has no effect, since
                // executeBindings tests only bit 1.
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
        // The 4 is the generated variable id for appointmentsfragment; any other id returns false.
        if (4 == variableId) {
            setAppointmentsfragment((engage.obeya.visitormanagement.ui.components.fragments.appointments.AppointmentsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointmentsfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.appointments.AppointmentsFragment Appointmentsfragment) {
        this.mAppointmentsfragment = Appointmentsfragment;
        synchronized(this) {
            // Bit 0 requests a rebind, but executeBindings reads nothing from the fragment, so the
            // listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same variable id that setVariable checks.
        notifyPropertyChanged(4);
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
            // The flags are copied and cleared under the lock, so a change made while bindings run
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.appointments.AppointmentsFragment appointmentsfragment = mAppointmentsfragment;
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener does not capture the fragment, so it stays valid when the fragment
            // changes; only invalidateAll reattaches it.
            this.proceedBtn.setOnClickListener(mCallback19);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // appointmentsfragment
        engage.obeya.visitormanagement.ui.components.fragments.appointments.AppointmentsFragment appointmentsfragment = mAppointmentsfragment;
        // appointmentsfragment != null
        boolean appointmentsfragmentJavaLangObjectNull = false;



        // The fragment is null when the click comes before setAppointmentsfragment or after it was
        // set to null, and the click is then ignored.
        appointmentsfragmentJavaLangObjectNull = (appointmentsfragment) != (null);
        if (appointmentsfragmentJavaLangObjectNull) {




            appointmentsfragment.proceed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appointmentsfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
