/*
 * Gives typed access to the phone number input, its layout and the search and scan buttons of
 * fragment_check_out, and holds the CheckOutFragment those buttons report to. Callers obtain
 * instances only through the static inflate and bind methods. Overloads lacking a component
 * substitute DataBindingUtil's default component and forward to the overloads that accept one,
 * which give the fixed layout id to ViewDataBinding. View fields are set once at construction; the
 * fragment variable is replaced through setCheckoutfragment.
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
import engage.obeya.visitormanagement.ui.components.fragments.checkout.CheckOutFragment;

/**
 * Holds the views of fragment_check_out (the mobile number field and the search and scan buttons) and
 * the CheckOutFragment variable.
 */
public abstract class FragmentCheckOutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextInputLayout inputLayoutPhoneNumber;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Button scanQrBtn;

  @NonNull
  public final Button searchBtn;

  /**
   * Null until setCheckoutfragment runs; FragmentCheckOutBindingImpl reads it on each button
   * click, so leaving it null makes the buttons do nothing.
   */
  @Bindable
  protected CheckOutFragment mCheckoutfragment;

  /**
   * Receives the four views already found by the subclass; _localFieldCount counts observed
   * fields, and the subclass passes 0.
   */
  protected FragmentCheckOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public abstract void setCheckoutfragment(@Nullable CheckOutFragment checkoutfragment);

  /**
   * Gives back the last stored fragment, or null if none was ever set.
   */
  @Nullable
  public CheckOutFragment getCheckoutfragment() {
    return mCheckoutfragment;
  }

  /**
   * When attachToRoot is true the new tree is added under root; when false, root, which may be
   * null, only provides layout parameters.
   */
  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckOutBinding>inflateInternal(inflater, R.layout.fragment_check_out, root, attachToRoot, component);
  }

  /**
   * Creates the tree with no parent and no attachment, like a null root with false in the
   * three-argument form.
   */
  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckOutBinding>inflateInternal(inflater, R.layout.fragment_check_out, null, false, component);
  }

  /**
   * Binds to a tree that was already inflated; the layout id decides which binding type
   * ViewDataBinding produces.
   */
  public static FragmentCheckOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_check_out.
    return (FragmentCheckOutBinding)bind(component, view, R.layout.fragment_check_out);
  }
}
