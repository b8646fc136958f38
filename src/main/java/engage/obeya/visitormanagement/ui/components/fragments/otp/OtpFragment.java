/*
 * Runs the visitor phone step: the entered number is validated, a code is requested through
 * OtpPresenter, and a 30-second timer holds back the resend link. The code returned by the server
 * is kept in memory and compared locally with what the visitor types. On a match, the stored
 * isReturnVisitor preference chooses between fetching the visitor's saved details and a plain
 * mobile verification for the stored location. Either success writes visitor fields to shared
 * preferences and opens VDetailsFragment. Validation errors appear on the field found by its view
 * tag, with a shake animation.
 */
package engage.obeya.visitormanagement.ui.components.fragments.otp;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.otp.OtpResponse;
import engage.obeya.visitormanagement.apimodel.components.verifymobile.VerifyMobileResponse;
import engage.obeya.visitormanagement.apimodel.components.visitorinfo.VisitorInfo;
import engage.obeya.visitormanagement.apimodel.components.visitorinfo.VisitorInfoResponse;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.databinding.FragmentOtpBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vdetails.VDetailsFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;
import engage.obeya.visitormanagement.utils.ValidationUtils;

import java.util.HashMap;
import java.util.List;

public class OtpFragment extends BaseFragment implements OtpContract.View, AppConstants {

