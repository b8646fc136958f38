/*
 * Lets a visitor pick the employee they came to see and enter a visit purpose, then either hands
 * off to a health declaration screen or submits the visit itself. Typing three or more characters
 * in the name field runs a debounced employee search. Tapping a result stores it in usersList and
 * employeeName and sets isCustomClick, so further text changes stop searching. On send, both
 * values are validated, and a stored preference read once at setup chooses the path. The submit
 * path first asks the presenter for a device check and builds the multipart upload only once the
 * device is authorized.
 */
package engage.obeya.visitormanagement.ui.components.fragments.vnotify;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.devicestatus.DeviceStatusResponse;
import engage.obeya.visitormanagement.apimodel.components.searchusers.SearchUsersResponse;
import engage.obeya.visitormanagement.apimodel.components.searchusers.UsersList;
import engage.obeya.visitormanagement.apimodel.components.visitordetails.VisitorDetailsResponse;
import engage.obeya.visitormanagement.callbacks.CustomCallbacks;
import engage.obeya.visitormanagement.custom.views.CustomTextInputLayout;
import engage.obeya.visitormanagement.databinding.FragmentVnotifyBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.adapter.UsersSearchAdapter;
import engage.obeya.visitormanagement.ui.components.fragments.healthdeclaration.HealthDeclarationFragment;
import engage.obeya.visitormanagement.ui.components.fragments.success.SuccessFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description: Provides a Visit purpose and user details fields
 */
public class VNotifyFragment extends BaseFragment implements VNotifyContract.View, AppConstants,CustomCallbacks {

    private FragmentVnotifyBinding binding;
    /**
     * Cached so that a recreated view reuses the same inflated layout and initViews runs only once
     * per fragment instance.
     */
    private View rootView;
    private Animation shakeAnim;
    /**
     * Maps the two validation codes to their messages; setFieldError looks the error text up here.
     */
    private HashMap<Integer, String> errorMap;
    private VNotifyPresenter notifyPresenter;
    private String purposeOfVisit;
    /**
     * Set only from a picked search result and cleared by the delete key. Validation tests this
     * value, not the field text, so a typed but unpicked name does not pass.
     */
    private String employeeName;
    private HomeActivity activity;
    /**
     * Current text-change subscription, disposed before a new one is made so that two never search
     * at once.
     */
    private DisposableObserver<TextViewAfterTextChangeEvent> observer;
    /**
     * userSearchList holds the latest server results and is indexed by adapter position in
     * onCustomClick; userSearches is only the empty list the adapter starts with.
     */
    private List<UsersList> userSearchList,userSearches;
    private UsersSearchAdapter usersSearchAdapter;
    /**
     * isCustomClick is true from a pick until the next delete key, and while it is set text
     * changes hide the results instead of searching. isNotifyUser selects the submit path and is
     * set once in initViews.
     */
    private boolean isCustomClick=false,isNotifyUser=false;
    /**
     * The picked employee, whose id and company id go to preferences or into the upload.
     */
    private UsersList usersList;
    private ToolBarBinding toolBarBinding;
    /**
     * Paths or URLs of the visitor's photo, ID card and signature, read from preferences at submit
     * time.
     */
    private String croppedImageFilePath,idCardImageFilePath,signatureImageFilePath;
    private SharedPrefsUtils sharedPrefsUtils;
    /**
     * Compressed copies of local images that become the file parts of the upload.
     */
    private File compressedImageFile,compressedIdCardImageFile,compressedSignatureImageFile;

    /**
     * Creates the presenter and links it to this view; search, device check and submission results
     * come back through the View callbacks below.
     */
    @Override
    protected void initializePresenter() {
        notifyPresenter = new VNotifyPresenter();
        notifyPresenter.setView(this);
        setBasePresenter(notifyPresenter);
    }

