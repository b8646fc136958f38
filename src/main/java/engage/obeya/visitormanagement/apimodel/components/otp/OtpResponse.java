package engage.obeya.visitormanagement.apimodel.components.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an OTP request; the OTP itself comes back and is checked on the device.
 */
public class OtpResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getMessage() {
        return message;
    }

    /**
     * Kept as text, so leading zeros survive when it is compared on the device.
     */
    public String getOtp() {
        return otp;
    }

}
