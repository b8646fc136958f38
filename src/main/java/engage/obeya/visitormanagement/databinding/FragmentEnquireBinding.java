/*
 * Gives typed access to the enquiry form in fragment_enquire, plus one EnquireFragment variable.
 * The form has four text inputs, each wrapped in a CustomTextInputLayout, two
 * MaterialBetterSpinner pickers and a submit button. An inflate overload creates the view tree, or
 * bind wraps a tree that is already inflated. Either way, ViewDataBinding builds the concrete
 * subclass, which passes the looked-up views into the constructor here. Code that reads the form
 * reaches each widget through these final fields.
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
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment;

public abstract class FragmentEnquireBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText fullName;

  @NonNull
  public final CustomTextInputLayout inputLayoutCompanyName;

  @NonNull
  public final CustomTextInputLayout inputLayoutEmail;

  @NonNull
  public final CustomTextInputLayout inputLayoutFullName;

  @NonNull
  public final CustomTextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final MaterialBetterSpinner plansSpinner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MaterialBetterSpinner teamSize;

  /**
   * Only the concrete setEnquirefragment writes this. The submit click path reads it when the tap
   * happens, so it may still be null when the view first appears.
   */
  @Bindable
  protected EnquireFragment mEnquirefragment;

  /**
   * The parameters follow the fields in alphabetical order and must match the casts in the
   * concrete constructor. Swapping two views of the same type, such as email and phone, would
   * still compile but would store the wrong widget in each field.
   */
  protected FragmentEnquireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText companyName, TextInputEditText email, TextInputEditText fullName,
      CustomTextInputLayout inputLayoutCompanyName, CustomTextInputLayout inputLayoutEmail,
      CustomTextInputLayout inputLayoutFullName, CustomTextInputLayout inputLayoutPhone,
      TextInputEditText phone, MaterialBetterSpinner plansSpinner, Button submitButton,
      MaterialBetterSpinner teamSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.email = email;
    this.fullName = fullName;
    this.inputLayoutCompanyName = inputLayoutCompanyName;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFullName = inputLayoutFullName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.phone = phone;
    this.plansSpinner = plansSpinner;
    this.submitButton = submitButton;
    this.teamSize = teamSize;
  }

  /**
   * The subclass implements this. Besides storing the value, it marks the variable dirty and
   * requests a rebind.
   */
  public abstract void setEnquirefragment(@Nullable EnquireFragment enquirefragment);

  @Nullable
  public EnquireFragment getEnquirefragment() {
    return mEnquirefragment;
  }

  @NonNull
  public static FragmentEnquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only to give the root its layout params. When
    // it is true, the inflated tree is also added to that parent.
    return ViewDataBinding.<FragmentEnquireBinding>inflateInternal(inflater, R.layout.fragment_enquire, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given layout params.
    return ViewDataBinding.<FragmentEnquireBinding>inflateInternal(inflater, R.layout.fragment_enquire, null, false, component);
  }

  public static FragmentEnquireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnquireBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must come from fragment_enquire.
    return (FragmentEnquireBinding)bind(component, view, R.layout.fragment_enquire);
  }
}
