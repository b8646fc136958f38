/*
 * Binds a single item_home tile: it exposes the tile's SquareImageView as a final field and
 * carries a Home value whose setter the subclass implements. Static inflate and bind methods
 * create the binding from R.layout.item_home, supplying DataBindingUtil's default component when
 * none is given.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.custom.views.SquareImageView;
import engage.obeya.visitormanagement.dto.home.Home;

/**
 * Tile binding for item_home with the tile image and a Home variable for the title.
 */
public abstract class ItemHomeBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView homeImage;

  /**
   * Null until setHome runs; the subclass reads the tile title from this field.
   */
  @Bindable
  protected Home mHome;

  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView homeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeImage = homeImage;
  }

  /**
   * The subclass stores the value and schedules the title to be bound again.
   */
  public abstract void setHome(@Nullable Home home);

  @Nullable
  public Home getHome() {
    return mHome;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tile root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root, for example inside an
    // adapter.
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_home.
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
