/*
 * Holds the app's shared constants as interface fields, which are implicitly public, static and
 * final, grouped into nested interfaces by concern: intent extras and request codes, HTTP and
 * network error codes, date patterns, preference keys and per-form validation codes. AppUtils
 * implements this interface so it can use these names without qualifying them.
 */
package engage.obeya.visitormanagement.utils;

import java.util.Locale;

public interface AppConstants {

    String APP_TAG = "Visitor_Management_App";
    String ZERO = "0";
    String MOBILE_NUMBER = "mobileNumber";
    String NULL_TEXT = "null";
    String FILE_EXTENSION = ".png";
    String CONTACT_LESS_VM_URL = "https://kiosk.example/vms/";

    String IS_SELFIE = "isSelfie";

    String SUCCESS = "success";

    String QR_DELIMITER = "_VISITOR_6969_";

    String PRINTER_MAC_ADDRESS = "printerMacAddress";
    String CLEAR_SESSION = "clear session";

    int VALIDATION_FAILURE = -1;
    /**
     * Success is 0, so it never collides with a per-field validation code below, since every
     * validation group numbers its failures from 1.
     */
    int VALIDATION_SUCCESS = 0;
    /**
     * Fallback for integer preference reads; clearPrefs writes it back as a real stored value when
     * LOCATION_ID or DEVICE_REG was never saved.
     */
    int DEFAULT_VALUE = -99;

    interface IntentConstants {
        int RESULT_FINISH = 1;
        String ACTION_TYPE = "actionType";
        int REQUEST_CAPTURE = 6969;
    }

    interface HttpErrorCodeConstants {
        /**
         * 401 and 403 are the standard HTTP statuses for unauthorized and forbidden; 601 lies
         * outside the standard status range.
         */
        int ERROR_UNAUTHORIZED = 401;
        int ERROR_FORBIDDEN = 403;
        int ERROR_APP_UPDATE = 601;
    }

    interface ApiRequestKeyConstants {
        String HEADER_AUTHORIZATION = "ENG-API";
    }

    interface PushConstants {
        String PUSH_FROM_INTENT = "pushFromIntent";
    }

    interface ErrorCodes {
        int UNKNOWN = 0;
        int NETWORK_ERROR = 1;
        int TIMEOUT = 2;
        int NO_NETWORK = 3;
    }

    interface DateFormatterConstants {
        /**
         * 24-hour pattern, so HH yields 00 to 23 and seconds are included.
         */
        String YYYY_MM_DD_SPACE_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
        /**
         * No separators, so a formatted value is 14 digits that sort in time order as plain text.
         */
        String PHOTO_CAPTURED_DATE_TIME = "yyyyMMddHHmmss";
        /**
         * 12-hour clock with an AM/PM marker, e.g. 14:05 formats as 02:05 PM in an English locale.
         */
        String HH_MM_A = "hh:mm a";
        /**
         * MMM gives an abbreviated month name whose text depends on the locale used for
         * formatting.
         */
        String MMM_DD_YYYY = "MMM dd yyyy";
        /**
         * Locale for formatting dates according to respective locale.
         */
        Locale DATE_FORMAT_LOCALE = Locale.getDefault();
    }

    /**
     * Keys into the preferences read through SharedPrefsUtils; clearPrefs keeps LOCATION_ID and
     * DEVICE_REG across a clear and drops every other key.
     */
    interface VisitorPrefs {
        String DEVICE_REG = "deviceReg";
        String LOCATION_ID = "locationId";
        String HOST_NAME = "hostName";
        String FLAG_VALUE = "flagValue";
        String APPOINTMENT_ID = "appointmentId";
        String NOTIFY_EMPLOYEE_ID = "notifyEmployeeId";
        String NOTIFY_EMPLOYEE_NAME = "notifyEmployeeName";
        String NOTIFY_EMPLOYEE_COMPANY_ID = "notifyEmployeeCompanyId";
        String PURPOSE_VISIT = "purposeVisit";
        String QR_SCANNED_VALUE = "qrScannedValue";
        String VISITOR_ID = "visitorId";
        String VISITOR_FULL_NAME = "visitorFullName";
        String VISITOR_EMAIL_ID = "visitorEmailId";
        String VISITOR_FROM_LOCATION = "visitorFromLocation";
        String VISITOR_COMPANY_NAME = "visitorCompanyName";
        String VISITOR_MOBILE_NUMBER = "visitorMobileNumber";
        String VISITOR_MOBILE_COUNTRY_CODE = "visitorMobileCountryCode";
        String VISITOR_PHOTO_URL = "visitorPhotoUrl";
        String VISITOR_ID_CARD_URL = "visitorIdCardUrl";
        String VISITOR_SIGNATURE_URL = "visitorSignatureUrl";
        String IS_RETURN_VISITOR = "isReturnVisitor";
        String IS_REQUIRED_SIGN = "isRequiredSign";
        String IS_REQUIRED_PHOTO = "isRequiredPhoto";
        String IS_REQUIRED_ID = "isRequiredId";
        String IS_COVID_DECLARATION = "isCovidDeclaration";
        String VISITOR_GUEST_COUNT = "visitorGuestCount";
    }

    /**
     * The same number means different things across validation groups (5 is CONTACT_NO_REQ here
     * but FROM_LOCATION_REQ in UserDetailsValidation), so a code must be read together with its
     * group.
     */
    interface EnquiryValidation {
        int FULL_NAME_REQ = 1;
        int COMPANY_REQ = 2;
        int EMAIL_ID_REQ = 3;
        int EMAIL_ID_NOT_VALID = 4;
        int CONTACT_NO_REQ = 5;
        int CONTACT_NO_NOT_VALID = 6;
    }

    interface VisitorPhoneValidation {
        int CONTACT_NO_REQ = 1;
        int CONTACT_NO_NOT_VALID = 2;
    }

    interface UserDetailsValidation {
        int FULL_NAME_REQ = 1;
        int COMPANY_REQ = 2;
        int EMAIL_ID_REQ = 3;
        int EMAIL_ID_NOT_VALID = 4;
        int FROM_LOCATION_REQ = 5;
    }

    interface VNotifyValidation {
        int EMPLOYEE_NAME_REQ = 1;
        int VISIT_PURPOSE_REQ = 2;
    }

    interface VTempValidation {
        int VISITOR_TEMP_REQ = 1;
    }

    interface UserPhoneValidation {
        int CONTACT_NO_REQ = 1;
        int CONTACT_NO_NOT_VALID = 2;
    }
}
