/*
 * Holds one known-visitor record that Gson reads from JSON. Every field is a string with only a
 * getter, and any field stays null when its key is absent from the reply.
 */
package engage.obeya.visitormanagement.apimodel.components.visitorinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a known visitor; the picture fields hold image addresses, or null when none was
 * uploaded.
 */
public class VisitorInfo {

    /**
     * The registration id is kept as text exactly as the JSON gives it; no field here parses it
     * into a number.
     */
    @SerializedName("visitor_reg_id")
    @Expose
    private String visitorRegId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("visitor_sign_pic")
    @Expose
    private String visitorSignPic;
    @SerializedName("visitor_pic")
    @Expose
    private String vistorPic;
    /**
     * The JSON key visitor_id_card fills the field named visitorIdPic, which is read through
     * getVisitorIdPic.
     */
    @SerializedName("visitor_id_card")
    @Expose
    private String visitorIdPic;

    public String getVisitorRegId() {
        return visitorRegId;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getVisitorSignPic() {
        return visitorSignPic;
    }

    public String getVistorPic() {
        return vistorPic;
    }

    public String getVisitorIdPic() {
        return visitorIdPic;
    }

}
