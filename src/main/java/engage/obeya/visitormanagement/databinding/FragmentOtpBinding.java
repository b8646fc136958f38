/*
 * Holds typed references to thirteen views of the OTP screen, together with an OtpFragment
 * variable. Instances come from inflating fragment_otp or from binding a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component down to the
 * forms that take one. setOtpfragment is left abstract for the subclass, and the getter returns
 * the protected field that the subclass keeps.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.goodiebag.pinview.Pinview;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.ui.components.fragments.otp.OtpFragment;

/**
 * Holds the views of fragment_otp (the mobile number step and the OTP step) and the OtpFragment
 * variable.
 */
public abstract class FragmentOtpBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor, in parameter order.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView contactNumber;

  /**
   * enterMobileNumber and otpLayout are ConstraintLayout containers rather than single inputs, so
   * callers can show or hide a whole group of views through them.
   */
  @NonNull
  public final ConstraintLayout enterMobileNumber;

  @NonNull
  public final CustomTextInputLayout inputLayoutPhoneNumber;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ConstraintLayout otpLayout;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final Pinview pinview;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView secondsRemaining;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final Button verifyButton;

  @Bindable
  protected OtpFragment mOtpfragment;

  /**
   * Takes the thirteen views in alphabetical order of their field names. A subclass must keep
   * exactly this order, because several parameters share the TextView, Button or ConstraintLayout
   * type and a swap would still compile.
   */
  protected FragmentOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker ccp, TextView contactNumber, ConstraintLayout enterMobileNumber,
      CustomTextInputLayout inputLayoutPhoneNumber, Button nextButton, ConstraintLayout otpLayout,
      TextInputEditText phoneNumber, Pinview pinview, TextView resendOtp,
      TextView secondsRemaining, TextView textView, TextView timerTextView, Button verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccp = ccp;
    this.contactNumber = contactNumber;
    this.enterMobileNumber = enterMobileNumber;
    this.inputLayoutPhoneNumber = inputLayoutPhoneNumber;
    this.nextButton = nextButton;
    this.otpLayout = otpLayout;
    this.phoneNumber = phoneNumber;
    this.pinview = pinview;
    this.resendOtp = resendOtp;
    this.secondsRemaining = secondsRemaining;
    this.textView = textView;
    this.timerTextView = timerTextView;
    this.verifyButton = verifyButton;
  }

  /**
   * The Impl stores the fragment and schedules a rebind.
   */
  public abstract void setOtpfragment(@Nullable OtpFragment otpfragment);

  @Nullable
  public OtpFragment getOtpfragment() {
    return mOtpfragment;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root, and the binding is still what gets
    // returned, not the parent.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached.
    return ViewDataBinding.<FragmentOtpBinding>inflateInternal(inflater, R.layout.fragment_otp, null, false, component);
  }

  public static FragmentOtpBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_otp, since ViewDataBinding looks up the
    // binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_otp.
    return (FragmentOtpBinding)bind(component, view, R.layout.fragment_otp);
  }
}
