/*
 * Wraps the back office's HTTP endpoints for the app. A lazily built singleton holds one Retrofit
 * proxy of the private Api interface, whose annotations give each endpoint's verb, path and
 * parameter names. Each public method passes its arguments straight to the matching Api method and
 * routes the Observable through onMain, so screens depend on this class and never on Retrofit. All
 * requests share one OkHttp client whose interceptor checks connectivity before anything is sent,
 * and Gson turns each reply body into the response model named in the signature. Nothing is sent
 * until an observable is subscribed, and each subscription makes its own request.
 */
package engage.obeya.visitormanagement.api;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.VMApplication;
import engage.obeya.visitormanagement.apimodel.components.appointments.AppointmentsResponse;
import engage.obeya.visitormanagement.apimodel.components.checkins.CheckInsResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.healthdeclaration.HealthDeclarationResponse;
import engage.obeya.visitormanagement.apimodel.components.idcards.IdCardsResponse;
import engage.obeya.visitormanagement.apimodel.components.otp.OtpResponse;
import engage.obeya.visitormanagement.apimodel.components.printer.PrinterAddressResponse;
import engage.obeya.visitormanagement.apimodel.components.searchusers.SearchUsersResponse;
import engage.obeya.visitormanagement.apimodel.components.settings.SettingsResponse;
import engage.obeya.visitormanagement.apimodel.components.spinneroptions.SpinnerOptionsResponse;
import engage.obeya.visitormanagement.apimodel.components.terms.TermsResponse;
import engage.obeya.visitormanagement.apimodel.components.tokenupdate.TokenUpdateResponse;
import engage.obeya.visitormanagement.apimodel.components.verifymobile.VerifyMobileResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.apimodel.components.visitorinfo.VisitorInfoResponse;
import engage.obeya.visitormanagement.custom.exception.NoConnectivityException;
import engage.obeya.visitormanagement.dto.enquiry.Enquiry;
import engage.obeya.visitormanagement.utils.NetworkUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The one way to the back office. Every observable does its request on an IO thread and delivers
 * on the main thread, so callers may touch views in onNext; with no network the request fails
 * with NoConnectivityException.
 */
public class ApiDataService {

    /**
     * Created by the first getInstance call and then kept for the life of the process, so the
     * client and the Retrofit proxy are built only once.
     */
    private static ApiDataService instance;
    /**
     * Retrofit's runtime implementation of Api; every endpoint method in this class delegates to
     * it.
     */
    private final Api api;

