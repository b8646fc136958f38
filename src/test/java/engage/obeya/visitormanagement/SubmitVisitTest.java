/*
 * Exercises the host screen and the health declaration against the back office. Each test seeds a
 * visitor into the login preferences, opens VNotifyFragment directly, picks a host from the search
 * list and submits, then reads the visit back from the back office by its id. The location's
 * Iscoviddeclaaration value set on the back office decides the route: 1 gives a Notify Host button
 * that submits directly, while the seeded value or 0 gives Next and the declaration screen.
 * startHome waits until home has stored isCovidDeclaration, so that route is known before the host
 * screen opens. The static helpers drive views directly and idle the main looper after each click,
 * and FIRST_VISIT missing on the back office shows that no visit was made.
 */
package engage.obeya.visitormanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import engage.obeya.backoffice.BackOffice;
import engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration.HealthDeclarationFragment;
import engage.obeya.visitormanagement.ui.components.fragments.success.SuccessFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.ui.components.splash.SplashScreenActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

/** Jobs 9 and 10: the host search and the health declaration, each submitting the visit. */
public class SubmitVisitTest extends KioskTestSupport {

    /**
     * The visitor's mobile, seeded by openNotify, expected back as visitor_mobile and used to look
     * the visitor up over HTTP.
     */
    static final String MOBILE = "9123456780";
    /** The stand-in numbers visits from 1000: the first submission makes visit 1000. */
    static final String FIRST_VISIT = "1000";



    @Test
    public void hostSearchSubmitsTheVisit() {
        // With Iscoviddeclaaration at 1 the button reads Notify Host and the visit is submitted
        // from this screen, skipping the declaration.
        backOffice.setLocation(1, "Iscoviddeclaaration", "1");
        Fragment notify = openNotify(startHome(true));
        assertEquals("Notify Host", text(notify, R.id.send_notify));
        // Typing men must narrow the search to Asha Menon alone, and picking her fills the name
        // field, as the next check shows.
        pickHost(notify, "men", "Asha Menon");
        assertEquals("Asha Menon", text(notify, R.id.employee_name));
        type(notify, R.id.visit_purpose, "Quarterly review");
        click(notify, R.id.send_notify);

        HomeActivity home = (HomeActivity) notify.getActivity();
        waitFor(() -> current(home) instanceof SuccessFragment);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        // The visit is looked up by the appointmentId the app stored on success, so the check
        // follows what the app was told instead of assuming FIRST_VISIT.
        JsonObject visit = backOffice.visit(prefs.getStringPreference("appointmentId"));
        assertEquals("checked_in", visit.get("status").getAsString());
        assertEquals("Asha Menon", visit.get("to_contact_person").getAsString());
        // E01 and C01 come from the picked search result and not from typed text, so they show the
        // pick carried the employee and company ids.
        assertEquals("E01", visit.get("employee_id").getAsString());
        assertEquals("C01", visit.get("company_id").getAsString());
        assertEquals("Quarterly review", visit.get("purpose").getAsString());
        assertEquals(MOBILE, visit.get("visitor_mobile").getAsString());
        assertEquals("Priya Shah", visit.get("visitor_name").getAsString());
        // The visitor's name and guest count 2 come from the preferences openNotify seeded.
        assertEquals("2", visit.get("guest_count").getAsString());
        assertEquals("Asha Menon", prefs.getStringPreference("hostName"));
    }

