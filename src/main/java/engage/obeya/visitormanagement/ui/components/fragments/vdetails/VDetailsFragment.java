/*
 * Collects a visitor's name, company, email, origin location and guest count, validates them,
 * saves them to shared preferences and routes to the next capture step. Fields are prefilled from
 * saved preferences in initViews. Focus changes validate one field, found by its view tag, while
 * next() validates all four in order and marks only the first failure. The next screen depends on
 * the "isRequiredSign", "isRequiredPhoto" and "isRequiredId" preferences, checked in that order,
 * where a value of "0" selects that step. onResume resumes the flow after the photo capture
 * activity, guided by a "flagValue" preference.
 */
package engage.obeya.visitormanagement.ui.components.fragments.vdetails;

import android.os.Bundle;
import android.os.Handler;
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
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.databinding.FragmentVdetailsBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.accepttac.AcceptTACFragment;
import engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;
import engage.obeya.visitormanagement.utils.ValidationUtils;

import java.util.HashMap;

public class VDetailsFragment extends BaseFragment implements VDetailsContract.View, AppConstants {

    private VDetailsPresenter vDetailsPresenter;
    private HomeActivity activity;
    private ToolBarBinding toolBarBinding;
    private FragmentVdetailsBinding binding;
    /**
     * Cached so onPrepareView inflates and initializes the layout only once per fragment instance;
     * later calls return the same views with their contents.
     */
    private View rootView;
    private SharedPrefsUtils sharedPrefsUtils;
    /**
     * Snapshots of the form inputs taken in next(). The validators read these, not the views, so
     * they hold the values from the last next() call, except emailId, which the focus listener
     * also refreshes.
     */
    private String fullName;
    private String companyName;
    private String emailId;
    private String fromLocation;
    private Animation shakeAnim;
    /**
     * Maps UserDetailsValidation codes to the localized messages shown under each field.
     */
    private HashMap<Integer, String> errorMap;
    /**
     * Guest count changed by addVisitorCount and removeVisitorCount; starts at zero and never goes
     * below it, and next() saves it as "visitorGuestCount".
     */
    private int visitorCount = 0;
    private int locationId;
    private int regDevice;

    @Override
    protected void initializePresenter() {

        // Wires the presenter both ways: it gets this view, and the base fragment gets it as its
        // base presenter.
        vDetailsPresenter = new VDetailsPresenter();
        vDetailsPresenter.setView(this);
        setBasePresenter(vDetailsPresenter);
    }