    private ApiDataService() {
        // The interceptor runs before each request. When the device is offline it throws instead
        // of calling proceed, so no connection is opened and the exception reaches the
        // subscriber's onError.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    if (!NetworkUtil.isOnline()) {
                        throw new NoConnectivityException();
                    }
                    // Passes the request on unchanged; the interceptor adds no headers or
                    // parameters.
                    return chain.proceed(chain.request());
                })
                .build();
        // The base URL is read from the api_base_url string resource through the application
        // instance, so that instance must exist before the first getInstance call. Retrofit
        // rejects a base URL that does not end in a slash, and each relative path below, such as
        // device/status, is appended to it. The Gson converter leaves a model field unset when its
        // JSON key is absent, so it reads as null.
        api = new Retrofit.Builder()
                .baseUrl(VMApplication.getInstance().getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and build two
     * clients.
     */
    public static synchronized ApiDataService getInstance() {
        if (instance == null) {
            instance = new ApiDataService();
        }
        return instance;
    }

    /**
     * subscribeOn moves the subscription, and with it the blocking HTTP call the RxJava2 adapter
     * makes, onto the IO pool. observeOn hands the emissions and errors back to the main looper.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the MAC address as the mac_address query parameter. With the RxJava2 adapter and a
     * body type, a non-2xx HTTP status arrives as onError (an HttpException) rather than as a
     * response object; this holds for every call here.
     */
    public Observable<DeviceStatusResponse> deviceStatus(String macAddress) {
        return onMain(api.deviceStatus(macAddress));
    }

    /**
     * The five values go as form fields to device/register. The reply is parsed as
     * VisitorDetailsResponse, so the result exposes only a message and an appointment id.
     */
    public Observable<VisitorDetailsResponse> deviceRegister(String registerCode, String macAddress, String deviceModel,
                                                             String externalId, String osType) {
        return onMain(api.deviceRegister(registerCode, macAddress, deviceModel, externalId, osType));
    }

    public Observable<SettingsResponse> fetchLocationSettings(String locationId) {
        return onMain(api.fetchLocationSettings(locationId));
    }

    /**
     * Posts the location, player id and MAC address as form fields. The TokenUpdateResponse it
     * yields has no fields, so subscribers learn only whether the call succeeded or failed.
     */
    public Observable<TokenUpdateResponse> fcmTokenUpdate(String locationId, String playerId, String macAddress) {
        return onMain(api.fcmTokenUpdate(locationId, playerId, macAddress));
    }

    /**
     * Country code and number are sent as separate form fields, not joined into one string.
     */
    public Observable<OtpResponse> doRequestOtp(String countryCode, String mobileNumber) {
        return onMain(api.doRequestOtp(countryCode, mobileNumber));
    }

    /**
     * Same fields and response type as doRequestOtp; it differs only in posting to otp/resend.
     */
    public Observable<OtpResponse> doRequestResendOtp(String countryCode, String mobileNumber) {
        return onMain(api.doRequestResendOtp(countryCode, mobileNumber));
    }

    /**
     * Posts country code, number and location to visitor/verify.
     */
    public Observable<VerifyMobileResponse> mobileVerify(String countryCode, String mobileNumber, String locationId) {
        return onMain(api.mobileVerify(countryCode, mobileNumber, locationId));
    }

    /**
     * A GET with the mobile as its only query parameter. Unlike the appointment and check-in
     * lookups, it is not scoped to a location.
     */
    public Observable<VisitorInfoResponse> fetchVisitorDetails(String mobileNumber) {
        return onMain(api.fetchVisitorDetails(mobileNumber));
    }

    public Observable<AppointmentsResponse> fetchAppointments(String mobileNumber, String locationId) {
        return onMain(api.fetchAppointments(mobileNumber, locationId));
    }

    /**
     * Check-in and check-out each post a single appoint_id form field, and both parse the reply as
     * VisitorDetailsResponse.
     */
    public Observable<VisitorDetailsResponse> doCheckIn(String appointId) {
        return onMain(api.doCheckIn(appointId));
    }

    public Observable<VisitorDetailsResponse> doCheckOut(String appointId) {
        return onMain(api.doCheckOut(appointId));
    }

    /**
     * Takes the same query parameters as fetchAppointments but uses the checkins path.
     */
    public Observable<CheckInsResponse> fetchVisitorCheckIns(String mobileNumber, String locationId) {
        return onMain(api.fetchVisitorCheckIns(mobileNumber, locationId));
    }

    /**
     * This method and the location lookups below it send only location_id as a query parameter.
     * Retrofit drops a null query value, so a null id sends the request with no parameter at all.
     */
    public Observable<PrinterAddressResponse> printerMacAddress(String locationId) {
        return onMain(api.printerMacAddress(locationId));
    }

    public Observable<TermsResponse> fetchTerms(String locationId) {
        return onMain(api.fetchTerms(locationId));
    }

    public Observable<IdCardsResponse> fetchIdCardsList(String locationId) {
        return onMain(api.fetchIdCardsList(locationId));
    }

    /**
     * The search text is sent as the search query parameter, and Retrofit URL-encodes it.
     */
    public Observable<SearchUsersResponse> fetchEmployees(String searchText) {
        return onMain(api.fetchEmployees(searchText));
    }

    public Observable<HealthDeclarationResponse> fetchHealthDeclaration(String locationId) {
        return onMain(api.fetchHealthDeclaration(locationId));
    }

    /**
     * The image parts are photo, signature, ID card; a null temperature is left out of the request.
     */
    public Observable<VisitorDetailsResponse> submitVDetails(MultipartBody.Part visitorPic, MultipartBody.Part visitorSignPic,
                                                             MultipartBody.Part visitorIdCard, RequestBody mobile,
                                                             RequestBody name, RequestBody email, RequestBody company,
                                                             RequestBody visitorId, RequestBody guestCount, RequestBody hostName,
                                                             RequestBody employeeId, RequestBody companyId, RequestBody locationId,
                                                             RequestBody purpose, RequestBody fromLocation, RequestBody temperature) {
        // Arguments are passed in the order the Api method declares them, which fixes the order of
        // the parts in the body. Each RequestBody becomes a form-data part named by its
        // annotation. The three image parts must already carry their own names and headers, set by
        // the caller.
        return onMain(api.submitVDetails(visitorPic, visitorSignPic, visitorIdCard, mobile, name, email, company, visitorId,
                guestCount, hostName, employeeId, companyId, locationId, purpose, fromLocation, temperature));
    }

    /**
     * The Gson converter serializes the Enquiry object to JSON and sends it as the request body,
     * not as form fields.
     */
    public Observable<VisitorDetailsResponse> submitEnquiry(Enquiry enquiry) {
        return onMain(api.submitEnquiry(enquiry));
    }

    /**
     * Takes no arguments and sends no parameters.
     */
    public Observable<SpinnerOptionsResponse> fetchSpinnerItems() {
        return onMain(api.fetchSpinnerItems());
    }

    /**
     * Retrofit builds this interface's implementation at runtime from the annotations. Changing a
     * path or parameter name here changes what goes over the wire without any compile error.
     */
    private interface Api {

        @GET("device/status")
        Observable<DeviceStatusResponse> deviceStatus(@Query("mac_address") String macAddress);

        /**
         * FormUrlEncoded methods send their Field values as an application/x-www-form-urlencoded
         * body; Retrofit leaves a null Field argument out of the body.
         */
        @FormUrlEncoded
        @POST("device/register")
        Observable<VisitorDetailsResponse> deviceRegister(@Field("register_code") String registerCode,
                                                         @Field("mac_address") String macAddress,
                                                         @Field("device_model") String deviceModel,
                                                         @Field("external_id") String externalId,
                                                         @Field("os_type") String osType);

        @GET("location/settings")
        Observable<SettingsResponse> fetchLocationSettings(@Query("location_id") String locationId);

        @FormUrlEncoded
        @POST("device/token")
        Observable<TokenUpdateResponse> fcmTokenUpdate(@Field("location_id") String locationId,
                                                       @Field("player_id") String playerId,
                                                       @Field("mac_address") String macAddress);

        @FormUrlEncoded
        @POST("otp/request")
        Observable<OtpResponse> doRequestOtp(@Field("country_code") String countryCode, @Field("mobile") String mobileNumber);

        @FormUrlEncoded
        @POST("otp/resend")
        Observable<OtpResponse> doRequestResendOtp(@Field("country_code") String countryCode, @Field("mobile") String mobileNumber);

        @FormUrlEncoded
        @POST("visitor/verify")
        Observable<VerifyMobileResponse> mobileVerify(@Field("country_code") String countryCode, @Field("mobile") String mobileNumber,
                                                      @Field("location_id") String locationId);

        @GET("visitor/details")
        Observable<VisitorInfoResponse> fetchVisitorDetails(@Query("mobile") String mobileNumber);

        @GET("appointments")
        Observable<AppointmentsResponse> fetchAppointments(@Query("mobile") String mobileNumber, @Query("location_id") String locationId);

        @FormUrlEncoded
        @POST("appointments/checkin")
        Observable<VisitorDetailsResponse> doCheckIn(@Field("appoint_id") String appointId);

        @FormUrlEncoded
        @POST("appointments/checkout")
        Observable<VisitorDetailsResponse> doCheckOut(@Field("appoint_id") String appointId);

        @GET("checkins")
        Observable<CheckInsResponse> fetchVisitorCheckIns(@Query("mobile") String mobileNumber, @Query("location_id") String locationId);

        @GET("location/printer")
        Observable<PrinterAddressResponse> printerMacAddress(@Query("location_id") String locationId);

        @GET("location/terms")
        Observable<TermsResponse> fetchTerms(@Query("location_id") String locationId);

        @GET("location/idcards")
        Observable<IdCardsResponse> fetchIdCardsList(@Query("location_id") String locationId);

        @GET("employees")
        Observable<SearchUsersResponse> fetchEmployees(@Query("search") String searchText);

        @GET("location/health")
        Observable<HealthDeclarationResponse> fetchHealthDeclaration(@Query("location_id") String locationId);

        /**
         * In a Multipart method, each MultipartBody.Part parameter must have an unnamed Part
         * annotation and each RequestBody must have a named one; Retrofit rejects the method
         * otherwise when it is first used.
         */
        @Multipart
        @POST("visitor/submit")
        Observable<VisitorDetailsResponse> submitVDetails(@Part MultipartBody.Part visitorPic,
                                                         @Part MultipartBody.Part visitorSignPic,
                                                         @Part MultipartBody.Part visitorIdCard,
                                                         @Part("visitor_mobile") RequestBody mobile,
                                                         @Part("visitor_name") RequestBody name,
                                                         @Part("visitor_email") RequestBody email,
                                                         @Part("visitor_company") RequestBody company,
                                                         @Part("visitor_id") RequestBody visitorId,
                                                         @Part("guest_count") RequestBody guestCount,
                                                         @Part("host_name") RequestBody hostName,
                                                         @Part("employee_id") RequestBody employeeId,
                                                         @Part("company_id") RequestBody companyId,
                                                         @Part("location_id") RequestBody locationId,
                                                         @Part("purpose") RequestBody purpose,
                                                         @Part("from_location") RequestBody fromLocation,
                                                         @Part("temperature") RequestBody temperature);

        /**
         * This method is neither form-encoded nor multipart, which is what allows a Body parameter
         * here.
         */
        @POST("enquiry")
        Observable<VisitorDetailsResponse> submitEnquiry(@Body Enquiry enquiry);

        @GET("enquiry/options")
        Observable<SpinnerOptionsResponse> fetchSpinnerItems();
    }
}
