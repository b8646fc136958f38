/*
 * Drives the visitor-details screen in an authorised home activity and checks its guest counter,
 * its field-by-field validation, what it stores and which screen follows Next. openDetails waits
 * for home's step flags, resets the three image URLs and shows a fresh VDetailsFragment. fill then
 * types valid values, and flags overrides the step flags.
 */
package engage.obeya.visitormanagement;

import static engage.obeya.visitormanagement.WalkInTest.click;
import static engage.obeya.visitormanagement.WalkInTest.shows;
import static engage.obeya.visitormanagement.WalkInTest.text;
import static engage.obeya.visitormanagement.WalkInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import engage.obeya.visitormanagement.ui.components.fragments.accepttac.AcceptTACFragment;
import engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

/** Job 5: the visitor's details, their validation, the guest count, and the flags that choose the next step. */
public class VisitorDetailsTest extends KioskTestSupport {


    @Test
    public void detailsAndGuestCountAreStoredThenTermsFollow() {
        HomeActivity home = openDetails(startAuthorisedHome());
        fill(home);
        click(home, R.id.add_visitor);
        click(home, R.id.add_visitor);
        click(home, R.id.remove_visitor);
        // Two adds and one remove give "1", so the counter started at 0.
        assertEquals("1", text(home, R.id.visitor_count));
        click(home, R.id.remove_visitor);
        click(home, R.id.remove_visitor);
        // From 1, two removes still leave "0", so the counter stops at zero and the
        // minimum-visitors message appears instead.
        assertEquals("0", text(home, R.id.visitor_count));
        waitFor(() -> shows(home, home.getString(R.string.error_min_visitors)));
        // One add brings the count back to 1, which Next accepts and which is stored as "1" below.
        click(home, R.id.add_visitor);

        click(home, R.id.next_button);
        waitFor(() -> current(home) instanceof AcceptTACFragment);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        assertEquals("Tom Baker", prefs.getStringPreference("visitorFullName"));
        assertEquals("Baker & Sons", prefs.getStringPreference("visitorCompanyName"));
        assertEquals("tom@baker.test", prefs.getStringPreference("visitorEmailId"));
        assertEquals("Leeds", prefs.getStringPreference("visitorFromLocation"));
        assertEquals("1", prefs.getStringPreference("visitorGuestCount"));
    }

    @Test
    public void eachFieldIsCheckedInTurn() {
        HomeActivity home = openDetails(startAuthorisedHome());
        // With every field empty, Next reports only the first one, the full name. Each later call
        // finds the next field in order once the one before is filled.
        expectError(home, R.id.input_layout_full_name, R.string.error_fname_req);
        type(home, R.id.full_name, "Tom Baker");
        expectError(home, R.id.input_layout_company_name, R.string.error_company_name_req);
        type(home, R.id.company_name, "Baker & Sons");
        expectError(home, R.id.input_layout_email, R.string.error_email_req);
        // Text without an at sign is no longer missing but invalid, so the email field's second
        // message appears.
        type(home, R.id.email, "tom.baker.test");
        expectError(home, R.id.input_layout_email, R.string.error_email_not_valid);
        // Leaving the field checks what it holds now: the corrected email loses its error.
        type(home, R.id.email, "tom@baker.test");
        // Moving focus onto the email and then off it validates what it holds now, without
        // pressing Next.
        home.findViewById(R.id.email).requestFocus();
        home.findViewById(R.id.location).requestFocus();
        assertNull(((TextInputLayout) home.findViewById(R.id.input_layout_email)).getError());
        // The location is still empty, so Next stops there while the email stays free of error.
        expectError(home, R.id.input_layout_location, R.string.error_from_location_req);
        assertNull(((TextInputLayout) home.findViewById(R.id.input_layout_email)).getError());
        assertNull(SharedPrefsUtils.loginProvider().getStringPreference("visitorFullName"));
    }

    @Test
    public void requiredStepFlagsChooseTheScreenAfterDetails() {
        HomeActivity home = startAuthorisedHome();
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        // Waits until home has written the step flags itself, so the values that flags sets below
        // are the ones in place when Next is pressed.
        waitFor(() -> prefs.getStringPreference("isRequiredSign") != null);

        // Across the three cases a step runs when its flag is "0". Each step flagged "1" has its
        // URL set to "" in place of the "null" that openDetails wrote. Here the photo step starts
        // the capture activity for a selfie.
        flags("1", "0", "0");
        nextFromDetails(home);
        // getNextStartedActivity takes the intent off the queue, so the assertNull further down
        // sees only activities started after this point.
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertTrue(capture.getBundleExtra(Intent.EXTRA_INTENT).getBoolean("isSelfie"));
        assertTrue(current(home) instanceof VDetailsFragment);
        assertEquals("", prefs.getStringPreference("visitorSignatureUrl"));

        // With the photo flagged "1" too, the ID card screen opens inside home and no activity is
        // started.
        flags("1", "1", "0");
        nextFromDetails(home);
        waitFor(() -> current(home) instanceof CaptureIdFragment);
        assertEquals("", prefs.getStringPreference("visitorPhotoUrl"));
        assertNull(shadowOf(home).getNextStartedActivity());

        flags("1", "1", "1");
        nextFromDetails(home);
        waitFor(() -> current(home) instanceof VNotifyFragment);
        assertEquals("", prefs.getStringPreference("visitorIdCardUrl"));
        assertEquals("", prefs.getStringPreference("visitorSignatureUrl"));
    }

    /** Waits for home's step flags, then shows visitor details for a new visitor as the OTP step does. */
    static HomeActivity openDetails(HomeActivity home) {
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        waitFor(() -> prefs.getStringPreference("isRequiredSign") != null);
        // Stores the string "null", not a missing value, as WalkInTest finds stored after a new
        // visitor's OTP step.
        for (String url : new String[]{"visitorSignatureUrl", "visitorPhotoUrl", "visitorIdCardUrl"}) {
            prefs.setStringPreference(url, "null");
        }
        home.replaceFragment(new VDetailsFragment(), true, null, 0);
        waitFor(() -> current(home) instanceof VDetailsFragment);
        return home;
    }

    static void fill(HomeActivity home) {
        type(home, R.id.full_name, "Tom Baker");
        type(home, R.id.company_name, "Baker & Sons");
        type(home, R.id.email, "tom@baker.test");
        type(home, R.id.location, "Leeds");
    }

    static void flags(String sign, String photo, String id) {
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        prefs.setStringPreference("isRequiredSign", sign);
        prefs.setStringPreference("isRequiredPhoto", photo);
        prefs.setStringPreference("isRequiredId", id);
    }

    private static void nextFromDetails(HomeActivity home) {
        // Reopening details resets the image URLs, so each flag case starts from the same state.
        openDetails(home);
        fill(home);
        click(home, R.id.next_button);
    }

    private static void expectError(HomeActivity home, int layout, int error) {
        click(home, R.id.next_button);
        // String.valueOf turns a missing error into "null", which fails the comparison instead of
        // throwing.
        assertEquals(home.getString(error), String.valueOf(((TextInputLayout) home.findViewById(layout)).getError()));
        assertTrue(current(home) instanceof VDetailsFragment);
    }
}
