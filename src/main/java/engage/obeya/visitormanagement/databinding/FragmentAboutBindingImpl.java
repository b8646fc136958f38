/*
 * Concrete about-screen binding that connects the getInTouch button's click to the AboutFragment
 * variable. The constructor maps five slots: the root at 0, the button at 1 and the id-listed
 * views at 2 to 4. It also creates one click listener. invalidateAll sets bit 0x2, so the first
 * executeBindings installs that listener. Later setAboutfragment calls set only bit 0x1, so the
 * listener stays in place. The click handler reads the current fragment at click time, so it
 * always uses the latest value.
 */
package engage.obeya.visitormanagement.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.generated.callback.OnClickListener;
import engage.obeya.visitormanagement.ui.components.fragments.about.AboutFragment;

public class FragmentAboutBindingImpl extends FragmentAboutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with only an id get fixed slots 2 to 4 here. The button's slot 1 does not come from
    // this table.
    sViewsWithIds.put(R.id.app_logo, 2);
    sViewsWithIds.put(R.id.gallery, 3);
    sViewsWithIds.put(R.id.about_text, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback7;

  public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root, button and the three id-listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (ViewPager) bindings[3]
        , (Button) bindings[1]
        );
    // Clears the button's tag once mapBindings has placed it in slot 1.
    this.getInTouch.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 1);
    // The listener built just above is given this binding and source id 1. Marking everything
    // dirty here makes the first pass attach it to the button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full rebind and bit 0x1 means the aboutfragment variable changed;
        // assigning replaces any earlier bits.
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
    // Id 1 is the aboutfragment variable; any other id returns false.
    if (1 == variableId) {
      setAboutfragment((AboutFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAboutfragment(@Nullable AboutFragment Aboutfragment) {
    this.mAboutfragment = Aboutfragment;
    synchronized(this) {
      // Set under the same lock that executeBindings uses when it reads and clears the flags, so
      // this bit cannot be lost between the read and the clear.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property id 1 hear about the change before the rebind is scheduled.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies the flags and clears them in one locked step. Bits set during the pass then trigger
      // another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AboutFragment aboutfragment = mAboutfragment;

    // Example: right after construction the flags are 0x2, so the listener is set. After
    // setAboutfragment the flags are 0x1, this test fails and the listener already attached stays.
    if ((dirtyFlags & 0x2L) != 0) {
        this.getInTouch.setOnClickListener(mCallback7);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    AboutFragment aboutFragment = mAboutfragment;
    // aboutFragment != null
    boolean aboutFragmentJavaLangObjectNull = false;

    // A click before any fragment is set, or after null is set, does nothing.
    aboutFragmentJavaLangObjectNull = (aboutFragment) != (null);
    if (aboutFragmentJavaLangObjectNull) {
      aboutFragment.getInTouch();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
