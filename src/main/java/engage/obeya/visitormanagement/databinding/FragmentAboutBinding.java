/*
 * Declares the about screen's four bound views and the AboutFragment variable that layout
 * expressions read, plus static factories for R.layout.fragment_about. Concrete subclasses
 * implement setAboutfragment so a new value can mark dirty bits and schedule a rebind.
 * getAboutfragment reads the stored field directly. The inflate and bind overloads that take no
 * component fall back to DataBindingUtil's default one.
 */
package engage.obeya.visitormanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.about.AboutFragment;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ViewPager gallery;

  @NonNull
  public final Button getInTouch;

  @Bindable
  protected AboutFragment mAboutfragment;

  /**
   * The concrete binding takes each view from a fixed slot: getInTouch from 1, appLogo from 2,
   * gallery from 3 and aboutText from 4. That order must match its own mapping.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutText, ImageView appLogo, ViewPager gallery, Button getInTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutText = aboutText;
    this.appLogo = appLogo;
    this.gallery = gallery;
    this.getInTouch = getInTouch;
  }

  /**
   * Left abstract so that the concrete binding can update its dirty flags and request a rebind as
   * part of setting the value.
   */
  public abstract void setAboutfragment(@Nullable AboutFragment Aboutfragment);

  @Nullable
  public AboutFragment getAboutfragment() {
    // Returns null until a fragment has been set, and again after null is set.
    return mAboutfragment;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2) {
    // arg1 is the parent and arg2 says whether to attach to it, as in LayoutInflater.inflate.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1,
      boolean arg2, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(arg0, R.layout.fragment_about, arg1, arg2, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater arg0) {
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(arg0, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View arg0) {
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View arg0, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_about, cast to this type.
    return (FragmentAboutBinding)bind(component, arg0, R.layout.fragment_about);
  }
}
