/*
 * Shows a location's health declaration, takes the visitor's body temperature with a unit from a
 * spinner, and submits the visit. sendNotify copies the typed temperature into visitorTemp and
 * validates it. It then asks the presenter for the device status. onCheckDeviceStatus builds a
 * multipart form from values in shared preferences, the temperature and up to three images, and
 * passes it to doSubmitVisitorDetails. onSubmitVisitorDetails either moves on to SuccessFragment
 * or shows an error. The send button is made unclickable when a send starts and becomes clickable
 * again only on the failure paths.
 */
package engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.healthdeclaration.HealthDeclarationResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.databinding.FragmentHealthDeclarationBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.success.SuccessFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HealthDeclarationFragment extends BaseFragment implements
        HealthDeclarationContract.View, AppConstants {

    /**
     * Created in initializePresenter, which must run before initViews, because initViews already
     * calls it to fetch the declaration.
     */
    private HealthDeclarationPresenter declarationPresenter;
    private FragmentHealthDeclarationBinding binding;
    /**
     * Cached so that later onPrepareView calls reuse the same view tree and initViews runs once
     * per fragment instance.
     */
    private View rootView;
    private ToolBarBinding toolBarBinding;
    private HomeActivity activity;
    /**
     * Set by the spinner listener from tempMetrics. It stays null until the spinner reports a
     * selection.
     */
    private String spinnerValue;
    private String[] tempMetrics;
    private Animation shakeAnim;
    /**
     * Maps validation error codes to their message strings. setFieldError reads it, and a code not
     * in the map gives a null error text.
     */
    private HashMap<Integer, String> errorMap;
    /**
     * Updated only in sendNotify. Focus validation reads this copy, not the live field text.
     */
    private String visitorTemp;
    /**
     * Hold the compressed copies of local images that are uploaded with the submission.
     */
    private File compressedImageFile, compressedIdCardImageFile, compressedSignatureImageFile;
    /**
     * Image locations read from preferences. Each is either a local file path or a value that
     * passes AppUtils.urlValidation.
     */
    private String croppedImageFilePath, idCardImageFilePath, signatureImageFilePath;
    private SharedPrefsUtils sharedPrefsUtils;

    @Override
    protected void initializePresenter() {
        declarationPresenter = new HealthDeclarationPresenter();
        // The presenter gets this fragment as its view, and setBasePresenter hands it to the base
        // fragment.
        declarationPresenter.setView(this);
        setBasePresenter(declarationPresenter);
    }

    @Override
    protected void initializeToolBar() {
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        activity = (HomeActivity) getActivity();
        // Inflated with no parent, because replaceToolBar puts the toolbar into the activity's own
        // layout.
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow acts like the system back button.
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // Inflate and wire the views only on the first call, so that listeners and the declaration
        // fetch are not repeated.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_health_declaration,
                    container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        // Pan mode moves the window instead of resizing it while the keyboard is open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Exposes this fragment to the layout's data-binding variable.
        binding.setHealthdeclarationfragment(this);
        // The array order fixes spinner positions: position 0 is Fahrenheit and position 1 is
        // Celsius.
        tempMetrics = new String[]{"Fahrenheit", "Celsius"};
        shakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        // The error messages are loaded before the focus listener is attached, because that
        // listener can look codes up in errorMap.
        loadValidationErrors();
        setFocusForViews();
        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        // The location id comes from login preferences. DEFAULT_VALUE is sent when none is stored.
        declarationPresenter.doFetchHealthDeclaration(String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId", DEFAULT_VALUE)));
        // Lets long declaration text scroll inside its TextView.
        binding.healthDeclaration.setMovementMethod(new ScrollingMovementMethod());
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_item, tempMetrics);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(spinnerAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes tempMetrics directly, which holds because tempMetrics is
                // the adapter's data.
                spinnerValue = tempMetrics[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadValidationErrors() {
        errorMap = new HashMap<>();
        // Only one error code is mapped, since temperature is the only validated field.
        errorMap.put(VTempValidation.VISITOR_TEMP_REQ, getString(R.string.error_visitor_temp_req));
    }

    private void setFocusForViews() {
        binding.bodyTemp.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Returns a (field key, error code) pair. With a null key it checks every field in submit mode
     * and stops at the first failure. For example, an empty temperature gives ("0",
     * VISITOR_TEMP_REQ). With a key it checks only that field, in non-submit mode.
     */
    private Pair<String, Integer> validateUserProfile(String key) {
        String errorKey = null;
        int errorCode = VALIDATION_FAILURE;
        if (key == null) {
            // The bound 1 is the number of validated fields. Adding a field means raising it and
            // adding a case to validateFields.
            for (int i = 0; i < 1; i++) {
                errorCode = validateFields(i, true);
                if (errorCode != VALIDATION_SUCCESS) {
                    // The failing field's index, as a string, is its view tag. A full pass leaves
                    // errorKey null.
                    errorKey = "" + i;
                    break;
                }
            }
        } else {
            errorKey = key;
            // The tag must be a numeric string such as "0", or parseInt throws
            // NumberFormatException.
            errorCode = validateFields(Integer.parseInt(key), false);
        }
        return new Pair<String, Integer>(errorKey, errorCode);
    }

    // Field 0 is the body temperature; error code 1 means it is required but empty.
    private int validateFields(int key, boolean onSubmit) {
        // Unknown keys pass by default.
        int errorCode = VALIDATION_SUCCESS;
        switch (key) {
            case 0:
                boolean isEmpty = TextUtils.isEmpty(visitorTemp);
                // A required field is only enforced on submit. Blur validation therefore always
                // passes, and can only clear an error.
                if (onSubmit && isEmpty) {
                    errorCode = VTempValidation.VISITOR_TEMP_REQ;
                }
                break;
        }
        return errorCode;
    }

    private void updateUiAfterValidation(String key, int errorCode) {
        if (key == null)
            return;
        // Finds the input by the same tag that validation uses as its key.
        View keyView = binding.getRoot().findViewWithTag(key);
        setFieldError(keyView, errorCode);
    }

    private void setFieldError(View inputView, int errorCode) {
        if (inputView instanceof TextInputEditText) {
            // Assumes the edit text sits two levels below its CustomTextInputLayout. Any other
            // nesting makes this cast fail.
            CustomTextInputLayout inputLayout = (CustomTextInputLayout) inputView.getParent().getParent();
            // A null error clears any message that was shown before.
            inputLayout.setError(errorCode == VALIDATION_SUCCESS ? null : errorMap.get(errorCode));
        }
        if (errorCode != VALIDATION_SUCCESS) {
            // Only failures shake the field.
            inputView.startAnimation(shakeAnim);
        }
    }

    /**
     * Validates the tagged field whenever its focus changes, but acts on the result only when
     * focus is lost.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            Object viewObj = view.getTag();
            if (viewObj != null) {
                Pair<String, Integer> validationResult = validateUserProfile((String) viewObj);
                if (!hasFocus) {
                    if (view instanceof TextInputEditText) {
                        TextInputEditText editText = (TextInputEditText) view;
                        // Trims surrounding spaces from the text on blur. Validation still reads
                        // visitorTemp, not this text.
                        editText.setText(editText.getText().toString().trim());
                    }
                    updateUiAfterValidation(validationResult.first, validationResult.second);
                }
            }
        }
    };

    /**
     * The error is cleared first because a passing result carries a null key, and
     * updateUiAfterValidation then skips the view.
     */
    private boolean validateFields() {
        binding.inputLayoutBodyTemp.setError(null);
        Pair<String, Integer> validationResult = validateUserProfile(null);
        updateUiAfterValidation(validationResult.first, validationResult.second);
        return validationResult.second == VALIDATION_SUCCESS;
    }

    public void sendNotify() {
        // Must run before validateFields, because validation reads visitorTemp, not the field.
        visitorTemp = binding.bodyTemp.getText().toString();
        if (validateFields()) {
            AppUtils.shortToast(getActivity(), getString(R.string.sending_notification));
            // The button stays disabled until the request cannot be built, a call fails or the
            // back office refuses the visit.
            binding.sendNotify.setClickable(false);
            // Submission waits for the device check. onCheckDeviceStatus sends the form only for
            // an authorized device.
            declarationPresenter.doCheckDeviceStatus(AppUtils.getMacAddress());
        }
    }

    @Override
    public void onFetchHealthDeclaration(HealthDeclarationResponse declarationResponse) {
        // A null response leaves the text as it was. The declaration arrives as HTML and is
        // rendered with Html.fromHtml.
        if (declarationResponse != null) {
            binding.healthDeclaration.setText(Html.fromHtml(declarationResponse.getCovidDeclaration()));
        }
    }

    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse deviceStatusResponse) {
        // An unauthorized device resets the app, and the button stays unclickable.
        if (deviceStatusResponse.getStatus().getDeviceAuthorized()) {
            try {
                // Every text part is read from shared preferences under a fixed key and sent as a
                // plain form value.
                RequestBody visitorMobileNumber = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorMobileNumber"));
                RequestBody visitorFullName = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorFullName"));
                RequestBody visitorEmail = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorEmailId"));
                RequestBody visitorCompanyName = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorCompanyName"));
                RequestBody visitorId = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorId"));
                RequestBody visitorGuestCount = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorGuestCount"));
                RequestBody visitorFromLoc = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorFromLocation"));
                RequestBody locationId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId", DEFAULT_VALUE)));
                RequestBody purposeVisit = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("purposeVisit"));
                RequestBody notifyEmployeeName = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("notifyEmployeeName"));
                RequestBody notifyEmployeeId = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("notifyEmployeeId"));
                // Value first and unit second, for example "37.2 Celsius".
                RequestBody visitorTemperature = RequestBody.create(MediaType.parse("multipart/form-data"), String.format("%1$s %2$s", visitorTemp, spinnerValue));
                RequestBody notifyEmpCompanyId = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("notifyEmployeeCompanyId"));
                croppedImageFilePath = sharedPrefsUtils.getStringPreference("visitorPhotoUrl");
                idCardImageFilePath = sharedPrefsUtils.getStringPreference("visitorIdCardUrl");
                signatureImageFilePath = sharedPrefsUtils.getStringPreference("visitorSignatureUrl");
                // The employee name is copied under hostName before the request is sent, so it is
                // stored even if the submission fails.
                sharedPrefsUtils.setStringPreference("hostName", sharedPrefsUtils.getStringPreference("notifyEmployeeName"));
                // An empty body used for image parts that carry no file, so all three form fields
                // are always present.
                RequestBody dummyReq = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                MultipartBody.Part imagePart = null, imageSignPart = null, imageIdCardPart = null;
                // A value of 10 characters or fewer counts as no image. A value that passes
                // urlValidation sends an empty part. Anything else is treated as a local file,
                // compressed and uploaded under its compressed file name.
                if (croppedImageFilePath.length() > 10) {
                    if (AppUtils.urlValidation(croppedImageFilePath)) {
                        imagePart = MultipartBody.Part.createFormData("visitor_pic", "", dummyReq);
                    } else {
                        // compressToFile can throw, for example on a missing file. The catch below
                        // then handles it.
                        compressedImageFile = new Compressor(getActivity()).compressToFile(new File(croppedImageFilePath));
                        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);
                        imagePart = MultipartBody.Part.createFormData("visitor_pic", compressedImageFile.getName(), fileReqBody);
                    }
                } else {
                    imagePart = MultipartBody.Part.createFormData("visitor_pic", "", dummyReq);
                }

                // Same rule as the photo, for the ID card under visitor_id_card.
                if (idCardImageFilePath.length() > 10) {
                    if (AppUtils.urlValidation(idCardImageFilePath)) {
                        imageIdCardPart = MultipartBody.Part.createFormData("visitor_id_card", "", dummyReq);
                    } else {
                        compressedIdCardImageFile = new Compressor(getActivity()).compressToFile(new File(idCardImageFilePath));
                        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedIdCardImageFile);
                        imageIdCardPart = MultipartBody.Part.createFormData("visitor_id_card", compressedIdCardImageFile.getName(), fileReqBody);
                    }
                } else {
                    imageIdCardPart = MultipartBody.Part.createFormData("visitor_id_card", "", dummyReq);
                }

                // Same rule as the photo, for the signature under visitor_sign_pic.
                if (signatureImageFilePath.length() > 10) {
                    if (AppUtils.urlValidation(signatureImageFilePath)) {
                        imageSignPart = MultipartBody.Part.createFormData("visitor_sign_pic", "", dummyReq);
                    } else {
                        compressedSignatureImageFile = new Compressor(getActivity()).compressToFile(new File(signatureImageFilePath));
                        RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedSignatureImageFile);
                        imageSignPart = MultipartBody.Part.createFormData("visitor_sign_pic", compressedSignatureImageFile.getName(), fileReqBody);
                    }
                } else {
                    imageSignPart = MultipartBody.Part.createFormData("visitor_sign_pic", "", dummyReq);
                }
                // Arguments must follow the presenter's parameter order. Most parts share the type
                // RequestBody, so a swap would still compile.
                declarationPresenter.doSubmitVisitorDetails(imagePart, imageSignPart, imageIdCardPart, visitorMobileNumber,
                        visitorFullName, visitorEmail, visitorCompanyName, visitorId,
                        visitorGuestCount, notifyEmployeeName,
                        notifyEmployeeId, notifyEmpCompanyId, locationId, purposeVisit, visitorFromLoc, visitorTemperature);
            } catch (Exception e) {
                // Any failure while building the request shows its message and lets the visitor
                // try again.
                showErrorMessage(e.getMessage());
                binding.sendNotify.setClickable(true);
            }
        } else {
            activity.resetApp();
        }
    }

    @Override
    public void onSubmitVisitorDetails(VisitorDetailsResponse visitorDetailsResponse) {
        // Only the exact message "success" counts as accepted.
        if (visitorDetailsResponse.getMessage().equals("success")) {
            // The appointment id is stored before moving to the success screen.
            sharedPrefsUtils.setStringPreference("appointmentId", visitorDetailsResponse.getAppointmentId());
            replaceFragment(new SuccessFragment(), true, null);
        } else {
            showErrorMessage("error");
            binding.sendNotify.setClickable(true);
        }
    }

    @Override
    public void handleException(Pair<Integer, String> error) {
        // A failed device check or submission lets the visitor send again.
        binding.sendNotify.setClickable(true);
        // This is also reached when the declaration fetch fails, so the button is made clickable
        // then too.
        super.handleException(error);
    }
}
