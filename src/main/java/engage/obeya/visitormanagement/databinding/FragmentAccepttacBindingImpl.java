/*
 * Concrete terms-acceptance binding that connects the next button's click to the AcceptTACFragment
 * variable. mapBindings fills seven slots: the root at 0, the next button at 1 and five id-listed
 * views at 2 to 6. The private constructor casts each slot to its view type. The one click
 * listener is installed only when bit 0x2, set by invalidateAll, is dirty. setAccepttacfragment
 * sets bit 0x1 and requests a rebind. The click handler reads the current fragment when it runs,
 * so a later change of fragment needs no new listener.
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

import com.github.gcacace.signaturepad.views.SignaturePad;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.generated.callback.OnClickListener;
import engage.obeya.visitormanagement.ui.components.fragments.accepttac.AcceptTACFragment;

public class FragmentAccepttacBindingImpl extends FragmentAccepttacBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views take slots 2 to 6. Each number must match the cast of the same slot in the
    // private constructor.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.terms_text, 3);
    sViewsWithIds.put(R.id.textView5, 4);
    sViewsWithIds.put(R.id.signaturePad, 5);
    sViewsWithIds.put(R.id.sign_image_view, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback7;

  public FragmentAccepttacBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root, the next button and the five id-listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAccepttacBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (ImageView) bindings[6]
        , (SignaturePad) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the next button's tag once mapBindings has placed it in slot 1.
    this.next.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 1);
    // The listener built just above is given this binding and source id 1. The full dirty mark
    // here makes the first pass attach it to next.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full rebind and bit 0x1 means the accepttacfragment variable changed;
        // assigning drops any earlier bits.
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
    // Id 2 is the accepttacfragment variable; any other id returns false.
    if (2 == variableId) {
      setAccepttacfragment((AcceptTACFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAccepttacfragment(@Nullable AcceptTACFragment Accepttacfragment) {
    this.mAccepttacfragment = Accepttacfragment;
    synchronized(this) {
      // Updated under the lock that executeBindings takes, so the bit cannot be lost between its
      // read and its clear.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property id 2 are told about the change before the rebind is requested.
    notifyPropertyChanged(2);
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
      // Copies the flags and clears them in one locked step, so bits set during the pass start
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AcceptTACFragment accepttacfragment = mAccepttacfragment;

    // Example: after construction the flags are 0x2 and the listener is set. After
    // setAccepttacfragment the flags are 0x1, so this step is skipped and the listener already
    // attached remains.
    if ((dirtyFlags & 0x2L) != 0) {
        this.next.setOnClickListener(mCallback7);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    AcceptTACFragment accepttacfragment = mAccepttacfragment;
    // accepttacfragment != null
    boolean accepttacfragmentJavaLangObjectNull = false;

    // A click with no fragment set, or after null is set, calls nothing.
    accepttacfragmentJavaLangObjectNull = (accepttacfragment) != (null);
    if (accepttacfragmentJavaLangObjectNull) {
      accepttacfragment.next();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
