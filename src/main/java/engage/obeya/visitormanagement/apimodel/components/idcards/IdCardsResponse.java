package engage.obeya.visitormanagement.apimodel.components.idcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the ID types a location accepts, under "identity_list".
 */
public class IdCardsResponse {

    @SerializedName("identity_list")
    @Expose
    private List<IdentityList> identityList;

    /**
     * Null when "identity_list" is absent; the list Gson built is returned as is.
     */
    public List<IdentityList> getIdentityList() {
        return identityList;
    }

}
