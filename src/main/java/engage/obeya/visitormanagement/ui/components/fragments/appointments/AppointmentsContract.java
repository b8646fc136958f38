/*
 * Connects the appointments screen to its presenter: each of the presenter's four do-methods
 * starts one server request, and the View method with the matching name receives that request's
 * response. For example, a doCheckIn result arrives at onCheckIn.
 */
package engage.obeya.visitormanagement.ui.components.fragments.appointments;

import engage.obeya.visitormanagement.apimodel.components.appointments.AppointmentsResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.printer.PrinterAddressResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface AppointmentsContract {
    /**
     * Receives parsed responses only; the presenter passes failures to the handleException method
     * from BaseView instead.
     */
    interface View extends BaseView {
        void onFetchAppointments(AppointmentsResponse appointmentsResponse);

        void onCheckIn(VisitorDetailsResponse visitorDetailsResponse);

        void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse);

        void onFetchPrinterMacAddress(PrinterAddressResponse printerAddressResponse);

    }

    /**
     * Every call returns at once, and results come back only through View.
     */
    interface Presenter {
        void doFetchAppointments(String mobileNumber, String locationId);

        void doCheckIn(String appointId);

        void doCheckDeviceStatus(String macAddress);

        void doFetchPrinterMacAddress(String locationId);

    }
}
