package engage.obeya.visitormanagement.dto.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the enquiry request; Gson writes each field under the JSON key in its annotation.
 */
public class Enquiry {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The location id as text, "-99" when the device has none stored.
     */
    @SerializedName("location_id")
    @Expose
    private String locationId;
    /**
     * Positional: the chosen plan, then the chosen team size.
     */
    @SerializedName("options_list")
    @Expose
    private ArrayList<String> optionsList;

    public void setName(String name) {
        this.name = name;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Kept as given, not copied, so changes to the list before sending show in the body.
     */
    public void setOptionsList(ArrayList<String> optionsList) {
        this.optionsList = optionsList;
    }
}
