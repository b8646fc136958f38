/*
 * Each of the three API calls, for the declaration text, the device status and the visit
 * submission, runs as an Observable from ApiDataService. A DisposableObserver forwards onNext to
 * the matching view callback. onError turns the throwable into a (code, message) pair with
 * ErrorMsgUtil and passes it to the view's handleException. Every observer goes to addDisposable
 * after subscribing, and onComplete does nothing. No schedulers are set here, so callbacks run
 * wherever the service's observables deliver. Because the fragment touches its views in these
 * callbacks, delivery has to be on the main thread.
 */
package engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.healthdeclaration.HealthDeclarationResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HealthDeclarationPresenter extends BasePresenter<HealthDeclarationContract.View>
        implements HealthDeclarationContract.Presenter, AppConstants {

    /**
     * Set to the application instance in initialize.
     */
    private Context appContext;

    @Override
    public void initialize(Bundle args) {
        // The base setup runs first, then the application context is captured.
        super.initialize(args);
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doFetchHealthDeclaration(String locationId) {
        // The location id travels as a string, which is what the fragment passes.
        Observable<HealthDeclarationResponse> observable = ApiDataService.getInstance().fetchHealthDeclaration(locationId);
        DisposableObserver observer = new DisposableObserver<HealthDeclarationResponse>() {
            @Override
            public void onNext(HealthDeclarationResponse healthDeclarationResponse) {
                // A null response is passed on unchanged. The fragment ignores it.
                getView().onFetchHealthDeclaration(healthDeclarationResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> er = ErrorMsgUtil.getErrorDetails(e);
                // The same error route serves every call, so the view cannot tell which request
                // failed.
                getView().handleException(er);
            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribing starts the request. The observer then goes to addDisposable so the base
        // presenter can hold it with its other subscriptions.
        observable.subscribe(observer);
        addDisposable(observer);
    }

    @Override
    public void doSubmitVisitorDetails(MultipartBody.Part imagePart, MultipartBody.Part imageSignPart, MultipartBody.Part imageIdCardPart,
                                       RequestBody visitorMobileNumber, RequestBody visitorFullName, RequestBody visitorEmailAddress,
                                       RequestBody visitorCompany, RequestBody visitorId,
                                       RequestBody numberPeopleBody, RequestBody employeeToVisit,
                                       RequestBody employeeId, RequestBody notifyEmpCompanyId, RequestBody locationId, RequestBody purposeVisit, RequestBody visitorFromLoc, RequestBody visitorTemperature) {
        // The parts are passed on in the order the API method declares. Reordering either
        // signature silently swaps form fields of the same type.
        Observable<VisitorDetailsResponse> observable = ApiDataService.getInstance().submitVDetails(imagePart, imageSignPart, imageIdCardPart, visitorMobileNumber,
                visitorFullName, visitorEmailAddress, visitorCompany, visitorId, numberPeopleBody,
                employeeToVisit, employeeId, notifyEmpCompanyId, locationId, purposeVisit, visitorFromLoc, visitorTemperature);
        DisposableObserver observer = new DisposableObserver<VisitorDetailsResponse>() {
            @Override
            public void onNext(VisitorDetailsResponse visitorDetailsResponse) {
                // The view decides from the response message whether the visit was accepted.
                getView().onSubmitVisitorDetails(visitorDetailsResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> er = ErrorMsgUtil.getErrorDetails(e);
                // Network and server errors arrive here instead of in onSubmitVisitorDetails. The
                // fragment re-enables its send button in handleException.
                getView().handleException(er);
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
        // The MAC address the fragment sends identifies this device to the device-status endpoint.
        Observable<DeviceStatusResponse> observable = ApiDataService.getInstance().deviceStatus(macAddress);
        DisposableObserver observer = new DisposableObserver<DeviceStatusResponse>() {
            @Override
            public void onNext(DeviceStatusResponse deviceStatusResponse) {
                // The fragment builds and sends the visit only from this callback, so a failed
                // check never reaches doSubmitVisitorDetails.
                getView().onCheckDeviceStatus(deviceStatusResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> er = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(er);
            }

            @Override
            public void onComplete() {

            }
        };
        // Same subscribe-then-register order as the other two calls.
        observable.subscribe(observer);
        addDisposable(observer);
    }
}
