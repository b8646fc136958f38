/*
 * Runs the enquiry screen's three server calls through ApiDataService and routes each outcome back
 * to the view. Every do* method follows one pattern. It subscribes a DisposableObserver to the
 * service Observable and passes onNext to the view's matching on* method. onError becomes an error
 * pair from ErrorMsgUtil for handleException, and the observer is registered with addDisposable;
 * the fragment calls disposeAll from onDestroy. The calls are chained by the view, which starts
 * submission only after an authorised device-status reply.
 */
package engage.obeya.visitormanagement.ui.components.fragments.enquire;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.spinneroptions.SpinnerOptionsResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.dto.enquiry.Enquiry;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class EnquirePresenter extends BasePresenter<EnquireContract.View> implements EnquireContract.Presenter, AppConstants {

    private Context appContext;

    @Override
    public void initialize(Bundle data) {
        super.initialize(data);
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doSubmitEnquiryDetails(Enquiry request) {
        Observable<VisitorDetailsResponse> observable = ApiDataService.getInstance()
                .submitEnquiry(request);
        DisposableObserver<VisitorDetailsResponse> disposableObserver =
                new DisposableObserver<VisitorDetailsResponse>() {
                    @Override
                    public void onNext(VisitorDetailsResponse response) {
                        getView().onSubmitEnquiryDetails(response);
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
        // Subscribing starts the request; the observer is then kept with the presenter's other
        // disposables.
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    @Override
    public void doFetchSpinnerItems(){
        Observable<SpinnerOptionsResponse> observable = ApiDataService.getInstance()
                .fetchSpinnerItems();
        DisposableObserver<SpinnerOptionsResponse> disposableObserver =
                new DisposableObserver<SpinnerOptionsResponse>() {
                    @Override
                    public void onNext(SpinnerOptionsResponse response) {
                        getView().onFetchSpinnerItems(response);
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
    public void doCheckDeviceStatus(String deviceId) {
        Observable<DeviceStatusResponse> observable = ApiDataService.getInstance().deviceStatus(deviceId);
        DisposableObserver<DeviceStatusResponse> disposableObserver =
                new DisposableObserver<DeviceStatusResponse>() {
                    @Override
                    public void onNext(DeviceStatusResponse deviceStatusResponse) {
                        getView().onCheckDeviceStatus(deviceStatusResponse);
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
        // Same order as the other requests: subscribe first, then register the observer for
        // disposal.
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }
}
