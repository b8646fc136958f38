/*
 * Describes the item_users_search row as a binding: it keeps the company text view and the root
 * LinearLayout, and holds a UsersList variable whose setter the concrete subclass implements. The
 * static inflate and bind factories all resolve R.layout.item_users_search through
 * ViewDataBinding. The short overloads fill in DataBindingUtil's default component.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.searchusers.UsersList;

/**
 * Row binding for item_users_search; the root is the clickable usersSearchLayout and the
 * UsersList variable feeds the name view.
 */
public abstract class ItemUsersSearchBinding extends ViewDataBinding {
  /**
   * No expression in this binding writes to this view.
   */
  @NonNull
  public final TextView employeeCompanyDetails;

  /**
   * The same object as the binding's root view.
   */
  @NonNull
  public final LinearLayout usersSearchLayout;

  /**
   * Null until setUserslist runs; the subclass's setter stores into it and the getter only reads
   * it.
   */
  @Bindable
  protected UsersList mUserslist;

  /**
   * The views arrive already found by the subclass; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ItemUsersSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView employeeCompanyDetails, LinearLayout usersSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.employeeCompanyDetails = employeeCompanyDetails;
    this.usersSearchLayout = usersSearchLayout;
  }

  public abstract void setUserslist(@Nullable UsersList userslist);

  @Nullable
  public UsersList getUserslist() {
    return mUserslist;
  }

  @NonNull
  public static ItemUsersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root is used only for the
    // layout parameters.
    return ViewDataBinding.<ItemUsersSearchBinding>inflateInternal(inflater, R.layout.item_users_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached, and the caller adds it.
    return ViewDataBinding.<ItemUsersSearchBinding>inflateInternal(inflater, R.layout.item_users_search, null, false, component);
  }

  public static ItemUsersSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsersSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUsersSearchBinding)bind(component, view, R.layout.item_users_search);
  }
}
