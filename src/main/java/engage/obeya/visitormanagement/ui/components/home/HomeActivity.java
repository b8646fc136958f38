/*
 * Hosts the main screen. It binds the home layout, then picks the first fragment from the network
 * state and the stored "deviceReg" flag that SplashScreenActivity writes: RegDeviceFragment when
 * that flag equals DEFAULT_VALUE, HomeFragment otherwise. Without a connection it shows a blocking
 * dialog whose only button closes the app. Back presses are routed by whichever fragment sits in
 * R.id.fragment_container, and a back-stack listener re-runs that fragment's onResume after every
 * change. Public methods let the hosted fragments swap the toolbar, open the capture or scanner
 * screens, or wipe preferences and restart from the splash screen.
 */
package engage.obeya.visitormanagement.ui.components.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import engage.obeya.visitormanagement.CaptureActivity;
import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.ScannerActivity;
import engage.obeya.visitormanagement.databinding.ActivityHomeBinding;
import engage.obeya.visitormanagement.ui.base.BaseActivity;
import engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.regdevice.RegDeviceFragment;
import engage.obeya.visitormanagement.ui.components.fragments.success.SuccessFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment;
import engage.obeya.visitormanagement.ui.components.splash.SplashScreenActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

public class HomeActivity extends BaseActivity implements AppConstants {

    private static final String TAG = HomeActivity.class.getName
            ();
    /**
     * Generic binding returned by setContentView; homeBinding is the same object cast to the
     * generated type.
     */
    private ViewDataBinding binding;

    private ActivityHomeBinding homeBinding;

    /**
     * Root view of the bound layout, stored once in onCreateView.
     */
    private View rootView;

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        homeBinding = ((ActivityHomeBinding) binding);
        // Exposes this activity as the layout's homeActivity variable, so the layout can call its
        // public methods.
        homeBinding.setHomeActivity(this);

        rootView = binding.getRoot();

        if (AppUtils.checkInternetConnection(getApplicationContext())) {
            // Read before the intent check because both intent branches decide between
            // registration and home from this value.
            int deviceStatus = SharedPrefsUtils.loginProvider()
                    .getIntegerPreference("deviceReg", DEFAULT_VALUE);
            Intent intent = getIntent();
            if (intent != null) {
                // A true "pushFromIntent" extra goes straight to HomeFragment and skips the
                // registration check entirely.
                if (intent.getBooleanExtra("pushFromIntent", false)) {
                    loadHomeFragment();
                } else {
                    // A stored value equal to DEFAULT_VALUE is what the splash writes for a device
                    // that is not authorized, so registration is shown first.
                    if (deviceStatus == DEFAULT_VALUE)
                        replaceFragment(new
                                             RegDeviceFragment(),
                                false, null, 0);
                    else loadHomeFragment();
                }
            } else {
                if (deviceStatus == DEFAULT_VALUE)
                    replaceFragment(new
                                           RegDeviceFragment(),
                            false, null, 0);
                else loadHomeFragment();
            }
        } else {
            // Offline, no fragment is loaded at all; the dialog's button calls finishAffinity and
            // closes the app's activities.
            showNetworkAlertDialog();
        }

        // Registered in every branch, including the offline one.
        getSupportFragmentManager().addOnBackStackChangedListener(getListener());
    }

    private void loadHomeFragment() {
        // Passes 1 as the last argument, while the registration path and redirectToHomeScreen pass
        // 0.
        replaceFragment(new HomeFragment(),
                false, null, 1);
    }

    /**
     * Replaces whatever toolbar a fragment installed earlier; a null toolbar leaves the current
     * one untouched. Passing visibility true hides the container (GONE), and false shows it.
     */
    public void replaceToolBar(View toolbar, boolean visibility) {
        if (toolbar == null) {
            return;
        }
        homeBinding.containerToolbar.removeAllViews();
        homeBinding.containerToolbar.addView(toolbar);
        homeBinding.containerToolbar.setVisibility(visibility ? View.GONE
                : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        // The press is consumed here: only a toast is shown and no navigation happens, so back
        // does not leave this screen.
        if (fragment instanceof SuccessFragment) {
            AppUtils.shortToast(fragment.getActivity(), "Redirecting to home screen");
        } else if (fragment instanceof GenerateQRFragment) {
            redirectToHomeScreen();
        } else if (fragment instanceof VDetailsFragment) {
            // Clears the login preferences through AppUtils before returning home; the
            // GenerateQRFragment branch returns home without clearing.
            AppUtils.clearPrefs(SharedPrefsUtils.loginProvider());
            redirectToHomeScreen();
        } else if (fragment instanceof HomeFragment) {
            // On HomeFragment, back asks to exit instead of popping, so leaving home always needs
            // the dialog's confirmation.
            showExitDialog(this);
        } else super.onBackPressed();
    }

    private void redirectToHomeScreen() {
        replaceFragment(new HomeFragment(), false, null, 0);
    }

    /**
     * Calls onResume directly on the fragment now in the container after each back-stack change,
     * so its resume logic runs again after every push or pop.
     */
    private FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {

            public void onBackStackChanged() {

                FragmentManager manager = getSupportFragmentManager();
                Fragment currentFragment = manager.findFragmentById(R.id.fragment_container);
                if (currentFragment != null) {
                    currentFragment.onResume();
                }
            }
        };
    }

    private void showNetworkAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder
                (this, R.style.MyAlertDialogTheme);
        alertDialog.setMessage(getResources().getString(R.string
                .error_no_connectivity));
        alertDialog.setPositiveButton(getResources().getString(R.string
                .action_okay), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
            }
        });

        // Not cancelable, so tapping outside or pressing back cannot dismiss it and carry on
        // offline.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * "Yes" closes the app's activities through finishAffinity; "No" only dismisses the dialog and
     * stays on HomeFragment.
     */
    private void showExitDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder
                (context, R.style.MyAlertDialogTheme);
        alertDialog.setMessage(getResources().getString(R.string
                .exit_dialog_message));
        alertDialog.setPositiveButton(getResources().getString(R.string
                .exit_dialog_yes), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finishAffinity();
            }
        });

        alertDialog.setNegativeButton(getResources().getString(R.string
                .exit_dialog_no), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    public void loadCaptureActivity(Bundle bundle) {
        Intent intent = new Intent(this, CaptureActivity.class);
        // CaptureActivity receives the caller's bundle nested under Intent.EXTRA_INTENT rather
        // than as separate extras.
        intent.putExtra(Intent.EXTRA_INTENT, bundle);
        // The result of CaptureActivity comes back under IntentConstants.REQUEST_CAPTURE.
        startActivityForResult(intent, IntentConstants.REQUEST_CAPTURE);
    }

    public void loadScannerActivity() {
        startActivity(new Intent(this, ScannerActivity.class));
    }

    /**
     * Wipes every stored preference, "deviceReg" included, then starts SplashScreenActivity in a
     * new task with no history and a "clear session" extra, so the splash can run the
     * device-status check again.
     */
    public void resetApp() {
        SharedPrefsUtils prefsUtils = SharedPrefsUtils.loginProvider();
        prefsUtils.clear();
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("clear session", true);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated through data binding in onCreateView.
        return R.layout.activity_home;
    }
}
