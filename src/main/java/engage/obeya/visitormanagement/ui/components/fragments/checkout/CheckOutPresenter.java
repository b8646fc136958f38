/*
 * Runs the two checkout network calls for CheckOutFragment through ApiDataService. Each method
 * builds an Observable and subscribes a DisposableObserver. That observer passes a reply to the
 * matching view callback, or turns a failure into an error code and message pair for the view's
 * handleException. Each observer is then registered with addDisposable, which the fragment's
 * disposeAll in onDestroy relies on to cancel calls still in flight.
 */
package engage.obeya.visitormanagement.ui.components.fragments.checkout;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class CheckOutPresenter extends BasePresenter<CheckOutContract.View> implements CheckOutContract.Presenter, AppConstants {

    private Context appContext;

    public CheckOutPresenter() {
    }

    @Override
    public void initialize(Bundle argumentsBundle) {
        super.initialize(argumentsBundle);
        // Takes its context from the application singleton rather than from the fragment.
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doCheckOut(final String shortCode) {
        // The short code is the QR value passed by the fragment, sent unchanged.
        Observable<VisitorDetailsResponse> observable = ApiDataService.getInstance().doCheckOut(shortCode);
        DisposableObserver<VisitorDetailsResponse> disposableObserver = new DisposableObserver<VisitorDetailsResponse>() {
            @Override
            public void onNext(VisitorDetailsResponse response) {
                getView().onCheckOut(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> errorDetailsPair = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(errorDetailsPair);
            }

            @Override
            public void onComplete() {
            }
        };

        // Subscribing starts the request; registering the observer afterwards still lets
        // disposeAll cancel it, though a reply delivered synchronously would arrive before
        // registration.
        observable.subscribe(disposableObserver);

        addDisposable(disposableObserver);
    }

    @Override
    public void doCheckDeviceStatus(final String macAddress) {
        Observable<DeviceStatusResponse> observable = ApiDataService.getInstance().deviceStatus(macAddress);
        DisposableObserver<DeviceStatusResponse> disposableObserver = new DisposableObserver<DeviceStatusResponse>() {
            @Override
            public void onNext(DeviceStatusResponse response) {
                // The view decides from this reply whether to check out or to reset the app.
                getView().onCheckDeviceStatus(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> errorDetailsPair = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(errorDetailsPair);
            }

            @Override
            public void onComplete() {
            }
        };

        observable.subscribe(disposableObserver);

        addDisposable(disposableObserver);
    }
}
