/*
 * Shows the home menu as a two-column grid of tiles, rebuilt from location settings fetched on
 * every resume, and sends each tile tap to another screen. On first view creation it also reads
 * the OneSignal player id in the background. When an id exists, it sends that id with the stored
 * location id and the device MAC address to the server. Both requests go through HomePresenter,
 * whose subscriptions are released in onDestroy. The invite-only flag from the settings decides
 * both the tile set and what each tap position opens.
 */
package engage.obeya.visitormanagement.ui.components.fragments.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.onesignal.OneSignal;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.settings.LocationSettings;
import engage.obeya.visitormanagement.apimodel.components.settings.SettingsResponse;
import engage.obeya.visitormanagement.apimodel.components.tokenupdate.TokenUpdateResponse;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.databinding.FragmentHomeBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.dto.home.Home;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.about.AboutFragment;
import engage.obeya.visitormanagement.ui.components.fragments.adapter.HomeAdapter;
import engage.obeya.visitormanagement.ui.components.fragments.checkin.CheckInFragment;
import engage.obeya.visitormanagement.ui.components.fragments.checkout.CheckOutFragment;
import engage.obeya.visitormanagement.ui.components.fragments.contactless.ContactLessFragment;
import engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment;
import engage.obeya.visitormanagement.ui.components.fragments.otp.OtpFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View, CustomCallbacks, AppConstants {

    private HomePresenter homePresenter;
    private HomeActivity activity;
    private FragmentHomeBinding binding;
    private ToolBarBinding toolBarBinding;
    private View rootView;
    private SharedPrefsUtils sharedPrefsUtils;
    private List<Home> homeList;
    private HomeAdapter homeAdapter;
    /**
     * Parallel arrays: the tile at index i gets btnTitlesArray[i] and imagesArray[i], so both must
     * keep the same length and order.
     */
    private String[] btnTitlesArray;
    /**
     * The server's invite-only flag as a string, set only when settings arrive; "0" selects the
     * four-tile layout and its tap mapping.
     */
    private String isInvitedOnly;
    private int[] imagesArray;
    private String oneSignalPlayerId;

    @Override
    protected void initializePresenter() {
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
        setBasePresenter(homePresenter);
    }

    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        // The toolbar layout is inflated unattached and handed to HomeActivity to install.
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, true);
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached, so a later view request returns the same root and
        // initViews, including the player id task, runs only once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        binding.setHomefragment(this);
        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        homeList = new ArrayList<>();
        binding.homeRecylerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.homeRecylerView.setHasFixedSize(true);
        new PlayerIdTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning here refetches the settings and rebuilds the grid.
        // The location id is stored as an int, falls back to DEFAULT_VALUE when absent and is sent
        // as its decimal string.
        homePresenter.doFetchLocationSettings(String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId", DEFAULT_VALUE)));
    }

    private class PlayerIdTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // Any exception here is printed and swallowed, so the task returns whatever the
                // field already held, which starts as null.
                oneSignalPlayerId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return oneSignalPlayerId;
        }

        @Override
        protected void onPostExecute(String playerId) {
            super.onPostExecute(playerId);

            // A null id skips the token update; nothing in this class retries it.
            if (playerId != null) {
                Log.d("One signal: ", playerId);
                homePresenter.doUpdateTokenId(String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId", DEFAULT_VALUE)), playerId, AppUtils.getMacAddress());
            }
        }
    }

    @Override
    public void onCustomClick(int position) {

        // Positions follow the tile order built in onFetchLocationSettings. With flag "0" the
        // tiles are check-in, enquire, about and delivery: 0 opens OtpFragment, 2 opens
        // AboutFragment, and 1 and 3 open EnquireFragment. Otherwise the tiles are enquire, about
        // and delivery: 1 opens AboutFragment, and 0 or 2 open EnquireFragment. Changing either
        // tile list means changing this mapping.
        if (isInvitedOnly.equals(String.valueOf(0))) {
            switch (position) {
                case 0:
                    replaceFragment(new OtpFragment(), true, null);
                    break;

                case 1:
                case 3:
                    replaceFragment(new EnquireFragment(), true, null);
                    break;

                case 2:
                    replaceFragment(new AboutFragment(), true, null);
                    break;
            }
        } else {
            switch (position) {
                case 1:
                    replaceFragment(new AboutFragment(), true, null);
                    break;

                default:
                    replaceFragment(new EnquireFragment(), true, null);
                    break;
            }
        }
    }

    @Override
    public void onFetchLocationSettings(SettingsResponse settingsResponse) {
        LocationSettings locationSettings = settingsResponse.getLocationSettings();

        // A response without location settings leaves the current grid and stored flags as they
        // were.
        if (locationSettings != null) {
            homeList.clear();
            imagesArray = new int[]{};
            btnTitlesArray = new String[]{};

            // Persists the location's requirement flags as strings under these keys, and resets
            // flagValue to false on every fetch that carries settings.
            sharedPrefsUtils.setStringPreference("isRequiredId", locationSettings.getIsRequireID());
            sharedPrefsUtils.setStringPreference("isRequiredSign", locationSettings.getIsRequireSign());
            sharedPrefsUtils.setStringPreference("isRequiredPhoto", locationSettings.getIsRequirePhoto());
            sharedPrefsUtils.setStringPreference("isReturnVisitor", locationSettings.getIsReturnVisitor());
            sharedPrefsUtils.setStringPreference("isCovidDeclaration", locationSettings.getIsCovidDeclaration());

            sharedPrefsUtils.setBooleanPreference("flagValue", false);
            isInvitedOnly = locationSettings.getIsInviteOnly();

            if (isInvitedOnly.equals(String.valueOf(0))) {

                imagesArray = new int[]{R.drawable.ic_visitor, R.drawable.ic_enquire, R.drawable.ic_about, R.drawable.ic_delivery};
                btnTitlesArray = new String[]{getString(R.string.check_in), getString(R.string.enquire), getString(R.string.about), getString(R.string.delivery)};

            } else {
                imagesArray = new int[]{R.drawable.ic_enquire, R.drawable.ic_about, R.drawable.ic_delivery};
                btnTitlesArray = new String[]{getString(R.string.enquire), getString(R.string.about), getString(R.string.delivery)};
            }

            // Builds one Home item per index of the parallel arrays; with flag "0" this yields
            // four items, the first being ic_visitor with the check-in title.
            for (int index = 0; index < imagesArray.length; index++) {
                Home home = new Home();
                home.setImage(imagesArray[index]);
                home.setTitle(btnTitlesArray[index]);
                homeList.add(home);
            }

            // A new adapter is created on each fetch, with this fragment as the callback that
            // receives onCustomClick.
            homeAdapter = new HomeAdapter(homeList, this);
            binding.homeRecylerView.setAdapter(homeAdapter);
        }
    }

    @Override
    public void onUpdateTokenId(TokenUpdateResponse tokenUpdateResponse) {

    }

    /**
     * Not called from within this class; these openers each pass a fresh fragment instance to
     * replaceFragment.
     */
    public void checkOut() {
        replaceFragment(new CheckOutFragment(), true, null);
    }

    public void hadInvitation() {
        replaceFragment(new CheckInFragment(), true, null);
    }

    public void contactLess() {
        replaceFragment(new ContactLessFragment(), true, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription the presenter registered with addDisposable, so later
        // responses are not delivered to this destroyed view.
        homePresenter.disposeAll();
    }
}
