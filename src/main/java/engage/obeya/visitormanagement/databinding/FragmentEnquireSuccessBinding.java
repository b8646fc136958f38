/*
 * Gives typed access to the views of fragment_enquire_success, plus one SuccessEnquireFragment
 * variable. The screen is an image, two text views and a guideline inside a ConstraintLayout. The
 * inflate overloads create the tree and bind wraps one that already exists. Both hand the views to
 * the concrete subclass, which stores them here through the constructor.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.successenquire.SuccessEnquireFragment;

public abstract class FragmentEnquireSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView congrats;

  @NonNull
  public final Guideline guideline3;

  /**
   * This is the layout's root view. The concrete subclass takes it from slot 0 and attaches the
   * click listener to it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView thanksTv;

  /**
   * The subclass reads this when the root is tapped, so it can be set at any time before a tap.
   */
  @Bindable
  protected SuccessEnquireFragment mSuccessenquirefragment;

  /**
   * Arguments must come in field order. The subclass supplies them by slot, passing the root as
   * parentLayout.
   */
  protected FragmentEnquireSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView congrats, Guideline guideline3,
      ConstraintLayout parentLayout, TextView textView3, TextView thanksTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.congrats = congrats;
    this.guideline3 = guideline3;
    this.parentLayout = parentLayout;
    this.textView3 = textView3;
    this.thanksTv = thanksTv;
  }

  public abstract void setSuccessenquirefragment(@Nullable SuccessEnquireFragment successenquirefragment);

  @Nullable
  public SuccessEnquireFragment getSuccessenquirefragment() {
    return mSuccessenquirefragment;
  }

  @NonNull
  public static FragmentEnquireSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnquireSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params. When it is true, the new
    // tree is added to the parent.
    return ViewDataBinding.<FragmentEnquireSuccessBinding>inflateInternal(inflater, R.layout.fragment_enquire_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnquireSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnquireSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no layout params.
    return ViewDataBinding.<FragmentEnquireSuccessBinding>inflateInternal(inflater, R.layout.fragment_enquire_success, null, false, component);
  }

  public static FragmentEnquireSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnquireSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must have been inflated from fragment_enquire_success.
    return (FragmentEnquireSuccessBinding)bind(component, view, R.layout.fragment_enquire_success);
  }
}
