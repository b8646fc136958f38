/*
 * Exercises walk-in check-in against the tests' back office. openOtp taps the first home tile to
 * reach the OTP screen, and requestOtp enters a mobile and waits until the app holds the OTP the
 * back office issued. verifyMobile then types that OTP and waits for the details screen. Those
 * details are empty and editable for an unknown number, and prefilled for a number that
 * submitEarlierVisit registered over HTTP beforehand.
 */
package engage.obeya.visitormanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import engage.obeya.backoffice.BackOffice;
import engage.obeya.visitormanagement.ui.components.fragments.otp.OtpFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Job 4: walk-in check-in by mobile and OTP, its form's validation and the returning-visitor lookup. */
public class WalkInTest extends KioskTestSupport {

    /**
     * NEW_MOBILE is never submitted, so the back office has no profile for it. KNOWN_MOBILE is the
     * one submitEarlierVisit registers.
     */
    private static final String NEW_MOBILE = "9123456780";
    private static final String KNOWN_MOBILE = "9000011111";


    @Test
    public void newVisitorVerifiesMobileAndReachesEmptyDetails() throws Exception {
        HomeActivity home = openOtp(startAuthorisedHome());
        requestOtp(backOffice, home, NEW_MOBILE);
        View otpLayout = home.findViewById(R.id.otp_layout);
        // Once the request succeeds, the number entry is hidden and the OTP layout names the
        // number the code was sent to.
        assertEquals(View.VISIBLE, otpLayout.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.enter_mobile_number).getVisibility());
        assertEquals("OTP sent to " + NEW_MOBILE, text(home, R.id.contact_number));

        String otp = backOffice.lastOtp(NEW_MOBILE);
        // A code sure to be wrong: an issued "4821" gets "0000" typed, and an issued "0000" gets
        // "1111".
        type(home, R.id.pinview, otp.equals("0000") ? "1111" : "0000");
        click(home, R.id.verify_button);
        waitFor(() -> shows(home, "Invalid OTP!!"));
        assertTrue(current(home) instanceof OtpFragment);

