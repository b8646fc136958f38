package engage.obeya.visitormanagement.apimodel.components.idcards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one accepted ID type; its name is what the list row shows.
 */
public class IdentityList {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Has no Expose or SerializedName, so it is local selection state for the list only.
     */
    private boolean isSelected;

    public String getName() {
        return name;
    }

    /**
     * False for every entry Gson creates, since the reply never sets it.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes this instance, so the mark follows the entry wherever the same object is shown.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
