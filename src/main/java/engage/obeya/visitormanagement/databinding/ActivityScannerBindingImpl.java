/*
 * Connects the scanner screen's layout root to a ScannerActivity variable, using the dirty-flag
 * scheme that ViewDataBinding drives. The public constructor maps the view tree into a one-slot
 * array holding the root ConstraintLayout. The private constructor then tags the root and marks
 * everything dirty. setVariable routes variable id 19 to setScanneractivity, which only stores the
 * reference. No view reads that reference, so executeBindings just clears the flags.
 */
package engage.obeya.visitormanagement.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.ScannerActivity;

public class ActivityScannerBindingImpl extends ActivityScannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no includes and no id table, mapBindings fills only slot 0 of the one-slot array, and
    // that slot holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding from that view
    // returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, so any earlier bits are replaced by the single full-rebind bit
        // 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 19 returns false, which tells the caller the variable was not accepted
    // here.
    if (19 == variableId) {
      setScanneractivity((ScannerActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setScanneractivity(@Nullable ScannerActivity Scanneractivity) {
    // Sets no dirty bit and requests no rebind, because executeBindings reads no variable.
    this.mScanneractivity = Scanneractivity;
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
    synchronized(this) {
      // There are no expressions to evaluate, so zeroing the flags is the whole pass and makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
