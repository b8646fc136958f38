/*
 * Base binding for the fragment_sucess layout. It exposes six views, including the printBadge
 * button, text views and an image, plus a nullable SuccessFragment variable whose setter the
 * subclass supplies. The static inflate methods inflate that layout and return its binding, and
 * bind attaches to a view already inflated from it. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.success.SuccessFragment;

public abstract class FragmentSucessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView congrats;

  @NonNull
  public final TextView congratsTv;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is never drawn. It is exposed here
   * like any other view that has an id.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Button printBadge;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected SuccessFragment mSuccessfragment;

  protected FragmentSucessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView congrats, TextView congratsTv, Guideline guideline3, Button printBadge,
      TextView textView3, TextView textView4) {
    // _localFieldCount sizes the parent's table of observed fields, and FragmentSucessBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.congrats = congrats;
    this.congratsTv = congratsTv;
    this.guideline3 = guideline3;
    this.printBadge = printBadge;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setSuccessfragment(@Nullable SuccessFragment successfragment);

  @Nullable
  public SuccessFragment getSuccessfragment() {
    return mSuccessfragment;
  }

  @NonNull
  public static FragmentSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the inflated root view.
    return ViewDataBinding.<FragmentSucessBinding>inflateInternal(inflater, R.layout.fragment_sucess, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, and no parent supplies
    // layout params for its root element.
    return ViewDataBinding.<FragmentSucessBinding>inflateInternal(inflater, R.layout.fragment_sucess, null, false, component);
  }

  @NonNull
  public static FragmentSucessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentSucessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_sucess.
    return (FragmentSucessBinding)bind(component, view, R.layout.fragment_sucess);
  }
}
