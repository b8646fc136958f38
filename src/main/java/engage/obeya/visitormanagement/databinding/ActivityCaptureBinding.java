/*
 * Typed handle on the activity_capture layout. It exposes the accept button, captured ID image,
 * guideline and title view as final fields, and holds the CaptureActivity bound to the layout. The
 * static inflate overloads create the views and the binding together, while bind wraps a view tree
 * that already exists. Overloads without a bindingComponent pass DataBindingUtil's default
 * component to the deprecated ones. A concrete subclass supplies setCaptureactivity.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import engage.obeya.visitormanagement.CaptureActivity;
import engage.obeya.visitormanagement.R;

public abstract class ActivityCaptureBinding extends ViewDataBinding {

    @NonNull
    public final Button acceptBtn;
    @NonNull
    public final ImageView capturedIdImage;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final TextView imageTitle;
    /**
     * Set only through setCaptureactivity in the subclass and null until then; getCaptureactivity
     * returns it as is.
     */
    @Bindable
    protected CaptureActivity mCaptureactivity;

    /**
     * The subclass has already resolved the view arguments from the inflated tree;
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected ActivityCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button acceptBtn, ImageView capturedIdImage, Guideline guideline2, TextView imageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptBtn = acceptBtn;
        this.capturedIdImage = capturedIdImage;
        this.guideline2 = guideline2;
        this.imageTitle = imageTitle;
    }

    public abstract void setCaptureactivity(@Nullable CaptureActivity captureactivity);

    @Nullable
    public CaptureActivity getCaptureactivity() {
        return mCaptureactivity;
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCaptureBinding>inflateInternal(inflater, R.layout.activity_capture, root, attachToRoot, bindingComponent);
    }

    /**
     * With no root, the view is inflated detached (root null, attachToRoot false), so the caller
     * must add it to a parent.
     */
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCaptureBinding>inflateInternal(inflater, R.layout.activity_capture, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_capture; the layout id passed on lets the library
     * pick the matching binding.
     */
    public static ActivityCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCaptureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCaptureBinding)bind(bindingComponent, view, R.layout.activity_capture);
    }
}
