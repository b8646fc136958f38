/*
 * Walks a new visitor through the capture steps under Robolectric: the terms and signature pad,
 * the selfie, and the ID card. Each picture is taken by a CaptureActivity that hands off to the
 * camera app, and the test plays the camera. The isRequired flags and the return-visitor setting
 * decide which step follows which. The home activity's controller is kept so a test can pause and
 * stop home while CaptureActivity runs and restart it afterwards. Every test begins from cleared
 * prefs with the three image addresses set to the text "null", and settle moves the main looper
 * clock on while it polls.
 */
package engage.obeya.visitormanagement;

import static engage.obeya.visitormanagement.WalkInTest.click;
import static engage.obeya.visitormanagement.WalkInTest.shows;
import static engage.obeya.visitormanagement.WalkInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import engage.obeya.visitormanagement.ui.components.fragments.accepttac.AcceptTACFragment;
import engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

/** Jobs 6 to 8: terms and signature, the selfie and the ID card, and the flags that route between them. */
public class CaptureTest extends KioskTestSupport {

    private SharedPrefsUtils prefs;
    /**
     * A returning visitor's image address on the back office, built from api_base_url; it is used
     * where a stored image should be shown instead of a new capture.
     */
    private String storedUrl;
    /**
     * Kept from startHome so that takePicture and backHome can pause, stop and restart the same
     * home activity around the capture screen.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void forgetEarlierVisitor() throws Exception {
        prefs = SharedPrefsUtils.loginProvider();
        // Clearing the prefs first keeps one test's visitor and flags out of the next test.
        prefs.clear();
        // As the OTP step leaves a new visitor.
        for (String url : new String[]{"visitorSignatureUrl", "visitorPhotoUrl", "visitorIdCardUrl"}) {
            prefs.setStringPreference(url, "null");
        }
        // A returning visitor's image as the back office hands it out.
        storedUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "uploads/1000-visitor_pic.png";
        // FileProvider keeps its path setup in the static sCache map, which outlives a single
        // test; clearing it by reflection makes the next capture build its paths for the current
        // application.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void termsShowAndTheSignatureIsSavedBeforeTheSelfie() {
        HomeActivity home = startHome();
        show(home, new AcceptTACFragment());
        waitFor(() -> text(home, R.id.terms_text).contains("escorted by their host"));
        View pad = home.findViewById(R.id.signaturePad);
        assertEquals(View.VISIBLE, pad.getVisibility());
        // With no stored signature the pad shows, the saved image stays hidden and the button
        // reads Next.
        assertEquals(View.GONE, home.findViewById(R.id.sign_image_view).getVisibility());
        assertEquals(home.getString(R.string.next), text(home, R.id.next));

        click(home, R.id.next);
        // Next on an empty pad only shows the signature-required message and starts no activity.
        waitFor(() -> shows(home, "signature required"));
        assertNull(shadowOf(home).getNextStartedActivity());

        // One stroke through four points marks the pad as signed; every event shares the down time
        // t.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 160, 140, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 280, 70, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 320, 120, 0));
        click(home, R.id.next);
        String signature = prefs.getStringPreference("visitorSignatureUrl");
        // The signature is saved as a non-empty .png file and its path is stored; then the selfie
        // capture starts, with isSelfie true in the bundle under EXTRA_INTENT.
        assertTrue(signature, signature.endsWith(".png") && new File(signature).length() > 0);
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertTrue(capture.getBundleExtra(Intent.EXTRA_INTENT).getBoolean("isSelfie"));

        // Terms again, as Next on the details brings them: the saved signature shows in place of the pad.
        show(home, new AcceptTACFragment());
        ImageView saved = home.findViewById(R.id.sign_image_view);
        // The saved image loads on the looper, so the test uses settle instead of waitFor.
        settle(() -> saved.getDrawable() != null);
        assertEquals(View.GONE, home.findViewById(R.id.signaturePad).getVisibility());
    }

    @Test
    public void selfieIsTakenWithTheCameraAppThenIdCaptureFollows() throws Exception {
        HomeActivity home = startHome();
        // A stored signature turns the button into Accept and shows the image in place of the pad.
        prefs.setStringPreference("visitorSignatureUrl", storedUrl);
        show(home, new AcceptTACFragment());
        waitFor(() -> home.getString(R.string.accept).equals(text(home, R.id.next)));
        assertEquals(View.GONE, home.findViewById(R.id.signaturePad).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sign_image_view).getVisibility());

        click(home, R.id.next);
        CaptureActivity capture = takePicture(home, Activity.RESULT_OK);
        assertEquals(home.getString(R.string.capture_title), text(capture, R.id.image_title));
        click(capture, R.id.accept_btn);
        // Accepting finishes the capture screen and stores the selfie's path, whose name contains
        // VMIMG_SELFIE_; the stored signature address is left unchanged.
        assertTrue(capture.isFinishing());
        String photo = prefs.getStringPreference("visitorPhotoUrl");
        assertTrue(photo, photo.contains("VMIMG_SELFIE_") && new File(photo).length() > 0);
        assertEquals(storedUrl, prefs.getStringPreference("visitorSignatureUrl"));

        // Home comes back once the capture screen has closed, then moves on to the ID step and
        // stores flagValue as false.
        backHome();
        settle(() -> current(home) instanceof CaptureIdFragment);
        assertFalse(prefs.getBooleanPreference("flagValue", true));
    }

    @Test
    public void idCardTypeIsChosenAndTheCardPhotographedThenNotifyFollows() throws Exception {
        HomeActivity home = startHome();
        show(home, new CaptureIdFragment());
        RecyclerView cards = home.findViewById(R.id.cards_recyclerview);
        // Three ID card types are listed, and the second of them is Driving licence.
        waitFor(() -> cards.getChildCount() == 3);
        assertEquals("Driving licence", cardName(cards.getChildAt(1)));
        cards.getChildAt(1).performClick();
        int black = home.getResources().getColor(R.color.black);
        // A picked card's name turns black and bold, while the other cards keep their plain
        // colour.
        settle(() -> ((TextView) cards.getChildAt(1).findViewById(R.id.id_card_name)).getCurrentTextColor() == black);
        assertTrue(((TextView) cards.getChildAt(0).findViewById(R.id.id_card_name)).getCurrentTextColor() != black);
        // Another card takes the mark; the first is plain again.
        cards.getChildAt(0).performClick();
        TextView first = cards.getChildAt(1).findViewById(R.id.id_card_name);
        settle(() -> first.getCurrentTextColor() != black);
        assertEquals(Typeface.NORMAL, first.getTypeface().getStyle());
        assertEquals(Typeface.BOLD, ((TextView) cards.getChildAt(0).findViewById(R.id.id_card_name)).getTypeface().getStyle());

        click(home, R.id.capture_btn);
        CaptureActivity capture = takePicture(home, Activity.RESULT_OK);
        // After the mark moved to the first card, the capture title names that card.
        assertEquals("Your National Id", text(capture, R.id.image_title));
        click(capture, R.id.accept_btn);
        String card = prefs.getStringPreference("visitorIdCardUrl");
        // The ID photo is stored under a name containing VMIMG_ID_, and home then goes on to the
        // notify step.
        assertTrue(card, card.contains("VMIMG_ID_") && new File(card).length() > 0);

        backHome();
        settle(() -> current(home) instanceof VNotifyFragment);
    }

    @Test
    public void afterDetailsTheSelfieRoutesByTheIdFlagAndACancelledCameraStays() throws Exception {
        HomeActivity home = startHome();
        // With these flags, Next on the details starts the selfie, and after the selfie home goes
        // to notify with no ID card path stored.
        VisitorDetailsTest.flags("1", "0", "1");
        VisitorDetailsTest.openDetails(home);
        VisitorDetailsTest.fill(home);
        click(home, R.id.next_button);
        // A cancelled camera finishes the capture screen; home comes back to the details, with
        // flagValue false and no step taken.
        CaptureActivity cancelled = takePicture(home, Activity.RESULT_CANCELED);
        assertTrue(cancelled.isFinishing());
        backHome();
        // settle(() -> true) runs the looper for one 100 ms step, so any pending move would
        // already have happened.
        settle(() -> true);
        assertTrue(current(home) instanceof VDetailsFragment);
        assertFalse(prefs.getBooleanPreference("flagValue", false));

        click(home, R.id.next_button);
        // The second try accepts the picture; home skips the ID step, and the ID card path stays
        // empty.
        click(takePicture(home, Activity.RESULT_OK), R.id.accept_btn);
        backHome();
        settle(() -> current(home) instanceof VNotifyFragment);
        assertEquals("", prefs.getStringPreference("visitorIdCardUrl"));
    }

    @Test
    public void termsRouteByThePhotoAndIdFlags() {
        HomeActivity home = startHome();
        prefs.setStringPreference("visitorSignatureUrl", storedUrl);
        // With a stored signature the terms show Accept, and these flags send Accept to the ID
        // card step; after it the photo flag is emptied and the ID flag keeps "0".
        VisitorDetailsTest.flags("0", "1", "0");
        show(home, new AcceptTACFragment());
        waitFor(() -> home.getString(R.string.accept).equals(text(home, R.id.next)));
        click(home, R.id.next);
        waitFor(() -> current(home) instanceof CaptureIdFragment);
        assertEquals("", prefs.getStringPreference("isRequiredPhoto"));
        assertEquals("0", prefs.getStringPreference("isRequiredId"));

        // When the last flag is "1" as well, Accept goes straight to notify, both flags are
        // emptied and no camera is started.
        VisitorDetailsTest.flags("0", "1", "1");
        show(home, new AcceptTACFragment());
        waitFor(() -> home.getString(R.string.accept).equals(text(home, R.id.next)));
        click(home, R.id.next);
        waitFor(() -> current(home) instanceof VNotifyFragment);
        assertEquals("", prefs.getStringPreference("isRequiredPhoto"));
        assertEquals("", prefs.getStringPreference("isRequiredId"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void storedIdCardIsReusedOnlyWhenReturnVisitorsAreOn() {
        HomeActivity home = startHome();
        // With isReturnVisitor "1" the stored ID card is not offered: the button reads Capture and
        // no image shows.
        prefs.setStringPreference("visitorIdCardUrl", storedUrl);
        prefs.setStringPreference("isReturnVisitor", "1");
        show(home, new CaptureIdFragment());
        settle(() -> true);
        assertEquals("Capture", text(home, R.id.capture_btn));
        assertEquals(View.GONE, home.findViewById(R.id.captured_id_image).getVisibility());

        // With "0" the stored card shows and the button reads Accept, which goes to notify without
        // starting a camera.
        prefs.setStringPreference("isReturnVisitor", "0");
        show(home, new CaptureIdFragment());
        settle(() -> home.getString(R.string.accept).equals(text(home, R.id.capture_btn)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.captured_id_image).getVisibility());
        assertEquals("Your National Id", text(home, R.id.textView2));
        click(home, R.id.capture_btn);
        waitFor(() -> current(home) instanceof VNotifyFragment);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** startAuthorisedHome, keeping the controller so the test can leave home for the camera and come back. */
    private HomeActivity startHome() {
        // Authorises this device for location 1 at the back office and stores that location and a
        // registration value before home starts.
        backOffice.authoriseMac(MAC, 1);
        prefs.setIntegerPreference("deviceReg", 0);
        prefs.setIntegerPreference("locationId", 1);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home counts as ready once isRequiredSign has been written to the prefs.
        waitFor(() -> prefs.getStringPreference("isRequiredSign") != null);
        return controller.get();
    }

