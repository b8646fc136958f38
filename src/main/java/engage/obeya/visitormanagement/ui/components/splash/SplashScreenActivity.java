/*
 * Launch screen that gates entry to the app. A non-tablet gets a dialog that closes the app, while
 * a tablet starts SplashTimer at once on a Timer thread. The timer either asks the presenter for
 * the device's status by MAC address or, without fine-location permission, requests a batch of
 * permissions and lets onRequestPermissionsResult start the same call. The response is stored as
 * the "deviceReg" and "locationId" preferences that HomeActivity reads, after which HomeActivity
 * starts and this screen finishes.
 */
package engage.obeya.visitormanagement.ui.components.splash;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.BLUETOOTH;
import static android.Manifest.permission.BLUETOOTH_ADMIN;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.Status;
import engage.obeya.visitormanagement.ui.base.BaseActivity;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends BaseActivity implements
        SplashContract.View, AppConstants {

    private static final String TAG = SplashScreenActivity.class.getName();
    // Splash screen delay
    private static final int SPLASH_DELAY = 0;
    /**
     * Request code for the permission batch; onRequestPermissionsResult ignores results that
     * arrive under any other code.
     */
    private static final int REQUEST_APP_PERMISSIONS = 0x65;

    private SplashPresenter splashPresenter;
    private Timer splashTimer = new Timer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_screen;
    }

    @Override
    protected void initializePresenter() {
        // SplashTimer, onRequestPermissionsResult and onDestroy all rely on splashPresenter, so it
        // has to be created here.
        splashPresenter = new SplashPresenter();
        splashPresenter.setView(this);
        setBasePresenter(splashPresenter);
    }

    @Override
    protected void onCreateView(Bundle savedBundle) {
        setContentView(getLayoutId());

        if (AppUtils.isTablet(getApplicationContext())) {
            // With SPLASH_DELAY at 0 the task runs immediately, but on the Timer's own thread
            // rather than the main thread.
            splashTimer.schedule(new SplashTimer(), SPLASH_DELAY);
        } else {
            showNotCompatibleDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse) {
        SharedPrefsUtils prefsUtils = SharedPrefsUtils.loginProvider();

        Status status = deviceStatusResponse.getStatus();
        int locationId = status.getLocationId();
        // An authorized device stores 0; any other answer stores DEFAULT_VALUE, which HomeActivity
        // reads as unregistered and answers with RegDeviceFragment.
        int deviceRegValue = status.getDeviceAuthorized() ? 0 : DEFAULT_VALUE;

        prefsUtils.setIntegerPreference("deviceReg", (deviceRegValue));
        prefsUtils.setIntegerPreference("locationId", (TextUtils.isEmpty
                (String.valueOf(locationId)) ? DEFAULT_VALUE : locationId));

        // Finishing right after the launch removes the splash from the back stack, so back from
        // HomeActivity does not return here.
        startActivity();
        finish();
    }

    /**
     * Not cancelable, and its only button calls finishAffinity, so on a non-tablet device the only
     * way forward is out of the app.
     */
    private void showNotCompatibleDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder
                (this, R.style.MyAlertDialogTheme);
        alertDialog.setMessage(getResources().getString(R.string
                .not_compatible));
        alertDialog.setNegativeButton(getResources()
                .getString(R.string.action_okay), (dialog, which) -> finishAffinity());
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_APP_PERMISSIONS: {
                // Only the first result is checked. It belongs to ACCESS_FINE_LOCATION, the first
                // entry in the requested array, so the status call proceeds even if every other
                // permission was denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    splashPresenter.doCheckDeviceStatus(AppUtils.getMacAddress());
                } else {
                    // On denial only a toast is shown and no status call is made, so the screen
                    // stays on the splash layout.
                    String toastMsg = getResources().getString(R.string.app_location_permission);
                    AppUtils.shortToast(SplashScreenActivity.this, toastMsg);
                }
                break;
            }
        }
    }

    private void startActivity() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes any status call still pending so its callback cannot reach this finished
        // activity, and ends the timer's thread.
        splashPresenter.disposeAll();
        splashTimer.cancel();
    }

    class SplashTimer extends TimerTask {

        @Override
        public void run() {
            // Fine location alone decides whether to call the server; the other permissions in the
            // array are not checked here.
            boolean hasLocationPermission = (ContextCompat.checkSelfPermission(getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

            if (hasLocationPermission) {
                splashPresenter.doCheckDeviceStatus(AppUtils.getMacAddress());
            } else {
                // Called from the Timer thread; the answer arrives later in
                // onRequestPermissionsResult under REQUEST_APP_PERMISSIONS.
                ActivityCompat
                        .requestPermissions(SplashScreenActivity.this,
                                new String[]{
                                        ACCESS_FINE_LOCATION,
                                        ACCESS_COARSE_LOCATION,
                                        BLUETOOTH_ADMIN,
                                        BLUETOOTH,
                                        CAMERA,
                                        INTERNET,
                                        READ_EXTERNAL_STORAGE,
                                        WRITE_EXTERNAL_STORAGE,
                                        ACCESS_NETWORK_STATE,
                                        WAKE_LOCK},
                                REQUEST_APP_PERMISSIONS);
            }
        }
    }
}
