/*
 * Fetches the ID card types for a location from ApiDataService and forwards the outcome to the
 * attached view. doFetchIdCardsList subscribes an observer that passes each response to
 * onFetchIdCardsList and turns any error into a code and message pair for handleException. The
 * observer is then registered with addDisposable, and the fragment calls disposeAll in onDestroy.
 */
package engage.obeya.visitormanagement.ui.components.fragments.captureidcard;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.idcards.IdCardsResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class CaptureIdPresenter extends BasePresenter<CaptureIdContract.View>
        implements CaptureIdContract.Presenter, AppConstants {

    private Context appContext;

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doFetchIdCardsList( String locationId ) {
        // locationId arrives already converted to a string by the fragment.
        Observable<IdCardsResponse> observable = ApiDataService.getInstance().fetchIdCardsList(locationId);
        DisposableObserver<IdCardsResponse> observer = new DisposableObserver<IdCardsResponse>() {
            @Override
            public void onNext(IdCardsResponse response) {
                getView().onFetchIdCardsList(response);
            }

            @Override
            public void onError(Throwable e) {
                // ErrorMsgUtil reduces the throwable to an integer code and a message, which is
                // the form handleException takes.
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
