/*
 * Holds one row of an employee search as Gson fills it from JSON. Each of the four string fields
 * maps to the key in its SerializedName and has a getter but no setter, so a key missing from the
 * reply simply reads as null.
 */
package engage.obeya.visitormanagement.apimodel.components.searchusers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one employee a visitor can name as host.
 */
public class UsersList {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("company_name")
    @Expose
    private String companyName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

}
