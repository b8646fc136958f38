package engage.obeya.visitormanagement;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import engage.obeya.backoffice.BackOffice;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

/**
 * What the job tests share: a fresh back-office stand-in per test on the port of the app's
 * setting, a tablet screen, and waiting on the main looper for the back office's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public abstract class KioskTestSupport {

    protected static final String MAC = AppUtils.getMacAddress();
    protected BackOffice backOffice;

    @Before
    public void startBackOffice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        backOffice = BackOffice.start(Uri.parse(context.getString(R.string.api_base_url)).getPort());
        // Registers Picasso's content provider with this test's application; Picasso takes its
        // context from that provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // SharedPrefsUtils keeps its wrappers in a static map that outlives each test's application.
        Field wrappers = SharedPrefsUtils.class.getDeclaredField("preferencesMap");
        wrappers.setAccessible(true);
        ((Map<?, ?>) wrappers.get(null)).clear();
        // So does Material's SnackbarManager: a bar still current from the last test could hold back this test's.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    @After
    public void stopBackOffice() {
        backOffice.stop();
    }

    /** Runs the main looper, its clock following the wall's, until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of 20 ms, about ten seconds. Each round moves the looper clock and real
        // time on together, so delayed posts fall due while background network threads get real
        // time to answer.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what the last round posted before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Waits until the owner's field, declared in this class, is set; gives its value. */
    protected static Object waitForField(Object owner, Class<?> declaring, String name) throws Exception {
        Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        waitFor(() -> {
            try {
                return field.get(owner) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Read again after the wait, so the returned value is the one that ended it.
        return field.get(owner);
    }

    /** Opens HomeActivity as the splash does for an authorised device at location 1. */
    protected HomeActivity startAuthorisedHome() {
        // The MAC must be authorised before the activity is built, because home asks the back
        // office as it starts.
        backOffice.authoriseMac(MAC, 1);
        SharedPrefsUtils prefs = SharedPrefsUtils.loginProvider();
        // These are the values the splash stores for an authorised device: deviceReg 0 and
        // locationId 1.
        prefs.setIntegerPreference("deviceReg", 0);
        prefs.setIntegerPreference("locationId", 1);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    protected static Fragment current(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
