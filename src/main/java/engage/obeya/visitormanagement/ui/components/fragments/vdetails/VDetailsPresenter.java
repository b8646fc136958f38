/*
 * Presenter for the visitor-details screen. On initialize it keeps the application instance as its
 * context, and otherwise adds nothing to the base presenter.
 */
package engage.obeya.visitormanagement.ui.components.fragments.vdetails;

import android.content.Context;
import android.os.Bundle;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;

public class VDetailsPresenter extends BasePresenter<VDetailsContract.View> implements VDetailsContract.Presenter, AppConstants {

    private Context appContext;


    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        appContext = VMApplication.getInstance();
    }
}
