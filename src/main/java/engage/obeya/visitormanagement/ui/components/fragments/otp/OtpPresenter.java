/*
 * Sends OTP, resend-OTP, mobile-verification and visitor-lookup requests through ApiDataService
 * and hands each reply to the OtpContract view. Every method follows the same path: get an
 * Observable from the service, build an anonymous DisposableObserver, subscribe it, then pass that
 * observer to addDisposable. A reply goes to a view callback in onNext. Any error is reduced by
 * ErrorMsgUtil to an integer and message pair for the view's handleException.
 */
package engage.obeya.visitormanagement.ui.components.fragments.otp;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.otp.OtpResponse;
import engage.obeya.visitormanagement.apimodel.components.verifymobile.VerifyMobileResponse;
import engage.obeya.visitormanagement.apimodel.components.visitorinfo.VisitorInfoResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Each call builds its own observer, so calls never share one subscription or any request state.
 */
public class OtpPresenter extends BasePresenter<OtpContract.View> implements OtpContract.Presenter, AppConstants {
    private Context appContext;

    @Override
    public void initialize(final Bundle state) {
        super.initialize(state);
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doRequestOtp(String countryCode,String mobileNumber) {
        Observable<OtpResponse> otpRequestObservable = ApiDataService.getInstance().doRequestOtp(countryCode, mobileNumber);
        DisposableObserver<OtpResponse> otpRequestDisposableObserver = new DisposableObserver<OtpResponse>() {
            @Override
            public void onNext(OtpResponse otpResponse) {
                getView().onRequestOtp(otpResponse);
            }

            @Override
            public void onError(Throwable e) {
                // The view never sees the Throwable itself: ErrorMsgUtil turns it into an integer
                // and a message, and that pair is what handleException receives.
                Pair<Integer, String> exception = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(exception);
            }

            // Completion needs no action because the single reply was already delivered in onNext.
            @Override
            public void onComplete() {

            }
        };

        // Subscribing starts the request; the same observer is then given to addDisposable, so the
        // base presenter holds the very object that receives the reply.
        otpRequestObservable.subscribe(otpRequestDisposableObserver);
        addDisposable(otpRequestDisposableObserver);
    }

    @Override
    public void doRequestResendOtp(String countryCode,String mobileNumber) {
        Observable<OtpResponse> otpRequestObservable = ApiDataService.getInstance().doRequestResendOtp(countryCode, mobileNumber);
        DisposableObserver<OtpResponse> otpRequestDisposableObserver = new DisposableObserver<OtpResponse>() {
            @Override
            public void onNext(OtpResponse otpResponse) {
                getView().onRequestOtp(otpResponse);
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

        otpRequestObservable.subscribe(otpRequestDisposableObserver);
        addDisposable(otpRequestDisposableObserver);
    }

    @Override
    public void doMobileVerify(String countryCode, String mobileNumber, String locationId) {

        Observable<VerifyMobileResponse> otpVerifyObservable = ApiDataService.getInstance().mobileVerify(
                countryCode, mobileNumber, locationId);
        DisposableObserver<VerifyMobileResponse> otpVerifyDisposableObserver = new DisposableObserver<VerifyMobileResponse>() {
            @Override
            public void onNext(VerifyMobileResponse verifyMobileResponse) {
                getView().onMobileVerify(verifyMobileResponse);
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

        otpVerifyObservable.subscribe(otpVerifyDisposableObserver);
        addDisposable(otpVerifyDisposableObserver);

    }

    @Override
    public void doFetchVisitorDetails(String mobileNumber) {
        Observable<VisitorInfoResponse> visitorInfoObservable =
                ApiDataService.getInstance().fetchVisitorDetails(mobileNumber);
        DisposableObserver<VisitorInfoResponse> visitorInfoDisposableObserver =
                new DisposableObserver<VisitorInfoResponse>() {
            @Override
            public void onNext(VisitorInfoResponse visitorInfoResponse) {
                getView().onFetchVisitorDetails(visitorInfoResponse);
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

        visitorInfoObservable.subscribe(visitorInfoDisposableObserver);
        addDisposable(visitorInfoDisposableObserver);

    }
}
