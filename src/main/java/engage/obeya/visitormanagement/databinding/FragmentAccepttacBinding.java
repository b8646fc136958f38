/*
 * Declares the terms-acceptance screen's six bound views, including a SignaturePad, and the
 * AcceptTACFragment variable that layout expressions read. It also holds static factories for
 * R.layout.fragment_accepttac. Concrete subclasses implement setAccepttacfragment so that setting
 * the value can mark dirty bits and schedule a rebind. The inflate and bind overloads that take no
 * component fall back to DataBindingUtil's default one before forwarding to their deprecated
 * twins.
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

import com.github.gcacace.signaturepad.views.SignaturePad;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ui.components.fragments.accepttac.AcceptTACFragment;

public abstract class FragmentAccepttacBinding extends ViewDataBinding {
  @NonNull
  public final Button next;

  @NonNull
  public final ImageView signImageView;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  @Bindable
  protected AcceptTACFragment mAccepttacfragment;

  /**
   * The concrete binding takes each view from a fixed slot: next from 1, title from 2, termsText
   * from 3, textView5 from 4, signaturePad from 5 and signImageView from 6. Any reordering must be
   * made on both sides.
   */
  protected FragmentAccepttacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button next, ImageView signImageView, SignaturePad signaturePad, TextView termsText,
      TextView textView5, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.signImageView = signImageView;
    this.signaturePad = signaturePad;
    this.termsText = termsText;
    this.textView5 = textView5;
    this.title = title;
  }

  /**
   * Left abstract so the concrete binding can mark its dirty flags and request a rebind whenever
   * the value changes.
   */
  public abstract void setAccepttacfragment(@Nullable AcceptTACFragment Accepttacfragment);

  @Nullable
  public AcceptTACFragment getAccepttacfragment() {
    // Returns null until a fragment has been set, and again after null is set.
    return mAccepttacfragment;
  }

  @NonNull
  public static FragmentAccepttacBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2) {
    // arg1 is the parent and arg2 says whether to attach to it, as in LayoutInflater.inflate.
    return inflate(arg0, arg1, arg2, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccepttacBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable ViewGroup arg1, boolean arg2, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccepttacBinding>inflateInternal(arg0, R.layout.fragment_accepttac, arg1, arg2, component);
  }

  @NonNull
  public static FragmentAccepttacBinding inflate(@NonNull LayoutInflater arg0) {
    return inflate(arg0, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccepttacBinding inflate(@NonNull LayoutInflater arg0,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the detached root.
    return ViewDataBinding.<FragmentAccepttacBinding>inflateInternal(arg0, R.layout.fragment_accepttac, null, false, component);
  }

  public static FragmentAccepttacBinding bind(@NonNull View arg0) {
    return bind(arg0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccepttacBinding bind(@NonNull View arg0, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_accepttac, cast to this type.
    return (FragmentAccepttacBinding)bind(component, arg0, R.layout.fragment_accepttac);
  }
}
