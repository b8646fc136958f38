/*
 * Lists the appointments returned for a visitor's mobile number at this device's location and lets
 * the visitor choose one to check out. initViews reads "mobileNumber" from the arguments and asks
 * the presenter for check-ins. onVisitorCheckIns then either fills the adapter or shows an empty
 * message. A tap on an item reaches onCustomClick, which stores its index in position and marks it
 * selected. checkOut first asks for the device status by MAC address; onCheckDeviceStatus checks
 * out the stored position only when the device is authorized and resets the app otherwise.
 * onCheckOut shows the server message and goes home when that message contains "success".
 */
package engage.obeya.visitormanagement.ui.components.fragments.vcheckins;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.appointments.Appointment;
import engage.obeya.visitormanagement.apimodel.components.checkins.CheckInsResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.databinding.FragmentVisitorCheckInsBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.adapter.AppointmentsAdapter;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class displays the appointments of visitor who
 * already checked in so that visitor can check out his
 * currently working date
 */
public class VCheckInsFragment extends BaseFragment implements VCheckInsContract.View, CustomCallbacks, AppConstants {

    private VCheckInsPresenter vCheckInsPresenter;

    private HomeActivity activity;
    private FragmentVisitorCheckInsBinding binding;
    private ToolBarBinding toolBarBinding;

    private View rootView;

    private AppointmentsAdapter appointmentsAdapter;
    /**
     * appointments is the empty list handed to the adapter at construction; appointmentList is
     * replaced by the server's list in onVisitorCheckIns and is read for selection and checkout.
     */
    private List<Appointment> appointments, appointmentList;

    private Bundle bundle;
    /**
     * Holds the index of the last tapped appointment. It stays at the int default of 0 until
     * onCustomClick sets it, and onCheckDeviceStatus reads it.
     */
    private int position;

    //region FRAGMENT LIFE CYCLE METHODS
    @Override
    protected void initializePresenter() {
        vCheckInsPresenter = new VCheckInsPresenter();
        vCheckInsPresenter.setView(this);
        setBasePresenter(vCheckInsPresenter);
    }

    @Override
    protected void initializeToolBar() {

        // Here too the host must be a HomeActivity, and the toolbar stays detached until
        // replaceToolBar places it.
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);

        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.hideKeyboard(getActivity());
                // Unlike the success screen, this back arrow uses the activity's normal back
                // handling.
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating only once keeps the adapter and the loaded list when the view is requested
        // again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visitor_check_ins, container, false);
            rootView = binding.getRoot();
            initViews();
        }

        return rootView;
    }
    //endregion

    //region PRIVATE METHODS
    private void initViews() {

        binding.setVcheckinsfragment(this);
        appointments = new ArrayList<>();
        appointmentList = new ArrayList<>();

        binding.appointments.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter's item count changes, but this flag tells RecyclerView the list's own size
        // does not depend on its contents.
        binding.appointments.setHasFixedSize(true);
        appointmentsAdapter = new AppointmentsAdapter(getActivity(), appointments, this);
        binding.appointments.setAdapter(appointmentsAdapter);

        bundle = getArguments();
        // With no arguments, no request is made and the list stays empty. The location id comes
        // from the login preferences, falls back to DEFAULT_VALUE and is converted to a String.
        if (bundle != null) {
            vCheckInsPresenter.doVisitorCheckIns(bundle.getString("mobileNumber"),
                    String.valueOf(SharedPrefsUtils.loginProvider().getIntegerPreference("locationId", DEFAULT_VALUE)));
        }
    }
    //endregion

    /**
     * This CustomCallback method invoked on selection of check out date
     *
     * @param position - index of selected check out date
     */
    @Override
    public void onCustomClick(int position) {

        // The adapter holds this same list once it has arrived, so clearing it unsets the earlier
        // selection before the tapped item is marked.
        this.position = position;
        appointmentsAdapter.clearData();
        appointmentList.get(position).setSelected(true);
        // The list with the new selection flag is handed back to the adapter so the rows are
        // redrawn.
        appointmentsAdapter.setData(appointmentList);
    }

    public void checkOut() {

        // Without a check-in from the server there is nothing to check out.
        if (appointmentList == null || appointmentList.isEmpty()) {
            // This also covers a null list, which onVisitorCheckIns stores when the response has
            // no appointments.
            return;
        }
        activity.hideKeyboard(getActivity());
        AppUtils.shortToast(getActivity(), "Please wait..");
        // Checkout does not start here; it continues in onCheckDeviceStatus once the device check
        // answers, and the toast covers that wait.
        vCheckInsPresenter.doCheckDeviceStatus(AppUtils.getMacAddress());
    }

    @Override
    public void onVisitorCheckIns(CheckInsResponse response) {

        // A null list leaves the screen unchanged but is stored, so checkOut then returns early.
        appointmentList = response.getAppointments();
        if (appointmentList != null) {

            if (appointmentList.size() != 0) {
                appointmentsAdapter.setData(appointmentList);
            } else {

                // An empty list hides the appointments area and shows the no-feed text in its
                // place.
                binding.appointmentsLayout.setVisibility(View.GONE);
                binding.noFeedTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCheckOut(VisitorDetailsResponse response) {

        String message = response.getMessage();
        // The server message is shown for every reply, success or not.
        showErrorMessage(message);

        // Success is a case-sensitive substring test: "Checkout success" goes home, while
        // "Success" stays on this screen.
        if (message.contains("success")) {

            replaceFragment(new HomeFragment(), false, null);
        }
    }

    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse response) {

        // Only an authorized device goes on to check out; for any other device the activity's
        // resetApp is called.
        if (response.getStatus().getDeviceAuthorized()) {

            // The appointment id is taken from the index stored by the last tap.
            vCheckInsPresenter.doCheckOut(appointmentList.get(position).getAppointId());
        } else {

            activity.resetApp();
        }
    }
}
