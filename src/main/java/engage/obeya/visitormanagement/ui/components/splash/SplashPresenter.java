/*
 * Runs the device-status request for the splash screen and forwards the outcome to the attached
 * view. A response goes to onCheckDeviceStatus, and a failure is turned into a code-and-message
 * pair for handleException. Each request's observer is registered with the base presenter's
 * disposables, so the view can cancel it when it is destroyed.
 */
package engage.obeya.visitormanagement.ui.components.splash;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class SplashPresenter extends BasePresenter<SplashContract.View>
        implements SplashContract.Presenter {

    private static final String TAG = SplashPresenter.class.getName();
    private Context appContext;

    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
        appContext = VMApplication.getInstance();
    }

    @Override
    public void doCheckDeviceStatus(String deviceMacAddress) {
        Observable<DeviceStatusResponse> observable =
                ApiDataService.getInstance().deviceStatus(deviceMacAddress);

        DisposableObserver<DeviceStatusResponse> observer =
                new DisposableObserver<DeviceStatusResponse>() {
                    @Override
                    public void onNext(DeviceStatusResponse deviceStatusResponse) {
                        getView().onCheckDeviceStatus(deviceStatusResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorMsgUtil reduces the throwable to an (Integer, String) pair, the
                        // form that handleException takes.
                        Pair<Integer, String> pair = ErrorMsgUtil.getErrorDetails(e);
                        getView().handleException(pair);
                    }

                    @Override
                    public void onComplete() {

                    }
                };
        observable.subscribe(observer);
        // Tracked so that disposeAll, called from SplashScreenActivity.onDestroy, stops callbacks
        // once that activity is gone.
        addDisposable(observer);
    }
}
