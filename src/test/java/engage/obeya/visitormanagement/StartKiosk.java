/*
 * Runs the kiosk from launcher to first screen as a command, with the main looper driven by its
 * own twenty-second wait. A connection probe decides whether a back office is already listening on
 * the api_base_url port or one must be started there. The kiosk.authorise property sends an
 * authorise call over HTTP before launch. The launcher intent from the manifest opens the splash.
 * Any permission request the splash makes is granted and reported back to it, and the activity it
 * then starts is built and waited on until its fragment is resumed and, for home, its list has
 * rows. A back office is stopped in the finally block only when this run started it, so one
 * already running is left alone.
 */
package engage.obeya.visitormanagement;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import engage.obeya.backoffice.BackOffice;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.utils.AppUtils;

/**
 * The start command, not a test: {@code mvn -q -B test -Dtest=StartKiosk [-Dkiosk.authorise=true]}.
 * Starts the back-office stand-in on the port of api_base_url (or uses one already listening there),
 * launches the manifest's launcher activity on a tablet as Android would, lets the visitor's first
 * screen appear (registration code, or home once the back office authorises this device), prints its
 * visible text and saves it as target/kiosk-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartKiosk {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String baseUrl = app.getString(R.string.api_base_url);
        int port = Uri.parse(baseUrl).getPort();
        BackOffice backOffice = null;
        // The probe is just a connection: if it succeeds, something already listens on the port;
        // if it fails, the catch starts a back office. In the first case backOffice stays null, so
        // the finally block stops only what this run started.
        try (Socket probe = new Socket("127.0.0.1", port)) {
            System.out.println("Using the back office already listening on port " + port);
        } catch (IOException nobodyListens) {
            backOffice = BackOffice.start(port);
            System.out.println("Started the back-office stand-in on port " + port);
        }
        try {
            String authorise = baseUrl + "admin/authorise?location_id=1&mac=" + AppUtils.getMacAddress();
            // Boolean.getBoolean reads the system property kiosk.authorise and is true only when
            // its text is true, ignoring case; getResponseCode is what sends the GET.
            if (Boolean.getBoolean("kiosk.authorise")) {
                HttpURLConnection call = (HttpURLConnection) new URL(authorise).openConnection();
                System.out.println("Authorising this device at location 1: HTTP " + call.getResponseCode());
                call.disconnect();
            }
            System.out.println("Staff authorise this device with: curl '" + authorise + "'");

            // The launcher resolves the package's MAIN/LAUNCHER activity from the manifest.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // A null intent means no activity in this package handles MAIN with the LAUNCHER
            // category.
            assertNotNull("no launcher activity in the manifest", launch);
            Activity splash = start(launch);

            // The splash asks for its permissions; the person at the kiosk taps Allow.
            waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null || splash.isFinishing());
            // The wait above ends either on a request or on a splash that finished without asking,
            // for example when permissions are already held; request is null in the second case.
            ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
            if (request != null) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // The grant is recorded on the application and also delivered to the splash's
                // callback with every permission marked granted, as a tap on Allow would deliver
                // it.
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                System.out.println("Permissions asked and allowed: " + String.join(", ", request.requestedPermissions));
            }
            waitFor(splash::isFinishing);

            // Home is built from the intent the splash started, so it gets whatever the splash put
            // in that intent.
            FragmentActivity home = (FragmentActivity) start(shadowOf(splash).getNextStartedActivity());
            waitFor(() -> {
                Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                // Ready means a resumed fragment in the container; for HomeFragment the recycler
                // must also hold at least one child, so the picture is not taken of an empty list.
                return shown != null && shown.isResumed() && (!(shown instanceof HomeFragment)
                        || ((RecyclerView) shown.getView().findViewById(R.id.home_recyler_view)).getChildCount() > 0);
            });
            // One more second of looper time lets delayed main-looper work run before the screen
            // is read and drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            View screen = home.getWindow().getDecorView();
            System.out.println("---- " + home.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    .getClass().getSimpleName() + " ----");
            System.out.println(visibleText(screen));
            File png = new File("target", "kiosk-start.png");
            png.getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size, and the class's NATIVE graphics
            // mode is what makes draw put real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + png.getAbsolutePath());
        } finally {
            if (backOffice != null) {
                backOffice.stop();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded by the name in the intent's component, so whatever activity
        // the launcher or splash names can be built; the cast is unchecked.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of every shown TextView (buttons and fields included) under the view, one a line. */
    static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        // A view adds a line only when it is a TextView that is shown and has non-empty text;
        // buttons and edit fields count because they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited depth first in index order, so the lines follow the order of the
        // view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of idle plus a 20 ms sleep give the twenty seconds. Unlike the waitFor
        // in KioskTestSupport, idle here runs only tasks already due without moving the looper
        // clock, and the sleep gives background threads, such as network calls, time to post their
        // answers.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the kiosk did not get there in time", condition.getAsBoolean());
    }
}
