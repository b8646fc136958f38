/*
 * Connects the health declaration layout to a HealthDeclarationFragment, so that a click on the
 * notify button calls the fragment's sendNotify. Construction maps the root into a six-slot array,
 * hands slots 1 to 5 to the parent, clears the lookup tags and marks a full rebind. The dirty
 * flags in mDirtyFlags, guarded by synchronizing on the binding, record what must be re-applied.
 * executeBindings takes and clears them and, on a full rebind, installs the single click listener.
 * Setting the fragment only sets bit 0x1 and requests a rebind, because the listener reads the
 * field at click time.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds fragment_health_declaration and forwards clicks on the notify button to
 * HealthDeclarationFragment.sendNotify.
 */
public class FragmentHealthDeclarationBindingImpl extends FragmentHealthDeclarationBinding implements engage.obeya.visitormanagement.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the notify button, is found by its tag; slot 0 is the root.
        sViewsWithIds.put(R.id.health_declaration, 2);
        sViewsWithIds.put(R.id.input_layout_body_temp, 3);
        sViewsWithIds.put(R.id.body_temp, 4);
        sViewsWithIds.put(R.id.spinner, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;

    public FragmentHealthDeclarationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The slots map as bindings[4] temperature field, [2] declaration text, [3] input layout, [1]
     * notify button and [5] spinner. The argument order follows the parent constructor's
     * parameters, not the slot numbers.
     */
    private FragmentHealthDeclarationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (engage.obeya.visitormanagement.custom.views.CustomTextInputLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Spinner) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the button were located by their tags during mapping; nulling the tags
        // removes those markers from the views.
        this.mboundView0.setTag(null);
        this.sendNotify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new engage.obeya.visitormanagement.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped. That is
                // harmless because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags; setting the fragment makes it true
            // again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated id of the healthdeclarationfragment variable; any other id returns false.
        if (12 == variableId) {
            setHealthdeclarationfragment((engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration.HealthDeclarationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHealthdeclarationfragment(@Nullable engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration.HealthDeclarationFragment Healthdeclarationfragment) {
        this.mHealthdeclarationfragment = Healthdeclarationfragment;
        synchronized(this) {
            // Bit 0x1 alone changes no view here, since executeBindings tests only 0x2; re-setting
            // the fragment costs one pass that does nothing.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks registered on this binding are told about id 12, the same id that
        // setVariable checks.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during the pass
        // sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration.HealthDeclarationFragment healthdeclarationfragment = mHealthdeclarationfragment;
        // Listeners are set once; the callbacks read the current healthdeclarationfragment at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sendNotify.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // healthdeclarationfragment
        engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration.HealthDeclarationFragment healthdeclarationfragment = mHealthdeclarationfragment;
        // healthdeclarationfragment != null
        boolean healthdeclarationfragmentJavaLangObjectNull = false;
        // If the fragment was never set, or was set to null, the click does nothing.
        healthdeclarationfragmentJavaLangObjectNull = (healthdeclarationfragment) != (null);
        if (healthdeclarationfragmentJavaLangObjectNull) {


            healthdeclarationfragment.sendNotify();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): healthdeclarationfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
