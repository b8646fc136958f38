package engage.obeya.visitormanagement.apimodel.components.appointments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the invitations still open for a mobile at a location, under "appointments".
 */
public class AppointmentsResponse {

    @SerializedName("appointments")
    @Expose
    private List<Appointment> appointments;

    /**
     * Null when the reply has no "appointments" key, not an empty list.
     */
    public List<Appointment> getAppointments() {
        return appointments;
    }

}
