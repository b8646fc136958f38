/*
 * Covers the home grid built from the location's settings, the reset when the back office stops
 * authorising the device, and how back-office errors reach the splash screen. The tests manipulate
 * the server itself: they stop the shared back office and either start a fresh one on the same
 * port, put a raw HttpServer that answers 403 in its place, or leave nothing listening. port reads
 * that port from the app's api_base_url so the kiosk keeps calling the same address. The last test
 * starts the back office again at the end.
 */
package engage.obeya.visitormanagement;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import engage.obeya.backoffice.BackOffice;
import engage.obeya.visitormanagement.ui.components.fragments.about.AboutFragment;
import engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.otp.OtpFragment;
import engage.obeya.visitormanagement.ui.components.fragments.regdevice.RegDeviceFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.ui.components.splash.SplashScreenActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

/**
 * Job 3 (home: the location's settings), job 20 (reset when the back office no longer authorises
 * the device) and the rule that a back-office error reaches the screen as its message.
 */
public class HomeTest extends KioskTestSupport {

    /**
     * Preference keys the home screen is expected to rewrite from the location's settings.
     */
    private static final String[] STEP_FLAGS = {"isRequiredId", "isRequiredSign", "isRequiredPhoto", "isReturnVisitor", "isCovidDeclaration"};


    @Test
    public void locationSettingsChooseTilesAndStoreStepFlags() {
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        for (String flag : STEP_FLAGS) {
            // Stale values are written first, so finding "0" afterwards shows the home screen
            // overwrote them.
            prefs.setStringPreference(flag, "stale");
        }
        // Set true so the later check can show the home screen turned it off.
        prefs.setBooleanPreference("flagValue", true);
        HomeActivity home = startAuthorisedHome();
        RecyclerView tiles = home.findViewById(R.id.home_recyler_view);
        // Four tiles means the location's settings have been applied.
        waitFor(() -> tiles.getChildCount() == 4);
        // The seed's location 1 is not invite-only and requires every step ("0").
        assertEquals("Check In\nEnquire\nAbout\nDelivery\n", StartKiosk.visibleText(tiles));
        for (String flag : STEP_FLAGS) {
            // The flag name is the assertion message, so a failure names the key.
            assertEquals(flag, "0", prefs.getStringPreference(flag));
        }
        assertFalse(prefs.getBooleanPreference("flagValue", true));

        // Delivery, as in the invite-only grid, opens the enquiry form.
        Class<?>[] opens = {OtpFragment.class, EnquireFragment.class, AboutFragment.class, EnquireFragment.class};
        for (int i = 0; i < opens.length; i++) {
            // Copied into a local so the lambda below can capture it.
            Class<?> expected = opens[i];
            assertTrue(tiles.getChildAt(i).performClick());
            waitFor(() -> expected.isInstance(current(home)));
            home.onBackPressed();
            // After going back, the grid is laid out again; waiting for all four tiles keeps the
            // next getChildAt from landing on a missing child.
            waitFor(() -> current(home) instanceof HomeFragment && tiles.getChildCount() == 4);
        }
    }

    @Test
    public void gatedActionResetsAppWhenBackOfficeNoLongerAuthorisesDevice() throws Exception {
        HomeActivity home = startAuthorisedHome();
        assertTrue(current(home) instanceof HomeFragment);
        // The back office comes back without this device: it no longer authorises it.
        backOffice.stop();
        // The fresh back office on the same port has no authorised MAC, so the kiosk is now
        // unknown to it.
        backOffice = BackOffice.start(port());
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        prefs.setStringPreference("qrScannedValue", "101");   // as the scanner leaves a scanned badge
        assertTrue(home.findViewById(R.id.invitation_btn).performClick());
        // The reset starts an activity asynchronously, so the test waits for it before taking it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        // The restart carries FLAG_ACTIVITY_CLEAR_TOP, checked bit by bit.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Getting the default 5 back shows both preferences were removed, not just changed.
        assertEquals(5, prefs.getIntegerPreference("deviceReg", 5));
        assertEquals(5, prefs.getIntegerPreference("locationId", 5));
        // The refused check-in left invitation 101 invited.
        assertEquals("invited", backOffice.visit("101").get("status").getAsString());
        // The splash checks the device again and this time it has to register.
        assertTrue(current(LaunchTest.launch()) instanceof RegDeviceFragment);
    }

    @Test
    public void backOfficeErrorReachesScreenAsItsMessage() throws Exception {
        backOffice.stop();
        // Binds to the freed port, so the splash reaches this server instead; a backlog of 0 uses
        // the system default.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(port()), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"message\":\"This kiosk is blocked\"}".getBytes(UTF_8);
            // A 403 whose JSON body holds a message, which the splash is expected to show word for
            // word.
            exchange.sendResponseHeaders(403, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            Activity splash = openSplash();
            waitFor(snackbarShows(splash, "This kiosk is blocked"));
        } finally {
            // Stopping in finally frees the port even when the wait fails.
            refusing.stop(0);
        }

        Activity splash = openSplash();
        // With nothing listening, the connection fails and the generic message shows instead.
        waitFor(snackbarShows(splash, "Could not reach the server, please try again"));
        // The splash stays open after the failure.
        assertFalse(splash.isFinishing());
        // Starts a back office on the port again.
        backOffice = BackOffice.start(port());
    }

    private static int port() {
        // Uri.getPort gives -1 when the URL names no port, so api_base_url has to include one.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    }

    private static Activity openSplash() {
        // Fine location is granted before the splash is built, so it runs with the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    private static BooleanSupplier snackbarShows(Activity activity, String message) {
        return () -> {
            // The id comes from the Material library's resources; it is null until a snack bar is
            // shown.
            TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            return text != null && message.equals(text.getText().toString());
        };
    }
}
