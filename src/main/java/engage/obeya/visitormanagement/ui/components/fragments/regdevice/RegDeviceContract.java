/*
 * Pairs the device-registration screen with its presenter: the presenter registers a device or
 * checks its status by MAC address, and the view receives each result through the matching
 * callback.
 */
package engage.obeya.visitormanagement.ui.components.fragments.regdevice;

import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface RegDeviceContract {
    interface View extends BaseView {
    void onRegisterDevice(VisitorDetailsResponse visitorDetailsResponse);

    void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse);
    }

    interface Presenter {
        void doRegisterDevice(String registerCode, String deviceMacAddress, String deviceModel, String externalId, String osType);

        void doCheckDeviceStatus(String deviceMacAddress);
    }
}
