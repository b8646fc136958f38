/*
 * Checks in a visitor by a typed mobile number or by a scanned QR code. A typed number is
 * validated through string tags on the input views that hold field indexes, and a valid number is
 * handed to AppointmentsFragment. A scan is picked up in onResume from the qrScannedValue
 * preference. The fragment first asks the presenter for this device's status by MAC address; an
 * authorized device goes on to the check-in call with the scanned value, and an unauthorized one
 * resets the app. The check-in message is then shown, and the screen goes back when the message
 * contains "success".
 */
package engage.obeya.visitormanagement.ui.components.fragments.checkin;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.databinding.FragmentCheckInBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.appointments.AppointmentsFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;
import engage.obeya.visitormanagement.utils.ValidationUtils;

import java.util.HashMap;

/**
 * View class for visitor check-in by mobile number or QR code
 */
public class CheckInFragment extends BaseFragment implements CheckInContract.View, AppConstants {

    /**
     * Built once and reused, so validation listeners and the error map are set up only on the
     * first view creation.
     */
    private View rootView;
    private FragmentCheckInBinding binding;
    private CheckInPresenter checkInPresenter;
    private HomeActivity activity;
    private Animation shakeAnim;
    private ToolBarBinding toolBarBinding;
    /**
     * Maps validation codes to messages. Only the two phone codes are loaded, and setFieldError
     * looks errors up here.
     */
    private HashMap<Integer, String> errorMap;
    /**
     * scannedValue carries the QR value from onResume to the device status response, which reuses
     * it for the check-in call.
     */
    private String phoneNumber, scannedValue;

    public CheckInFragment(){

    }

