/*
 * Gives typed access to the views of the fragment_captureid layout and holds the CaptureIdFragment
 * that the layout's click handling calls into. Callers get instances only through the static
 * inflate and bind methods. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those hand the fixed layout id to ViewDataBinding and
 * return the concrete subclass. The view fields are fixed once by the constructor, while the
 * fragment variable can be swapped at any time through setCaptureidfragment.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment;

/**
 * Holds the views of fragment_captureid (the ID card type list, the captured card image and the
 * capture button) and the CaptureIdFragment variable.
 */
public abstract class FragmentCaptureidBinding extends ViewDataBinding {
  @NonNull
  public final Button captureBtn;

  @NonNull
  public final ImageView capturedIdImage;

  @NonNull
  public final RecyclerView cardsRecyclerview;

  @NonNull
  public final TextView textView2;

  /**
   * Stays null until setCaptureidfragment runs; FragmentCaptureidBindingImpl reads it each time
   * the capture button is clicked, so replacing it redirects later clicks without touching the
   * view.
   */
  @Bindable
  protected CaptureIdFragment mCaptureidfragment;

  /**
   * Receives views that the subclass has already located in the inflated tree; _localFieldCount is
   * the number of observable fields the binding tracks, and the subclass passes 0.
   */
  protected FragmentCaptureidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button captureBtn, ImageView capturedIdImage, RecyclerView cardsRecyclerview,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureBtn = captureBtn;
    this.capturedIdImage = capturedIdImage;
    this.cardsRecyclerview = cardsRecyclerview;
    this.textView2 = textView2;
  }

  /**
   * The Impl stores the fragment and schedules a rebind.
   */
  public abstract void setCaptureidfragment(@Nullable CaptureIdFragment captureidfragment);

  /**
   * Returns whatever was last stored, including null if no fragment was ever set.
   */
  @Nullable
  public CaptureIdFragment getCaptureidfragment() {
    return mCaptureidfragment;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static FragmentCaptureidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptureidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptureidBinding>inflateInternal(inflater, R.layout.fragment_captureid, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, the same as passing a null root and false to the
   * three-argument form.
   */
  @NonNull
  public static FragmentCaptureidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptureidBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptureidBinding>inflateInternal(inflater, R.layout.fragment_captureid, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one; the layout id tells
   * ViewDataBinding which binding type to build.
   */
  public static FragmentCaptureidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaptureidBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_captureid.
    return (FragmentCaptureidBinding)bind(component, view, R.layout.fragment_captureid);
  }
}
