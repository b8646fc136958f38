/*
 * Gives typed access to the splash screen's image view and holds the static ways to build a
 * binding for R.layout.activity_splash_screen. Each overload that takes no component fills in
 * DataBindingUtil's default component. It then forwards to its deprecated twin, which asks
 * ViewDataBinding either to inflate the layout or to bind a view that already exists.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;

public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks; it is
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, so callers can hold on to it for the life of the
    // binding.
    this.imageView = imageView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2) {
    // arg1 is the parent and arg2 says whether to attach to it, with the same meaning as in
    // LayoutInflater.inflate.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(arg0, R.layout.activity_splash_screen, arg1, arg2, component);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater arg0) {
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable Object component) {
    // No parent and no attach, so the inflated view comes back detached and the caller adds it
    // where needed.
    return ViewDataBinding.<ActivitySplashScreenBinding>inflateInternal(arg0, R.layout.activity_splash_screen, null, false, component);
  }

  public static ActivitySplashScreenBinding bind(@NonNull View arg0) {
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashScreenBinding bind(@NonNull View arg0, @Nullable Object component) {
    // Works on a view already inflated from this layout and returns the binding for it, cast to
    // this type.
    return (ActivitySplashScreenBinding)bind(component, arg0, R.layout.activity_splash_screen);
  }
}
