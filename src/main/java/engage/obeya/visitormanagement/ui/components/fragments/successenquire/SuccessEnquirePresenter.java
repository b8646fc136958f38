/*
 * Presenter for the enquiry success screen that issues no requests of its own. Its initialize
 * method runs the base class initialization with the given bundle first, then stores the
 * application instance as a Context.
 */
package engage.obeya.visitormanagement.ui.components.fragments.successenquire;

import android.content.Context;
import android.os.Bundle;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;

/**
 * This SuccessEnquirePresenter contains all the business logic
 * used for SuccessEnquireFragment
 */
public class SuccessEnquirePresenter extends BasePresenter<SuccessEnquireContract.View>
        implements SuccessEnquireContract.Presenter, AppConstants {

    private Context appContext;

    @Override
    public void initialize(Bundle initBundle) {
        super.initialize(initBundle);

        appContext = VMApplication.getInstance();
    }
}
