/*
 * Outer envelope of the spinner-options reply, mapping the spinner_options object to a
 * SpinnerOptions that is null if the key is absent.
 */
package engage.obeya.visitormanagement.apimodel.components.spinneroptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpinnerOptionsResponse {

    @SerializedName("spinner_options")
    @Expose
    private SpinnerOptions spinnerOptions;

    public SpinnerOptions getSpinnerOptions() {
        return spinnerOptions;
    }

    public void setSpinnerOptions(SpinnerOptions spinnerOptions) {
        this.spinnerOptions = spinnerOptions;
    }

}
