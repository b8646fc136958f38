/*
 * Defines the notify step's contract. The presenter submits all collected visitor data as
 * multipart form parts, checks a device's status by id and searches employees by a key. The view
 * receives each result through the matching callback. Images travel as MultipartBody.Part and
 * every text value as RequestBody.
 */
package engage.obeya.visitormanagement.ui.components.fragments.vnotify;

import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.searchusers.SearchUsersResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface VNotifyContract {

    interface Presenter {

        /**
         * Callers pass three file parts and then thirteen text bodies, so two adjacent RequestBody
         * arguments can be swapped without a compile error.
         */
        void doSubmitVisitorDetails(MultipartBody.Part visitorPhoto, MultipartBody.Part signature, MultipartBody.Part idCard, RequestBody visitorMobileNumber, RequestBody visitorFullName, RequestBody visitorEmailId, RequestBody visitorCompanyName, RequestBody visitorId, RequestBody visitorGuestCount, RequestBody hostName, RequestBody employeeId, RequestBody companyId, RequestBody locationId, RequestBody purpose, RequestBody fromLocation, RequestBody temperature);
        void doCheckDeviceStatus(String deviceId);
        void doSearchEmployee(String key);
    }

    interface View extends BaseView {
        void onSubmitVisitorDetails(VisitorDetailsResponse visitorDetailsResponse);
        void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse);
        void onSearchEmployee(SearchUsersResponse searchUsersResponse);
    }
}