    @Override
    protected void initializeToolBar() {
        // The cast requires the host activity to be a HomeActivity, which also supplies the
        // toolbar, back handling, keyboard hiding and app reset.
        this.activity = (HomeActivity) getActivity();
        // Inflated with no parent because HomeActivity places the toolbar itself through
        // replaceToolBar.
        this.toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and initializes only on the first call; later calls return the cached view with
        // its listeners and search subscription intact.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vnotify, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;

    }

    private void initViews() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding.setVnotifyfragment(this);
        shakeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        loadValidationErrors();
        setFocusForViews();
        sharedPrefsUtils=SharedPrefsUtils.loginProvider();

        // A stored value of "0" means this screen only collects data and hands off with a Next
        // button. Any other value makes this screen send the notification itself.
        if(sharedPrefsUtils.getStringPreference("isCovidDeclaration").equals("0")){
            binding.sendNotify.setText(R.string.next);
        }else {
            isNotifyUser=true;
            binding.sendNotify.setText(R.string.send_notify);
        }
        userSearches = new ArrayList<>();
        userSearchList= new ArrayList<>();
        binding.searchResults.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.searchResults.setHasFixedSize(true);
        // The adapter calls back into onCustomClick on this fragment when a result is tapped.
        usersSearchAdapter = new UsersSearchAdapter(getActivity(), userSearches, this);
        binding.searchResults.setAdapter(usersSearchAdapter);
        setObservableForEmployeeName(binding.employeeName);
        binding.employeeName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Editing the name after a pick clears the pick and its flag so that searching
                // starts again. The listener returns false so the delete key is still handled
                // normally.
                if(keyCode == KeyEvent.KEYCODE_DEL) {
                    isCustomClick=false;
                    employeeName=null;
                }
                return false;
            }
        });
    }

    /**
     * Text changes are debounced by 300 ms, so typing "Ann" quickly produces one event of length 3
     * and one search for "Ann". debounce emits on a background scheduler, hence observeOn before
     * touching views. A search runs only while no result is picked and the text has more than two
     * characters; otherwise the list is hidden. Calling this again disposes the old observer
     * first.
     */
    private void setObservableForEmployeeName(final EditText editText) {
        if (observer != null) {
            observer.dispose();
        }
        observer = new DisposableObserver<TextViewAfterTextChangeEvent>() {
            @Override
            public void onNext(TextViewAfterTextChangeEvent textViewAferTextChangeEvent) {
                if (!isCustomClick) {
                    if (editText.getText().length() > 2) {
                        if ( userSearchList != null) {
                            userSearchList.clear();
                        }
                        notifyPresenter.doSearchEmployee(editText.getText().toString());
                        // Raised above its sibling views so the list overlays the form.
                        binding.searchResults.bringToFront();
                        binding.searchResults.setVisibility(View.VISIBLE);
                    } else {
                        binding.searchResults.setVisibility(View.GONE);
                    }
                }else {
                    binding.searchResults.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        RxTextView.afterTextChangeEvents(editText).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Validation Errors
     */
    private void loadValidationErrors() {
        // Keys are the two codes validateFields can return on failure.
        errorMap = new HashMap<>();
        errorMap.put(VNotifyValidation.EMPLOYEE_NAME_REQ, getString(R.string.error_employee_req));
        errorMap.put(VNotifyValidation.VISIT_PURPOSE_REQ, getString(R.string.error_visit_purpose_req));

    }

    private void setFocusForViews() {
        // Both fields share one listener, which tells them apart by their view tags.
        binding.employeeName.setOnFocusChangeListener(onFocusChangeListener);
        binding.visitPurpose.setOnFocusChangeListener(onFocusChangeListener);

    }

    /**
     * On focus loss, a tagged field's text is trimmed and written back, then its error is cleared.
     * With a tag, validateUserProfile calls validateFields with shouldFocus false, which always
     * returns VALIDATION_SUCCESS, so errors are set only by the full check in sendNotify. Trimming
     * the name field also fires a text change, which can start another search if nothing was
     * picked.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Tags must be "0" or "1" because validateUserProfile parses them as field indexes; an
            // untagged view is ignored.
            final String tag = (String) v.getTag();
            if (tag != null) {
                Pair<String, Integer> result = validateUserProfile(tag);
                if (!hasFocus) {
                    if(v instanceof TextInputEditText) {
                        TextInputEditText editField = (TextInputEditText) v ;
                        String value = editField.getText().toString().trim();
                        editField.setText(value);
                    }
                    updateUiAfterValidation(result.first, result.second);
                }
            }
        }
    };

    /**
     * With a null tag, fields 0 then 1 are checked strictly, and the index of the first failure
     * becomes the tag. For example, a picked name and an empty purpose give ("1",
     * VISIT_PURPOSE_REQ). If both pass, the tag stays null with VALIDATION_SUCCESS. With a given
     * tag, only that field is checked, leniently.
     */
    private Pair<String, Integer> validateUserProfile(String tag) {
        int errorCode = VALIDATION_FAILURE;
        if (tag == null) {
            for (int i = 0; i < 2; i++) {
                errorCode = validateFields(i, true);
                if (errorCode != VALIDATION_SUCCESS) {
                    tag = String.valueOf(i);
                    break;
                }
            }
        } else {
            errorCode = validateFields(Integer.parseInt(tag), false);
        }
        return new Pair<>(tag, errorCode);
    }

    /**
     * Checks the stored fields, not the views. Emptiness counts as an error only when shouldFocus
     * is true, and an index other than 0 or 1 always passes.
     */
    private int validateFields(int id, boolean shouldFocus) {
        boolean isEmpty;
        switch (id)
        {
            case 0:
                isEmpty = TextUtils.isEmpty(employeeName);
                if( shouldFocus && isEmpty )
                {
                    return VNotifyValidation.EMPLOYEE_NAME_REQ;
                }
                break;
            case 1:
                isEmpty = TextUtils.isEmpty(purposeOfVisit);
                if( shouldFocus && isEmpty )
                {
                    return VNotifyValidation.VISIT_PURPOSE_REQ;
                }
                break;
        }
        return VALIDATION_SUCCESS;
    }

    private void updateUiAfterValidation(String tag, int errorCode) {
        // A null tag means every field passed, so there is no view to mark.
        if (tag == null) {
            return;
        }
        View invalidView = binding.getRoot().findViewWithTag(tag);
        setFieldError(invalidView, errorCode);
    }

    private void setFieldError(View view, int errorCode) {
        if( view instanceof TextInputEditText )
        {
            // Assumes the text field sits two levels inside a CustomTextInputLayout; any other
            // nesting fails this cast.
            CustomTextInputLayout inputLayout = (CustomTextInputLayout) view.getParent().getParent();
            inputLayout.setError(errorCode == VALIDATION_SUCCESS ? null : errorMap.get(errorCode));
        }
        if (errorCode != VALIDATION_SUCCESS) {
            // Shakes the failed view whether or not it is a text field.
            view.startAnimation(shakeAnim);
        }
    }

    private boolean validateFields() {
        // Both errors are cleared first because only the first failing field gets marked again.
        binding.inputLayoutEmployeeName.setError(null);
        binding.inputLayoutVisitPurpose.setError(null);
        Pair<String, Integer> result = validateUserProfile(null);
        updateUiAfterValidation(result.first, result.second);
        return result.second == VALIDATION_SUCCESS;
    }

    public void sendNotify(){
        // Read from the view at tap time, whereas employeeName comes from the picked result.
        purposeOfVisit = binding.visitPurpose.getText().toString();
        if (validateFields()) {
            // The submit path needs device authorization first; the other path only stores the
            // choices for the next screen.
            if(isNotifyUser) {
                AppUtils.shortToast(getActivity(),getString(R.string.sending_notification));
                // Disabled so a second tap cannot start a second device check and submission while
                // one is in flight; a failure or refusal enables it again.
                binding.sendNotify.setClickable(false);
                notifyPresenter.doCheckDeviceStatus(AppUtils.getMacAddress());
            }else {
                // usersList is set here because employeeName can only be non-empty after
                // onCustomClick has stored a pick.
                sharedPrefsUtils.setStringPreference("notifyEmployeeId",usersList.getId());
                sharedPrefsUtils.setStringPreference("notifyEmployeeCompanyId",usersList.getCompanyId());
                sharedPrefsUtils.setStringPreference("notifyEmployeeName",employeeName);
                sharedPrefsUtils.setStringPreference("purposeVisit",purposeOfVisit);
                replaceFragment(new HealthDeclarationFragment(),true,null);
            }
        }
    }

    /**
     * pos indexes userSearchList. The text is replaced and the cursor moved to its end. The
     * resulting text-change events reach the debounced observer 300 ms later, after isCustomClick
     * has been set, so they hide the list rather than searching again.
     */
    @Override
    public void onCustomClick(int pos) {
        activity.hideKeyboard(getActivity());
        usersList = userSearchList.get(pos);
        binding.employeeName.setText("");
        employeeName= usersList.getName();
        binding.employeeName.setText(employeeName);
        binding.employeeName.setSelection(employeeName.length());
        isCustomClick = true;
    }

    @Override
    public void onSearchEmployee(SearchUsersResponse response) {
            // The field is replaced even by a null list, while the adapter is updated only with a
            // non-null one.
            userSearchList= response.getUsersList();
            if(userSearchList != null) {
                usersSearchAdapter.setData(userSearchList);
            }
    }

    @Override
    public void onSubmitVisitorDetails(VisitorDetailsResponse response) {

        // Only an exact "success" message counts; it saves the appointment id and host company id
        // and moves to SuccessFragment. Anything else shows a generic error and re-enables the
        // button.
        if(response.getMessage().equals("success")){
            sharedPrefsUtils.setStringPreference("appointmentId",response.getAppointmentId());
            sharedPrefsUtils.setStringPreference("notifyEmployeeCompanyId",usersList.getCompanyId());
            replaceFragment(new SuccessFragment(),true,null);
        }else {
            showErrorMessage("error");
            binding.sendNotify.setClickable(true);
        }
    }

    @Override
    public void handleException(Pair<Integer, String> error) {
        // A failed device check or submission lets the visitor send again.
        binding.sendNotify.setClickable(true);
        // Search failures from the presenter also arrive here, so they re-enable the button too.
        super.handleException(error);
    }

    /**
     * An unauthorized device resets the app through HomeActivity. For an authorized one, each text
     * field of the visit is wrapped as a form part, mostly read from preferences plus this
     * screen's purpose and picked employee. Three image parts are then built, and the presenter
     * uploads them all. Any exception while building, such as a failed compression, shows its
     * message and re-enables the button.
     */
    @Override
    public void onCheckDeviceStatus(DeviceStatusResponse response) {
        if(response.getStatus().getDeviceAuthorized()) {
            try {
                RequestBody visitorMobNumber;
                RequestBody visitorName;
                RequestBody visitorEmail;
                RequestBody visitorCompName;
                RequestBody visitorId;
                RequestBody mGuestCount;
                RequestBody kLocationId;
                RequestBody visitorFromLocation;
                RequestBody mPurpose;
                RequestBody mVisitorHostName;
                RequestBody mEmployeeId;
                RequestBody mCompanyId;

                visitorMobNumber = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorMobileNumber"));
                visitorName = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorFullName"));
                visitorEmail = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorEmailId"));
                visitorCompName = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorCompanyName"));
                visitorId = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorId"));
                mGuestCount = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorGuestCount"));
                // The location id is stored as an integer and sent as its decimal text, falling
                // back to DEFAULT_VALUE when unset.
                kLocationId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId",DEFAULT_VALUE)));
                visitorFromLocation = RequestBody.create(MediaType.parse("multipart/form-data"), sharedPrefsUtils.getStringPreference("visitorFromLocation"));
                mPurpose = RequestBody.create(MediaType.parse("multipart/form-data"), purposeOfVisit);
                mVisitorHostName = RequestBody.create(MediaType.parse("multipart/form-data"), employeeName);
                mEmployeeId = RequestBody.create(MediaType.parse("multipart/form-data"), usersList.getId());
                mCompanyId = RequestBody.create(MediaType.parse("multipart/form-data"), usersList.getCompanyId());

                croppedImageFilePath = sharedPrefsUtils.getStringPreference("visitorPhotoUrl");
                idCardImageFilePath = sharedPrefsUtils.getStringPreference("visitorIdCardUrl");
                signatureImageFilePath = sharedPrefsUtils.getStringPreference("visitorSignatureUrl");
                // The host name is saved before the upload starts, whatever its outcome.
                sharedPrefsUtils.setStringPreference("hostName",employeeName);

                MultipartBody.Part croppedImagePart;
                MultipartBody.Part idCardImagePart;
                MultipartBody.Part signatureImagePart;
                // One empty body is shared by every placeholder part.
                RequestBody emptyRequestFile = RequestBody.create(MediaType.parse("multipart/form-data"), "");

                 /* Profile Photo*/

                if(croppedImageFilePath.length()> 10) {
                    if (AppUtils.urlValidation(croppedImageFilePath)) {
                        croppedImagePart = MultipartBody.Part.createFormData("visitor_pic", "", emptyRequestFile);
                    }else {
                        // Compression runs synchronously on the calling thread before the request
                        // is made.
                        compressedImageFile = new Compressor(getActivity()).compressToFile(new File(croppedImageFilePath));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);
                        croppedImagePart = MultipartBody.Part.createFormData("visitor_pic", compressedImageFile.getName(), requestFile);
                    }
                }else {
                    croppedImagePart = MultipartBody.Part.createFormData("visitor_pic", "", emptyRequestFile);
                }

                /* Id card*/

                if(idCardImageFilePath.length()> 10) {
                    if(AppUtils.urlValidation(idCardImageFilePath)){
                        idCardImagePart = MultipartBody.Part.createFormData("visitor_id_card", "", emptyRequestFile);
                    }else {
                        compressedIdCardImageFile = new Compressor(getActivity()).compressToFile(new File(idCardImageFilePath));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedIdCardImageFile);
                        idCardImagePart = MultipartBody.Part.createFormData("visitor_id_card", compressedIdCardImageFile.getName(), requestFile);
                    }
                }else {
                    idCardImagePart = MultipartBody.Part.createFormData("visitor_id_card", "", emptyRequestFile);
                }

                /* Signature */

                if(signatureImageFilePath.length()> 10) {
                    if(AppUtils.urlValidation(signatureImageFilePath)){
                        signatureImagePart = MultipartBody.Part.createFormData("visitor_sign_pic", "", emptyRequestFile);
                    }else {
                        compressedSignatureImageFile = new Compressor(getActivity()).compressToFile(new File(signatureImageFilePath));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedSignatureImageFile);
                        signatureImagePart = MultipartBody.Part.createFormData("visitor_sign_pic", compressedSignatureImageFile.getName(), requestFile);
                    }
                }else {
                    signatureImagePart = MultipartBody.Part.createFormData("visitor_sign_pic", "", emptyRequestFile);
                }

                // The presenter takes the photo, then the signature, then the ID card, which is
                // not the order the parts are built in here. The final temperature argument is
                // null.
                notifyPresenter.doSubmitVisitorDetails(croppedImagePart,signatureImagePart,
                        idCardImagePart,visitorMobNumber,visitorName,visitorEmail,
                        visitorCompName,visitorId,mGuestCount,
                        mVisitorHostName,mEmployeeId,mCompanyId,kLocationId,mPurpose,visitorFromLocation,null);

            } catch (Exception e) {
                showErrorMessage(e.getMessage());
                binding.sendNotify.setClickable(true);
            }
        }else {
            activity.resetApp();
        }
    }
}
