package engage.obeya.visitormanagement.apimodel.components.devicestatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson wrapper around the "status" object of the device status response.
 */
public class DeviceStatusResponse {

    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Null when the reply lacks a "status" object.
     */
    public Status getStatus() {
        return status;
    }

}
