/*
 * Checks visitors out of a kiosk running under Robolectric against a back-office server, in two
 * ways: by looking up their check-ins by mobile number and tapping one, or by scanning a badge QR.
 * Each test first sets up the back office over HTTP through post, usually by checking invitation
 * 101 in. It then drives HomeActivity with the helpers shared from InvitedCheckInTest and reads
 * the visit's status back from the back office. When the device is not authorised, the tests
 * expect the kiosk to restart at the splash and the visit to keep its status.
 */
package engage.obeya.visitormanagement;

import static engage.obeya.visitormanagement.InvitedCheckInTest.MOBILE;
import static engage.obeya.visitormanagement.InvitedCheckInTest.assertReset;
import static engage.obeya.visitormanagement.InvitedCheckInTest.idle;
import static engage.obeya.visitormanagement.InvitedCheckInTest.mobileForm;
import static engage.obeya.visitormanagement.InvitedCheckInTest.openHome;
import static engage.obeya.visitormanagement.InvitedCheckInTest.row;
import static engage.obeya.visitormanagement.InvitedCheckInTest.scan;
import static engage.obeya.visitormanagement.InvitedCheckInTest.snackbar;
import static engage.obeya.visitormanagement.InvitedCheckInTest.status;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import engage.obeya.visitormanagement.ui.components.fragments.checkout.CheckOutFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vcheckins.VCheckInsFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;

/** Jobs 15 and 16: a visitor checks out from the list of their check-ins or with the badge QR. */
public class CheckOutTest extends KioskTestSupport {

