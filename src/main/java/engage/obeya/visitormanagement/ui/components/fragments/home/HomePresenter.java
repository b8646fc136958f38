/*
 * Turns the home screen's two requests into subscriptions on ApiDataService observables. One
 * fetches location settings by location id; the other sends a token update carrying the player id
 * and device MAC address. Each next value goes unchanged to the attached view. Each error is
 * reduced by ErrorMsgUtil to a code and message pair for the view's handleException. Every
 * observer is registered with addDisposable, so the view's disposeAll call can cancel it.
 */
package engage.obeya.visitormanagement.ui.components.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.settings.SettingsResponse;
import engage.obeya.visitormanagement.apimodel.components.tokenupdate.TokenUpdateResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter, AppConstants {

    private Context appContext;

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // Keeps the application-wide context rather than one tied to the view.
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doFetchLocationSettings(String locationId) {
        Observable<SettingsResponse> observable = ApiDataService.getInstance().fetchLocationSettings(locationId);
        DisposableObserver<SettingsResponse> disposableObserver = new DisposableObserver<SettingsResponse>() {

            @Override
            public void onNext(SettingsResponse settingsResponse) {
                getView().onFetchLocationSettings(settingsResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> pair = ErrorMsgUtil.getErrorDetails(e);
                getView().handleException(pair);
            }

            // Completion carries no data; results are handled in onNext only.
            @Override
            public void onComplete() {

            }
        };

        // Subscribing starts the request; registering the observer afterwards lets disposeAll
        // cancel it if the view goes away before a response.
        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }

    @Override
    public void doUpdateTokenId(String locationId, String fcmTokenId, String deviceMacId) {
        Observable<TokenUpdateResponse> observable = ApiDataService.getInstance().fcmTokenUpdate(locationId, fcmTokenId, deviceMacId);
        DisposableObserver<TokenUpdateResponse> disposableObserver = new DisposableObserver<TokenUpdateResponse>() {

            @Override
            public void onNext(TokenUpdateResponse tokenUpdateResponse) {
                getView().onUpdateTokenId(tokenUpdateResponse);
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

        observable.subscribe(disposableObserver);
        addDisposable(disposableObserver);
    }
}
