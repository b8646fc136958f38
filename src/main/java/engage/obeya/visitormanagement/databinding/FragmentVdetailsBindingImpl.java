/*
 * Connects the visitor-details layout to a VDetailsFragment through three click listeners: next,
 * add visitor and remove visitor. The constructor maps the 15 views of the inflated tree into an
 * array and hands the typed views to the superclass fields. It then creates the three listeners,
 * each calling back into _internalCallbackOnClick with id 1, 2 or 3. Binding runs on a dirty-flag
 * word: invalidateAll sets bit 0x2 and setVdetailsfragment sets bit 0x1. executeBindings clears
 * the word and attaches the listeners only when 0x2 was set, and each click reads the fragment as
 * it stands at that moment.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

public class FragmentVdetailsBindingImpl extends FragmentVdetailsBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view found only by its id to its slot in the bindings array. Slots 0 to 3 hold the
     * root and the three clickable views, which are found by their layout tags, so these entries
     * start at 4. The highest slot is 14, which is why the array length passed below is 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.input_layout_email, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.input_layout_location, 7);
        sViewsWithIds.put(R.id.location, 8);
        sViewsWithIds.put(R.id.input_layout_full_name, 9);
        sViewsWithIds.put(R.id.full_name, 10);
        sViewsWithIds.put(R.id.input_layout_company_name, 11);
        sViewsWithIds.put(R.id.company_name, 12);
        sViewsWithIds.put(R.id.visitor_count, 13);
        sViewsWithIds.put(R.id.textView4, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * mCallback24 carries id 1 (next), mCallback25 id 2 (add visitor) and mCallback26 id 3 (remove
     * visitor); _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;

    /**
     * mapBindings walks the root once to fill the array that the private constructor unpacks by
     * slot.
     */
    public FragmentVdetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root layout, 1 the next button, 2 and 3 the add and remove image views; the
     * rest come from sViewsWithIds.
     */
    private FragmentVdetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[11]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[5]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[9]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // Tags served only to locate views during mapping and are cleared afterwards. setRootTag
        // lets the root be mapped back to this binding.
        this.addVisitor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.removeVisitor.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 2);
        mCallback26 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 3);
        mCallback24 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, so the first executeBindings sees bit 0x2 and attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0x2 alone makes executeBindings do all of its work.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, until executeBindings has consumed the flags.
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
        // Only variable id 25 is accepted; any other id returns false and changes nothing.
        if (25 == variableId) {
            setVdetailsfragment((engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVdetailsfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment Vdetailsfragment) {
        // Sets only bit 0x1, which executeBindings does not act on, so a new fragment does not
        // re-attach listeners; the callbacks still reach it because they read mVdetailsfragment on
        // every click.
        this.mVdetailsfragment = Vdetailsfragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing here triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one synchronized block keeps a bit set by a concurrent setter
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment vdetailsfragment = mVdetailsfragment;
        // Example: after construction the flags are 0x2, so the listeners attach. A later
        // setVdetailsfragment leaves only 0x1, which passes here without effect.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addVisitor.setOnClickListener(mCallback25);
            this.nextButton.setOnClickListener(mCallback24);
            this.removeVisitor.setOnClickListener(mCallback26);
        }
    }
    /**
     * Handles id 2, the add-visitor view.
     */
    private void _internalCallbackOnClick0(int sourceId , android.view.View callbackArg_0) {
        // vdetailsfragment
        engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment vdetailsfragment = mVdetailsfragment;
        // vdetailsfragment != null
        boolean vdetailsfragmentJavaLangObjectNull = false;



        // A click before the fragment is set, or after it is set to null, does nothing.
        vdetailsfragmentJavaLangObjectNull = (vdetailsfragment) != (null);
        if (vdetailsfragmentJavaLangObjectNull) {




            vdetailsfragment.addVisitorCount();
        }
    }
    /**
     * Handles id 1, the next button.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // vdetailsfragment
        engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment vdetailsfragment = mVdetailsfragment;
        // vdetailsfragment != null
        boolean vdetailsfragmentJavaLangObjectNull = false;



        vdetailsfragmentJavaLangObjectNull = (vdetailsfragment) != (null);
        if (vdetailsfragmentJavaLangObjectNull) {




            vdetailsfragment.next();
        }
    }
    /**
     * Handles id 3, the remove-visitor view.
     */
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // vdetailsfragment
        engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment vdetailsfragment = mVdetailsfragment;
        // vdetailsfragment != null
        boolean vdetailsfragmentJavaLangObjectNull = false;



        vdetailsfragmentJavaLangObjectNull = (vdetailsfragment) != (null);
        if (vdetailsfragmentJavaLangObjectNull) {




            vdetailsfragment.removeVisitorCount();
        }
    }
    // 1: next button, 2: add visitor, 3: remove visitor
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids other than 1, 2 and 3 match no case and are ignored.
        switch(sourceId) {
            case 2: {
                this._internalCallbackOnClick0(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                this._internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 3: {
                this._internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vdetailsfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