    /** Under the start command's graphics, a selfie, ID card and signature on the device are compressed and reach the back office. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesAreCompressedAndUploaded() throws Exception {
        backOffice.setLocation(1, "Iscoviddeclaaration", "1");
        Fragment notify = openNotify(startHome(true));
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        String[] keys = {"visitorPhotoUrl", "visitorIdCardUrl", "visitorSignatureUrl"};
        // Each picture is a real JPEG 30 high and 40, 41 or 42 wide, whose path replaces the
        // seeded preference; the distinct widths let each uploaded image be matched to its key.
        for (int i = 0; i < keys.length; i++) {
            File picture = new File(notify.getContext().getFilesDir(), keys[i] + ".jpg");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            prefs.setStringPreference(keys[i], picture.getAbsolutePath());
        }
        pickHost(notify, "men", "Asha Menon");
        type(notify, R.id.visit_purpose, "Quarterly review");
        click(notify, R.id.send_notify);
        waitFor(() -> current((HomeActivity) notify.getActivity()) instanceof SuccessFragment);

        // The visitor record is fetched over HTTP by mobile, and the first entry of visitor_info
        // holds the three image URLs.
        JsonObject visitor = JsonParser.parseString(new String(fetch(notify.getString(R.string.api_base_url) + "visitor/details?mobile=" + MOBILE), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("visitor_info").get(0).getAsJsonObject();
        String[] images = {"visitor_pic", "visitor_id_card", "visitor_sign_pic"};
        for (int i = 0; i < images.length; i++) {
            byte[] image = fetch(visitor.get(images[i]).getAsString());
            // Each downloaded image must decode with width 40 + i, so visitor_id_card must be 41
            // wide; compression may change the bytes but must keep each picture's width.
            assertEquals(40 + i, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
        }
    }

    private static byte[] fetch(String url) throws Exception {
        // openStream sends a GET, and an HTTP error status surfaces as an IOException that fails
        // the test.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The location's health flag (on in the seed) routes VNotify to the declaration, which submits with the temperature; its badge carries this visit's id. */
    @Test
    public void healthDeclarationSubmitsTheVisit() throws Exception {
        // Only the printer setting changes here, so Iscoviddeclaaration keeps its seeded value and
        // the button reads Next.
        backOffice.setLocation(1, "printer_status", BadgeTest.PRINTER);
        Fragment notify = openNotify(startHome(true));
        assertEquals("Next", text(notify, R.id.send_notify));
        pickHost(notify, "lin", "Mei Lin");
        type(notify, R.id.visit_purpose, "Interview");
        click(notify, R.id.send_notify);

        HomeActivity home = (HomeActivity) notify.getActivity();
        waitFor(() -> current(home) instanceof HealthDeclarationFragment);
        Fragment health = current(home);
        // The declaration text fills in after the fragment opens, so the temperature is typed only
        // once the text contains no fever.
        waitFor(() -> text(health, R.id.health_declaration).contains("no fever"));
        type(health, R.id.body_temp, "37.2");
        ((Spinner) health.getView().findViewById(R.id.spinner)).setSelection(1);
        idle();
        click(health, R.id.send_notify);

        waitFor(() -> current(home) instanceof SuccessFragment);
        String appointmentId = SharedPrefsUtils.loginProvider().getStringPreference("appointmentId");
        // This is the first submission to a new back office, so its id is FIRST_VISIT, 1000.
        assertEquals(FIRST_VISIT, appointmentId);
        JsonObject visit = backOffice.visit(appointmentId);
        assertEquals("checked_in", visit.get("status").getAsString());
        // The stored temperature is the typed 37.2 with Celsius appended.
        assertEquals("37.2 Celsius", visit.get("temperature").getAsString());
        assertEquals("Mei Lin", visit.get("to_contact_person").getAsString());
        assertEquals("E03", visit.get("employee_id").getAsString());
        assertEquals("Interview", visit.get("purpose").getAsString());

        Fragment success = current(home);
        // The printer lookup on the success screen must finish before print_badge is clicked; the
        // badge's QR text then starts with this visit's id.
        BadgeTest.waitForPrinterLookup(success);
        click(success, R.id.print_badge);
        assertEquals(appointmentId + "_VISITOR_6969_", BadgeTest.qrText(current(home)));
        assertEquals("Host: Mei Lin", text(current(home), R.id.host_name));
    }

