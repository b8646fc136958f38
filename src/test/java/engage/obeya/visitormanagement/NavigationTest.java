/*
 * Checks back navigation on HomeActivity. On the home fragment, back opens the exit_dialog_message
 * dialog: its negative button keeps the app running, and its positive button finishes the
 * activity. Back from the visitor details clears the visitor's stored keys and leaves the device's
 * registration and location as they were.
 */
package engage.obeya.visitormanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

/** Job 22: back and exit. */
public class NavigationTest extends KioskTestSupport {


    @Test
    public void backOnHomeAsksBeforeClosingTheApp() {
        HomeActivity home = startAuthorisedHome();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.exit_dialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button2 is No: the dialog must close, with the activity still running and home still
        // shown.
        assertTrue(dialog.findViewById(android.R.id.button2).performClick());   // No
        waitFor(() -> !dialog.isShowing());
        assertFalse(home.isFinishing());
        assertTrue(current(home) instanceof HomeFragment);

        home.onBackPressed();
        // A second back shows a new dialog, so the latest one is read again; button1 is Yes.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick());   // Yes
        waitFor(home::isFinishing);
    }

    @Test
    public void backFromVisitorDetailsForgetsTheVisitor() throws Exception {
        String mobile = "9123400001";
        // The walk-in helpers reach the visitor details with this mobile stored, and the next line
        // confirms it is stored before back is pressed.
        HomeActivity home = WalkInTest.openOtp(startAuthorisedHome());
        WalkInTest.verifyMobile(backOffice, home, mobile);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        assertEquals(mobile, prefs.getStringPreference("visitorMobileNumber"));

        home.onBackPressed();
        waitFor(() -> current(home) instanceof HomeFragment);
        // Each visitor key must be gone, while locationId and deviceReg below keep the values
        // startAuthorisedHome stored, so back clears only the visitor.
        for (String key : new String[]{"visitorMobileNumber", "visitorMobileCountryCode", "visitorId", "visitorPhotoUrl"}) {
            assertNull(key, prefs.getStringPreference(key));
        }
        assertEquals(1, prefs.getIntegerPreference("locationId", 5));
        assertEquals(0, prefs.getIntegerPreference("deviceReg", 5));
    }
}
