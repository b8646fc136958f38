package engage.obeya.visitormanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import engage.obeya.backoffice.BackOffice;
import engage.obeya.visitormanagement.ui.components.fragments.appointments.AppointmentsFragment;
import engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vcheckins.VCheckInsFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.ui.components.splash.SplashScreenActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;
import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** Jobs 13 and 14: an invited visitor checks in from the appointment list or with the badge QR. */
public class InvitedCheckInTest extends KioskTestSupport {

    /** The seed's invitation 101 at location 1, for Ravi Kumar. */
    static final String MOBILE = "9876543210";

    @Test
    public void invitedVisitorChecksInFromTheAppointmentList() {
        HomeActivity home = openHome(backOffice, true).get();
        mobileForm(home, R.id.invitation_btn, MOBILE);
        assertTrue(current(home) instanceof AppointmentsFragment);
        View row = row(home, 0);
        assertEquals("Ravi Kumar", ((TextView) row.findViewById(R.id.id_card_name)).getText().toString());
        row.performClick();
        home.findViewById(R.id.proceed_btn).performClick();
        // The location has no printer, so no badge: straight back home.
        waitFor(() -> current(home) instanceof HomeFragment);
        assertEquals("checked_in", status(backOffice, "101"));
        // The invitation has left the visitor's appointment list and shows among the check-ins.
        mobileForm(home, R.id.invitation_btn, MOBILE);
        // An empty appointment list shows the no-feed text instead of rows.
        waitFor(() -> home.findViewById(R.id.no_feed_text_view).getVisibility() == View.VISIBLE);
        // Two backs leave the empty list and the mobile form for home.
        home.onBackPressed();
        home.onBackPressed();
        idle();
        mobileForm(home, R.id.check_out_btn, MOBILE);
        assertEquals("Ravi Kumar", ((TextView) row(home, 0).findViewById(R.id.id_card_name)).getText().toString());
    }

    @Test
    public void invitedVisitorChecksInWithTheBadgeQr() {
        ActivityController<HomeActivity> home = openHome(backOffice, true);
        home.get().findViewById(R.id.invitation_btn).performClick();
        waitFor(() -> current(home.get()) instanceof CheckInFragment);
        home.get().findViewById(R.id.scan_qr_btn).performClick();
        // The scanner accepts this badge text and closes.
        assertTrue(scan(home, "101_VISITOR_6969_"));
        waitFor(() -> current(home.get()) instanceof HomeFragment);
        assertEquals("checked_in", status(backOffice, "101"));
        assertEquals("Checked in successfully", snackbar(home.get()));
    }

    @Test
    public void mobileFormShowsEachValidationCode() {
        HomeActivity home = openHome(backOffice, true).get();
        TextInputLayout layout = mobileForm(home, R.id.invitation_btn, "");
        assertEquals("Mobile number is required", String.valueOf(layout.getError()));
        // A letter makes the number invalid.
        mobileForm(home, 0, "98765x");
        assertEquals("Mobile number is not valid", String.valueOf(layout.getError()));
        assertTrue(current(home) instanceof CheckInFragment);
        mobileForm(home, 0, MOBILE);
        assertNull(layout.getError());
        assertTrue(current(home) instanceof AppointmentsFragment);
    }

    @Test
    public void scanRulesAndBackOfficeRefusal() {
        ActivityController<HomeActivity> home = openHome(backOffice, true);
        home.get().findViewById(R.id.invitation_btn).performClick();
        waitFor(() -> current(home.get()) instanceof CheckInFragment);
        // A QR that is no badge is refused by the scanner, which stays open.
        home.get().findViewById(R.id.scan_qr_btn).performClick();
        // A QR that is no badge: scan returns false and has already closed the scanner by back.
        assertFalse(scan(home, "https://visitors.example/vms/1"));
        // A badge of no waiting invitation: the back office's message shows and the screen stays.
        home.get().findViewById(R.id.scan_qr_btn).performClick();
        // The badge form is accepted, but the back office holds no waiting invitation 999.
        assertTrue(scan(home, "999_VISITOR_6969_"));
        waitFor(() -> "No invitation waiting for check-in has this id".equals(snackbar(home.get())));
        assertTrue(current(home.get()) instanceof CheckInFragment);
        // The stored scanned value is emptied after the refusal, so no later step reuses it.
        assertEquals("", SharedPrefsUtils.loginProvider().getStringPreference("qrScannedValue"));
    }

