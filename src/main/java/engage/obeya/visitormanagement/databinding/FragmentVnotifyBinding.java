/*
 * Holds typed references to the views of the notify layout: two text inputs with their
 * CustomTextInputLayout wrappers, a search-results list, a send button and a label. It also has a
 * bindable VNotifyFragment slot. The inflate overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate
 * R.layout.fragment_vnotify. The bind overloads wrap an already inflated view, and the subclass
 * implements the abstract setter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment;

public abstract class FragmentVnotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText employeeName;

  @NonNull
  public final CustomTextInputLayout inputLayoutEmployeeName;

  @NonNull
  public final CustomTextInputLayout inputLayoutVisitPurpose;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final Button sendNotify;

  @NonNull
  public final TextInputEditText visitPurpose;

  @NonNull
  public final TextView whom;

  /**
   * Stays null until setVnotifyfragment is called; getVnotifyfragment returns whatever was last
   * set.
   */
  @Bindable
  protected VNotifyFragment mVnotifyfragment;

  /**
   * _localFieldCount is the number of observable fields watched; each view parameter is stored
   * unchanged in its final field.
   */
  protected FragmentVnotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText employeeName, CustomTextInputLayout inputLayoutEmployeeName,
      CustomTextInputLayout inputLayoutVisitPurpose, RecyclerView searchResults, Button sendNotify,
      TextInputEditText visitPurpose, TextView whom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeeName = employeeName;
    this.inputLayoutEmployeeName = inputLayoutEmployeeName;
    this.inputLayoutVisitPurpose = inputLayoutVisitPurpose;
    this.searchResults = searchResults;
    this.sendNotify = sendNotify;
    this.visitPurpose = visitPurpose;
    this.whom = whom;
  }

  public abstract void setVnotifyfragment(@Nullable VNotifyFragment vnotifyfragment);

  @Nullable
  public VNotifyFragment getVnotifyfragment() {
    return mVnotifyfragment;
  }

  @NonNull
  public static FragmentVnotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVnotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVnotifyBinding>inflateInternal(inflater, R.layout.fragment_vnotify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVnotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root view in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVnotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVnotifyBinding>inflateInternal(inflater, R.layout.fragment_vnotify, null, false, component);
  }

  public static FragmentVnotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVnotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from the fragment_vnotify layout.
    return (FragmentVnotifyBinding)bind(component, view, R.layout.fragment_vnotify);
  }
}
