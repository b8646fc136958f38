/*
 * Shows an Appointment's visitor name in the row's name TextView whenever the appointment variable
 * is set or the binding is fully invalidated. The constructor maps the row into four slots, passes
 * slots 1 to 3 to the parent, clears the tags and forces a full rebind. setAppointment stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings then reads getVisitorName and
 * writes it with TextViewBindingAdapter.setText. Both bit 0x1 and the full-rebind bit 0x2 trigger
 * that write, tested together with the mask 0x3.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds one item_appointments row: the name view shows the appointment's visitor name; the time
 * and marker are set by the adapter.
 */
public class ItemAppointmentsBindingImpl extends ItemAppointmentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1, the name view, carries an expression and is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are plain id lookups that carry no expression.
        sViewsWithIds.put(R.id.imageView6, 2);
        sViewsWithIds.put(R.id.time, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAppointmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAppointmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes idCardName, the view that executeBindings writes. Slots 2 and 3 are an
        // ImageView and a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tag only marked the view for lookup; it is cleared once the view is in the array.
        this.idCardName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind, and it falls inside the 0x3 mask, so the name is
                // written on the first pass.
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
        // The 3 is the generated variable id for appointment, the id AppointmentsAdapter passes.
        if (3 == variableId) {
            setAppointment((engage.obeya.visitormanagement.apimodel.components.appointments.Appointment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointment(@Nullable engage.obeya.visitormanagement.apimodel.components.appointments.Appointment Appointment) {
        this.mAppointment = Appointment;
        synchronized(this) {
            // Bit 0x1 is within the 0x3 mask in executeBindings, so the next pass reads the name
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set meanwhile stay for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appointmentVisitorName = null;
        engage.obeya.visitormanagement.apimodel.components.appointments.Appointment appointment = mAppointment;

        // For example, after setAppointment the flags are 0x1, and 0x1 & 0x3 is 1, so the name is
        // read. A fresh binding has 0x2, and 0x2 & 0x3 is 2, which takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null appointment leaves the name null, and the view then shows empty text.
                if (appointment != null) {
                    // read appointment.visitorName
                    appointmentVisitorName = appointment.getVisitorName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCardName, appointmentVisitorName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appointment
        flag 1 (0x2L): null
    flag mapping end*/
}
