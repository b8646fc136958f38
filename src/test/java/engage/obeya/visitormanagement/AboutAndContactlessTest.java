/*
 * Drives the kiosk's home activity under Robolectric to check two screens. The contactless
 * screen's QR image is read back into text with ZXing. The About screen is checked for its text,
 * its three-picture gallery and its get in touch button. Each test starts from an authorised home
 * and waits for the wanted fragment before it looks at the fragment's views.
 */
package engage.obeya.visitormanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

import engage.obeya.visitormanagement.ui.components.fragments.about.AboutFragment;
import engage.obeya.visitormanagement.ui.components.fragments.contactless.ContactLessFragment;
import engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;

/** Jobs 18 and 19: the contactless QR and the About screen. */
public class AboutAndContactlessTest extends KioskTestSupport {

    @Test
    public void contactlessShowsAQrOfTheLocationsAddress() throws Exception {
        HomeActivity home = startAuthorisedHome();
        home.findViewById(R.id.contactless_btn).performClick();
        waitFor(() -> current(home) instanceof ContactLessFragment);
        Bitmap qr = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.vm_qr_code)).getDrawable()).getBitmap();
        int width = qr.getWidth();
        int height = qr.getHeight();
        int[] pixels = new int[width * height];
        // Copies the pixels row by row into one ARGB array, with the stride equal to the width,
        // which is the layout RGBLuminanceSource reads.
        qr.getPixels(pixels, 0, width, 0, 0, width, height);
        // PURE_BARCODE tells the reader that the image holds only the code, upright and with no
        // background, so it can read the grid straight away instead of searching for the code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("https://visitors.example/vms/1", text);
    }

    /** On the start command's screen the text has room between the gallery and the button. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-xlarge-land")
    public void aboutShowsTextAndGalleryAndLeadsToTheEnquiryForm() {
        HomeActivity home = startAuthorisedHome();
        EnquiryTest.tile(home, 2, "About");
        waitFor(() -> current(home) instanceof AboutFragment);
        TextView about = home.findViewById(R.id.about_text);
        assertEquals(home.getString(R.string.about_text), about.getText().toString());
        // The text must have been laid out with some height and must end at or above the button's
        // top, so the button never covers it.
        assertTrue(about.getHeight() > 0 && about.getBottom() <= home.findViewById(R.id.get_in_touch).getTop());
        ViewPager gallery = home.findViewById(R.id.gallery);
        // The gallery array gives three pages, one for each address.
        assertEquals(3, gallery.getAdapter().getCount());
        // Picasso's dispatcher batches its results on a 200 ms delay: move the clock on while waiting.
        waitFor(() -> {
            // Each poll moves the looper clock 100 ms ahead, so two polls cover one of Picasso's
            // batch delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return gallery.getChildCount() > 0
                    && ((ImageView) gallery.getChildAt(0).findViewById(R.id.about_image)).getDrawable() != null;
        });
        home.findViewById(R.id.get_in_touch).performClick();
        waitFor(() -> current(home) instanceof EnquireFragment);
    }
}
