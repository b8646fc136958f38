/*
 * Lists a visitor's appointments for the stored location and checks the chosen one in. Setup asks
 * for the location's printer address and, when a mobileNumber argument is present, for the
 * appointments; the responses fill printerAddress and appointmentList. Tapping a row records its
 * index in position. proceed() then checks whether this device is authorized, and only an
 * authorized device triggers check-in of the appointment at that index. A successful check-in
 * copies the visitor's details to shared preferences and opens GenerateQRFragment with the printer
 * address, or opens HomeFragment when no printer address is known.
 */
package engage.obeya.visitormanagement.ui.components.fragments.appointments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.appointments.Appointment;
import engage.obeya.visitormanagement.apimodel.components.appointments.AppointmentsResponse;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.printer.PrinterAddressResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.databinding.FragmentAppointmentsBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.adapter.AppointmentsAdapter;
import engage.obeya.visitormanagement.ui.components.fragments.generateqr.GenerateQRFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointmentsFragment extends BaseFragment implements AppointmentsContract.View, CustomCallbacks, AppConstants {


    private View rootView;
    private FragmentAppointmentsBinding binding;
    private HomeActivity activity;
    private ToolBarBinding toolBarBinding;
    private AppointmentsPresenter appointmentsPresenter;
    private Bundle bundle;
    private AppointmentsAdapter appointmentsAdapter;
    /**
     * appointments is the empty list the adapter is built with; appointmentList holds the server's
     * list, is what the adapter shows after setData, and is what position indexes.
     */
    private List<Appointment> appointments;
    /**
     * Starts at 0, so if no row was tapped, the first appointment is the one checked in.
     */
    private int position;
    private String locationId;
    private SharedPrefsUtils sharedPrefsUtils;
    /**
     * Null until the printer lookup answers; a null or empty value sends a successful check-in to
     * HomeFragment.
     */
    private String printerAddress;
    private List<Appointment> appointmentList;

    public AppointmentsFragment() {

    }

    @Override
    protected void initializePresenter() {
        appointmentsPresenter = new AppointmentsPresenter();
        appointmentsPresenter.setView(this);
        setBasePresenter(appointmentsPresenter);
    }

    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused on later calls, so initViews and the two requests it
        // starts run once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appointments, container, false);
            rootView = binding.getRoot();

            initViews();
        }
        return rootView;
    }


    private void initViews() {
        binding.setAppointmentsfragment(this);

        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        appointments = new ArrayList<>();
        appointmentList = new ArrayList<>();
        binding.appointments.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.appointments.setHasFixedSize(true);
        appointmentsAdapter = new AppointmentsAdapter(getActivity(), appointments, this);
        binding.appointments.setAdapter(appointmentsAdapter);
        // The location is saved as an integer, with DEFAULT_VALUE used when none is saved; its
        // string form, for example "12" for 12, goes with both requests.
        locationId = String.valueOf(SharedPrefsUtils.loginProvider().getIntegerPreference("locationId", DEFAULT_VALUE));
        appointmentsPresenter.doFetchPrinterMacAddress(locationId);

        bundle = getArguments();
        // Appointments are requested only when arguments exist; getString returns null if the
        // "mobileNumber" key is absent.
        if (bundle != null) {
            appointmentsPresenter.doFetchAppointments(bundle.getString("mobileNumber"), locationId);
        }
    }


    @Override
    public void onCustomClick(int position) {

        // Keeps the tapped index for onCheckDeviceStatus and onCheckIn, then marks that item
        // selected and rebinds the adapter to appointmentList.
        this.position = position;
        this.appointmentsAdapter.clearData();
        appointmentList.get(position).setSelected(true);
        this.appointmentsAdapter.setData(appointmentList);

    }

    @Override
    public void onFetchAppointments(AppointmentsResponse appointmentsResponse) {
        appointmentList = appointmentsResponse.getAppointments();

        // A null list leaves the screen unchanged; an empty list hides the list layout and shows
        // the no-feed text instead.
        if (appointmentList != null) {
            if (appointmentList.size() != 0) {

                this.appointmentsAdapter.setData(appointmentList);
            } else {
                binding.appointmentsLayout.setVisibility(View.GONE);
                binding.noFeedTextView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onCheckIn(VisitorDetailsResponse visitorDetailsResponse) {
        String message = visitorDetailsResponse.getMessage();
        // The server message is shown whatever it says; only a message containing the
        // case-sensitive word "success" moves on.
        showErrorMessage(message);
        if (message.contains("success")) {
            activity.hideKeyboard(getActivity());
            if (TextUtils.isEmpty(printerAddress)) {
                replaceFragment(new HomeFragment(), false, null);
            } else {
                // Copies the selected appointment into preferences for the next screen; visitorId
                // receives the appointment id as well.
                Appointment appointment = appointmentList.get(position);
                sharedPrefsUtils.setStringPreference("appointmentId", appointment.getAppointId());
                sharedPrefsUtils.setStringPreference("visitorFullName", appointment.getVisitorName());
                sharedPrefsUtils.setStringPreference("visitorMobileNumber", appointment.getVistiorMobile());
                sharedPrefsUtils.setStringPreference("visitorEmailId", appointment.getVisitorEmail());
                sharedPrefsUtils.setStringPreference("visitorId", appointment.getAppointId());
                sharedPrefsUtils.setStringPreference("visitorPhotoUrl", appointment.getVistiorImage());
                sharedPrefsUtils.setStringPreference("hostName", appointment.getToContactPerson());

                Bundle bundle = new Bundle();
                bundle.putString("printerMacAddress", printerAddress);
                replaceFragment(new GenerateQRFragment(), false, bundle);

            }
        }
    }

    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse) {
        // Only an authorized device goes on to check-in, using the appointment at position;
        // otherwise HomeActivity resets the app.
        if (deviceStatusResponse.getStatus().getDeviceAuthorized()) {
            appointmentsPresenter.doCheckIn
                    (
                            appointmentList.get
                                    (
                                            position).getAppointId
                                    ()
                    );
        } else {
            activity.resetApp();
        }
    }

    @Override
    public void onFetchPrinterMacAddress(PrinterAddressResponse printerAddressResponse) {
        printerAddress = printerAddressResponse.getPrinterStatus();
    }

    /**
     * Starts the check-in chain: the device status request first, then the check-in request once
     * onCheckDeviceStatus sees authorization.
     */
    public void proceed() {
        // Without an appointment from the server there is nothing to check in.
        if (appointmentList == null || appointmentList.isEmpty()) {
            return;
        }
        AppUtils.shortToast(getActivity(), "Please wait..");
        // The device is identified by the MAC address that AppUtils reports.
        appointmentsPresenter.doCheckDeviceStatus(AppUtils.getMacAddress());

    }


}
