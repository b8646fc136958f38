/*
 * Presenter for the contactless screen; it adds nothing beyond storing the application context
 * during initialize, as the contract declares no methods.
 */
package engage.obeya.visitormanagement.ui.components.fragments.contactless;

import android.content.Context;
import android.os.Bundle;

import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.ui.base.BasePresenter;
import engage.obeya.visitormanagement.utils.AppConstants;

public class ContactLessPresenter extends BasePresenter<ContactLessContract.View> implements ContactLessContract.Presenter, AppConstants {

    private Context appContext;

    public ContactLessPresenter() {
    }

    @Override
    public void initialize(Bundle argumentsBundle) {
        // The base setup runs before the context is stored.
        super.initialize(argumentsBundle);
        appContext = VMApplication.getInstance();
    }

}
