/*
 * Gives typed access to the fragment_generate_qr layout, plus one GenerateQRFragment variable. The
 * layout holds a QR image inside qrLayout, a visitor image, text views for visitor name, host name
 * and check-in time, a print button and a guideline. inflate creates the view tree, and bind wraps
 * a tree already inflated from that layout. Both go through ViewDataBinding, which builds the
 * concrete subclass and passes the views into the constructor. The fields are final, so they hold
 * the same views for the binding's whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment;

public abstract class FragmentGenerateQrBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkinDateTime;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final Button print;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ConstraintLayout qrLayout;

  @NonNull
  public final ImageView visitorImg;

  @NonNull
  public final TextView visitorName;

  /**
   * Read back through getGenerateqrfragment; the concrete subclass stores it through
   * setGenerateqrfragment.
   */
  @Bindable
  protected GenerateQRFragment mGenerateqrfragment;

  /**
   * There are three TextViews and two ImageViews, so for those types the argument order alone
   * decides which widget ends up in which field.
   */
  protected FragmentGenerateQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkinDateTime, Guideline guideline, TextView hostName, Button print,
      ImageView qrImage, ConstraintLayout qrLayout, ImageView visitorImg, TextView visitorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkinDateTime = checkinDateTime;
    this.guideline = guideline;
    this.hostName = hostName;
    this.print = print;
    this.qrImage = qrImage;
    this.qrLayout = qrLayout;
    this.visitorImg = visitorImg;
    this.visitorName = visitorName;
  }

  /**
   * Declared abstract here so callers can set the variable without knowing the concrete class.
   */
  public abstract void setGenerateqrfragment(@Nullable GenerateQRFragment generateqrfragment);

  @Nullable
  public GenerateQRFragment getGenerateqrfragment() {
    return mGenerateqrfragment;
  }

  @NonNull
  public static FragmentGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout params. When it is true, the
    // inflated tree is added to it.
    return ViewDataBinding.<FragmentGenerateQrBinding>inflateInternal(inflater, R.layout.fragment_generate_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenerateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenerateQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentGenerateQrBinding>inflateInternal(inflater, R.layout.fragment_generate_qr, null, false, component);
  }

  public static FragmentGenerateQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGenerateQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so the view must come from fragment_generate_qr.
    return (FragmentGenerateQrBinding)bind(component, view, R.layout.fragment_generate_qr);
  }
}
