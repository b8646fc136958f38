/*
 * Exposes the home screen's tile list and three buttons as final fields, plus a HomeFragment
 * variable. The binding is created by inflating fragment_home or by binding an already inflated
 * root. Each overload without a component supplies DataBindingUtil's default component and
 * forwards to the overload that takes one. The concrete subclass implements setHomefragment and
 * fills the protected field that getHomefragment returns.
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
import androidx.recyclerview.widget.RecyclerView;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;

/**
 * Holds the views of fragment_home (the tile grid and the check-out, invitation and contactless
 * buttons) and the HomeFragment variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button checkOutBtn;

  @NonNull
  public final Button contactlessBtn;

  @NonNull
  public final RecyclerView homeRecylerView;

  @NonNull
  public final Button invitationBtn;

  /**
   * Null until setHomefragment runs; the subclass reads it each time a button is clicked.
   */
  @Bindable
  protected HomeFragment mHomefragment;

  /**
   * The subclass passes views from slots 1, 3, 4 and 2 in this parameter order. Because three
   * parameters share the Button type, a swap would still compile.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkOutBtn, Button contactlessBtn, RecyclerView homeRecylerView,
      Button invitationBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkOutBtn = checkOutBtn;
    this.contactlessBtn = contactlessBtn;
    this.homeRecylerView = homeRecylerView;
    this.invitationBtn = invitationBtn;
  }

  /**
   * The Impl stores the fragment and schedules a rebind.
   */
  public abstract void setHomefragment(@Nullable HomeFragment homefragment);

  @Nullable
  public HomeFragment getHomefragment() {
    return mHomefragment;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so that ViewDataBinding creates the binding that matches fragment_home.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
