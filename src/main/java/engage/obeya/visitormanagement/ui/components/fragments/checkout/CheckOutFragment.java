/*
 * Drives the visitor checkout screen, which offers two routes. Typing a phone number and searching
 * validates it and, if it passes, opens VCheckInsFragment with the number under the key
 * "mobileNumber". Scanning a QR code hands off to the scanner activity. When this fragment
 * resumes, it reads the scanned value from shared preferences, clears it, asks the presenter
 * whether this device is authorized, and only then checks out with that value. The checkout
 * reply's message is always shown, and the screen goes back when the message contains "success";
 * an unauthorized device resets the app instead.
 */
package engage.obeya.visitormanagement.ui.components.fragments.checkout;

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
import engage.obeya.visitormanagement.databinding.FragmentCheckOutBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vcheckins.VCheckInsFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;
import engage.obeya.visitormanagement.utils.ValidationUtils;

import java.util.HashMap;

public class CheckOutFragment extends BaseFragment implements CheckOutContract.View, AppConstants {

    private static final String TAG = CheckOutFragment.class.getSimpleName();
    private View rootView;
    private HomeActivity activity;
    private ToolBarBinding toolBarBinding;
    private CheckOutPresenter checkOutPresenter;
    private FragmentCheckOutBinding binding;
    /**
     * Maps each validation error code to its user-facing message; it is filled once by
     * loadValidationErrors and read by setFieldError.
     */
    private HashMap<Integer, String> errorMap;
    private Animation shakeAnim;
    /**
     * phoneNumber holds the last text read from the field for validation; scannedValue keeps the
     * QR result between onResume and the device-status reply, which checks out with it.
     */
    private String phoneNumber, scannedValue;

    @Override
    protected void initializePresenter() {
        checkOutPresenter = new CheckOutPresenter();
        // setView must come before any presenter call, since every presenter callback reaches this
        // screen through getView().
        checkOutPresenter.setView(this);
        setBasePresenter(checkOutPresenter);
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
        // The inflated view is cached, so returning to this fragment reuses it, and initViews,
        // with its listeners and error map, runs only once per instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_out, container, false);
            rootView = binding.getRoot();
            initViews();
        }

