/*
 * Sends device-registration and device-status requests through ApiDataService and returns each
 * reply to the RegDeviceContract view. Both methods get an Observable and subscribe an anonymous
 * DisposableObserver. That observer forwards onNext to a view callback and maps errors through
 * ErrorMsgUtil to handleException. Each method then passes the observer to addDisposable.
 */
package engage.obeya.visitormanagement.ui.components.fragments.regdevice;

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

public class RegDevicePresenter extends BasePresenter<RegDeviceContract.View> implements RegDeviceContract.Presenter, AppConstants {
    private Context appContext;

    @Override
    public void initialize(final Bundle state) {
        super.initialize(state);
        appContext = VMApplication.getInstance();
    }

    /**
     * Sends the register code, MAC address, model string, external id and OS type in one request;
     * the VisitorDetailsResponse reply goes to onRegisterDevice.
     */
    @Override
    public void doRegisterDevice(String registerCode, String deviceMacAddress,
                                 String deviceModel, String externalId, String osType) {

        Observable<VisitorDetailsResponse> registerDeviceObservable = ApiDataService.getInstance().
                deviceRegister(registerCode, deviceMacAddress, deviceModel, externalId, osType);
        DisposableObserver<VisitorDetailsResponse> registerDeviceDisposableObserver = new DisposableObserver<VisitorDetailsResponse>() {
            @Override
            public void onNext(VisitorDetailsResponse visitorDetailsResponse) {
                getView().onRegisterDevice(visitorDetailsResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Failures reach the view only as the integer and message pair built by
                // ErrorMsgUtil, never as the original Throwable.
                Pair<Integer, String> exception = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(exception);
            }

            @Override
            public void onComplete() {

            }
        };

        // The observer that receives the reply is the same object registered through
        // addDisposable.
        registerDeviceObservable.subscribe(registerDeviceDisposableObserver);
        addDisposable(registerDeviceDisposableObserver);

    }

    /**
     * Status is looked up by MAC address alone; the DeviceStatusResponse goes to
     * onCheckDeviceStatus, which reads authorization and location id from its Status.
     */
    @Override
    public void doCheckDeviceStatus(String deviceMacAddress) {
        Observable<DeviceStatusResponse> deviceCheckStatusObservable = ApiDataService.getInstance()
                .deviceStatus(deviceMacAddress);
        DisposableObserver<DeviceStatusResponse> deviceCheckStatusDisposableObserver = new DisposableObserver<DeviceStatusResponse>() {
            @Override
            public void onNext(DeviceStatusResponse deviceStatusResponse) {
                getView().onCheckDeviceStatus(deviceStatusResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> exception = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(exception);
            }

            @Override
            public void onComplete() {

            }
        };
        deviceCheckStatusObservable.subscribe(deviceCheckStatusDisposableObserver);
        addDisposable(deviceCheckStatusDisposableObserver);

    }
}