        type(home, R.id.pinview, otp);
        click(home, R.id.verify_button);
        waitFor(() -> current(home) instanceof VDetailsFragment);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        assertEquals(NEW_MOBILE, prefs.getStringPreference("visitorMobileNumber"));
        // Verifying gives even a new number a visitor id. The photo URL holds the string "null",
        // and the details start empty and editable.
        assertFalse(prefs.getStringPreference("visitorId").isEmpty());
        assertEquals("null", prefs.getStringPreference("visitorPhotoUrl"));
        assertEquals("", text(home, R.id.full_name));
        assertTrue(home.findViewById(R.id.email).isEnabled());
    }

    @Test
    public void returningVisitorIsRecognisedFromEarlierVisit() throws Exception {
        String visitorId = submitEarlierVisit();
        HomeActivity home = openOtp(startAuthorisedHome());
        verifyMobile(backOffice, home, KNOWN_MOBILE);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        // The id matches the one the earlier submission created, and the profile fields are filled
        // in with the email locked.
        assertEquals(visitorId, prefs.getStringPreference("visitorId"));
        assertEquals("Nina Patel", text(home, R.id.full_name));
        assertEquals("Patel Design", text(home, R.id.company_name));
        assertEquals("nina@patel.test", text(home, R.id.email));
        assertFalse(home.findViewById(R.id.email).isEnabled());
        assertEquals("null", prefs.getStringPreference("visitorSignatureUrl"));
    }

    @Test
    public void returningVisitorIsNotLookedUpWhenTheLocationTurnsItOff() throws Exception {
        submitEarlierVisit();
        HomeActivity home = openOtp(startAuthorisedHome());
        // Set after the OTP screen opens and before verifying. With "1" the known number reaches
        // empty, editable details, though its mobile is still stored.
        SharedPrefsUtils.loginProvider().setStringPreference("isReturnVisitor", "1");
        verifyMobile(backOffice, home, KNOWN_MOBILE);
        assertEquals("", text(home, R.id.full_name));
        assertTrue(home.findViewById(R.id.email).isEnabled());
        assertEquals(KNOWN_MOBILE, SharedPrefsUtils.loginProvider().getStringPreference("visitorMobileNumber"));
    }

    @Test
    public void mobileNumberIsRequiredAndMustBeValid() {
        HomeActivity home = openOtp(startAuthorisedHome());
        TextInputLayout layout = home.findViewById(R.id.input_layout_phone_number);
        // An empty number gives the required message, and "98-76" then gives the not-valid one.
        click(home, R.id.next_button);
        assertEquals(home.getString(R.string.error_mobile_req), String.valueOf(layout.getError()));

        type(home, R.id.phone_number, "98-76");
        click(home, R.id.next_button);
        assertEquals(home.getString(R.string.error_mobile_not_valid), String.valueOf(layout.getError()));

        assertEquals(View.VISIBLE, home.findViewById(R.id.enter_mobile_number).getVisibility());
        // Neither attempt left the entry screen or made the back office issue an OTP for the typed
        // text.
        assertNull(backOffice.lastOtp("98-76"));
    }

    /** Opens home and taps the Check in tile, as a visitor does. */
    static HomeActivity openOtp(HomeActivity home) {
        RecyclerView tiles = home.findViewById(R.id.home_recyler_view);
        waitFor(() -> tiles.getChildCount() > 0);
        tiles.getChildAt(0).performClick();
        waitFor(() -> current(home) instanceof OtpFragment);
        return home;
    }

    private static void requestOtp(BackOffice backOffice, HomeActivity home, String mobile) throws Exception {
        type(home, R.id.phone_number, mobile);
        click(home, R.id.next_button);
        Field otpValue = OtpFragment.class.getDeclaredField("otpValue");
        otpValue.setAccessible(true);
        // Waits until the back office has issued a code for this number and the fragment's private
        // otpValue equals it, so the app has the reply before the code is typed. The checked
        // IllegalAccessException is rethrown as an AssertionError, since the condition cannot
        // throw it.
        waitFor(() -> {
            try {
                return backOffice.lastOtp(mobile) != null && backOffice.lastOtp(mobile).equals(otpValue.get(current(home)));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    static void verifyMobile(BackOffice backOffice, HomeActivity home, String mobile) throws Exception {
        requestOtp(backOffice, home, mobile);
        type(home, R.id.pinview, backOffice.lastOtp(mobile));
        click(home, R.id.verify_button);
        waitFor(() -> current(home) instanceof VDetailsFragment);
    }

    /** Makes the back office know a visitor by an earlier visit's submission; gives the visitor's id. */
    private String submitEarlierVisit() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // location_id 1 must name a location the back office knows, or the submission is refused
        // and the success check below fails.
        FormBody form = new FormBody.Builder().add("visitor_mobile", KNOWN_MOBILE).add("visitor_name", "Nina Patel")
                .add("visitor_company", "Patel Design").add("visitor_email", "nina@patel.test").add("location_id", "1").build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base + "visitor/submit").post(form).build()).execute()) {
            assertTrue(response.body().string().contains("success"));
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base + "visitor/details?mobile=" + KNOWN_MOBILE).build()).execute()) {
            // The back office's Gson writes the reply on one line, so the leading and trailing
            // ".*" span the whole body and only the visitor_reg_id digits remain. Without that
            // field the body comes back unchanged.
            return response.body().string().replaceAll(".*\"visitor_reg_id\":\"(\\d+)\".*", "$1");
        }
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(android.app.Activity activity, int id) {
        // performClick returns true only when a click listener ran, so clicking a view with none
        // fails the test.
        assertTrue(activity.findViewById(id).performClick());
        waitFor(() -> true);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** True when some view in the window (a snack bar's too) shows this text. */
    static boolean shows(android.app.Activity activity, String text) {
        // Starts from the decor view, so views outside the activity's content, such as a snack
        // bar, are searched too.
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that stops at the first TextView whose whole text equals the given text.
     * Partial matches don't count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
