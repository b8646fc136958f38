/*
 * Declares the two sides of the enquiry screen's exchange. The presenter's do* calls start one of
 * three requests: a dropdown-options fetch, a device-status check or an enquiry submission. The
 * view's matching on* method receives each reply.
 */
package engage.obeya.visitormanagement.ui.components.fragments.enquire;

import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.spinneroptions.SpinnerOptionsResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.dto.enquiry.Enquiry;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface EnquireContract {

    /**
     * BaseView supplies handleException, which the presenter calls on the view when any request
     * fails.
     */
    interface View extends BaseView {
        void onFetchSpinnerItems(SpinnerOptionsResponse response);

        void onSubmitEnquiryDetails(VisitorDetailsResponse response);

        void onCheckDeviceStatus(DeviceStatusResponse response);
    }

    interface Presenter {
        void doFetchSpinnerItems();

        void doSubmitEnquiryDetails(Enquiry request);

        void doCheckDeviceStatus(String deviceId);
    }
}
