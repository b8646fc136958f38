/*
 * Connects the check-ins layout to a VCheckInsFragment through one click listener on proceedBtn,
 * which calls checkOut on the fragment. Construction maps six views, clears the root and
 * proceedBtn tags, creates the listener with id 1 and calls invalidateAll. The 0x2 bit that
 * invalidateAll sets makes the next executeBindings attach the listener. setVcheckinsfragment sets
 * only bit 0x1, which executeBindings does not act on, so the listener reads the fragment field at
 * click time instead.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

public class FragmentVisitorCheckInsBindingImpl extends FragmentVisitorCheckInsBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0 and proceedBtn slot 1, both found by layout tag, so the id-only
        // views fill slots 2 to 5 and mapBindings is given 6 slots.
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
    private final android.view.View.OnClickListener mCallback12;

    public FragmentVisitorCheckInsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVisitorCheckInsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that was used only to find proceedBtn during mapping.
        this.proceedBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so executeBindings never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone drives all of executeBindings.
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
        // Only id 24 maps to setVcheckinsfragment; any other id returns false with no change.
        if (24 == variableId) {
            setVcheckinsfragment((engage.obeya.visitormanagement.ui.components.fragments.vcheckins.VCheckInsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVcheckinsfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.vcheckins.VCheckInsFragment Vcheckinsfragment) {
        this.mVcheckinsfragment = Vcheckinsfragment;
        synchronized(this) {
            // Bit 0x1 alone does not re-attach the listener, and none is needed, since the click
            // handler reads mVcheckinsfragment each time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear under one lock so a bit set concurrently is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.vcheckins.VCheckInsFragment vcheckinsfragment = mVcheckinsfragment;
        // The listener is attached only on full invalidation. After construction the flags hold
        // 0x2, so the first pass sets it and later fragment changes leave it in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.proceedBtn.setOnClickListener(mCallback12);
        }
    }
    /**
     * sourceId is not checked, because proceedBtn's listener is the only one here. A click while
     * the fragment is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vcheckinsfragment
        engage.obeya.visitormanagement.ui.components.fragments.vcheckins.VCheckInsFragment vcheckinsfragment = mVcheckinsfragment;
        // vcheckinsfragment != null
        boolean vcheckinsfragmentJavaLangObjectNull = false;



        vcheckinsfragmentJavaLangObjectNull = (vcheckinsfragment) != (null);
        if (vcheckinsfragmentJavaLangObjectNull) {




            vcheckinsfragment.checkOut();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vcheckinsfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
