/*
 * Defines the contract for the health declaration step. The presenter has three requests and the
 * view has three callbacks, each request answered by its matching callback. The requests check a
 * device's status by MAC address, load a location's declaration, and submit the visitor's details.
 * The details go as a multipart upload of three image parts plus text fields.
 */
package engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration;

import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.healthdeclaration.HealthDeclarationResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface HealthDeclarationContract {

    interface View extends BaseView {
        void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse);

        void onFetchHealthDeclaration(HealthDeclarationResponse healthDeclarationResponse);

        void onSubmitVisitorDetails(VisitorDetailsResponse visitorDetailsResponse);
    }

    interface Presenter {

        /**
         * Checks the device with this MAC address; the result arrives through onCheckDeviceStatus.
         */
        void doCheckDeviceStatus(String macAddress);

        /**
         * Loads the declaration text for a location; the result arrives through
         * onFetchHealthDeclaration.
         */
        void doFetchHealthDeclaration(String locationId);

        /**
         * Sends three image file parts and thirteen text fields as one multipart request; the
         * result arrives through onSubmitVisitorDetails.
         */
        void doSubmitVisitorDetails(MultipartBody.Part imagePart, MultipartBody.Part imageSignPart, MultipartBody.Part imageIdCardPart,
                                    RequestBody visitorMobileNumber, RequestBody visitorFullName, RequestBody visitorEmailAddress, RequestBody visitorCompany, RequestBody visitorId,
                                    RequestBody numberPeopleBody, RequestBody employeeToVisit, RequestBody employeeId, RequestBody notifyEmpCompanyId,
                                    RequestBody locationId, RequestBody purposeVisit, RequestBody visitorFromLoc, RequestBody visitorTemperature);
    }
}
