/*
 * Makes the two network calls behind a QR check-in and reports each back to the fragment.
 * doCheckDeviceStatus asks ApiDataService about the device with the given MAC address and hands
 * the response to onCheckDeviceStatus, which decides whether doCheckIn follows. doCheckIn submits
 * the scanned visitor check-in ID and hands the response to onCheckIn. Both methods build the same
 * observer: onNext forwards to the view, onError converts the throwable through ErrorMsgUtil into
 * a code and message for handleException, and onComplete does nothing. Each observer is registered
 * with addDisposable right after subscribing.
 */
package engage.obeya.visitormanagement.ui.components.fragments.checkin;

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

public class CheckInPresenter extends BasePresenter<CheckInContract.View>
        implements CheckInContract.Presenter, AppConstants {

    private Context appContext;

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doCheckIn(String visitorCheckInId) {
        // visitorCheckInId is the raw scanned QR value that the fragment kept from onResume.
        Observable<VisitorDetailsResponse> observable = ApiDataService.getInstance().doCheckIn(visitorCheckInId);
        DisposableObserver<VisitorDetailsResponse> observer = new DisposableObserver<VisitorDetailsResponse>() {
            @Override
            public void onNext(VisitorDetailsResponse response) {
                getView().onCheckIn(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> errorDetails = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(errorDetails);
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
        // This is the first call of a QR check-in, and its response decides whether doCheckIn is
        // called.
        Observable<DeviceStatusResponse> observable = ApiDataService.getInstance().deviceStatus(macAddress);
        DisposableObserver<DeviceStatusResponse> observer = new DisposableObserver<DeviceStatusResponse>() {
            @Override
            public void onNext(DeviceStatusResponse deviceStatusResponse) {
                getView().onCheckDeviceStatus(deviceStatusResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Errors here skip onCheckDeviceStatus entirely, so no check-in is attempted and
                // the app is not reset; only handleException runs.
                Pair<Integer, String> errorDetails = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(errorDetails);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
