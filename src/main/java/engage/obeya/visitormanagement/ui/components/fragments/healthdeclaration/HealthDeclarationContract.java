package engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration;

import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.healthdeclaration.HealthDeclarationResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Contract between the health declaration screen and its presenter: device check, questionnaire
 * fetch and final visitor submission.
 */
public interface HealthDeclarationContract {

    interface View extends BaseView {
        void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse);

        void onFetchHealthDeclaration(HealthDeclarationResponse healthDeclarationResponse);

        void onSubmitVisitorDetails(VisitorDetailsResponse visitorDetailsResponse);
    }

    interface Presenter {

        /**
         * The result arrives through onCheckDeviceStatus on the view.
         */
        void doCheckDeviceStatus(String barcodeId);

        /**
         * Loads the declaration questions for a device id; the result arrives through
         * onFetchHealthDeclaration.
         */
        void doFetchHealthDeclaration(String deviceId);

        /**
         * Sends the full check-in as one multipart request: three image parts plus text fields;
         * the result arrives through onSubmitVisitorDetails.
         */
        void doSubmitVisitorDetails(MultipartBody.Part visitor_image, MultipartBody.Part id_image_with_extractedText, MultipartBody.Part signature_bm,
                                    RequestBody fullName, RequestBody company, RequestBody contactNo, RequestBody email, RequestBody host_Id,
                                    RequestBody purpose, RequestBody appointmentId, RequestBody checkInTime, RequestBody temperature,
                                    RequestBody symptoms, RequestBody travelHistory, RequestBody contactHistory, RequestBody isFSDeclarationAccepts);
    }
}
