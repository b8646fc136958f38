/*
 * Pairs the splash screen with its presenter: the presenter asks the server for a device's status
 * by MAC address and hands the response back to the view.
 */
package engage.obeya.visitormanagement.ui.components.splash;

import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface SplashContract {

    interface View extends BaseView {
        void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse);
    }

    interface Presenter {
        void doCheckDeviceStatus(String deviceMacAddress);
    }
}
