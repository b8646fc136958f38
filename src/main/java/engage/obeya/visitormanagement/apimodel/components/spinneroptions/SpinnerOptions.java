package engage.obeya.visitormanagement.apimodel.components.spinneroptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the enquiry choices: the plans and the team sizes; a missing list is null.
 */
public class SpinnerOptions {

    @SerializedName("plans")
    @Expose
    private List<String> plans;
    @SerializedName("teamsize")
    @Expose
    private List<String> teamsize;

    /**
     * Lists are returned as Gson built them, in the reply's order.
     */
    public List<String> getPlans() {
        return plans;
    }

    public List<String> getTeamsize() {
        return teamsize;
    }

}