    /** Proceed on either list before it holds a visit (here, opened with no mobile) checks nobody in or out. */
    @Test
    public void proceedWithNoVisitListedDoesNothing() {
        HomeActivity home = openHome(backOffice, true).get();
        for (Fragment list : new Fragment[]{new AppointmentsFragment(), new VCheckInsFragment()}) {
            // Fragments built with no arguments carry no mobile, so their lists stay empty.
            home.replaceFragment(list, true, null, 0);
            waitFor(() -> current(home) == list);
            home.findViewById(R.id.proceed_btn).performClick();
            // There is nothing to wait for, so it waits a fixed second. Any reply would have
            // arrived by then.
            long replied = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > replied);
            // The same fragment is still showing: the tap went nowhere.
            assertSame(list, current(home));
        }
        // And the visit's status is unchanged.
        assertEquals("invited", status(backOffice, "101"));
    }

    /** The camera's frames go through the scanner view: after a pause, and after a code that is no badge, it reads the next one. */
    @Test
    public void scannerReadsOnAfterAPauseAndARefusedCode() throws Exception {
        ActivityController<HomeActivity> home = openHome(backOffice, true);
        home.get().findViewById(R.id.invitation_btn).performClick();
        waitFor(() -> current(home.get()) instanceof CheckInFragment);
        home.get().findViewById(R.id.scan_qr_btn).performClick();
        // A camera must be registered before the scanner activity opens one.
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        // Built from the intent the tap recorded, so it carries the same extras.
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        // The scanner view is taken as the first child of the activity's content.
        ZXingScannerView view = (ZXingScannerView) ((ViewGroup) scanner.get().findViewById(android.R.id.content)).getChildAt(0);
        // Pausing and resuming closes and reopens the camera. The rest checks that scanning still
        // works afterwards.
        scanner.pause().resume();
        Camera camera = previewingCamera(view);
        show(camera, view, "https://visitors.example/vms/1");
        waitFor(() -> scanner.get().getString(R.string.invalid_qr).equals(snackbar(scanner.get())));
        assertFalse(scanner.get().isFinishing());
        show(camera, view, "101_VISITOR_6969_");
        waitFor(scanner.get()::isFinishing);
        assertEquals("101", SharedPrefsUtils.loginProvider().getStringPreference("qrScannedValue"));
    }

    /**
     * Waits for the scanner view to have an open camera, then plays its surface becoming ready,
     * which Robolectric's surface never does, so that the preview starts as on a device.
     */
    private static Camera previewingCamera(ZXingScannerView view) throws Exception {
        // The camera opens asynchronously. This waits until the private mCameraWrapper field is
        // set.
        CameraWrapper wrapper = (CameraWrapper) waitForField(view, BarcodeScannerView.class, "mCameraWrapper");
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof CameraPreview) {
                ((CameraPreview) view.getChildAt(i)).showCameraPreview();
            }
        }
        Camera camera = wrapper.mCamera;
        // Frames handed to the preview callback below are only meaningful once the preview runs.
        assertTrue(shadowOf(camera).isPreviewing());
        return camera;
    }

    /** Hands the scanner a preview frame with this QR code filling its view finder. */
    private static void show(Camera camera, ZXingScannerView view, String text) throws Exception {
        // The frame uses the preview size. The finder rectangle is in preview coordinates.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Rect finder = view.getFramingRectInPreview(size.width, size.height);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, finder.width(), finder.height());
        // A YUV 4:2:0 frame: width*height luminance bytes plus half as many chroma bytes. For
        // example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 0xff makes the luminance white, which leaves a light margin around the code.
        Arrays.fill(frame, (byte) 0xff);
        for (int y = 0; y < finder.height(); y++) {
            for (int x = 0; x < finder.width(); x++) {
                // Only the luminance plane is written. Row finder.top + y and column finder.left +
                // x place the code inside the view finder; a dark module is 0.
                frame[(finder.top + y) * size.width + finder.left + x] = qr.get(x, y) ? 0 : (byte) 0xff;
            }
        }
        // Delivers the frame as the camera would, so it goes through the view's own decoding.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void unauthorisedDeviceChecksNobodyInAndResets() {
        // Unauthorised: the back office refuses the write and the app resets.
        HomeActivity home = openHome(backOffice, false).get();
        mobileForm(home, R.id.invitation_btn, MOBILE);
        row(home, 0).performClick();
        home.findViewById(R.id.proceed_btn).performClick();
        assertReset(home, backOffice, "101", "invited");

        // A fresh activity, because the first one was sent back to the splash.
        ActivityController<HomeActivity> scanning = openHome(backOffice, false);
        scanning.get().findViewById(R.id.invitation_btn).performClick();
        waitFor(() -> current(scanning.get()) instanceof CheckInFragment);
        scanning.get().findViewById(R.id.scan_qr_btn).performClick();
        assertTrue(scan(scanning, "101_VISITOR_6969_"));
        assertReset(scanning.get(), backOffice, "101", "invited");
    }

    // Helpers shared with CheckOutTest.

    /** HomeActivity at location 1 as the splash leaves it; the back office authorises the device or not. */
    static ActivityController<HomeActivity> openHome(BackOffice backOffice, boolean authorised) {
        if (authorised) {
            // Registers this device's MAC for location 1, so gated actions succeed.
            backOffice.authoriseMac(MAC, 1);
        }
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        prefs.setIntegerPreference("deviceReg", 0);
        prefs.setIntegerPreference("locationId", 1);
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Home button (if not 0) to the mobile form, types the number and taps Search. */
    static TextInputLayout mobileForm(HomeActivity home, int homeButton, String mobile) {
        // 0 means stay on the mobile form that is already open.
        if (homeButton != 0) {
            home.findViewById(homeButton).performClick();
            // The search button shows that the mobile form is up.
            waitFor(() -> home.findViewById(R.id.search_btn) != null);
        }
        ((EditText) home.findViewById(R.id.phone_number)).setText(mobile);
        TextInputLayout layout = home.findViewById(R.id.input_layout_phone_number);
        home.findViewById(R.id.search_btn).performClick();
        // Runs the validation and any navigation that the tap posted to the main looper.
        idle();
        return layout;
    }

    /** The list row at this position once the back office's list has arrived and been laid out. */
    static View row(HomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.appointments);
        // Rows exist only after the back office's list has arrived and been laid out.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Plays the camera: the scanner the tapped button started covers home and reads the text.
     * True when the scanner accepted it and closed, home then resuming; false when it stays open.
     */
    static boolean scan(ActivityController<HomeActivity> home, String text) {
        // getNextStartedActivity consumes the intent, so each scan needs a fresh tap on the scan
        // button.
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), started.getComponent().getClassName());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        // Lifecycle order as on a device: home pauses, the scanner starts, then home stops.
        home.pause();
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class, started).setup();
        home.stop();
        // Hands over the result directly and skips camera decoding.
        scanner.get().handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        idle();
        // The scanner finishes itself only when it accepts the text.
        boolean accepted = scanner.get().isFinishing();
        if (!accepted) {
            assertEquals(scanner.get().getString(R.string.invalid_qr), snackbar(scanner.get()));
            // Back closes the refused scanner so home can resume below.
            scanner.get().onBackPressed();
        }
        scanner.pause().stop().destroy();
        // Home comes back to the front, as when the scanner closes.
        home.restart().resume();
        return accepted;
    }

    static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the newest snack bar over the activity's content, or null. */
    static String snackbar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Searches from the last child, because the newest snack bar is added last.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            TextView text = content.getChildAt(i).findViewById(R.id.snackbar_text);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    static String status(BackOffice backOffice, String appointId) {
        return backOffice.visit(appointId).get("status").getAsString();
    }

    /** The write was refused: the visit kept its status, the prefs are wiped and the splash starts again. */
    static void assertReset(HomeActivity home, BackOffice backOffice, String appointId, String status) {
        // The reset shows as the start of the splash.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), started.getComponent().getClassName());
        // Getting the default -99 back shows that locationId was removed.
        assertEquals(-99, SharedPrefsUtils.loginProvider().getIntegerPreference("locationId", -99));
        // The refused write left the visit's status unchanged.
        assertEquals(status, status(backOffice, appointId));
    }
}
