/*
 * On its first build the screen asks for the printer address of the location id stored in shared
 * preferences. If an address comes back, the print badge button is shown, and getBadge passes the
 * address on to GenerateQRFragment. If no address comes back, a message is shown instead. After
 * 5000 ms the preferences are then cleared and HomeFragment replaces this screen.
 */
package engage.obeya.visitormanagement.ui.components.fragments.success;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.printer.PrinterAddressResponse;
import engage.obeya.visitormanagement.databinding.FragmentSucessBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

public class SuccessFragment extends BaseFragment implements SuccessContract.View, AppConstants {
    private FragmentSucessBinding binding;
    private View rootView;
    private HomeActivity activity;
    private ToolBarBinding toolBarBinding;
    private SuccessPresenter printPresenter;
    private SharedPrefsUtils sharedPrefsUtils;
    /**
     * Set only by onFetchPrinterMacAddress; getBadge sends whatever it holds, which is null if the
     * fetch has not yet returned.
     */
    private String printerAddress;

    @Override
    protected void initializePresenter() {
        printPresenter = new SuccessPresenter();
        printPresenter.setView(this);
        setBasePresenter(printPresenter);
    }

    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbarLeftImageView.setVisibility(View.GONE);
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, as in RegDeviceFragment, so the printer lookup runs only once per
        // fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sucess, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        binding.setSuccessfragment(this);
        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        // The location id is kept as an int in preferences, falls back to DEFAULT_VALUE when
        // absent, and is converted to text for the request.
        printPresenter.doFetchPrinterMacAddress(String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId", DEFAULT_VALUE)));

    }

    public void getBadge() {
        Bundle bundle = new Bundle();
        bundle.putString("printerMacAddress", printerAddress);
        // The address travels in the fragment arguments under the key printerMacAddress.
        replaceFragment(new GenerateQRFragment(), false, bundle);
    }


    @Override
    public void onFetchPrinterMacAddress(PrinterAddressResponse printerAddressResponse) {
        printerAddress = printerAddressResponse.getPrinterStatus();

        // TextUtils.isEmpty treats null and an empty string alike, so both take the message
        // branch.
        if (!TextUtils.isEmpty(printerAddress)) {
            setViewVisibility(View.VISIBLE, View.GONE);
        } else {
            setViewVisibility(View.GONE, View.VISIBLE);
            // The no-argument Handler posts to the looper of the thread running this callback.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    //Go to home fragment in 5s
                    AppUtils.clearPrefs(sharedPrefsUtils);
                    replaceFragment(new HomeFragment(), false,null);
                }
            }, 5000);
        }

    }

    /**
     * Callers here always set the two views to opposite states: badge visible with message gone,
     * or the reverse.
     */
    private void setViewVisibility(int printBadgeVisibility, int messageVisibility) {
        binding.printBadge.setVisibility(printBadgeVisibility);
        binding.textView4.setVisibility(messageVisibility);
    }

}
