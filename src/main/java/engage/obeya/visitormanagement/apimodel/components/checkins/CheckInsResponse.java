package engage.obeya.visitormanagement.apimodel.components.checkins;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import engage.obeya.visitormanagement.apimodel.components.appointments.Appointment;

import java.util.List;

/**
 * Gson wrapper for the visits checked in and not yet checked out for a mobile at a location; each
 * entry has the same shape as an appointment.
 */
public class CheckInsResponse {

    /**
     * Same key and entry type as AppointmentsResponse, so both lists can be handled alike.
     */
    @SerializedName("appointments")
    @Expose
    private List<Appointment> appointments;

    public List<Appointment> getAppointments() {
        return appointments;
    }

}
