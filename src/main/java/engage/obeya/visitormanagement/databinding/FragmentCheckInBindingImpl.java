/*
 * Wires the search and scan buttons of fragment_check_in to the current CheckInFragment. The
 * constructor finds the views through mapBindings, clears their lookup tags and creates two click
 * callbacks that point back to this binding. It then requests a first pass with flag 0x2, and
 * executeBindings attaches both callbacks to their buttons. _internalCallbackOnClick uses each
 * callback's source id to decide whether search or launchQr runs. Changing the fragment only marks
 * flag 0x1, which leaves the listeners alone, so each click uses whatever fragment is stored when
 * it happens.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds fragment_check_in: the search button calls CheckInFragment.search and the scan button
 * CheckInFragment.launchQr, through callbacks with source ids 1 and 2.
 */
public class FragmentCheckInBindingImpl extends FragmentCheckInBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    /**
     * Null because no other layout is included into this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; views listed here are located by id rather
        // than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, the search and scan buttons, are found by their tags; slot 0 is the root.
        sViewsWithIds.put(R.id.input_layout_phone_number, 3);
        sViewsWithIds.put(R.id.phone_number, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 2 routes clicks from this listener to the launchQr branch; the search listener
     * uses source id 1.
     */
    private final android.view.View.OnClickListener mCallback8;

    public FragmentCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds searchBtn and slot 2 holds scanQrBtn, so bindings[2] is passed before
        // bindings[1] to match the scanQrBtn, searchBtn parameter order; swapping them would cross
        // the two buttons.
        super(bindingComponent, root, 0
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags mapBindings relied on, so they do not stay on the views.
        this.mboundView0.setTag(null);
        this.scanQrBtn.setTag(null);
        this.searchBtn.setTag(null);
        // Stores this binding on the root so a later bind call on that view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        mCallback8 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer, replacing the all-ones start value with 0x2 so the
        // first pass installs both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; that bit drives no view update, so nothing is
                // skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 still reports pending work even though the pass it triggers changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the generated id of the checkinfragment variable; any other id returns false.
        if (7 == variableId) {
            setCheckinfragment((engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Trace: flags are 0x2 after construction. This call raises them to 0x3, and the next pass
     * takes 0x3, resets it to 0 and sets both listeners since bit 0x2 is set. A later call leaves
     * 0x1 only, and that pass changes nothing on screen.
     */
    @Override
    public void setCheckinfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment Checkinfragment) {
        this.mCheckinfragment = Checkinfragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for variable 7, then schedules the pass.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags inside the lock; a setter racing with this pass sets its bit for
     * the next pass instead of losing it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment checkinfragment = mCheckinfragment;
        // Listeners are set once; the callbacks read the current checkinfragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.scanQrBtn.setOnClickListener(mCallback8);
            // Each button gets its own callback object, and the source id inside it is what tells
            // the two clicks apart.
            this.searchBtn.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // checkinfragment
                engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment checkinfragment = mCheckinfragment;
                // checkinfragment != null
                boolean checkinfragmentJavaLangObjectNull = false;
                // A missing fragment turns the search click into a no-op.
                checkinfragmentJavaLangObjectNull = (checkinfragment) != (null);
                if (checkinfragmentJavaLangObjectNull) {


                    checkinfragment.search();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // checkinfragment
                engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment checkinfragment = mCheckinfragment;
                // checkinfragment != null
                boolean checkinfragmentJavaLangObjectNull = false;
                // A missing fragment likewise makes the scan click do nothing.
                checkinfragmentJavaLangObjectNull = (checkinfragment) != (null);
                if (checkinfragmentJavaLangObjectNull) {


                    checkinfragment.launchQr();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkinfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