    @Test
    public void visitorChecksOutFromTheListOfCheckIns() throws Exception {
        // The visit must already be checked in, or the check-out list for this mobile would be
        // empty.
        checkedIn("101");
        HomeActivity home = openHome(backOffice, true).get();
        // MOBILE belongs to invitation 101, so searching it from the check-out button lists that
        // visit's check-ins.
        mobileForm(home, R.id.check_out_btn, MOBILE);
        assertTrue(current(home) instanceof VCheckInsFragment);
        View row = row(home, 0);
        assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.id_card_name)).getText().toString());
        row.performClick();
        home.findViewById(R.id.proceed_btn).performClick();
        // Proceed is answered asynchronously, so the status is read only once the kiosk is back
        // home; read earlier, it could still be checked_in.
        waitFor(() -> current(home) instanceof HomeFragment);
        assertEquals("checked_out", status(backOffice, "101"));
        // The visit has left the visitor's list of check-ins.
        mobileForm(home, R.id.check_out_btn, MOBILE);
        // A second lookup with the same mobile finds nothing, because the only check-in has left
        // the list.
        waitFor(() -> home.findViewById(R.id.no_feed_text_view).getVisibility() == View.VISIBLE);
    }

    /** Of two check-ins, the one tapped last alone is marked (the other plain again) and checked out. */
    @Test
    public void theLastTappedCheckInIsMarkedAndCheckedOut() throws Exception {
        checkedIn("101");
        // Adds a second visit for the same mobile, which the final assertion expects the back
        // office to number 1000.
        post("visitor/submit", "visitor_mobile=" + MOBILE + "&visitor_name=Ravi+Kumar&location_id=1");
        HomeActivity home = openHome(backOffice, true).get();
        mobileForm(home, R.id.check_out_btn, MOBILE);
        // Waits until the second row exists, so both visits are listed before any tap.
        row(home, 1);
        row(home, 0).performClick();
        row(home, 1).performClick();
        // Lets the queued click handling restyle both rows before their fonts and colours are
        // read.
        idle();
        TextView first = row(home, 0).findViewById(R.id.id_card_name);
        // The first tap was undone: its name is back to a normal, gray typeface, while the second
        // row is bold.
        assertEquals(Typeface.NORMAL, first.getTypeface().getStyle());
        assertEquals(home.getResources().getColor(R.color.gray), first.getCurrentTextColor());
        assertEquals(Typeface.BOLD, ((TextView) row(home, 1).findViewById(R.id.id_card_name)).getTypeface().getStyle());
        home.findViewById(R.id.proceed_btn).performClick();
        waitFor(() -> current(home) instanceof HomeFragment);
        // Only the visit tapped last changes; 101 stays checked in and 1000 is checked out.
        assertEquals("checked_in", status(backOffice, "101"));
        assertEquals("checked_out", status(backOffice, "1000"));
    }

    @Test
    public void visitorChecksOutWithTheBadgeQr() throws Exception {
        checkedIn("101");
        // The controller is kept rather than the activity, because scan has to pause, stop and
        // restart home around the scanner.
        ActivityController<HomeActivity> home = openHome(backOffice, true);
        home.get().findViewById(R.id.check_out_btn).performClick();
        waitFor(() -> current(home.get()) instanceof CheckOutFragment);
        home.get().findViewById(R.id.scan_qr_btn).performClick();
        // scan returns true only when the scanner accepted the badge text and closed.
        assertTrue(scan(home, "101_VISITOR_6969_"));
        waitFor(() -> current(home.get()) instanceof HomeFragment);
        assertEquals("checked_out", status(backOffice, "101"));
        // snackbar reads the newest snack bar over home's content.
        assertEquals("Checked out successfully", snackbar(home.get()));
    }

    @Test
    public void mobileFormShowsEachValidationCode() {
        HomeActivity home = openHome(backOffice, true).get();
        // An empty number fails first with the required message, and the returned layout is reused
        // for the later checks.
        TextInputLayout layout = mobileForm(home, R.id.check_out_btn, "");
        assertEquals("Mobile number is required", String.valueOf(layout.getError()));
        // Passing 0 stays on the open form; a short number with a prefix and a space is rejected
        // as not valid, and the screen does not move on.
        mobileForm(home, 0, "+91 98765");
        assertEquals("Mobile number is not valid", String.valueOf(layout.getError()));
        assertTrue(current(home) instanceof CheckOutFragment);
        mobileForm(home, 0, MOBILE);
        // A valid number clears the error and opens the check-ins list.
        assertNull(layout.getError());
        assertTrue(current(home) instanceof VCheckInsFragment);
    }

    @Test
    public void badgeOfAVisitNotCheckedInShowsTheBackOfficesMessage() {
        // Nothing is checked in here, so invitation 101 is still only invited when its badge is
        // scanned.
        ActivityController<HomeActivity> home = openHome(backOffice, true);
        home.get().findViewById(R.id.check_out_btn).performClick();
        waitFor(() -> current(home.get()) instanceof CheckOutFragment);
        home.get().findViewById(R.id.scan_qr_btn).performClick();
        assertTrue(scan(home, "101_VISITOR_6969_"));
        // The back office's refusal text reaches the snack bar, and the kiosk stays on the scan
        // screen.
        waitFor(() -> "No checked-in visit has this id".equals(snackbar(home.get())));
        assertTrue(current(home.get()) instanceof CheckOutFragment);
        assertEquals("invited", status(backOffice, "101"));
    }

    @Test
    public void unauthorisedDeviceChecksNobodyOutAndResets() throws Exception {
        checkedIn("101");
        // false skips authorising the device's MAC, so the back office refuses the write.
        HomeActivity home = openHome(backOffice, false).get();
        mobileForm(home, R.id.check_out_btn, MOBILE);
        row(home, 0).performClick();
        home.findViewById(R.id.proceed_btn).performClick();
        // assertReset waits for the splash to start, checks that the locationId preference is gone
        // and that 101 is still checked_in.
        assertReset(home, backOffice, "101", "checked_in");

        // A fresh home is opened because the first one was reset; openHome writes the device and
        // location preferences again.
        ActivityController<HomeActivity> scanning = openHome(backOffice, false);
        scanning.get().findViewById(R.id.check_out_btn).performClick();
        waitFor(() -> current(scanning.get()) instanceof CheckOutFragment);
        scanning.get().findViewById(R.id.scan_qr_btn).performClick();
        assertTrue(scan(scanning, "101_VISITOR_6969_"));
        assertReset(scanning.get(), backOffice, "101", "checked_in");
    }

    /** Checks the invitation in at the back office, as a kiosk would have done earlier. */
    private static void checkedIn(String appointId) throws Exception {
        post("appointments/checkin", "appoint_id=" + appointId);
    }

    private static void post(String path, String form) throws Exception {
        // The URL is built from the app's own api_base_url resource, so the setup reaches the same
        // server the kiosk calls.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Turning on output makes HttpURLConnection send a POST carrying the form body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(UTF_8));
        }
        // Reading the response code sends the request; asserting 200 makes a failed setup fail
        // here rather than in a later UI check.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
