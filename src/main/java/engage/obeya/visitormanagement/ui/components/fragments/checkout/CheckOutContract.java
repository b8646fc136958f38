/*
 * Defines the two-way contract for the checkout screen: the presenter starts either a checkout by
 * short code or a device-status check by MAC address, and the view receives each server reply
 * through the matching callback.
 */
package engage.obeya.visitormanagement.ui.components.fragments.checkout;

import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface CheckOutContract {

    interface View extends BaseView {
        void onCheckOut(VisitorDetailsResponse response);

        void onCheckDeviceStatus(DeviceStatusResponse response);
    }

    interface Presenter {
        void doCheckOut(String shortCode);

        void doCheckDeviceStatus(String macAddress);
    }
}
