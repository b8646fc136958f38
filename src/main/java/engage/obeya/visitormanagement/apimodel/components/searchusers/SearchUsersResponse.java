package engage.obeya.visitormanagement.apimodel.components.searchusers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the employees whose name matches a search, under "users_list".
 */
public class SearchUsersResponse {

    @SerializedName("users_list")
    @Expose
    private List<UsersList> usersList;

    /**
     * Null when "users_list" is missing, rather than an empty list.
     */
    public List<UsersList> getUsersList() {
        return usersList;
    }

}