        return rootView;
    }

    private void initViews() {
        // Hands this fragment to the layout's data binding, which is how the layout can reach the
        // public launchQr and search methods.
        binding.setCheckoutfragment(this);

        shakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        loadValidationErrors();
        setFocusForViews();
    }

    public void launchQr() {
        activity.hideKeyboard(getActivity());
        activity.loadScannerActivity();
    }

    public void search() {
        activity.hideKeyboard(getActivity());

        // Read untrimmed here; the text is trimmed only when the field loses focus.
        phoneNumber = binding.phoneNumber.getText().toString();

        // validateFields() also sets the error text and shakes the field, so a failure needs no
        // further handling here.
        if (validateFields()) {

            Bundle bundle = new Bundle();
            bundle.putString("mobileNumber", phoneNumber);

            replaceFragment(new VCheckInsFragment(), true, bundle);
        }
    }

    private void loadValidationErrors() {
        errorMap = new HashMap<>();
        errorMap.put(UserPhoneValidation.CONTACT_NO_REQ, getString(R.string.error_mobile_req));
        errorMap.put(UserPhoneValidation.CONTACT_NO_NOT_VALID, getString(R.string.error_mobile_not_valid));
    }

    private void setFocusForViews() {
        binding.phoneNumber.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Validates a field when it loses focus, finding the field by its view tag, a numeric string
     * such as "0" for the phone number.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            Object tag = v.getTag();

            if (tag != null) {

                phoneNumber = binding.phoneNumber.getText().toString().trim();
                // The result is computed on every focus change but used only when focus leaves, so
                // entering the field never shows an error.
                Pair<String, Integer> pair = validateUserProfile((String) tag);

                if (!hasFocus) {
                    // Writes the trimmed text back so the field shows exactly what was validated.
                    if (v instanceof TextInputEditText) {
                        ((TextInputEditText) v).setText(((TextInputEditText) v).getText().toString().trim());
                    }
                    updateUiAfterValidation(pair.first, pair.second);
                }
            }
        }
    };

    // A null index checks every field and returns the tag of the first failing one.
    private Pair<String, Integer> validateUserProfile(String index) {

        int errorCode = VALIDATION_FAILURE;

        if (index == null) {

            // Only index 0, the phone number, is checked; raising the bound adds fields, each
            // needing a case in validateFields(int, boolean). If all fields pass, index stays null
            // and the caller skips the UI update.
            for (int i = 0; i < 1; i++) {
                if ((errorCode = validateFields(i, true)) != VALIDATION_SUCCESS) {
                    index = "" + i;
                    break;
                }
            }
        } else {
            // A tag that is not a number throws NumberFormatException here.
            errorCode = validateFields(Integer.parseInt(index), false);
        }

        return new Pair<>(index, errorCode);
    }

    /**
     * Returns VALIDATION_SUCCESS unless the field at index fails; an unknown index also succeeds
     * because no case matches.
     */
    private int validateFields(int index, boolean isAllFieldCheck) {

        int errorCode = VALIDATION_SUCCESS;

        switch (index) {
            case 0:

                boolean isEmpty = TextUtils.isEmpty(phoneNumber);

                // An empty number counts as an error only in the full check run by search; on
                // focus loss an empty field passes. For example, "" gives CONTACT_NO_REQ from
                // search but success on blur, while a non-empty number that ValidationUtils
                // rejects gives CONTACT_NO_NOT_VALID in both cases.
                if (isAllFieldCheck && isEmpty) {
                    errorCode = UserPhoneValidation.CONTACT_NO_REQ;
                } else if (!TextUtils.isEmpty(phoneNumber) && !ValidationUtils.isPhoneNumberValid(phoneNumber)) {
                    errorCode = UserPhoneValidation.CONTACT_NO_NOT_VALID;
                }

                break;
        }

        return errorCode;
    }

    private void updateUiAfterValidation(String fieldTag, int errorCode) {

        // A null tag means the full check found no failing field, so there is nothing to update;
        // validateFields() clears the old error itself for that case.
        if (fieldTag == null) {
            return;
        }

        // Looks the field up by the same tag string that the focus listener reads.
        View view = binding.getRoot().findViewWithTag(fieldTag);

        setFieldError(view, errorCode);
    }

    private void setFieldError(View view, int errorCode) {

        // Expects the edit text's grandparent to be a CustomTextInputLayout, which holds the error
        // text; success clears it with null, and the cast fails if the layout nests the field
        // differently.
        if (view instanceof TextInputEditText) {
            ((CustomTextInputLayout) view.getParent().getParent()).setError(errorCode == VALIDATION_SUCCESS ? null : errorMap.get(errorCode));
        }

        // Shakes the field only on failure, after the message has been set.
        if (errorCode != VALIDATION_SUCCESS) {
            view.startAnimation(shakeAnim);
        }
    }

    private boolean validateFields() {

        // Clears the old error first, because a fully passing check returns a null tag, and
        // updateUiAfterValidation would then leave a stale message in place.
        binding.inputLayoutPhoneNumber.setError(null);
        Pair<String, Integer> userProfileValidationResult = validateUserProfile(null);
        updateUiAfterValidation(userProfileValidationResult.first, userProfileValidationResult.second);
        return userProfileValidationResult.second == VALIDATION_SUCCESS;
    }

    @Override
    public void onCheckOut(VisitorDetailsResponse response) {
        // The server message is shown in every case; only one containing the lowercase word
        // "success" closes the screen, since contains is case-sensitive.
        final String message = response.getMessage();
        showErrorMessage(message);

        if (message.contains("success")) {
            activity.hideKeyboard(getActivity());
            activity.onBackPressed();
        }
    }

    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse response) {

        // Checkout runs only after the device is confirmed, using the value saved in onResume.
        if (response.getStatus().getDeviceAuthorized()) {
            checkOutPresenter.doCheckOut(scannedValue);
        } else {
            activity.resetApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPrefsUtils sharedPrefsUtils = SharedPrefsUtils.loginProvider();

        // A non-empty value under "qrScannedValue" starts the QR path; clearing it to an empty
        // string before the request means a later resume does not check the same code out twice.
        scannedValue = sharedPrefsUtils.getStringPreference("qrScannedValue");
        if (!TextUtils.isEmpty(scannedValue)) {
            sharedPrefsUtils.setStringPreference("qrScannedValue", "");

            checkOutPresenter.doCheckDeviceStatus(AppUtils.getMacAddress());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending requests, so no reply is delivered to this fragment
        // after it is destroyed.
        checkOutPresenter.disposeAll();
    }
}
