/*
 * Holds typed references to one appointment row's views (two text views and an image) plus a
 * bindable Appointment slot. The subclass implements setAppointment. The inflate overloads without
 * a component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which inflate R.layout.item_appointments. The bind overloads wrap a view that was already
 * inflated from that layout.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.appointments.Appointment;

public abstract class ItemAppointmentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView idCardName;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView time;

  /**
   * Holds the row's appointment. getAppointment returns whatever was last set, or null if nothing
   * has been.
   */
  @Bindable
  protected Appointment mAppointment;

  /**
   * _localFieldCount is the number of observable fields watched; the views arrive already cast and
   * are stored in final fields.
   */
  protected ItemAppointmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idCardName, ImageView imageView6, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCardName = idCardName;
    this.imageView6 = imageView6;
    this.time = time;
  }

  public abstract void setAppointment(@Nullable Appointment appointment);

  @Nullable
  public Appointment getAppointment() {
    return mAppointment;
  }

  @NonNull
  public static ItemAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppointmentsBinding>inflateInternal(inflater, R.layout.item_appointments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppointmentsBinding>inflateInternal(inflater, R.layout.item_appointments, null, false, component);
  }

  public static ItemAppointmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppointmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_appointments.
    return (ItemAppointmentsBinding)bind(component, view, R.layout.item_appointments);
  }
}
