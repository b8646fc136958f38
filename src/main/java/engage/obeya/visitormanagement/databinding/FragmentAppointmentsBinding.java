/*
 * Declares the appointments screen's bound views: a RecyclerView, its surrounding
 * ConstraintLayout, a text view for when there is no feed, a proceed button and one more text
 * view. It also declares the AppointmentsFragment variable that layout expressions read, plus
 * static factories for R.layout.fragment_appointments. A concrete subclass supplies
 * setAppointmentsfragment, while getAppointmentsfragment returns the stored field. The inflate and
 * bind overloads that take no component fill in DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.appointments.AppointmentsFragment;

public abstract class FragmentAppointmentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appointments;

  @NonNull
  public final ConstraintLayout appointmentsLayout;

  @NonNull
  public final TextView noFeedTextView;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final TextView textView5;

  @Bindable
  protected AppointmentsFragment mAppointmentsfragment;

  /**
   * Each view is stored once in a final field, so the references stay fixed for the life of the
   * binding.
   */
  protected FragmentAppointmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appointments, ConstraintLayout appointmentsLayout, TextView noFeedTextView,
      Button proceedBtn, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointments = appointments;
    this.appointmentsLayout = appointmentsLayout;
    this.noFeedTextView = noFeedTextView;
    this.proceedBtn = proceedBtn;
    this.textView5 = textView5;
  }

  /**
   * Left abstract so the concrete binding can record the change and schedule a rebind as well as
   * storing the value.
   */
  public abstract void setAppointmentsfragment(@Nullable AppointmentsFragment Appointmentsfragment);

  @Nullable
  public AppointmentsFragment getAppointmentsfragment() {
    // Returns null until a fragment has been set, and again after null is set.
    return mAppointmentsfragment;
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2) {
    // arg1 is the parent and arg2 says whether to attach to it, as in LayoutInflater.inflate.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2, @Nullable Object component) {
    // Inflates fragment_appointments and returns the binding created for it, typed to this class.
    return ViewDataBinding.<FragmentAppointmentsBinding>inflateInternal(arg0, R.layout.fragment_appointments, arg1, arg2, component);
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater arg0) {
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<FragmentAppointmentsBinding>inflateInternal(arg0, R.layout.fragment_appointments, null, false, component);
  }

  public static FragmentAppointmentsBinding bind(@NonNull View arg0) {
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppointmentsBinding bind(@NonNull View arg0, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_appointments, cast to this
    // type.
    return (FragmentAppointmentsBinding)bind(component, arg0, R.layout.fragment_appointments);
  }
}
