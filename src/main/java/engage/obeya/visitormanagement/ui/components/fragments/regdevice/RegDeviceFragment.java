/*
 * Shows a generated six-character code and registers the device with the server under that code,
 * its MAC address, a model string and the OneSignal player id. The first view build starts this:
 * initViews creates the code and launches PlayerIdTask, which reads the player id off the main
 * thread and, if it finds one, calls the presenter. A later registerDevice call checks the device
 * status; the reply writes authorization and location to shared preferences and moves to
 * HomeFragment.
 */
package engage.obeya.visitormanagement.ui.components.fragments.regdevice;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.onesignal.OneSignal;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.Status;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.databinding.FragmentRegisterDeviceBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

public class RegDeviceFragment extends BaseFragment implements RegDeviceContract.View, AppConstants {

    private FragmentRegisterDeviceBinding binding;
    private View rootView;
    private HomeActivity activity;
    private RegDevicePresenter regDevicePresenter;
    /**
     * Generated once per fragment instance; the same string is shown in registerCode and sent as
     * the register code, so the two match.
     */
    private String randomString;
    private ToolBarBinding toolBarBinding;
    /**
     * Written by PlayerIdTask on its background thread and read again when the registration
     * request is built.
     */
    private String oneSignalPlayerId;


    @Override
    protected void initializePresenter() {

        regDevicePresenter = new RegDevicePresenter();
        regDevicePresenter.setView(this);
        setBasePresenter(regDevicePresenter);
    }

    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, true);
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once per fragment instance; later calls return the cached
        // rootView, so no new code is generated and PlayerIdTask is not started again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_device, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        binding.setRegdevicefragment(this);
        randomString = AppUtils.getRandomString(6);
        binding.registerCode.setText(randomString);
        new PlayerIdTask().execute();
    }


    @Override
    public void onRegisterDevice(VisitorDetailsResponse visitorDetailsResponse) {

    }

    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse) {

        SharedPrefsUtils sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        Status status = deviceStatusResponse.getStatus();
        int locationId = status.getLocationId();

        // Under the key deviceReg, stores DEFAULT_VALUE when the device is not authorized and 0
        // when it is.
        sharedPrefsUtils.setIntegerPreference("deviceReg", (
                !status.getDeviceAuthorized()) ? DEFAULT_VALUE : 0);

        sharedPrefsUtils.setIntegerPreference("locationId", (
                TextUtils.isEmpty(String.valueOf(locationId))) ? DEFAULT_VALUE : locationId);
        // Both preferences are written before HomeFragment replaces this screen.
        replaceFragment(new HomeFragment(), false, null);
    }

    public void registerDevice() {
        // Only starts the status check; the outcome arrives in onCheckDeviceStatus, or in
        // handleException on failure.
        regDevicePresenter.doCheckDeviceStatus(AppUtils.getMacAddress());

    }

    private class PlayerIdTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Any exception here is printed and swallowed; oneSignalPlayerId then keeps its
                // earlier value, which is null on a first run.
                oneSignalPlayerId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return oneSignalPlayerId;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // With no player id, no registration request is sent, and nothing is shown to the
            // user.
            if (result != null) {
                Log.d("One signal: ", result);
                // The format %1$S upper-cases the first argument, so manufacturer samsung and
                // model SM-T510 give the model string SAMSUNG SM-T510.
                regDevicePresenter.doRegisterDevice(randomString, AppUtils.getMacAddress(),
                        String.format("%1$S %2$s", Build.MANUFACTURER, Build.MODEL), oneSignalPlayerId, "android");
            }
        }
    }


}
