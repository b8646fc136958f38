/*
 * Typed handle on the activity_scanner layout that exposes no views, only the ScannerActivity
 * bound to it. Its inflate overloads build the view tree and the binding together, and bind wraps
 * a tree already inflated from that layout. Overloads without a bindingComponent use
 * DataBindingUtil's default one. The concrete subclass supplies setScanneractivity.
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
import engage.obeya.visitormanagement.ScannerActivity;

public abstract class ActivityScannerBinding extends ViewDataBinding {

    @Bindable
    protected ScannerActivity mScanneractivity;

    /**
     * No view fields are passed, so callers reach views only through getRoot.
     */
    protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the concrete subclass; getScanneractivity returns whatever it last stored, or
     * null.
     */
    public abstract void setScanneractivity(@Nullable ScannerActivity scanneractivity);

    @Nullable
    public ScannerActivity getScanneractivity() {
        return mScanneractivity;
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached with no parent, so the caller must attach the returned root.
     */
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, bindingComponent);
    }

    public static ActivityScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed on lets the library match the view to the activity_scanner binding
     * before the cast.
     */
    @Deprecated
    public static ActivityScannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityScannerBinding)bind(bindingComponent, view, R.layout.activity_scanner);
    }
}
