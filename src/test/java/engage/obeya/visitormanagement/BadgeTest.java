/*
 * Checks the badge path after a visit. The success screen offers a badge only when the back office
 * gives the location a printer. The badge screen shows the visitor's name, the host, the photo and
 * a QR that ZXing reads back, then prints and returns home. A visit is set up either by writing
 * the preferences a submitted visit leaves or by checking in an invited visitor from the
 * appointment list. Printing is proven by a line under the "Printer" log tag.
 */
package engage.obeya.visitormanagement;

import static engage.obeya.visitormanagement.SubmitVisitTest.click;
import static engage.obeya.visitormanagement.SubmitVisitTest.text;
import static engage.obeya.visitormanagement.SubmitVisitTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import engage.obeya.visitormanagement.ui.components.fragments.appointments.AppointmentsFragment;
import engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment;
import engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.success.SuccessFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

/** Jobs 11 and 12: the success screen's badge offer, the badge's QR and its printing. */
public class BadgeTest extends KioskTestSupport {

    /**
     * The printer address that the back office returns for location 1; the badge screen receives
     * it as the printerMacAddress argument, and the print log must name it.
     */
    static final String PRINTER = "00:80:92:AB:CD:EF";


    @Test
    public void successOffersTheBadgeOnlyWithAPrinter() throws Exception {
        HomeActivity home = startAuthorisedHome();
        Fragment success = openSuccess(home);
        // With no printer, the success screen shows its text view and hides the print badge
        // button.
        waitFor(() -> success.getView().findViewById(R.id.textView4).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, success.getView().findViewById(R.id.print_badge).getVisibility());
        // Five seconds of looper time lets the success screen go home on its own; by then the
        // visitor's name is cleared while the location id is kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(current(home) instanceof HomeFragment);
        assertNull(SharedPrefsUtils.loginProvider().getStringPreference("visitorFullName"));
        assertEquals(1, SharedPrefsUtils.loginProvider().getIntegerPreference("locationId", -99));

        // In the second round the same location has a printer, so a new success screen should swap
        // the text for the print badge button.
        backOffice.setLocation(1, "printer_status", PRINTER);
        Fragment withPrinter = openSuccess(home);
        waitForPrinterLookup(withPrinter);
        assertEquals(View.VISIBLE, withPrinter.getView().findViewById(R.id.print_badge).getVisibility());
        assertEquals(View.GONE, withPrinter.getView().findViewById(R.id.textView4).getVisibility());
        click(withPrinter, R.id.print_badge);
        assertTrue(current(home) instanceof GenerateQRFragment);
        // Print badge opens the badge screen directly, with the printer address passed in the
        // fragment's arguments.
        assertEquals(PRINTER, current(home).getArguments().getString("printerMacAddress"));
    }

