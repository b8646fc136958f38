/*
 * Gives typed access to the phone number input, its layout and the two buttons of
 * fragment_check_in, and holds the CheckInFragment that clicks are sent to. Instances come only
 * from the static inflate and bind methods. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overloads with one, which pass the fixed
 * layout id to ViewDataBinding. The view fields never change after construction, while the
 * fragment variable is replaced through setCheckinfragment.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment;

/**
 * Holds the views of fragment_check_in (the mobile number field and the search and scan buttons) and
 * the CheckInFragment variable.
 */
public abstract class FragmentCheckInBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextInputLayout inputLayoutPhoneNumber;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Button scanQrBtn;

  @NonNull
  public final Button searchBtn;

  /**
   * Null until setCheckinfragment runs; FragmentCheckInBindingImpl reads it on every search or
   * scan click, so a null value makes both buttons inert.
   */
  @Bindable
  protected CheckInFragment mCheckinfragment;

  /**
   * The subclass supplies the four views after finding them in the inflated tree, and passes 0 as
   * _localFieldCount because it observes no fields.
   */
  protected FragmentCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextInputLayout inputLayoutPhoneNumber, TextInputEditText phoneNumber,
      Button scanQrBtn, Button searchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayoutPhoneNumber = inputLayoutPhoneNumber;
    this.phoneNumber = phoneNumber;
    this.scanQrBtn = scanQrBtn;
    this.searchBtn = searchBtn;
  }

  /**
   * The Impl stores the fragment and schedules a rebind.
   */
  public abstract void setCheckinfragment(@Nullable CheckInFragment checkinfragment);

  /**
   * Returns the last stored fragment, or null if none was set.
   */
  @Nullable
  public CheckInFragment getCheckinfragment() {
    return mCheckinfragment;
  }

  /**
   * If attachToRoot is false, root is used only for layout parameters; if true, the inflated tree
   * becomes a child of root.
   */
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckInBinding>inflateInternal(inflater, R.layout.fragment_check_in, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, matching a null root and false in the three-argument
   * form.
   */
  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckInBinding>inflateInternal(inflater, R.layout.fragment_check_in, null, false, component);
  }

  /**
   * Builds a binding over a tree that is already inflated; the layout id selects the binding type
   * ViewDataBinding creates.
   */
  public static FragmentCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_check_in.
    return (FragmentCheckInBinding)bind(component, view, R.layout.fragment_check_in);
  }
}