    @Test
    public void notifyFormValidation() {
        backOffice.setLocation(1, "Iscoviddeclaaration", "1");
        Fragment notify = openNotify(startHome(true));
        // Code 1: a typed name is not a host until a search result is picked.
        type(notify, R.id.employee_name, "Asha Menon");
        type(notify, R.id.visit_purpose, "Quarterly review");
        click(notify, R.id.send_notify);
        // The error sits on the TextInputLayout, and only the name layout shows one because the
        // purpose was filled.
        assertEquals("Please choose whom you are visiting", error(notify, R.id.input_layout_employee_name));
        assertNull(error(notify, R.id.input_layout_visit_purpose));

        // Code 2: a host picked, no purpose.
        type(notify, R.id.employee_name, "");
        pickHost(notify, "okaf", "Daniel Okafor");
        type(notify, R.id.visit_purpose, "");
        click(notify, R.id.send_notify);
        // The name error from the first click is gone, and only the purpose layout errs now.
        assertNull(error(notify, R.id.input_layout_employee_name));
        assertEquals("Purpose of visit is required", error(notify, R.id.input_layout_visit_purpose));

        // Code 1 again: the picked name deleted and another typed, with no new pick.
        notify.getView().findViewById(R.id.employee_name).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // After the delete key, retyping the very name that was picked must not count as a pick;
        // only a click on a search result restores one.
        type(notify, R.id.employee_name, "Asha Menon");
        type(notify, R.id.visit_purpose, "Quarterly review");
        click(notify, R.id.send_notify);
        assertEquals("Please choose whom you are visiting", error(notify, R.id.input_layout_employee_name));
        // The screen stays and FIRST_VISIT is absent on the back office, so none of the three
        // clicks submitted.
        assertSame(notify, current((HomeActivity) notify.getActivity()));
        assertNull(backOffice.visit(FIRST_VISIT));
    }

    /** A refused or failed submission leaves the button to send again. */
    @Test
    public void refusedOrFailedSubmissionCanBeSentAgain() throws Exception {
        backOffice.setLocation(1, "Iscoviddeclaaration", "1");
        Fragment notify = openNotify(startHome(true));
        pickHost(notify, "men", "Asha Menon");
        type(notify, R.id.visit_purpose, "Quarterly review");
        View send = notify.getView().findViewById(R.id.send_notify);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        prefs.setIntegerPreference("locationId", 7);   // no location of the back office's: it refuses the visit
        click(notify, R.id.send_notify);
        // The button must become clickable again after the refusal, so the visitor can send once
        // more.
        waitFor(send::isClickable);

        // With the back office stopped, the second click fails at the connection, and the button
        // must come back again.
        backOffice.stop();
        click(notify, R.id.send_notify);
        waitFor(send::isClickable);
        // The new back office on the same port has none of the earlier state, so this device is
        // authorised again and locationId restored before the third click succeeds; assigning the
        // field lets the support class stop this one after the test.
        backOffice = BackOffice.start(Uri.parse(notify.getString(R.string.api_base_url)).getPort());
        backOffice.authoriseMac(MAC, 1);
        prefs.setIntegerPreference("locationId", 1);
        click(notify, R.id.send_notify);
        waitFor(() -> current((HomeActivity) notify.getActivity()) instanceof SuccessFragment);
    }

    @Test
    public void healthFormValidation() {
        // No location flag is set, so the seeded value sends Next to the health declaration.
        Fragment notify = openNotify(startHome(true));
        pickHost(notify, "men", "Asha Menon");
        type(notify, R.id.visit_purpose, "Interview");
        click(notify, R.id.send_notify);
        HomeActivity home = (HomeActivity) notify.getActivity();
        Fragment health = current(home);
        assertTrue(health instanceof HealthDeclarationFragment);
        // Code 1: the temperature is required.
        click(health, R.id.send_notify);
        // The temperature layout shows the error; the same health fragment staying current and no
        // FIRST_VISIT on the back office show nothing was submitted.
        assertEquals("Body temperature is required", error(health, R.id.input_layout_body_temp));
        assertSame(health, current(home));
        assertNull(backOffice.visit(FIRST_VISIT));
    }

