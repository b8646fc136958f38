/*
 * Holds the per-location switches that the settings reply carries under location_settings. Every
 * switch, including the expiry time and the printer MAC, is kept as a raw String. Any meaning,
 * such as on or off, is decided by the code that reads the getters. Gson fills each field from the
 * key named in its @SerializedName, and a field whose key is missing stays null.
 */
package engage.obeya.visitormanagement.apimodel.components.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationSettings {

    /**
     * Key matching is exact and case-sensitive, so the mix of isX and IsX keys in this class must
     * match the server's spelling character for character.
     */
    @SerializedName("isInviteOnly")
    @Expose
    private String isInviteOnly;
    @SerializedName("isRequireID")
    @Expose
    private String isRequireID;
    @SerializedName("isRequireSign")
    @Expose
    private String isRequireSign;
    @SerializedName("isRequirePhoto")
    @Expose
    private String isRequirePhoto;
    @SerializedName("IsInviteExpire")
    @Expose
    private String isInviteExpire;
    @SerializedName("InviteExpireTime")
    @Expose
    private String inviteExpireTime;
    @SerializedName("IsAutoCheckout")
    @Expose
    private String isAutoCheckout;
    @SerializedName("IsReturnVisitor")
    @Expose
    private String isReturnVisitor;
    @SerializedName("Iscoviddeclaaration")
    @Expose
    private String isCovidDeclaration;
    /**
     * Read from printer_mac and passed on as text; the address format is not checked here.
     */
    @SerializedName("printer_mac")
    @Expose
    private String printerMacAddress;

    public String getIsInviteOnly() {
        return isInviteOnly;
    }

    public void setIsInviteOnly(String isInviteOnly) {
        this.isInviteOnly = isInviteOnly;
    }

    public String getIsRequireID() {
        return isRequireID;
    }

    public void setIsRequireID(String isRequireID) {
        this.isRequireID = isRequireID;
    }

    public String getIsRequireSign() {
        return isRequireSign;
    }

    public void setIsRequireSign(String isRequireSign) {
        this.isRequireSign = isRequireSign;
    }

    public String getIsRequirePhoto() {
        return isRequirePhoto;
    }

    public void setIsRequirePhoto(String isRequirePhoto) {
        this.isRequirePhoto = isRequirePhoto;
    }

    public String getIsInviteExpire() {
        return isInviteExpire;
    }

    public void setIsInviteExpire(String isInviteExpire) {
        this.isInviteExpire = isInviteExpire;
    }

    public String getInviteExpireTime() {
        return inviteExpireTime;
    }

    public void setInviteExpireTime(String inviteExpireTime) {
        this.inviteExpireTime = inviteExpireTime;
    }

    public String getIsAutoCheckout() {
        return isAutoCheckout;
    }

    public void setIsAutoCheckout(String isAutoCheckout) {
        this.isAutoCheckout = isAutoCheckout;
    }

    public String getIsReturnVisitor() {
        return isReturnVisitor;
    }

    public void setIsReturnVisitor(String isReturnVisitor) {
        this.isReturnVisitor = isReturnVisitor;
    }

    public String getIsCovidDeclaration() {
        return isCovidDeclaration;
    }

    public void setIsCovidDeclaration(String isCovidDeclaration) {
        this.isCovidDeclaration = isCovidDeclaration;
    }

    public String getPrinterMacAddress() {
        return printerMacAddress;
    }

    public void setPrinterMacAddress(String printerMacAddress) {
        this.printerMacAddress = printerMacAddress;
    }

}
