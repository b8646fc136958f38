/*
 * Base binding for the register-device layout. It exposes the registerCode text and the
 * registerDevice button, plus a RegDeviceFragment variable whose setter subclasses implement. The
 * static inflate methods inflate R.layout.fragment_register_device, and bind attaches to a view
 * already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.regdevice.RegDeviceFragment;

public abstract class FragmentRegisterDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView registerCode;

  @NonNull
  public final Button registerDevice;

  @Bindable
  protected RegDeviceFragment mRegdevicefragment;

  protected FragmentRegisterDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView registerCode, Button registerDevice) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.registerCode = registerCode;
    this.registerDevice = registerDevice;
  }

  public abstract void setRegdevicefragment(@Nullable RegDeviceFragment regdevicefragment);

  @Nullable
  public RegDeviceFragment getRegdevicefragment() {
    return mRegdevicefragment;
  }

  @NonNull
  public static FragmentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated root view.
    return ViewDataBinding.<FragmentRegisterDeviceBinding>inflateInternal(inflater, R.layout.fragment_register_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view stays detached, and no parent
    // supplies layout params for its root element.
    return ViewDataBinding.<FragmentRegisterDeviceBinding>inflateInternal(inflater, R.layout.fragment_register_device, null, false, component);
  }

  @NonNull
  public static FragmentRegisterDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentRegisterDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_register_device.
    return (FragmentRegisterDeviceBinding)bind(component, view, R.layout.fragment_register_device);
  }
}