    // Instantiate the presenter
    @Override
    protected void initializePresenter() {
        checkInPresenter = new CheckInPresenter();
        checkInPresenter.setView(this);
        setBasePresenter(checkInPresenter);
    }

    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_in, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        binding.setCheckinfragment(this);
        // Played on any field that fails validation.
        shakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        loadValidationErrors();
        setFocusForViews();
    }

    public void launchQr() {
        activity.hideKeyboard(getActivity());
        // Only starts the scanner; this fragment picks up a scan through the qrScannedValue
        // preference read in onResume.
        activity.loadScannerActivity();
    }

    public void search() {
        activity.hideKeyboard(getActivity());
        phoneNumber = binding.phoneNumber.getText().toString();
        if (validateFields()){
            Bundle bundle = new Bundle();
            // On success, the number is passed to AppointmentsFragment under the mobileNumber key.
            bundle.putString("mobileNumber", phoneNumber);
            replaceFragment(new AppointmentsFragment(), true, bundle);
        }
    }

    private void loadValidationErrors() {
        errorMap = new HashMap<>();
        errorMap.put(UserPhoneValidation.CONTACT_NO_REQ, this.getString(R.string.error_mobile_req));
        errorMap.put(UserPhoneValidation.CONTACT_NO_NOT_VALID, this.getString(R.string.error_mobile_not_valid));
    }

    private void setFocusForViews() {
        binding.phoneNumber.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Runs on every focus change of the phone field, and untagged views are ignored. The field is
     * validated in non-submit mode, but the UI changes only when focus leaves. An empty field
     * counts as valid and clears its error, while a non-empty one is checked for phone format.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            Object tag = view.getTag();
            if (tag == null) {
                return;
            }
            phoneNumber = binding.phoneNumber.getText().toString().trim();
            // The tag must be a numeric string holding the field index, and index 0 is the phone
            // number in validateFields.
            Pair<String, Integer> error = validateUserProfile((String) tag);
            if(!hasFocus) {
                if (view instanceof TextInputEditText) {
                    TextInputEditText tiet = (TextInputEditText) view;
                    // The number checked above is the trimmed text that stays in the field.
                    tiet.setText(tiet.getText().toString().trim());
                }
                updateUiAfterValidation(error.first, error.second);
            }
        }
    };

    // Error codes: 0 = no error, 1 = mobile required, 2 = mobile not valid
    private Pair<String, Integer> validateUserProfile(String fieldTag) {
        // With a null tag, it runs a submit check over the field indexes, which here is only index
        // 0, and reports the first failing index as a string tag. With a tag, it checks just that
        // field in non-submit mode. Example: submitting an empty number makes index 0 return
        // CONTACT_NO_REQ, giving ("0", CONTACT_NO_REQ). If every field passes, the tag stays null
        // and the code is VALIDATION_SUCCESS.
        int errorCode = VALIDATION_FAILURE;
        if (fieldTag == null) {
            for (int cnt = 0; cnt < 1; cnt++) {
                errorCode = validateFields(cnt, true);
                if (errorCode != VALIDATION_SUCCESS) {
                    fieldTag = "" + cnt;
                    break;
                }
            }
        } else {
            // A tag that is not a whole number makes parseInt throw NumberFormatException.
            errorCode = validateFields(Integer.parseInt(fieldTag), false);
        }
        return new Pair<>(fieldTag, errorCode);
    }

    private int validateFields(int fieldId, boolean isSubmitCheck) {
        switch (fieldId) {
            case 0:
                // Empty input is an error only in submit mode; otherwise it skips both branches
                // and reaches VALIDATION_SUCCESS, as any index other than 0 does. Example: "" with
                // isSubmitCheck false returns success.
                boolean isEmpty = TextUtils.isEmpty(phoneNumber);
                if (isSubmitCheck && isEmpty) {
                    return UserPhoneValidation.CONTACT_NO_REQ;
                } else if (!isEmpty) {
                    return ValidationUtils.isPhoneNumberValid(phoneNumber) ? VALIDATION_SUCCESS : UserPhoneValidation.CONTACT_NO_NOT_VALID;
                }
        }
        return VALIDATION_SUCCESS;
    }

    private void updateUiAfterValidation(String fieldId, int errorCode) {
        // A null field ID means the submit check found no failing field, so no view is touched.
        if (fieldId == null) {
            return;
        }
        setFieldError(binding.getRoot().findViewWithTag(fieldId), errorCode);
    }

    private void setFieldError(View view, int errorCode) {
        if (view instanceof TextInputEditText) {
            // Assumes the edit text's grandparent is the CustomTextInputLayout. A success code
            // clears the error, and any other code shows the errorMap message.
            CustomTextInputLayout textInputLayout = (CustomTextInputLayout) view.getParent().getParent();
            textInputLayout.setError(errorCode == VALIDATION_SUCCESS ? null : errorMap.get(errorCode));
        }

        if (errorCode != VALIDATION_SUCCESS) {
            // The shake runs for any failing view, even one that is not a TextInputEditText.
            view.startAnimation(shakeAnim);
        }
    }

    private boolean validateFields() {
        // The phone error is cleared first because a fully passing submit returns a null tag, and
        // updateUiAfterValidation then clears nothing itself.
        binding.inputLayoutPhoneNumber.setError(null);
        Pair<String, Integer> result = validateUserProfile(null);
        updateUiAfterValidation(result.first, result.second);
        return result.second == VALIDATION_SUCCESS;
    }

    // Handlers for responses...

    @Override
    public void onCheckIn(VisitorDetailsResponse visitorCheckInResponse) {
        // The server message is always passed to showErrorMessage; only one containing the
        // lowercase "success" hides the keyboard and goes back.
        String msg = visitorCheckInResponse.getMessage();
        showErrorMessage(msg);
        if (msg.contains("success")) {
            activity.hideKeyboard(getActivity());
            activity.onBackPressed();
        }
    }

    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse) {
        // An authorized device proceeds to check in with the value saved in onResume; any other
        // status resets the app through HomeActivity.
        if (deviceStatusResponse.getStatus().getDeviceAuthorized()){
            checkInPresenter.doCheckIn(scannedValue);
        } else {
            activity.resetApp();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        SharedPrefsUtils sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        scannedValue = sharedPrefsUtils.getStringPreference("qrScannedValue");
        if (!TextUtils.isEmpty(scannedValue)){
            // The stored value is cleared before the status request, so the same scan is not
            // submitted again on a later resume. An empty or missing value means there is no
            // pending scan.
            sharedPrefsUtils.setStringPreference("qrScannedValue", "");
            checkInPresenter.doCheckDeviceStatus(AppUtils.getMacAddress());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter registers both request observers with addDisposable, and this is where the
        // fragment calls disposeAll on them.
        checkInPresenter.disposeAll();
    }
}
