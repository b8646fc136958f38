package engage.obeya.visitormanagement.apimodel.components.verifymobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a mobile verification; "visitor_id" is the visitor the mobile belongs to.
 */
public class VerifyMobileResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("visitor_id")
    @Expose
    private String visitorId;

    public String getMessage() {
        return message;
    }

    /**
     * Kept as text; null when the reply has no "visitor_id" key.
     */
    public String getVisitorId() {
        return visitorId;
    }

}
