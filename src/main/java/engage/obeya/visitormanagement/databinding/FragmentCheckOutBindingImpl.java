/*
 * Wires the search and scan buttons of fragment_check_out to the current CheckOutFragment. The
 * constructor resolves the views with mapBindings, removes their lookup tags and builds two click
 * callbacks aimed back at this binding. It then starts a first pass with flag 0x2, in which
 * executeBindings installs both callbacks. On a click, _internalCallbackOnClick picks search or
 * launchQr by the callback's source id. Replacing the fragment sets only flag 0x1 and leaves the
 * listeners as they are, so each click reaches the fragment stored at that moment.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds fragment_check_out: the search button calls CheckOutFragment.search and the scan button
 * CheckOutFragment.launchQr, through callbacks with source ids 1 and 2.
 */
public class FragmentCheckOutBindingImpl extends FragmentCheckOutBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    /**
     * Null since this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot in the bindings array for each view found by id; the buttons are located
        // by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, the search and scan buttons, are found by their tags; slot 0 is the root.
        sViewsWithIds.put(R.id.input_layout_phone_number, 3);
        sViewsWithIds.put(R.id.phone_number, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Carries source id 2, which _internalCallbackOnClick routes to launchQr; the search listener
     * carries source id 1.
     */
    private final android.view.View.OnClickListener mCallback10;

    public FragmentCheckOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCheckOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // searchBtn sits in slot 1 and scanQrBtn in slot 2, so bindings[2] precedes bindings[1] to
        // fit the scanQrBtn, searchBtn parameter order; reversing them would swap the buttons'
        // actions.
        super(bindingComponent, root, 0
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the lookup tags used by mapBindings so they are not left on the views.
        this.mboundView0.setTag(null);
        this.scanQrBtn.setTag(null);
        this.searchBtn.setTag(null);
        // Attaches this binding to the root so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback9 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        mCallback10 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 2);
        // Executes after the field initializer, so the all-ones starting flags become 0x2 and the
        // first pass sets both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pending 0x1 is overwritten here, which loses nothing because that bit updates
                // no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Even 0x1 alone reports pending work, although the pass it leads to changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the generated id of the checkoutfragment variable; any other id returns false.
        if (8 == variableId) {
            setCheckoutfragment((engage.obeya.visitormanagement.ui.components.fragments.checkout.CheckOutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Trace: after construction the flags hold 0x2. This call makes them 0x3, and the next pass
     * reads 0x3, clears it to 0 and installs both listeners because bit 0x2 is set. Any later call
     * leaves just 0x1, and that pass does nothing visible.
     */
    @Override
    public void setCheckoutfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.checkout.CheckOutFragment Checkoutfragment) {
        this.mCheckoutfragment = Checkoutfragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property-change callbacks for variable 8 before scheduling the pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Nothing observable is registered, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a setter that lands mid-pass keeps its bit for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.checkout.CheckOutFragment checkoutfragment = mCheckoutfragment;
        // Listeners are set once; the callbacks read the current checkoutfragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.scanQrBtn.setOnClickListener(mCallback10);
            // Each button has its own callback object, and the source id inside it is what
            // separates search from scan.
            this.searchBtn.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 fall through every case with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // checkoutfragment
                engage.obeya.visitormanagement.ui.components.fragments.checkout.CheckOutFragment checkoutfragment = mCheckoutfragment;
                // checkoutfragment != null
                boolean checkoutfragmentJavaLangObjectNull = false;
                // If no fragment is stored, a search click is ignored.
                checkoutfragmentJavaLangObjectNull = (checkoutfragment) != (null);
                if (checkoutfragmentJavaLangObjectNull) {


                    checkoutfragment.search();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // checkoutfragment
                engage.obeya.visitormanagement.ui.components.fragments.checkout.CheckOutFragment checkoutfragment = mCheckoutfragment;
                // checkoutfragment != null
                boolean checkoutfragmentJavaLangObjectNull = false;
                // If no fragment is stored, a scan click is ignored too.
                checkoutfragmentJavaLangObjectNull = (checkoutfragment) != (null);
                if (checkoutfragmentJavaLangObjectNull) {


                    checkoutfragment.launchQr();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkoutfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
