/*
 * Base binding for the visitor-details layout. It holds fourteen views: full name, email, company
 * and location text fields, each with its CustomTextInputLayout wrapper, the add and remove
 * visitor images, the next button, and title, count and label text. It also holds a nullable
 * VDetailsFragment variable whose setter a subclass implements. The static inflate methods inflate
 * fragment_vdetails and return its binding, while bind attaches to a view already inflated from
 * it. The overloads without a component argument use DataBindingUtil's default component.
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

import com.google.android.material.textfield.TextInputEditText;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment;

public abstract class FragmentVdetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addVisitor;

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

  /**
   * Wraps the location field the same way the other three layouts wrap theirs.
   */
  @NonNull
  public final CustomTextInputLayout inputLayoutLocation;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView removeVisitor;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView visitorCount;

  @Bindable
  protected VDetailsFragment mVdetailsfragment;

  /**
   * The view parameters come in alphabetical order of field name, and a subclass must pass its
   * views in exactly this order. Each final field is assigned once, here.
   */
  protected FragmentVdetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addVisitor, TextInputEditText companyName, TextInputEditText email,
      TextInputEditText fullName, CustomTextInputLayout inputLayoutCompanyName,
      CustomTextInputLayout inputLayoutEmail, CustomTextInputLayout inputLayoutFullName,
      CustomTextInputLayout inputLayoutLocation, TextInputEditText location, Button nextButton,
      ImageView removeVisitor, TextView textView4, TextView title, TextView visitorCount) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVisitor = addVisitor;
    this.companyName = companyName;
    this.email = email;
    this.fullName = fullName;
    this.inputLayoutCompanyName = inputLayoutCompanyName;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFullName = inputLayoutFullName;
    this.inputLayoutLocation = inputLayoutLocation;
    this.location = location;
    this.nextButton = nextButton;
    this.removeVisitor = removeVisitor;
    this.textView4 = textView4;
    this.title = title;
    this.visitorCount = visitorCount;
  }

  /**
   * Declared abstract so the concrete binding for this layout decides how a new fragment is stored
   * and when views refresh.
   */
  public abstract void setVdetailsfragment(@Nullable VDetailsFragment vdetailsfragment);

  @Nullable
  public VDetailsFragment getVdetailsfragment() {
    // Only reads the field and returns null until a fragment has been set.
    return mVdetailsfragment;
  }

  @NonNull
  public static FragmentVdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentVdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the inflated root view.
    return ViewDataBinding.<FragmentVdetailsBinding>inflateInternal(inflater, R.layout.fragment_vdetails, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentVdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, and no parent supplies
    // layout params for its root element.
    return ViewDataBinding.<FragmentVdetailsBinding>inflateInternal(inflater, R.layout.fragment_vdetails, null, false, component);
  }

  @NonNull
  public static FragmentVdetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentVdetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_vdetails.
    return (FragmentVdetailsBinding)bind(component, view, R.layout.fragment_vdetails);
  }
}
