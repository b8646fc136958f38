/*
 * An IOException whose message is looked up on each call from the app's msg_check_internet string
 * resource, so the text follows the current locale.
 */
package engage.obeya.visitormanagement.custom.exception;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.VMApplication;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return VMApplication.getInstance().getString(R.string.msg_check_internet);
    }
}
