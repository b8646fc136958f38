/*
 * Declares the one-time-password screen's contract. The presenter can request or resend a code for
 * a country code and number, verify the number for a location, or fetch saved visitor details by
 * number. The view receives each parsed response through its matching callback.
 */
package engage.obeya.visitormanagement.ui.components.fragments.otp;

import engage.obeya.visitormanagement.apimodel.components.otp.OtpResponse;
import engage.obeya.visitormanagement.apimodel.components.verifymobile.VerifyMobileResponse;
import engage.obeya.visitormanagement.apimodel.components.visitorinfo.VisitorInfoResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface OtpContract {

    interface View extends BaseView {
        void onRequestOtp(OtpResponse otpResponse);

        void onMobileVerify(VerifyMobileResponse verifyMobileResponse);

        void onFetchVisitorDetails(VisitorInfoResponse visitorInfoResponse);
    }

    interface Presenter {
        void doRequestOtp(String countryCode, String mobileNumber);

        void doRequestResendOtp(String countryCode, String mobileNumber);

        void doMobileVerify(String countryCode, String mobileNumber, String locationId);

        void doFetchVisitorDetails(String visitorMobileNumber);
    }

}
