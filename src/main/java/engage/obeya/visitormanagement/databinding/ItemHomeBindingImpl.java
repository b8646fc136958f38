/*
 * Writes a Home value's title into the tile's title TextView. That view has no id, so it is kept
 * in the private mboundView1 field rather than in the parent. The constructor maps three slots
 * (root, title, image), passes the image to the parent and forces a full rebind. setHome sets
 * dirty bit 0x1 and requests a rebind. executeBindings clears the flags under the lock and, when
 * bit 0x1 or 0x2 is set, reads getTitle and passes it to TextViewBindingAdapter.setText.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

/**
 * Binds one item_home tile: the title view shows the Home title; the image is set by the adapter.
 */
public class ItemHomeBindingImpl extends ItemHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1, the title view, has no id and is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is found by its id, and the parent receives it as homeImage.
        sViewsWithIds.put(R.id.home_image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one more than the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (engage.obeya.visitormanagement.custom.views.SquareImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept here because the parent declares only the image.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the title to be written on the next pass, even when no Home was
                // set.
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
        // The 13 is the generated variable id for home, the id HomeAdapter passes.
        if (13 == variableId) {
            setHome((engage.obeya.visitormanagement.dto.home.Home) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable engage.obeya.visitormanagement.dto.home.Home Home) {
        this.mHome = Home;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next pass reads the title again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset atomically, so a setHome call during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        engage.obeya.visitormanagement.dto.home.Home home = mHome;
        java.lang.String homeTitle = null;

        // For example, after setHome the flags are 0x1, and 0x1 & 0x3 is 1, so the title is read
        // and written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Home, the title stays null and the view shows empty text.
                if (home != null) {
                    // read home.title
                    homeTitle = home.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, homeTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): null
    flag mapping end*/
}
