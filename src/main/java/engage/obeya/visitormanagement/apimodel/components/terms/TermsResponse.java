package engage.obeya.visitormanagement.apimodel.components.terms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper holding the location's terms and conditions (HTML) under "terms".
 */
public class TermsResponse {

    @SerializedName("terms")
    @Expose
    private String terms;

    /**
     * Null when the reply has no "terms" key.
     */
    public String getTerms() {
        return terms;
    }

}