    @Override
    protected void initializeToolBar() {

        // The cast requires the host to be a HomeActivity, otherwise it throws ClassCastException;
        // next() later uses this field to launch photo capture.
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar , false);
        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The back arrow passes the preference store to AppUtils.clearPrefs before
                // returning to the home screen.
                AppUtils.clearPrefs(SharedPrefsUtils.loginProvider());
                replaceFragment(new HomeFragment(), false, null);
            }
        });

    }

    @Override
    protected android.view.View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vdetails, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {

        // Exposes this fragment to the layout's data binding, which is how its public methods,
        // such as next(), can be reached from the layout.
        binding.setVdetailsfragment(this);
        shakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        loadValidationErrors();
        setFocusForViews();
        // Must be set before next() or the delayed check in onResume runs, since both read
        // preferences through it.
        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        emailId = sharedPrefsUtils.getStringPreference("visitorEmailId");
        binding.fullName.setText(sharedPrefsUtils.getStringPreference("visitorFullName"));
        binding.companyName.setText(sharedPrefsUtils.getStringPreference("visitorCompanyName"));
        binding.email.setText(emailId);

        // An email already saved earlier is shown read-only; without one, the field stays editable
        // for typing.
        if (!TextUtils.isEmpty(emailId)) {
            binding.email.setEnabled(false);
        } else {
            binding.email.setEnabled(true);
        }
    }

    /**
     * Reads the four inputs into the snapshot fields, validates all of them, and only on success
     * saves them and routes to the first selected step.
     */
    public void next() {

        fullName = binding.fullName.getText().toString();
        emailId = binding.email.getText().toString();
        companyName = binding.companyName.getText().toString();
        fromLocation = binding.location.getText().toString();

        if (validateFields()) {

            sharedPrefsUtils.setStringPreference("visitorFullName" , fullName);
            sharedPrefsUtils.setStringPreference("visitorCompanyName" , companyName);
            sharedPrefsUtils.setStringPreference("visitorEmailId" , emailId);
            sharedPrefsUtils.setStringPreference("visitorFromLocation" , fromLocation);
            sharedPrefsUtils.setStringPreference("visitorGuestCount" , String.valueOf(visitorCount));

            Bundle bundle = new Bundle();
            // The first preference equal to "0" wins, and the URLs of steps before it are cleared.
            // For example, sign "1" and photo "0" clears the signature URL and launches a selfie
            // capture.
            if (sharedPrefsUtils.getStringPreference("isRequiredSign").equals("0")) {

                replaceFragment(new AcceptTACFragment(),true, null);
            } else if (sharedPrefsUtils.getStringPreference("isRequiredPhoto").equals("0")) {

                sharedPrefsUtils.setStringPreference("visitorSignatureUrl" , "");
                bundle.putBoolean("isSelfie" , true);
                // Photo capture runs in a separate activity; its outcome is handled when this
                // fragment resumes.
                activity.loadCaptureActivity(bundle);
            } else if (sharedPrefsUtils.getStringPreference("isRequiredId").equals("0")) {

                sharedPrefsUtils.setStringPreference("visitorSignatureUrl" , "");
                sharedPrefsUtils.setStringPreference("visitorPhotoUrl" , "");
                bundle.putBoolean("isSelfie" , false);
                replaceFragment(new CaptureIdFragment(), true, bundle);
            } else {

                sharedPrefsUtils.setStringPreference("visitorSignatureUrl" , "");
                sharedPrefsUtils.setStringPreference("visitorPhotoUrl" , "");
                sharedPrefsUtils.setStringPreference("visitorIdCardUrl" , "");
                // With no step selected, all three capture URLs are cleared and the flow goes
                // straight to the notify screen.
                replaceFragment(new VNotifyFragment(), true, null);
            }
        }
    }

    /**
     * Calls getString, so it needs the fragment attached; it runs from initViews.
     */
    private void loadValidationErrors() {

        errorMap = new HashMap<>();
        errorMap.put(UserDetailsValidation.FULL_NAME_REQ , getString(R.string.error_fname_req));
        errorMap.put(UserDetailsValidation.COMPANY_REQ , getString(R.string.error_company_name_req));
        errorMap.put(UserDetailsValidation.EMAIL_ID_REQ , getString(R.string.error_email_req));
        errorMap.put(UserDetailsValidation.EMAIL_ID_NOT_VALID , getString(R.string.error_email_not_valid));
        errorMap.put(UserDetailsValidation.FROM_LOCATION_REQ , getString(R.string.error_from_location_req));
    }

    private void setFocusForViews() {

        // All four inputs share one listener. Each view's tag must be its field index as a string,
        // "0" to "3", matching the cases in validateFields.
        binding.fullName.setOnFocusChangeListener(onFocusChangeListener);
        binding.companyName.setOnFocusChangeListener(onFocusChangeListener);
        binding.email.setOnFocusChangeListener(onFocusChangeListener);
        binding.location.setOnFocusChangeListener(onFocusChangeListener);
    }

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            Pair<String, Integer> validationResult;
            // Untagged views are ignored; a tagged view's tag must parse as an integer.
            String field = (String) view.getTag();
            if (field != null) {

                // Only the email snapshot is refreshed here, so focus checks on the other fields
                // test the values from the last next() call.
                emailId = binding.email.getText().toString().trim();
                // Single-field checks pass showErrorMsg false, so empty fields pass and only a
                // malformed email can fail here.
                validationResult = validateUserProfile(field);
                // Results are applied only when focus leaves, after the text is trimmed.
                if (!hasFocus) {

                    if (view instanceof TextInputEditText) {

                        ((TextInputEditText) view).setText(((TextInputEditText) view).getText().toString().trim());
                    }
                    // A success clears that field's error; a failure sets its message and shakes
                    // the view.
                    updateUiAfterValidation(validationResult.first, validationResult.second);
                }
            }
        }
    };

    // A null field validates all fields and reports the first one that fails
    private Pair<String, Integer> validateUserProfile(String field) {

        int validationResult = VALIDATION_FAILURE;
        String validationField = field;
        if (field == null) {

            // Checks fields 0 to 3 with messages on. A filled name with an empty company stops at
            // i = 1 and returns ("1", COMPANY_REQ). When all pass, the field stays null and the
            // result is VALIDATION_SUCCESS.
            for (int i = 0; i < 4; i++) {

                validationResult = validateFields(i, true);
                if (validationResult != VALIDATION_SUCCESS) {

                    validationField = "" + i;
                    break;
                }
            }
        } else {

            // A non-numeric tag throws NumberFormatException here.
            validationResult = validateFields(Integer.parseInt(field), false);
        }
        return new Pair<>(validationField, validationResult);
    }

    /**
     * Returns the code of the first rule one field breaks, or VALIDATION_SUCCESS. Emptiness counts
     * only when showErrorMsg is true, an invalid email fails either way, and unknown field types
     * pass.
     */
    private int validateFields(int fieldType, boolean showErrorMsg) {

        boolean isEmpty;
        switch (fieldType) {
            case 0:
                isEmpty = TextUtils.isEmpty(fullName);
                if (showErrorMsg && isEmpty) {
                    return UserDetailsValidation.FULL_NAME_REQ;
                }
                break;
            case 1:
                isEmpty = TextUtils.isEmpty(companyName);
                if (showErrorMsg && isEmpty) {
                    return UserDetailsValidation.COMPANY_REQ;
                }
                break;
            case 2:
                isEmpty = TextUtils.isEmpty(emailId);
                if (showErrorMsg && isEmpty) {
                    return UserDetailsValidation.EMAIL_ID_REQ;
                }
                // Format is checked only on non-empty text, so an empty email passes when
                // showErrorMsg is false.
                if (!isEmpty && !ValidationUtils.isValidEmail(emailId)) {
                    return UserDetailsValidation.EMAIL_ID_NOT_VALID;
                }
                break;
            case 3: {

                isEmpty = TextUtils.isEmpty(fromLocation);
                if (showErrorMsg && isEmpty) {
                    return UserDetailsValidation.FROM_LOCATION_REQ;
                }
                break;
            }
            default:
                break;
        }

        return VALIDATION_SUCCESS;
    }

    private void updateUiAfterValidation(String field, int validationResult) {

        // A null field means every field passed; the full check has already cleared the errors.
        if (field == null) return;
        android.view.View view = binding.getRoot().findViewWithTag(field);
        setFieldError(view, validationResult);
    }

    private void setFieldError(android.view.View view, int validationError) {

        if (view instanceof TextInputEditText) {

            // Assumes the edit text sits exactly two parents below a CustomTextInputLayout; any
            // other nesting throws ClassCastException.
            CustomTextInputLayout customTextInputLayout =  (CustomTextInputLayout) view.getParent().getParent();
            customTextInputLayout.setError(validationError == VALIDATION_SUCCESS ? null : errorMap.get(validationError));
        }
        // Views that are not text inputs get no message but still shake on failure.
        if (validationError != VALIDATION_SUCCESS) {
            view.startAnimation(shakeAnim);
        }
    }

    /**
     * Clears all four error messages first, since the full check marks only the first failing
     * field. Returns true only when every field passes.
     */
    private boolean validateFields() {

        Pair<String, Integer> response;
        binding.inputLayoutFullName.setError(null);
        binding.inputLayoutCompanyName.setError(null);
        binding.inputLayoutEmail.setError(null);
        binding.inputLayoutLocation.setError(null);
        response = validateUserProfile(null);
        updateUiAfterValidation(response.first, response.second);
        return response.second == VALIDATION_SUCCESS;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work through disposeAll when the fragment is destroyed.
        vDetailsPresenter.disposeAll();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check is posted to run 10 ms after resume on a Handler bound to the current thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // "flagValue" acts as a one-shot marker and is reset before acting. Navigation
                // happens only when a photo URL was saved: ID capture if "isRequiredId" is "0",
                // otherwise the ID URL is cleared and the notify screen opens.
                if (sharedPrefsUtils.getBooleanPreference("flagValue", false)) {
                    sharedPrefsUtils.setBooleanPreference("flagValue" , false);
                    if (!TextUtils.isEmpty(sharedPrefsUtils.getStringPreference("visitorPhotoUrl"))) {

                        if (sharedPrefsUtils.getStringPreference("isRequiredId").equals("0")) {

                            replaceFragment(new CaptureIdFragment(), true, null);
                        } else {

                            sharedPrefsUtils.setStringPreference("visitorIdCardUrl" , "");
                            replaceFragment(new VNotifyFragment(), true, null);
                        }
                    }
                }
            }
        }, 10);
    }

    public void addVisitorCount() {

        // Increments with no upper bound and shows the new count.
        this.visitorCount = ++this.visitorCount;
        binding.visitorCount.setText(String.valueOf(visitorCount));
    }

    public void removeVisitorCount() {

        // At zero the count stays unchanged and an error message is shown, so it never becomes
        // negative.
        if (this.visitorCount < 1 ) {

            binding.visitorCount.setText(String.valueOf(visitorCount));
            showErrorMessage(getString(R.string.error_min_visitors));
        } else {

            this.visitorCount = --this.visitorCount;
            binding.visitorCount.setText(String.valueOf(visitorCount));
        }
    }
}
