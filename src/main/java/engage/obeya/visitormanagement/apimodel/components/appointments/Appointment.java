/*
 * Holds one appointment as exchanged as JSON through Gson. Each @SerializedName gives the
 * snake_case key that a field is read from and written to, and @Expose marks the fields that take
 * part when Gson is set to honour that annotation. Every field is a String, so times, ids and
 * phone numbers arrive as text and are not parsed here. One extra flag, isSelected, has no JSON
 * annotations and is changed only through its own setter.
 */
package engage.obeya.visitormanagement.apimodel.components.appointments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appointment {

    @SerializedName("appoint_id")
    @Expose
    private String appointId;
    @SerializedName("visitor_name")
    @Expose
    private String visitorName;
    @SerializedName("visitor_company")
    @Expose
    private String visitorCompany;
    @SerializedName("to_contact_person")
    @Expose
    private String toContactPerson;
    @SerializedName("appoint_time")
    @Expose
    private String appointTime;
    @SerializedName("visitor_email")
    @Expose
    private String visitorEmail;
    @SerializedName("visitor_mobile")
    @Expose
    private String vistiorMobile;
    @SerializedName("visitor_image")
    @Expose
    private String vistiorImage;

    private boolean isSelected;

    public String getAppointId() {
        return appointId;
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorCompany() {
        return visitorCompany;
    }

    public void setVisitorCompany(String visitorCompany) {
        this.visitorCompany = visitorCompany;
    }

    public String getToContactPerson() {
        return toContactPerson;
    }

    public void setToContactPerson(String toContactPerson) {
        this.toContactPerson = toContactPerson;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getVisitorEmail() {
        return visitorEmail;
    }

    public void setVisitorEmail(String visitorEmail) {
        this.visitorEmail = visitorEmail;
    }

    public String getVistiorMobile() {
        return vistiorMobile;
    }

    public void setVistiorMobile(String vistiorMobile) {
        this.vistiorMobile = vistiorMobile;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getVistiorImage() {
        return vistiorImage;
    }

    public void setVistiorImage(String vistiorImage) {
        this.vistiorImage = vistiorImage;
    }
}
