/*
 * Wraps the single printer_status string of a printer reply; Gson leaves it null if the key is
 * absent.
 */
package engage.obeya.visitormanagement.apimodel.components.printer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrinterAddressResponse {

    @SerializedName("printer_status")
    @Expose
    private String printerStatus;

    public String getPrinterStatus() {
        return printerStatus;
    }

    public void setPrinterStatus(String printerStatus) {
        this.printerStatus = printerStatus;
    }

}
