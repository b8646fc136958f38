package engage.obeya.visitormanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.otp.OtpFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment;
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
        assertTrue(dialog.findViewById(android.R.id.button2).performClick());   // No
        waitFor(() -> !dialog.isShowing());
        assertFalse(home.isFinishing());
        assertTrue(current(home) instanceof HomeFragment);

        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick());   // Yes
        waitFor(home::isFinishing);
    }

    @Test
    public void backFromVisitorDetailsForgetsTheVisitor() throws Exception {
        String mobile = "9123400001";
        HomeActivity home = startAuthorisedHome();
        RecyclerView tiles = home.findViewById(R.id.home_recyler_view);
        waitFor(() -> tiles.getChildCount() > 0);
        tiles.getChildAt(0).performClick();
        waitFor(() -> current(home) instanceof OtpFragment);
        ((TextView) home.findViewById(R.id.phone_number)).setText(mobile);
        assertTrue(home.findViewById(R.id.next_button).performClick());
        Field otpValue = OtpFragment.class.getDeclaredField("otpValue");
        otpValue.setAccessible(true);
        waitFor(() -> {
            try {
                return backOffice.lastOtp(mobile) != null && backOffice.lastOtp(mobile).equals(otpValue.get(current(home)));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ((TextView) home.findViewById(R.id.pinview)).setText(backOffice.lastOtp(mobile));
        assertTrue(home.findViewById(R.id.verify_button).performClick());
        waitFor(() -> current(home) instanceof VDetailsFragment);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        assertEquals(mobile, prefs.getStringPreference("visitorMobileNumber"));

        home.onBackPressed();
        waitFor(() -> current(home) instanceof HomeFragment);
        for (String key : new String[]{"visitorMobileNumber", "visitorMobileCountryCode", "visitorId", "visitorPhotoUrl"}) {
            assertNull(key, prefs.getStringPreference(key));
        }
        assertEquals(1, prefs.getIntegerPreference("locationId", 5));
        assertEquals(0, prefs.getIntegerPreference("deviceReg", 5));
    }
}
