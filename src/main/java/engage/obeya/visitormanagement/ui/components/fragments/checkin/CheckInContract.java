/*
 * Pairs the check-in screen's view and presenter: the presenter checks whether this device is
 * authorized by its MAC address and checks in a visitor by ID, and the view receives each
 * response.
 */
package engage.obeya.visitormanagement.ui.components.fragments.checkin;

import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

/**
 * Interface class between presenter and view
 */
public interface CheckInContract {

    interface View extends BaseView {

        void onCheckIn(VisitorDetailsResponse response);
        void onCheckDeviceStatus(DeviceStatusResponse response);
    }

    interface Presenter {

        /**
         * The fragment calls this with the stored scanned QR value, and only after the device
         * status response reports the device as authorized.
         */
        void doCheckIn(String visitorCheckInId);
        void doCheckDeviceStatus(String macAddress);
    }
}