    /** Under the start command's graphics, so that the selfie is a real JPEG with its EXIF tag. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void badgeShowsTheVisitAndPrints() throws Exception {
        HomeActivity home = startAuthorisedHome();
        // The selfie is a real 640x480 blue JPEG in the app's files folder, tagged as upright so
        // that the badge keeps it as it is.
        File photo = new File(home.getFilesDir(), "selfie.jpg");
        Bitmap selfie = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        selfie.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            selfie.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
        exif.saveAttributes();
        // The prefs and the photo path are in place before the badge screen is opened.
        submitted();
        SharedPrefsUtils.loginProvider().setStringPreference("visitorPhotoUrl", photo.getPath());
        Bundle args = new Bundle();
        args.putString("printerMacAddress", PRINTER);
        home.replaceFragment(new GenerateQRFragment(), false, args, 0);
        waitFor(() -> current(home) instanceof GenerateQRFragment);

        Fragment badge = current(home);
        // The QR text begins with the appointment id that submitted() stored.
        assertEquals("1000_VISITOR_6969_", qrText(badge));
        assertEquals("Priya Shah", text(badge, R.id.visitor_name));
        assertEquals("Host: Asha Menon", text(badge, R.id.host_name));
        // The camera marked the selfie upright: it stays landscape, scaled to 1280 wide.
        Bitmap shown = ((BitmapDrawable) ((ImageView) badge.getView().findViewById(R.id.visitor_img)).getDrawable()).getBitmap();
        // 640x480 scaled to a width of 1280 is a factor of 2, so the height becomes 960 and the
        // landscape 4:3 shape is kept.
        assertEquals(1280, shown.getWidth());
        assertEquals(960, shown.getHeight());
        click(badge, R.id.print);
        waitFor(() -> current(home) instanceof HomeFragment);
        assertTrue(printedAt(PRINTER));
        // After printing, the toast asks the visitor to collect the badge, and the appointment id
        // is removed from the prefs.
        assertEquals("Please collect your badge.", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPrefsUtils.loginProvider().getStringPreference("appointmentId"));
    }

    /** The invited visitor's badge after a check-in from the appointment list: its host, its QR, the location's printer. */
    @Test
    public void invitedCheckInBadgeShowsTheHostAndPrints() throws Exception {
        // The printer is set before home starts, so the appointment list can look it up and hand
        // it on to the badge screen.
        backOffice.setLocation(1, "printer_status", PRINTER);
        HomeActivity home = startAuthorisedHome();
        click(current(home), R.id.invitation_btn);
        assertTrue(current(home) instanceof CheckInFragment);
        type(current(home), R.id.phone_number, "9876543210");
        click(current(home), R.id.search_btn);
        assertTrue(current(home) instanceof AppointmentsFragment);
        Fragment appointments = current(home);
        RecyclerView list = appointments.getView().findViewById(R.id.appointments);
        // The searched number should give exactly one appointment row.
        waitFor(() -> list.getChildCount() == 1);
        // The test waits for the printer answer before it picks the row, so the proceed step runs
        // with the printer already known.
        waitForPrinterLookup(appointments);
        list.getChildAt(0).performClick();
        click(appointments, R.id.proceed_btn);

        waitFor(() -> current(home) instanceof GenerateQRFragment);
        // Proceeding marks visit 101 as checked_in at the back office before the badge shows, and
        // the badge's QR begins with that id.
        assertEquals("checked_in", backOffice.visit("101").get("status").getAsString());
        Fragment badge = current(home);
        assertEquals("Ravi Kumar", text(badge, R.id.visitor_name));
        assertEquals("Host: Asha Menon", text(badge, R.id.host_name));
        assertEquals("101_VISITOR_6969_", qrText(badge));
        click(badge, R.id.print);
        waitFor(() -> current(home) instanceof HomeFragment);
        assertTrue(printedAt(PRINTER));
    }

    /** The prefs as a submitted visit leaves them. */
    private static void submitted() {
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        prefs.setStringPreference("visitorFullName", "Priya Shah");
        prefs.setStringPreference("hostName", "Asha Menon");
        prefs.setStringPreference("appointmentId", "1000");
    }

    private static Fragment openSuccess(HomeActivity home) {
        submitted();
        home.replaceFragment(new SuccessFragment(), true, null, 0);
        waitFor(() -> current(home) instanceof SuccessFragment);
        return current(home);
    }

    /** Waits until the screen has the back office's printer answer (it shows nothing new when there is a printer). */
    static void waitForPrinterLookup(Fragment fragment) throws Exception {
        // Polls until the printerAddress field, read by reflection from the fragment's own class,
        // holds the back office's answer.
        waitForField(fragment, fragment.getClass(), "printerAddress");
    }

    private static boolean printedAt(String mac) {
        // A print counts only when a "Printer" log line starts with "printed " and contains " at "
        // followed by this address and a comma.
        return ShadowLog.getLogsForTag("Printer").stream()
                .anyMatch(log -> log.msg.startsWith("printed ") && log.msg.contains(" at " + mac + ","));
    }

    /** Reads the badge's QR image back with ZXing. */
    static String qrText(Fragment badge) throws Exception {
        // Takes the bitmap behind qr_image and copies its pixels with a stride equal to the width.
        Bitmap qr = ((BitmapDrawable) ((ImageView) badge.getView().findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        int width = qr.getWidth(), height = qr.getHeight();
        int[] pixels = new int[width * height];
        qr.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        // PURE_BARCODE lets the reader treat the whole image as the code.
        return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
