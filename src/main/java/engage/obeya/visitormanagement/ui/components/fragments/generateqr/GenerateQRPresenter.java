/*
 * Presenter for the QR badge screen, adding no requests of its own. Its initialize runs the base
 * initialization first, then keeps the application instance as its context.
 */
package engage.obeya.visitormanagement.ui.components.fragments.generateqr;

import android.content.Context;
import android.os.Bundle;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;

public class GenerateQRPresenter extends BasePresenter<GenerateQRContract.View> implements GenerateQRContract.Presenter, AppConstants {

    private Context appContext;

    @Override
    public void initialize(Bundle savedInstanceState) {

        super.initialize(savedInstanceState);
        appContext = VMApplication.getInstance();
    }
}
