/*
 * Gives a health declaration screen typed access to five views and one fragment variable. It
 * builds the binding either by inflating the layout or by binding a root view that was already
 * inflated. The overloads without a component pass DataBindingUtil's default component on to the
 * overloads that take one, and those call ViewDataBinding with
 * R.layout.fragment_health_declaration. The fragment setter is abstract, so the concrete subclass
 * decides how a new value reaches the views. The getter only returns the protected field that the
 * subclass writes.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration.HealthDeclarationFragment;

/**
 * Holds the views of fragment_health_declaration (the declaration text, the temperature field
 * with its unit spinner and the notify button) and the HealthDeclarationFragment variable.
 */
public abstract class FragmentHealthDeclarationBinding extends ViewDataBinding {
  /**
   * The view fields are final, assigned once in the constructor and never replaced afterwards.
   */
  @NonNull
  public final TextInputEditText bodyTemp;

  @NonNull
  public final TextView healthDeclaration;

  @NonNull
  public final CustomTextInputLayout inputLayoutBodyTemp;

  @NonNull
  public final Button sendNotify;

  @NonNull
  public final Spinner spinner;

  @Bindable
  protected HealthDeclarationFragment mHealthdeclarationfragment;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
   * observes no fields.
   */
  protected FragmentHealthDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText bodyTemp, TextView healthDeclaration,
      CustomTextInputLayout inputLayoutBodyTemp, Button sendNotify, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyTemp = bodyTemp;
    this.healthDeclaration = healthDeclaration;
    this.inputLayoutBodyTemp = inputLayoutBodyTemp;
    this.sendNotify = sendNotify;
    this.spinner = spinner;
  }

  /**
   * The Impl stores the fragment and schedules a rebind.
   */
  public abstract void setHealthdeclarationfragment(@Nullable HealthDeclarationFragment healthdeclarationfragment);

  @Nullable
  public HealthDeclarationFragment getHealthdeclarationfragment() {
    return mHealthdeclarationfragment;
  }

  @NonNull
  public static FragmentHealthDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root, as LayoutInflater.inflate does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthDeclarationBinding>inflateInternal(inflater, R.layout.fragment_health_declaration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthDeclarationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentHealthDeclarationBinding>inflateInternal(inflater, R.layout.fragment_health_declaration, null, false, component);
  }

  public static FragmentHealthDeclarationBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthDeclarationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_health_declaration.
    return (FragmentHealthDeclarationBinding)bind(component, view, R.layout.fragment_health_declaration);
  }
}
