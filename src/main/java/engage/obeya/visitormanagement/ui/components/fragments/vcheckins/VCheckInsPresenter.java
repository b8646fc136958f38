/*
 * Turns the three check-in screen requests into API calls through the ApiDataService singleton,
 * each an RxJava Observable consumed by a DisposableObserver. In every case onNext hands the
 * response to the matching View callback. onError converts the Throwable through ErrorMsgUtil into
 * a Pair of Integer and String and passes it to the view's handleException. onComplete does
 * nothing. After subscribing, each observer is handed to addDisposable so the base presenter holds
 * it. No schedulers are set here, so the thread the callbacks run on is whatever the returned
 * Observables use.
 */
package engage.obeya.visitormanagement.ui.components.fragments.vcheckins;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.checkins.CheckInsResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * This VCheckInsPresenter contains all the business logic
 * used for VCheckInsFragment
 */
public class VCheckInsPresenter extends BasePresenter<VCheckInsContract.View>
        implements VCheckInsContract.Presenter, AppConstants {

    /**
     * Set to the application instance in initialize, after the base initialization.
     */
    private Context appContext;

    @Override
    public void initialize(Bundle initBundle) {
        super.initialize(initBundle);

        appContext = VMApplication.getInstance();
    }

    @Override
    public void doVisitorCheckIns(String mobileNumber, String locationId) {

        // Sends the visitor's mobile number and the device's location id, both as strings.
        Observable<CheckInsResponse> responseObservable =
                ApiDataService.getInstance().fetchVisitorCheckIns(mobileNumber, locationId);
        DisposableObserver<CheckInsResponse> disposableObserver =
                new DisposableObserver<CheckInsResponse>() {

                    @Override
                    public void onNext(CheckInsResponse value) {

                        // getView is looked up when the response arrives, not when the request is
                        // made.
                        getView().onVisitorCheckIns(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Pair<Integer, String> errorDetails = ErrorMsgUtil.getErrorDetails(e);
                        // Failures never reach onVisitorCheckIns, so that callback only ever
                        // receives a response object.
                        getView().handleException(errorDetails);
                    }

                    @Override
                    public void onComplete() {

                    }
                };

        // Subscribing starts the request; the observer is registered afterwards, so a source that
        // emits at once may already have finished when addDisposable receives it.
        responseObservable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    @Override
    public void doCheckOut(String appointId) {

        // The appointment id comes from the appointment the visitor selected on the fragment.
        Observable<VisitorDetailsResponse> responseObservable =
                ApiDataService.getInstance().doCheckOut(appointId);
        DisposableObserver<VisitorDetailsResponse> disposableObserver =
                new DisposableObserver<VisitorDetailsResponse>() {

                    @Override
                    public void onNext(VisitorDetailsResponse value) {

                        // The fragment decides success by the returned message text, not by this
                        // callback being called.
                        getView().onCheckOut(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Pair<Integer, String> errorDetails = ErrorMsgUtil.getErrorDetails(e);
                        // A network or parse failure leaves the fragment on the check-in list;
                        // only handleException is told.
                        getView().handleException(errorDetails);
                    }

                    @Override
                    public void onComplete() {

                    }
                };

        responseObservable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    @Override
    public void doCheckDeviceStatus(String macAddress) {

        Observable<DeviceStatusResponse> responseObservable =
                ApiDataService.getInstance().deviceStatus(macAddress);
        DisposableObserver<DeviceStatusResponse> disposableObserver =
                new DisposableObserver<DeviceStatusResponse>() {

                    @Override
                    public void onNext(DeviceStatusResponse value) {

                        // In the fragment this reply may chain into doCheckOut, so a checkout
                        // always takes two requests in this order.
                        getView().onCheckDeviceStatus(value);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Pair<Integer, String> errorDetails = ErrorMsgUtil.getErrorDetails(e);
                        // If the status request fails, no checkout request is sent.
                        getView().handleException(errorDetails);
                    }

                    @Override
                    public void onComplete() {

                    }
                };

        responseObservable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }
}
