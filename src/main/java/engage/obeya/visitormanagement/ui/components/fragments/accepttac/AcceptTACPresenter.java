/*
 * Fetches the terms for a location from ApiDataService and hands either the response or a decoded
 * error to the attached view. Each fetch subscribes a new observer and registers it through
 * addDisposable, the counterpart of the fragment's disposeAll call.
 */
package engage.obeya.visitormanagement.ui.components.fragments.accepttac;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.terms.TermsResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class AcceptTACPresenter extends BasePresenter<AcceptTACContract.View> implements AcceptTACContract.Presenter, AppConstants {

    private Context appContext;

    @Override
    public void initialize(Bundle args) {
        super.initialize(args);
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doFetchTAC(String locationId) {
        Observable<TermsResponse> observable = ApiDataService.getInstance().fetchTerms(locationId);
        // No scheduler is set here, so onNext and onError run on whichever thread the fetchTerms
        // observable emits on, and both reach the view through getView().
        DisposableObserver<TermsResponse> getTacObserver = new DisposableObserver<TermsResponse>() {
            @Override
            public void onNext(@NonNull TermsResponse termsResponse) {
                getView().onFetchTAC(termsResponse);
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // ErrorMsgUtil turns the throwable into an integer-and-text pair, which the view's
                // handleException then reports.
                Pair<Integer, String> pair = ErrorMsgUtil.getErrorDetails(throwable);
                getView().handleException(pair);
            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribing starts the request, and the observer is then kept so it can be disposed
        // later.
        observable.subscribe(getTacObserver);
        addDisposable(getTacObserver);
    }
}