    /** A device the back office does not authorise submits nothing from either screen and starts again at the splash. */
    @Test
    public void unauthorisedDeviceSubmitsNoVisit() {
        // The first pass submits from the host screen with the flag at 1; the second, with 0, goes
        // through the declaration, so both submit paths meet a device the back office does not
        // authorise.
        backOffice.setLocation(1, "Iscoviddeclaaration", "1");
        Fragment notify = openNotify(startHome(false));
        pickHost(notify, "men", "Asha Menon");
        type(notify, R.id.visit_purpose, "Quarterly review");
        click(notify, R.id.send_notify);
        assertResetWithoutVisit((HomeActivity) notify.getActivity());

        backOffice.setLocation(1, "Iscoviddeclaaration", "0");
        notify = openNotify(startHome(false));
        pickHost(notify, "men", "Asha Menon");
        type(notify, R.id.visit_purpose, "Quarterly review");
        click(notify, R.id.send_notify);
        Fragment health = current((HomeActivity) notify.getActivity());
        // Any non-empty temperature passes the required check, so the submission reaches the back
        // office and is refused there.
        type(health, R.id.body_temp, "98.4");
        click(health, R.id.send_notify);
        assertResetWithoutVisit((HomeActivity) notify.getActivity());
    }

    private void assertResetWithoutVisit(HomeActivity home) {
        // The wait peeks without removing until an activity is started, then takes it: it must be
        // the splash, with locationId read as unset or -99 and no visit on the back office.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(-99, SharedPrefsUtils.loginProvider().getIntegerPreference("locationId", -99));
        assertNull(backOffice.visit(FIRST_VISIT));
    }

    /** HomeActivity as the splash opens it, once home has stored the location's step flags. */
    HomeActivity startHome(boolean authorised) {
        HomeActivity home;
        if (authorised) {
            home = startAuthorisedHome();
        } else {
            // The same registration preferences as startAuthorisedHome are stored but authoriseMac
            // is skipped, so only the back office's answer differs.
            SharedPrefsUtils.loginProvider().setIntegerPreference("deviceReg", 0);
            SharedPrefsUtils.loginProvider().setIntegerPreference("locationId", 1);
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        }
        // The host screen's label and route depend on isCovidDeclaration, so openNotify must not
        // run before home has stored it; any non-null value ends the wait.
        waitFor(() -> SharedPrefsUtils.loginProvider().getStringPreference("isCovidDeclaration") != null);
        return home;
    }

    /** The visitor as OTP and visitor details leave it (no signature, photo or ID), then the host screen. */
    static Fragment openNotify(HomeActivity home) {
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        String[][] visitor = {{"visitorMobileNumber", MOBILE}, {"visitorId", "2001"}, {"visitorFullName", "Priya Shah"},
                {"visitorCompanyName", "Contoso"}, {"visitorEmailId", "priya@contoso.test"}, {"visitorFromLocation", "Pune"},
                {"visitorGuestCount", "2"}, {"visitorSignatureUrl", ""}, {"visitorPhotoUrl", ""}, {"visitorIdCardUrl", ""}};
        for (String[] entry : visitor) {
            // picturesAreCompressedAndUploaded later overwrites the three picture keys with file
            // paths.
            prefs.setStringPreference(entry[0], entry[1]);
        }
        // The host screen is opened directly, skipping OTP and visitor details, whose stored
        // output the loop above imitates.
        home.replaceFragment(new VNotifyFragment(), true, null, 0);
        waitFor(() -> current(home) instanceof VNotifyFragment);
        return current(home);
    }

    /** Types part of a name, waits for the one employee found (the named one) and picks it. */
    static void pickHost(Fragment notify, String part, String name) {
        type(notify, R.id.employee_name, part);
        RecyclerView results = notify.getView().findViewById(R.id.search_results);
        // The list must be visible with exactly one row whose first child reads the name, so a
        // part matching several employees makes the wait fail.
        waitFor(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 1
                && ((TextView) ((ViewGroup) results.getChildAt(0)).getChildAt(0)).getText().toString().equals(name));
        results.getChildAt(0).performClick();
        // Idling after the row click lets the pick fill the name field before the caller checks or
        // types.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText fires the field's text listeners, which is what starts the host search that pickHost
     * waits on.
     */
    static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    static void click(Fragment fragment, int id) {
        // performClick returns false when no click listener ran, so a view with no handler fails
        // here; the idle then runs what the click posted.
        assertTrue(fragment.getView().findViewById(id).performClick());
        idle();
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    static String error(Fragment fragment, int id) {
        // Gives null when the layout shows no error, which the validation tests check with
        // assertNull.
        CharSequence error = ((TextInputLayout) fragment.getView().findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
