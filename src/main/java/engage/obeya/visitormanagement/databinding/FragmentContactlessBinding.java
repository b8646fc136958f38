/*
 * Gives typed access to the views of the fragment_contactless layout and holds one
 * ContactLessFragment variable for that layout. Callers get an instance in one of two ways: an
 * inflate overload builds the view tree, or bind wraps a tree that is already inflated. Both paths
 * go through ViewDataBinding, which creates the concrete subclass and passes the four looked-up
 * views into the constructor here.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.contactless.ContactLessFragment;

public abstract class FragmentContactlessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final FrameLayout textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ImageView vmQrCode;

  /**
   * Only getContactlessfragment reads this here; the concrete subclass writes it through
   * setContactlessfragment.
   */
  @Bindable
  protected ContactLessFragment mContactlessfragment;

  /**
   * The four views arrive already found in the inflated tree. The fields are final, so they point
   * to the same views for the whole life of this binding.
   */
  protected FragmentContactlessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, FrameLayout textView6, TextView textView8, ImageView vmQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.vmQrCode = vmQrCode;
  }

  public abstract void setContactlessfragment(@Nullable ContactLessFragment contactlessfragment);

  @Nullable
  public ContactLessFragment getContactlessfragment() {
    return mContactlessfragment;
  }

  @NonNull
  public static FragmentContactlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which can be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactlessBinding>inflateInternal(inflater, R.layout.fragment_contactless, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout params from a
    // container; the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactlessBinding>inflateInternal(inflater, R.layout.fragment_contactless, null, false, component);
  }

  public static FragmentContactlessBinding bind(@NonNull View view) {
    // The layout id passed on is fixed, so the view must have been inflated from
    // fragment_contactless.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactlessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactlessBinding)bind(component, view, R.layout.fragment_contactless);
  }
}
