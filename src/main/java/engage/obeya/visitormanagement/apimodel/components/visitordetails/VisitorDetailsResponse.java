package engage.obeya.visitormanagement.apimodel.components.visitordetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the replies that carry only a message, and for a visitor submission, which
 * also carries the id of the visit it made under "appointment_id".
 */
public class VisitorDetailsResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("appointment_id")
    @Expose
    private String appointmentId;

    public String getMessage() {
        return message;
    }

    /**
     * Null for the message-only replies, which have no "appointment_id" key.
     */
    public String getAppointmentId() {
        return appointmentId;
    }

}
