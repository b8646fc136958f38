/*
 * Wraps the single covid_declaration string of a health-declaration reply; it stays null if the
 * key is missing from the JSON.
 */
package engage.obeya.visitormanagement.apimodel.components.healthdeclaration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthDeclarationResponse {

    @SerializedName("covid_declaration")
    @Expose
    private String covidDeclaration;

    public String getCovidDeclaration() {
        return covidDeclaration;
    }

    public void setCovidDeclaration(String covidDeclaration) {
        this.covidDeclaration = covidDeclaration;
    }

}
