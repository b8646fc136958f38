/*
 * Runs the three network calls for the visitor notify screen and routes each outcome to the view.
 * Each method takes an Observable from the ApiDataService singleton and subscribes an observer
 * that passes the response to the matching View callback. It then registers that observer through
 * addDisposable in the base presenter. Each failure is turned into a code and message pair by
 * ErrorMsgUtil and sent to the view's handleException, so the view handles all three kinds of
 * failure in one place. No call here switches threads, so responses arrive on whatever thread the
 * Observable emits on.
 */
package engage.obeya.visitormanagement.ui.components.fragments.vnotify;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.searchusers.SearchUsersResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VNotifyPresenter extends BasePresenter<VNotifyContract.View> implements VNotifyContract.Presenter,AppConstants {

    private Context appContext;
    public VNotifyPresenter() {
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doSearchEmployee(String key) {
        Observable<SearchUsersResponse> observable =  ApiDataService.getInstance().fetchEmployees(key);
        DisposableObserver<SearchUsersResponse> disposableObserver = new DisposableObserver<SearchUsersResponse>() {
            @Override
            public void onNext(SearchUsersResponse searchUsersResponse) {
                getView().onSearchEmployee(searchUsersResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMsgUtil.getErrorDetails(e);
                // A failed search reaches the same handleException as the other calls, which
                // re-enables the send button in the fragment.
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }
    @Override
    public void doCheckDeviceStatus(String deviceMacAddress) {
        Observable<DeviceStatusResponse> observable =  ApiDataService.getInstance().deviceStatus(deviceMacAddress);
        DisposableObserver<DeviceStatusResponse> disposableObserver = new DisposableObserver<DeviceStatusResponse>() {
            @Override
            public void onNext(DeviceStatusResponse statusResponse) {
                getView().onCheckDeviceStatus(statusResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }
    @Override
    public void doSubmitVisitorDetails( MultipartBody.Part photoImg,
                                        MultipartBody.Part signatureImg,
                                        MultipartBody.Part idCardImg,
                                       RequestBody visitorMobNumber,
                                       RequestBody visitorName,
                                       RequestBody visitorEmail,
                                       RequestBody visitorCompName,
                                       RequestBody visitorId,
                                       RequestBody mGuestCount,
                                       RequestBody mVisitorHostName,
                                       RequestBody mEmployeeId,
                                       RequestBody mCompanyId,
                                       RequestBody kLocationId,
                                       RequestBody mPurpose,
                                       RequestBody visitorFromLocation,
                                       RequestBody visitorTemperature) {

        Observable<VisitorDetailsResponse> observable =  ApiDataService.getInstance().submitVDetails(photoImg,signatureImg,idCardImg,
                visitorMobNumber,visitorName,visitorEmail,visitorCompName,visitorId,mGuestCount,mVisitorHostName,mEmployeeId,
                mCompanyId,kLocationId,mPurpose,visitorFromLocation,visitorTemperature);
        DisposableObserver<VisitorDetailsResponse> disposableObserver = new DisposableObserver<VisitorDetailsResponse>() {
            @Override
            public void onNext(VisitorDetailsResponse response) {
                // A response with any message reaches the view, which itself checks for "success".
                getView().onSubmitVisitorDetails(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> error = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }
}