    private OtpPresenter otpPresenter;
    private HomeActivity activity;
    private FragmentOtpBinding binding;
    private ToolBarBinding toolBarBinding;
    private View rootView;
    private String phoneNumber;
    /**
     * Maps validation codes to their messages; filled once in loadValidationErrors and read by
     * setFieldError.
     */
    private HashMap<Integer, String> errorMap;
    private Animation shakeAnim;
    /**
     * Set only when a request response reports "success". It stays null until then, and
     * String.equals with null is false, so verifyOtp rejects every entry before a code arrives.
     */
    private String otpValue;
    private SharedPrefsUtils sharedPrefsUtils;
    private String countryCode;
    /**
     * Created on each requestOtp that passes validation and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initializePresenter() {
        otpPresenter = new OtpPresenter();
        otpPresenter.setView(this);
        setBasePresenter(otpPresenter);
    }

    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();

            }
        });
    }

    @Override
    protected android.view.View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        binding.setOtpfragment(this);
        shakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        loadValidationErrors();
        setFocusForViews();
        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
    }

    private void loadValidationErrors() {
        errorMap = new HashMap<>();
        errorMap.put(VisitorPhoneValidation.CONTACT_NO_REQ, getString(R.string.error_mobile_req));
        errorMap.put(VisitorPhoneValidation.CONTACT_NO_NOT_VALID, getString(R.string.error_mobile_not_valid));
    }

    private void setFocusForViews() {
        binding.phoneNumber.setOnFocusChangeListener(onFocusChangeListener);
    }

    android.view.View.OnFocusChangeListener onFocusChangeListener = new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(android.view.View view, boolean isFocused) {
            // The view's tag is its field index as a string, and views without a tag are ignored.
            // Validation runs on every focus change, but its result is shown, and the text
            // trimmed, only when focus leaves.
            String target = (String) view.getTag();
            if (target != null) {
                phoneNumber = binding.phoneNumber.getText().toString().trim();
                Pair<String, Integer> validationPair = validateUserProfile(target);
                if (!isFocused) {
                    if (view instanceof TextInputEditText) {
                        ((TextInputEditText) view).setText(((TextInputEditText) view).getText().toString().trim());
                    }
                    updateUiAfterValidation(validationPair.first, validationPair.second);
                }
            }
        }
    };

    private Pair<String, Integer> validateUserProfile(String target) {
        // Returns the pair (target tag, result code). A null target runs the submit path, which
        // fills in the index of the first failing field. If everything passes the target stays
        // null, so a valid number yields (null, VALIDATION_SUCCESS). A non-null tag is parsed as
        // an int and must be numeric.
        int errIndex = VALIDATION_FAILURE;
        if (target == null) {
            // Only one field (the phone number) is validated on submit
            for (int index = 0; index < 1; index++) {
                errIndex = validateFields(index, true);
                if (errIndex != VALIDATION_SUCCESS) {
                    target = index + "";
                    break;
                }
            }
        } else {
            errIndex = validateFields(Integer.parseInt(target), false);
        }
        return new Pair<>(target, errIndex);
    }

    private int validateFields(int position, boolean isDoSubmit) {
        switch (position) {
            case 0:
                // A blank number is an error only on submit, so leaving the empty field shows no
                // "required" error; a non-blank number must pass
                // ValidationUtils.isPhoneNumberValid on both paths. Blank on submit gives
                // CONTACT_NO_REQ, while blank on focus loss gives VALIDATION_SUCCESS.
                boolean isBlank = TextUtils.isEmpty(phoneNumber);
                if (isDoSubmit && isBlank) {
                    return VisitorPhoneValidation.CONTACT_NO_REQ;
                }
                if (!isBlank && !ValidationUtils.isPhoneNumberValid(phoneNumber)) {
                    return VisitorPhoneValidation.CONTACT_NO_NOT_VALID;
                }
                break;
        }
        return VALIDATION_SUCCESS;
    }

    private void updateUiAfterValidation(String target, int errCode) {
        // A null target means submit validation passed, so no field needs marking.
        if (target == null) {
            return;
        }

        android.view.View view = binding.getRoot().findViewWithTag(target);
        setFieldError(view, errCode);
    }

    private void setFieldError(android.view.View view, int error) {
        if (view instanceof TextInputEditText) {
            // The edit text's grandparent must be a CustomTextInputLayout, or this cast fails; a
            // success code clears the error.
            CustomTextInputLayout parent = (CustomTextInputLayout) (view.getParent().getParent());
            parent.setError(error == VALIDATION_SUCCESS ? null : errorMap.get(error));
        }
        if (error != VALIDATION_SUCCESS) {
            view.startAnimation(shakeAnim);
        }
    }

    private boolean validateFields() {
        // The error is cleared first because a passing submit returns a null target, and
        // updateUiAfterValidation then skips the field, which would otherwise keep an old error.
        binding.inputLayoutPhoneNumber.setError(null);
        Pair<String, Integer> validationPair = validateUserProfile(null);
        updateUiAfterValidation(validationPair.first, validationPair.second);
        return validationPair.second == VALIDATION_SUCCESS;
    }

    public void requestOtp() {
        activity.hideKeyboard(getActivity());

        // Unlike the focus listener, this takes the number untrimmed. It and the picker's country
        // code are kept for resend, verification and the stored visitor fields.
        phoneNumber = binding.phoneNumber.getText().toString();
        countryCode = binding.ccp.getSelectedCountryCode();

        if (validateFields()) {
            binding.enterMobileNumber.setVisibility(android.view.View.GONE);
            binding.otpLayout.setVisibility(android.view.View.VISIBLE);
            binding.contactNumber.setText(String.format("OTP sent to %1$s", phoneNumber));

            Spannable spannable=new SpannableString(getActivity().getResources().getString(R.string.otp_error));
            ForegroundColorSpan foregroundcolorspan= new ForegroundColorSpan(getResources().getColor(R.color.black));
            ForegroundColorSpan foregroundcolorspanAcc= new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
            // Both colour spans use fixed character ranges of the otp_error string, so that text
            // must be at least 33 characters long or setSpan throws.
            spannable.setSpan(foregroundcolorspan,0,21, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(foregroundcolorspanAcc,23,33, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            binding.resendOtp.setText(spannable);

            // The request goes out before the timer starts, and the code is stored only when its
            // response reaches onRequestOtp.
            otpPresenter.doRequestOtp(countryCode, phoneNumber);

            // Counts down 30 seconds in one-second ticks. Each tick hides the resend link and
            // shows the whole seconds left, so 12500 ms shows 12; on finish the timer texts are
            // hidden and the resend link appears.
            countDownTimer = new CountDownTimer(30000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.resendOtp.setVisibility(android.view.View.INVISIBLE);
                    binding.timerTextView.setText(String.format("%1$s", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    binding.timerTextView.setVisibility(android.view.View.GONE);
                    binding.secondsRemaining.setVisibility(android.view.View.GONE);
                    binding.resendOtp.setVisibility(android.view.View.VISIBLE);
                }
            }.start();
        }
    }

    public void onResendOtpClick() {
        // The confirmation shows before the request is sent. The resend reuses the country code
        // and number from the last requestOtp and does not restart the timer.
        showErrorMessage("OTP sent!!");
        activity.hideKeyboard(getActivity());
        otpPresenter.doRequestOtp(countryCode, phoneNumber);
    }

    public void verifyOtp() {
        activity.hideKeyboard(getActivity());
        // Compares the entered pin with the last successful server code held in otpValue.
        if (binding.pinview.getValue().equals(otpValue)) {
            // A stored isReturnVisitor of "0" fetches the visitor's saved details by number; any
            // other value verifies the number against the stored location id.
            if (sharedPrefsUtils.getStringPreference("isReturnVisitor").equals("0")) {
                otpPresenter.doFetchVisitorDetails(phoneNumber);
            } else {
                otpPresenter.doMobileVerify(countryCode, phoneNumber, String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId", DEFAULT_VALUE)));
            }
        } else {
            showErrorMessage("Invalid OTP!!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only if a request passed validation; cancelling it stops its callbacks
        // from touching the binding after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        otpPresenter.disposeAll();
    }

    @Override
    public void onRequestOtp(OtpResponse otpResponse) {
        // Any message other than "success" leaves the previous code in place.
        if (otpResponse.getMessage().equals("success")) {
            otpValue = otpResponse.getOtp();
        }
    }

    @Override
    public void onMobileVerify(VerifyMobileResponse verifyMobileResponse) {
        if (verifyMobileResponse.getMessage().equals("success")) {
            // Stores the country code with a plus prefix, so "44" becomes "+44". The three image
            // URLs are set to the literal string "null", the same marker onFetchVisitorDetails
            // uses for missing images.
            sharedPrefsUtils.setStringPreference("visitorMobileCountryCode", String.format("+%1$s", countryCode));
            sharedPrefsUtils.setStringPreference("visitorMobileNumber", phoneNumber);
            sharedPrefsUtils.setStringPreference("visitorId", verifyMobileResponse.getVisitorId());
            sharedPrefsUtils.setStringPreference("visitorSignatureUrl", "null");
            sharedPrefsUtils.setStringPreference("visitorPhotoUrl", "null");
            sharedPrefsUtils.setStringPreference("visitorIdCardUrl", "null");
            replaceFragment(new VDetailsFragment(), true, null);
        }
    }

    @Override
    public void onFetchVisitorDetails(VisitorInfoResponse visitorInfoResponse) {
        List<VisitorInfo> visitorInfoList = visitorInfoResponse.getVisitorInfo();

        // A null list does nothing. Only the first entry is used; an empty list, or any exception
        // in this block, falls back to a plain mobile verification, whose success also opens the
        // details screen.
        if (visitorInfoList != null) {
            try {
                VisitorInfo visitorInfo = visitorInfoList.get(0);
                sharedPrefsUtils.setStringPreference("visitorMobileCountryCode", String.format("+%1$s", countryCode));
                sharedPrefsUtils.setStringPreference("visitorMobileNumber", phoneNumber);
                sharedPrefsUtils.setStringPreference("visitorId", visitorInfo.getVisitorRegId());
                sharedPrefsUtils.setStringPreference("visitorFullName", visitorInfo.getName());
                sharedPrefsUtils.setStringPreference("visitorCompanyName", visitorInfo.getCompanyName());
                sharedPrefsUtils.setStringPreference("visitorEmailId", visitorInfo.getEmail());
                // Each image URL is stored only when it is present and accepted by
                // AppUtils.urlValidation; otherwise the string "null" is stored.
                sharedPrefsUtils.setStringPreference("visitorSignatureUrl", visitorInfo.getVisitorSignPic() != null && AppUtils.urlValidation(visitorInfo.getVisitorSignPic()) ? visitorInfo.getVisitorSignPic() : "null");
                sharedPrefsUtils.setStringPreference("visitorPhotoUrl", visitorInfo.getVistorPic() != null && AppUtils.urlValidation(visitorInfo.getVistorPic()) ? visitorInfo.getVistorPic() : "null");
                sharedPrefsUtils.setStringPreference("visitorIdCardUrl", visitorInfo.getVisitorIdPic() != null && AppUtils.urlValidation(visitorInfo.getVisitorIdPic()) ? visitorInfo.getVisitorIdPic() : "null");
                replaceFragment(new VDetailsFragment(), true, null);
            } catch (Exception e) {
                otpPresenter.doMobileVerify(countryCode, phoneNumber, String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId", DEFAULT_VALUE)));
            }
        }
    }
}
