/*
 * Outer envelope of the settings reply. Gson reads the location_settings object into a
 * LocationSettings, which stays null when the key is absent.
 */
package engage.obeya.visitormanagement.apimodel.components.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsResponse {

    @SerializedName("location_settings")
    @Expose
    private LocationSettings locationSettings;

    public LocationSettings getLocationSettings() {
        return locationSettings;
    }

    public void setLocationSettings(LocationSettings locationSettings) {
        this.locationSettings = locationSettings;
    }

}