    private static HomeActivity show(HomeActivity home, Fragment step) {
        home.replaceFragment(step, true, null, 0);
        // The wait compares by identity, so it ends only when this very instance is on screen.
        waitFor(() -> current(home) == step);
        return home;
    }

    /**
     * Opens the CaptureActivity that home started and plays the camera app: it writes a picture to
     * the file it was handed and answers; with RESULT_OK the activity shows the picture.
     */
    private CaptureActivity takePicture(HomeActivity home, int result) throws Exception {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        // Home is paused and stopped as if the capture screen covered it, and that screen is then
        // built from the very intent that home started.
        controller.pause().stop();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        // CaptureActivity asks for ACTION_IMAGE_CAPTURE with a result, and the test plays the
        // camera app in its place.
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        if (result == Activity.RESULT_OK) {
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            // A 64x48 blue JPEG is written under the Pictures folder of the files folder, named by
            // the last path segment of the output URI.
            try (FileOutputStream out = new FileOutputStream(new File(new File(capture.getFilesDir(), "Pictures"), output.getLastPathSegment()))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The result is sent back with no data intent, as a camera app does when it writes its
        // picture to EXTRA_OUTPUT.
        shadowOf(capture).receiveResult(camera, result, null);
        if (result == Activity.RESULT_OK) {
            ImageView image = capture.findViewById(R.id.captured_id_image);
            settle(() -> image.getDrawable() != null);
        }
        return capture;
    }

    private void backHome() {
        // Restart and then resume bring home back from stopped through onRestart, onStart and
        // onResume.
        controller.restart().resume();
    }

    /** waitFor, also letting the main looper's clock run on for the screens' short delays and Picasso. */
    private static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the main looper clock 100 ms ahead, so tasks that come due in that
            // time are run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String cardName(View row) {
        return ((TextView) row.findViewById(R.id.id_card_name)).getText().toString();
    }
}
