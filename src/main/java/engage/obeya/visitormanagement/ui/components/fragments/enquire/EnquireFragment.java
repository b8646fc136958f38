/*
 * Collects a visitor's enquiry (name, phone, email, company, plan and team size) and sends it
 * through EnquirePresenter in steps. Dropdown options are fetched when the view is first built.
 * submit validates the text fields and both dropdown picks, then asks for the device status by MAC
 * address. An authorised device makes onCheckDeviceStatus build and submit the Enquiry, and a
 * "success" reply swaps in SuccessEnquireFragment. Values read in submit are kept in fields and
 * reused when the reply arrives. Focus changes also run single-field checks that mark the field's
 * input layout and shake it.
 */
package engage.obeya.visitormanagement.ui.components.fragments.enquire;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.spinneroptions.SpinnerOptions;
import engage.obeya.visitormanagement.apimodel.components.spinneroptions.SpinnerOptionsResponse;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.databinding.FragmentEnquireBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.dto.enquiry.Enquiry;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.successenquire.SuccessEnquireFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;
import engage.obeya.visitormanagement.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnquireFragment extends BaseFragment implements EnquireContract.View, AppConstants {

    private FragmentEnquireBinding binding;
    /**
     * Cached root: onPrepareView builds the layout only while this is null, so a reused fragment
     * keeps its views and listeners and does not refetch the options.
     */
    private View rootView;
    private EnquirePresenter enquirePresenter;
    private ToolBarBinding toolBarBinding;
    private HomeActivity activity;
    private Animation shakeAnim;
    /**
     * Maps EnquiryValidation codes to the texts shown under a field; filled once in
     * loadValidationErrors before any listener or submit can validate.
     */
    private HashMap<Integer, String> errorMap;
    /**
     * Snapshots of the inputs: submit reads all four, and onCheckDeviceStatus later builds the
     * Enquiry from these stored values instead of rereading the views. The focus listener also
     * overwrites contactNumber and emailId with trimmed text. plan and teamSize stay null until an
     * item is clicked in the matching dropdown, and submit refuses to continue while either is
     * null.
     */
    private String fullName, contactNumber, emailId, companyName, plan, teamSize;
    private List<String> plansList, teamSizeList;
    private ArrayAdapter plansArray, teamSizeArray;

    /**
     * Creates the presenter, links it to this view and hands it to BaseFragment; initViews calls
     * enquirePresenter, so this must have run before the first onPrepareView.
     */
    @Override
    protected void initializePresenter() {
        enquirePresenter = new EnquirePresenter();
        enquirePresenter.setView(this);
        setBasePresenter(enquirePresenter);
    }

    /**
     * The cast means the host must be a HomeActivity. The tool bar is inflated without a parent
     * and handed to the activity; its left icon hides the keyboard before going back.
     */
    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(this.getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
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
        // Inflates and wires the views only on the first call; later calls return the same root.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enquire, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    /**
     * Passes the fragment to the layout binding, loads the shake animation and error texts, adds
     * focus validation, starts the options fetch and records dropdown picks. Each pick stores the
     * item's text, not its position.
     */
    private void initViews() {
        binding.setEnquirefragment(this);
        shakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        loadValidationErrors();
        setFocusForViews();
        enquirePresenter.doFetchSpinnerItems();
        binding.plansSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int pos, long id) {
                plan = parent.getItemAtPosition(pos).toString();
            }
        });
        binding.teamSize.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int pos, long id) {
                teamSize = parent.getItemAtPosition(pos).toString();
            }
        });
    }

    /**
     * Reads the four text fields untrimmed, then stops at the first failure in this order: a text
     * field, a missing plan, a missing team size. Only when all pass does it start the device
     * check, which continues in onCheckDeviceStatus.
     */
    public void submit() {
        fullName = binding.fullName.getText().toString();
        contactNumber = binding.phone.getText().toString();
        emailId = binding.email.getText().toString();
        companyName = binding.companyName.getText().toString();
        if (validateFields()) {
            if(plan == null){
                showErrorMessage(getString(R.string.select_plan));
            }else if(teamSize == null){
                showErrorMessage(getString(R.string.select_team_size));
            }else{
                enquirePresenter.doCheckDeviceStatus(AppUtils.getMacAddress());
            }
        }
    }

    /**
     * Clears every field's error first, so after the full check only the first failing field shows
     * a message; on success the tag is null and no field is marked.
     */
    private boolean validateFields() {
        binding.inputLayoutFullName.setError(null);
        binding.inputLayoutPhone.setError(null);
        binding.inputLayoutEmail.setError(null);
        binding.inputLayoutCompanyName.setError(null);
        // A null tag selects the full mode, which checks fields 0 to 3 in order as mandatory.
        Pair<String, Integer> result = validateUserProfile(null);
        updateUiAfterValidation(result.first, result.second);
        return result.second == VALIDATION_SUCCESS;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        enquirePresenter.disposeAll();
    }

    private void loadValidationErrors() {
        errorMap = new HashMap<>();
        errorMap.put(EnquiryValidation.FULL_NAME_REQ, getString(R.string.error_fname_req));
        errorMap.put(EnquiryValidation.CONTACT_NO_REQ, getString(R.string.error_mobile_req));
        errorMap.put(EnquiryValidation.CONTACT_NO_NOT_VALID, getString(R.string.error_mobile_not_valid));
        errorMap.put(EnquiryValidation.EMAIL_ID_REQ, getString(R.string.error_email_req));
        errorMap.put(EnquiryValidation.EMAIL_ID_NOT_VALID, getString(R.string.error_email_not_valid));
        errorMap.put(EnquiryValidation.COMPANY_REQ, getString(R.string.error_company_name_req));
    }

    private void setFocusForViews() {
        binding.fullName.setOnFocusChangeListener(onFocusChangeListener);
        binding.phone.setOnFocusChangeListener(onFocusChangeListener);
        binding.email.setOnFocusChangeListener(onFocusChangeListener);
        binding.companyName.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Validates the one field that changed focus, chosen by its tag string; untagged views are
     * ignored. The check is not mandatory here, so an empty field passes and its error is cleared,
     * and only phone and email format errors can appear. The result is computed on gaining focus
     * too, but the UI is updated only on losing it.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(android.view.View v, boolean hasFocus) {
            String tag = (String) v.getTag();
            if (tag != null) {
                contactNumber = binding.phone.getText().toString().trim();
                emailId = binding.email.getText().toString().trim();
                Pair<String, Integer> data = validateUserProfile(tag);
                if (!hasFocus) {
                    if (v instanceof TextInputEditText) {
                        // Trim spaces when focus is out.
                        TextInputEditText textInputEditText = (TextInputEditText) v;
                        // The check above saw the phone and email as trimmed here.
                        textInputEditText.setText(textInputEditText.getText().toString().trim());
                    }
                    updateUiAfterValidation(data.first, data.second);
                }
            }
        }
    };

    /**
     * @param tag to identify the field.
     * @return pair of field tag & specific error code.
     */
    private Pair<String, Integer> validateUserProfile(String tag) {
        // With tag null it walks ids 0 to 3 as mandatory and returns the first failure with its id
        // as the tag. A filled name and a bad phone give ("1", CONTACT_NO_NOT_VALID). If every
        // field passes, the tag stays null with VALIDATION_SUCCESS. With a tag it parses the id
        // and checks that field alone as optional; a non-numeric tag makes parseInt throw.
        int fieldId = 0;
        if (tag == null) {
            int errorCode = VALIDATION_FAILURE;
            do {
                errorCode = validateFields(fieldId, true);
                if (errorCode != VALIDATION_SUCCESS) {
                    tag = "" + fieldId;
                    break;
                }
            } while (++fieldId < 4);
            return new Pair<>(tag, errorCode);
        } else {
            fieldId = Integer.parseInt(tag);
            return new Pair<>(tag, validateFields(fieldId, false));
        }
    }

    /**
     * @param fieldId    is the field index, matching the view tag.
     * @param isMandatory to check given field is mandatory or not.
     * @return specific error code.
     */
    private int validateFields(int fieldId, boolean isMandatory) {
        boolean isEmpty = false;
        // Checks the stored value for the given id. isMandatory only adds the empty check; the
        // format checks for phone (1) and email (2) run whenever the value is non-empty. An id
        // outside 0 to 3 matches no case and returns VALIDATION_SUCCESS.
        switch (fieldId) {
            case 0:
                isEmpty = TextUtils.isEmpty(fullName);
                if (isMandatory && isEmpty) {
                    return EnquiryValidation.FULL_NAME_REQ;
                }
                break;
            case 1:
                isEmpty = TextUtils.isEmpty(contactNumber);
                if (isMandatory && isEmpty) {
                    return EnquiryValidation.CONTACT_NO_REQ;
                }
                if (!isEmpty && !ValidationUtils.isPhoneNumberValid(contactNumber)) {
                    return EnquiryValidation.CONTACT_NO_NOT_VALID;
                }
                break;
            case 2:
                isEmpty = TextUtils.isEmpty(emailId);
                if (isMandatory && isEmpty) {
                    return EnquiryValidation.EMAIL_ID_REQ;
                }
                if (!isEmpty && !ValidationUtils.isValidEmail(emailId)) {
                    return EnquiryValidation.EMAIL_ID_NOT_VALID;
                }
                break;
            case 3:
                isEmpty = TextUtils.isEmpty(companyName);
                if (isMandatory && isEmpty) {
                    return EnquiryValidation.COMPANY_REQ;
                }
                break;
        }
        return VALIDATION_SUCCESS;
    }

    private void updateUiAfterValidation(String tag, int errorCode) {
        // A null tag means the full check passed, so no field needs marking.
        if (tag == null) {
            return;
        }

        // Looks the field up by the same string that validateUserProfile built from its index, so
        // each field's view tag must be its index.
        android.view.View view = binding.getRoot().findViewWithTag(tag);
        setFieldError(view, errorCode);
    }

    /**
     * A success code clears the message; any other code sets its errorMap text on the enclosing
     * input layout and shakes the view.
     */
    private void setFieldError(android.view.View view, int errorCode) {
        if (view instanceof TextInputEditText) {
            // get the text input layout of the edit text through its parents
            ((CustomTextInputLayout) view.getParent().getParent())
                    .setError(errorCode == VALIDATION_SUCCESS ? null : errorMap.get(errorCode));
        }
        if (errorCode != VALIDATION_SUCCESS) {
            view.startAnimation(shakeAnim);
        }
    }

    @Override
    public void onSubmitEnquiryDetails(VisitorDetailsResponse response) {
        String message = response.getMessage();
        // Only an exact "success" message counts as done; any other message text is shown as the
        // error.
        if (message.equals("success")) {
            replaceFragment(new SuccessEnquireFragment(), false, null);
        } else {
            showErrorMessage(message);
        }
    }

    @Override
    public void onFetchSpinnerItems(SpinnerOptionsResponse response) {
        SpinnerOptions options = response.getSpinnerOptions();
        plansList = options.getPlans();
        teamSizeList = options.getTeamsize();
        // A null list leaves that dropdown without an adapter, so nothing can be picked and submit
        // keeps stopping at the matching select message.
        if(plansList != null) {
            plansArray = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, plansList);
            plansArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.plansSpinner.setAdapter(plansArray);
        }
        if(teamSizeList != null){
            teamSizeArray = new ArrayAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, teamSizeList);
            teamSizeArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.teamSize.setAdapter(teamSizeArray);
        }
    }

    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse response) {
        // An authorised device turns the stored inputs into the Enquiry; otherwise the screen is
        // left through back and nothing is submitted.
        if (response.getStatus().getDeviceAuthorized()) {
            Enquiry enquiryDetailsRequest = new Enquiry();
            enquiryDetailsRequest.setName(fullName);
            enquiryDetailsRequest.setCompanyName(companyName);
            enquiryDetailsRequest.setMobile(contactNumber);
            enquiryDetailsRequest.setEmail(emailId);
            // The location id comes from the login preferences, falls back to DEFAULT_VALUE, and
            // is sent as a string.
            enquiryDetailsRequest.setLocationId(String.valueOf(SharedPrefsUtils.loginProvider()
                    .getIntegerPreference("locationId", DEFAULT_VALUE)));
            // The options list has a fixed order: plan first, then team size.
            ArrayList<String> optionsList = new ArrayList<>();
            optionsList.add(plan);
            optionsList.add(teamSize);
            enquiryDetailsRequest.setOptionsList(optionsList);
            enquirePresenter.doSubmitEnquiryDetails(enquiryDetailsRequest);
        } else {
            activity.onBackPressed();
        }
    }
}
