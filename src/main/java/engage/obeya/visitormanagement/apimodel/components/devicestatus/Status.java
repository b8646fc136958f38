/*
 * Carries the device-status reply: whether the device is authorized, and the id of the location it
 * belongs to.
 */
package engage.obeya.visitormanagement.apimodel.components.devicestatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("device_authorized")
    @Expose
    private Boolean deviceAuthorized;
    @SerializedName("location_id")
    @Expose
    private int locationId;

    public Boolean getDeviceAuthorized() {
        return deviceAuthorized;
    }

    public void setDeviceAuthorized(Boolean deviceAuthorized) {
        this.deviceAuthorized = deviceAuthorized;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

}
