/*
 * Holds typed references to the views of the visitor check-ins layout, plus a bindable slot for a
 * VCheckInsFragment. The inflate overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads inflate
 * R.layout.fragment_visitor_check_ins, and the bind overloads wrap an already inflated view. The
 * fragment setter is abstract, so the subclass decides how a new fragment triggers a rebind.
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
import engage.obeya.visitormanagement.ui.components.fragments.vcheckins.VCheckInsFragment;

public abstract class FragmentVisitorCheckInsBinding extends ViewDataBinding {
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

  /**
   * Stays null until setVcheckinsfragment runs; the getter returns whatever was last set.
   */
  @Bindable
  protected VCheckInsFragment mVcheckinsfragment;

  /**
   * _localFieldCount is the number of observable fields watched; the views arrive already cast
   * from the mapped bindings array.
   */
  protected FragmentVisitorCheckInsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appointments, ConstraintLayout appointmentsLayout, TextView noFeedTextView,
      Button proceedBtn, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointments = appointments;
    this.appointmentsLayout = appointmentsLayout;
    this.noFeedTextView = noFeedTextView;
    this.proceedBtn = proceedBtn;
    this.textView5 = textView5;
  }

  public abstract void setVcheckinsfragment(@Nullable VCheckInsFragment vcheckinsfragment);

  @Nullable
  public VCheckInsFragment getVcheckinsfragment() {
    return mVcheckinsfragment;
  }

  @NonNull
  public static FragmentVisitorCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorCheckInsBinding>inflateInternal(inflater, R.layout.fragment_visitor_check_ins, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitorCheckInsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorCheckInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVisitorCheckInsBinding>inflateInternal(inflater, R.layout.fragment_visitor_check_ins, null, false, component);
  }

  public static FragmentVisitorCheckInsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitorCheckInsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_visitor_check_ins.
    return (FragmentVisitorCheckInsBinding)bind(component, view, R.layout.fragment_visitor_check_ins);
  }
}
