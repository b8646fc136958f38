/*
 * Drives the app's launch paths through Robolectric against the back office that KioskTestSupport
 * starts for each test, and ends each path in an asserted screen and stored login preferences. The
 * launch helper grants location, waits for the splash to finish and builds HomeActivity from the
 * very intent the splash started, so home sees whatever that intent carries. One test switches on
 * authorisation between two launches, so the same preferences show the change from unregistered to
 * registered. The phone test overrides the tablet qualifier with its own, and the push test feeds
 * the notification handler directly instead of going through the splash.
 */
package engage.obeya.visitormanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.onesignal.OSNotification;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import engage.obeya.visitormanagement.onesignal.ReceiverHandler;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.regdevice.RegDeviceFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.ui.components.splash.SplashScreenActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

/** Jobs 1 (launch), 2 (device registration) and 21 (a push opening home). */
public class LaunchTest extends KioskTestSupport {


    @Test
    public void splashOpensRegistrationForNewDeviceAndHomeOnceAuthorised() {
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        // With no authorisation on the back office, home shows registration and the splash path
        // stores deviceReg as -99; the default of 5 makes an unset value fail the check instead of
        // passing it.
        assertTrue(current(launch()) instanceof RegDeviceFragment);
        assertEquals(-99, prefs.getIntegerPreference("deviceReg", 5));

        // The second launch reaches home only because the back office now answers for this MAC at
        // location 1, and that location lands in locationId as checked below.
        backOffice.authoriseMac(MAC, 1);
        assertTrue(current(launch()) instanceof HomeFragment);
        assertEquals(0, prefs.getIntegerPreference("deviceReg", 5));
        assertEquals(1, prefs.getIntegerPreference("locationId", 5));
    }

    @Test
    @Config(qualifiers = "normal-port")
    public void phoneGetsNotCompatibleDialogThatCloses() {
        // The method's normal-port qualifier replaces the class's xlarge-land one, so the splash
        // sees a phone-size screen and shows its not_compatible dialog instead of handing over.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.not_compatible),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button2 is the dialog's negative button; pressing it must end with the splash finishing,
        // which waitFor gives the main looper time to reach.
        assertTrue(dialog.findViewById(android.R.id.button2).performClick());
        waitFor(splash::isFinishing);
    }

    @Test
    public void registrationShowsCodeAndContinueOpensHomeOnceAuthorised() {
        // Built directly with nothing stored about registration, home shows the registration
        // fragment and its code.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(current(home) instanceof RegDeviceFragment);
        TextView code = home.findViewById(R.id.register_code);
        assertTrue(code.isShown());
        // The code must be exactly six characters, all from the pattern's set of capital letters
        // and digits.
        assertTrue(code.getText().toString().matches("[A-HJ-NP-Z2-689]{6}"));

        // Authorisation is granted only after the code is shown, so the register_device click is
        // what makes the app ask again and swap in home.
        backOffice.authoriseMac(MAC, 1);
        assertTrue(home.findViewById(R.id.register_device).performClick());
        waitFor(() -> current(home) instanceof HomeFragment);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        assertEquals(0, prefs.getIntegerPreference("deviceReg", 5));
        assertEquals(1, prefs.getIntegerPreference("locationId", 5));
    }

    @Test
    public void pushOpensHomeEvenOnUnregisteredDevice() {
        // The notification reaches the handler directly and starts HomeActivity from the
        // application context, which is why the intent must carry FLAG_ACTIVITY_NEW_TASK.
        new ReceiverHandler(RuntimeEnvironment.getApplication()).notificationReceived(new OSNotification());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        // With -99 as the default, this passes whether deviceReg is unset or -99, so home opens
        // with no registration having happened.
        assertEquals(-99, SharedPrefsUtils.loginProvider().getIntegerPreference("deviceReg", -99));
        assertTrue(current(home) instanceof HomeFragment);
    }

    /** Launches the splash on a tablet with location allowed, and opens the screen it hands over to. */
    static HomeActivity launch() {
        // Location is granted beforehand because this helper answers no permission request, so the
        // splash must finish on its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // The intent is taken from the splash's shadow, and home is built with it so its extras
        // and flags reach HomeActivity as they would on a device.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, started).setup().get();
    }
}
