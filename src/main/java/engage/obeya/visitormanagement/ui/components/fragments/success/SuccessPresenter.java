/*
 * Fetches the printer address for a location id through ApiDataService. A PrinterAddressResponse
 * goes to the success view, and an error goes to handleException as the pair built by
 * ErrorMsgUtil.
 */
package engage.obeya.visitormanagement.ui.components.fragments.success;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.api.ApiDataService;
import engage.obeya.visitormanagement.apimodel.components.printer.PrinterAddressResponse;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.ErrorMsgUtil;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class SuccessPresenter extends BasePresenter<SuccessContract.View> implements SuccessContract.Presenter, AppConstants {
    private Context appContext;

    @Override
    public void initialize(final Bundle state) {
        super.initialize(state);
        appContext = VMApplication.getInstance();
    }

    /**
     * The location id arrives as text, already converted from the stored integer by
     * SuccessFragment.
     */
    @Override
    public void doFetchPrinterMacAddress(String locationId) {

        Observable<PrinterAddressResponse> printerMacAddressObservable = ApiDataService.getInstance().
                printerMacAddress(locationId);
        DisposableObserver<PrinterAddressResponse> printerMacAddressDisposableObserver = new DisposableObserver<PrinterAddressResponse>() {
            @Override
            public void onNext(PrinterAddressResponse printerAddressResponse) {
                getView().onFetchPrinterMacAddress(printerAddressResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> exception = ErrorMsgUtil.getErrorDetails(e);
                // On failure onFetchPrinterMacAddress is not called, so the delayed return to
                // HomeFragment is not scheduled; the view gets only the error pair.
                getView().handleException(exception);
            }

            @Override
            public void onComplete() {

            }
        };

        // Subscribed first, then handed to addDisposable, so the base presenter keeps the observer
        // that receives the reply.
        printerMacAddressObservable.subscribe(printerMacAddressDisposableObserver);
        addDisposable(printerMacAddressDisposableObserver);

    }

}
