/*
 * Runs the four server requests of the appointments screen. Each do-method takes an Observable
 * from the ApiDataService singleton, subscribes a DisposableObserver to it, and registers that
 * observer through addDisposable from BasePresenter. A value goes unchanged to the matching View
 * callback. A failure becomes an Integer and String pair from ErrorMsgUtil and is passed to the
 * view's handleException. setView must be called before any request, because every callback
 * reaches the view through getView().
 */
package engage.obeya.visitormanagement.ui.components.fragments.appointments;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.appointments.AppointmentsResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.printer.PrinterAddressResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class AppointmentsPresenter extends BasePresenter<AppointmentsContract.View> implements AppointmentsContract.Presenter, AppConstants {

    private Context appContext;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        this.appContext = VMApplication.getInstance();
    }

    @Override
    public void doFetchAppointments(String mobileNumber, String locationId) {
        // Appointments are looked up by the visitor's mobile number within one location.
        Observable<AppointmentsResponse> observable = ApiDataService.getInstance().fetchAppointments(mobileNumber, locationId);
        DisposableObserver<AppointmentsResponse> observer = new DisposableObserver<AppointmentsResponse>() {
            @Override
            public void onNext(AppointmentsResponse appointmentsResponse) {
                getView().onFetchAppointments(appointmentsResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> pair = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(pair);
            }

            // Nothing is done on completion, because each result is delivered in onNext.
            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        // Registering the observer with BasePresenter lets this subscription be disposed together
        // with the presenter's other subscriptions.
        addDisposable(observer);

    }

    @Override
    public void doCheckIn(String appointId) {
        // The response goes to onCheckIn, which decides from its message whether to continue.
        Observable<VisitorDetailsResponse> observable = ApiDataService.getInstance().doCheckIn(appointId);
        DisposableObserver<VisitorDetailsResponse> observer = new DisposableObserver<VisitorDetailsResponse>() {
            @Override
            public void onNext(VisitorDetailsResponse visitorDetailsResponse) {
                getView().onCheckIn(visitorDetailsResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> pair = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(pair);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    @Override
    public void doCheckDeviceStatus(String macAddress) {
        // The view reads the response's getDeviceAuthorized flag to choose between check-in and
        // resetting the app.
        Observable<DeviceStatusResponse> observable = ApiDataService.getInstance().deviceStatus(macAddress);
        DisposableObserver<DeviceStatusResponse> observer = new DisposableObserver<DeviceStatusResponse>() {
            @Override
            public void onNext(DeviceStatusResponse deviceStatusResponse) {
                getView().onCheckDeviceStatus(deviceStatusResponse);
            }

            @Override
            public void onError(Throwable e) {

                // After a failed device check, doCheckIn is never called; the view sees only
                // handleException.
                Pair<Integer, String> pair = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(pair);

            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    @Override
    public void doFetchPrinterMacAddress(String locationId) {
        // Started alongside the appointment fetch without waiting for it; its result matters only
        // once a check-in succeeds.
        Observable<PrinterAddressResponse> observable = ApiDataService.getInstance().printerMacAddress(locationId);
        DisposableObserver<PrinterAddressResponse> observer = new DisposableObserver<PrinterAddressResponse>() {
            @Override
            public void onNext(PrinterAddressResponse printerAddressResponse) {
                getView().onFetchPrinterMacAddress(printerAddressResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> pair = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(pair);
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }




}
