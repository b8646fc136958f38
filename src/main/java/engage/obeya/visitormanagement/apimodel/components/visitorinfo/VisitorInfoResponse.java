package engage.obeya.visitormanagement.apimodel.components.visitorinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the visitors known by a mobile, under "visitor_info"; empty when none is.
 */
public class VisitorInfoResponse {

    @SerializedName("visitor_info")
    @Expose
    private List<VisitorInfo> visitorInfo;

    /**
     * One mobile can match several visitors, so this is a list; it is null if the key is absent.
     */
    public List<VisitorInfo> getVisitorInfo() {
        return visitorInfo;
    }

}
