/*
 * Wires the three buttons of fragment_home to a HomeFragment. Each button gets its own click
 * listener, and the listener's source id selects the fragment method in _internalCallbackOnClick.
 * The constructor maps the root into five slots, passes four to the parent, clears the tags,
 * creates listeners with ids 1 to 3 and marks a full rebind. executeBindings takes and clears the
 * dirty flags under the lock and installs the listeners only on a full rebind (0x2). Changing the
 * fragment only sets 0x1 and requests a rebind, because the listeners look up mHomefragment on
 * every click.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds fragment_home and routes its three button clicks to HomeFragment: 1 checkOut,
 * 2 hadInvitation, 3 contactLess.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3, the buttons, are found by their tags; slot 0 is the root.
        sViewsWithIds.put(R.id.home_recyler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback13 carries source 1 (check-out), mCallback14 source 2 (invitation) and mCallback22
     * source 3 (contactless).
     */
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback22;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each button's slot number equals its click source id: check-out 1, invitation 2,
        // contactless 3. Slot 4 is the list.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The buttons and the root were found by their tags during mapping; the tags are cleared
        // here.
        this.checkOutBtn.setTag(null);
        this.contactlessBtn.setTag(null);
        this.invitationBtn.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        mCallback14 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 2);
        mCallback22 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit so that the first pass installs all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; the full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a pass is pending; executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the generated id of the homefragment variable; any other id returns false.
        if (15 == variableId) {
            setHomefragment((engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomefragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment Homefragment) {
        this.mHomefragment = Homefragment;
        synchronized(this) {
            // Only the fragment bit is set, and executeBindings ignores it unless 0x2 is also set,
            // so no listener is installed again.
            mDirtyFlags |= 0x1L;
        }
        // 15 is the same id that setVariable checks.
        notifyPropertyChanged(15);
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
            // Copying and clearing under one lock keeps bits set concurrently for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment homefragment = mHomefragment;
        // Listeners are set once; the callbacks read the current homefragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.checkOutBtn.setOnClickListener(mCallback13);
            // contactlessBtn takes mCallback22 (source 3) and invitationBtn takes mCallback14
            // (source 2). Swapping them would swap which fragment method each button calls.
            this.contactlessBtn.setOnClickListener(mCallback22);
            this.invitationBtn.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, a tap on invitationBtn fires mCallback14 with source 2, so case 2 calls
        // hadInvitation. An unknown id matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // homefragment
                engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment homefragment = mHomefragment;
                // homefragment != null
                boolean homefragmentJavaLangObjectNull = false;
                homefragmentJavaLangObjectNull = (homefragment) != (null);
                // If the fragment was never set, or was set to null, the click does nothing.
                if (homefragmentJavaLangObjectNull) {


                    homefragment.checkOut();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // homefragment
                engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment homefragment = mHomefragment;
                // homefragment != null
                boolean homefragmentJavaLangObjectNull = false;
                homefragmentJavaLangObjectNull = (homefragment) != (null);
                if (homefragmentJavaLangObjectNull) {


                    // Uses the fragment read at click time, not the one present when the listeners
                    // were installed.
                    homefragment.hadInvitation();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // homefragment
                engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment homefragment = mHomefragment;
                // homefragment != null
                boolean homefragmentJavaLangObjectNull = false;
                homefragmentJavaLangObjectNull = (homefragment) != (null);
                if (homefragmentJavaLangObjectNull) {


                    homefragment.contactLess();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homefragment
        flag 1 (0x2L): null
    flag mapping end*/
}
