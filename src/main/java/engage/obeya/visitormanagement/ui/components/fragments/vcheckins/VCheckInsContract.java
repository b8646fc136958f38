/*
 * Defines the check-in screen's request and reply pairs: doVisitorCheckIns is answered by
 * onVisitorCheckIns, doCheckOut by onCheckOut, and doCheckDeviceStatus by onCheckDeviceStatus.
 * Because View extends BaseView, the presenter can also report failures to it through
 * handleException.
 */
package engage.obeya.visitormanagement.ui.components.fragments.vcheckins;

import engage.obeya.visitormanagement.apimodel.components.checkins.CheckInsResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

/**
 * This interface defines the implementation details
 * of VCheckInsFragment
 */
public interface VCheckInsContract {

    interface View extends BaseView {

        void onVisitorCheckIns(CheckInsResponse response);

        void onCheckOut(VisitorDetailsResponse response);

        void onCheckDeviceStatus(DeviceStatusResponse response);
    }

    interface Presenter {

        /**
         * The location id is passed as a String; the fragment converts the stored integer
         * preference before calling.
         */
        void doVisitorCheckIns(String mobileNumber, String locationId);

        void doCheckOut(String appointId);

        void doCheckDeviceStatus(String macAddress);
    }
}
