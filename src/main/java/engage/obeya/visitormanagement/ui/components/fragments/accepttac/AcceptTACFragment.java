/*
 * Shows the terms fetched for the stored location id, takes or shows the visitor's signature, then
 * sends the flow to photo capture, ID capture or the notify screen. The steps share state only
 * through SharedPrefsUtils keys: visitorSignatureUrl, isRequiredPhoto, isRequiredId, flagValue,
 * visitorPhotoUrl and visitorIdCardUrl. initViews starts the fetch, and onFetchTAC then chooses
 * between the signature pad and the saved image. next saves a new signature before initCamera
 * picks the following step. When the fragment resumes, onResume reads flagValue to continue after
 * capture.
 */
package engage.obeya.visitormanagement.ui.components.fragments.accepttac;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.apimodel.components.terms.TermsResponse;
import engage.obeya.visitormanagement.databinding.FragmentAccepttacBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.captureidcard.CaptureIdFragment;
import engage.obeya.visitormanagement.ui.components.fragments.vnotify.VNotifyFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.BitmapUtils;
import engage.obeya.visitormanagement.utils.DateUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class AcceptTACFragment extends BaseFragment implements AcceptTACContract.View, AppConstants {

    private AcceptTACPresenter acceptTACPresenter;
    /**
     * Cached so that onPrepareView inflates the layout and fetches terms only once; later view
     * creations return this same root.
     */
    private View rootView;
    private FragmentAccepttacBinding binding;
    private SharedPrefsUtils sharedPrefsUtils;
    private String terms;
    private HomeActivity activity;
    private Bitmap transparentSignatureBitmap;
    private ToolBarBinding toolBarBinding;
    /**
     * Folder named Visitor_Management_App under the public Pictures directory, where signature
     * PNGs are written.
     */
    private File mediaStorageDir;
    private String signatureImageFilePath;

    @Override
    protected void initializePresenter() {
        // acceptTACPresenter must be set before initViews runs, because initViews calls doFetchTAC
        // on it.
        acceptTACPresenter = new AcceptTACPresenter();
        acceptTACPresenter.setView(this);
        setBasePresenter(acceptTACPresenter);
    }

    @Override
    protected void initializeToolBar() {
        // The host must be a HomeActivity; any other host throws ClassCastException on this cast.
        activity = (HomeActivity) getActivity();
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);

        toolBarBinding.toolbarLeftImageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The toolbar's back icon does the same as the system back action.
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected android.view.View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_accepttac, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        // setAccepttacfragment exposes this fragment to the layout's binding expressions, so the
        // layout can call public methods such as next().
        binding.setAccepttacfragment(this);
        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        binding.next.setText(R.string.next);
        mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Visitor_Management_App");
        if (!mediaStorageDir.exists()) {
            // A failed mkdirs only shows a message; setup still continues and fetches the terms.
            if (!mediaStorageDir.mkdirs()) {
                showErrorMessage("failed to create directory");
            }
        }
        binding.termsText.setMovementMethod(new ScrollingMovementMethod());
        // The location id is saved as an integer and sent as its decimal string, with
        // AppConstants' DEFAULT_VALUE used when none was saved.
        acceptTACPresenter.doFetchTAC(String.valueOf(sharedPrefsUtils.getIntegerPreference("locationId", DEFAULT_VALUE)));
    }

    /**
     * With the pad visible, a non-empty signature is required; it is saved as a PNG and its path
     * is stored before moving on. With the pad hidden, a saved signature is already on screen, so
     * the flow goes straight to initCamera.
     */
    public void next() {
        if (binding.signaturePad.getVisibility() == android.view.View.VISIBLE) {
            if (!binding.signaturePad.isEmpty()) {
                transparentSignatureBitmap = binding.signaturePad.getSignatureBitmap();
                // The file name is the current time formatted as yyyyMMddHHmmss plus .png, so two
                // saves within the same second share one name.
                signatureImageFilePath = mediaStorageDir.getPath() + File.separator + DateUtils.convertDateToOtherFormat(new Date(), "yyyyMMddHHmmss") + ".png";
                try {
                    BitmapUtils.writeBitmapToFile(transparentSignatureBitmap, new File(signatureImageFilePath), 90);
                    // The path is stored only after the write succeeds, and a later onFetchTAC
                    // shows this file instead of the empty pad.
                    sharedPrefsUtils.setStringPreference("visitorSignatureUrl", signatureImageFilePath);
                    initCamera();
                } catch (IOException e) {
                    // A failed write shows the exception message, keeps the previous stored path
                    // and stays on this screen.
                    showErrorMessage(e.getMessage());
                }
            } else {
                showErrorMessage("signature required");
            }
        } else {
            initCamera();
        }

    }

    @Override
    public void onFetchTAC(TermsResponse response) {
        // Null terms show the no-results string; otherwise the text is rendered from HTML markup.
        terms = response.getTerms();
        if (terms != null) {
            binding.termsText.setText(Html.fromHtml(terms));
        } else {
            binding.termsText.setText(R.string.no_results_found);
        }
        // A stored value containing the text "null" counts as no signature and shows the empty
        // pad. Otherwise the pad is hidden, the saved signature is loaded into the image view and
        // the button shows the accept text.
        if (!sharedPrefsUtils.getStringPreference("visitorSignatureUrl").contains("null")) {
            setViewsVisibility(android.view.View.VISIBLE, android.view.View.GONE);
            // A signature saved here is a file path; a returning visitor's is a URL.
            String signatureUrl = sharedPrefsUtils.getStringPreference("visitorSignatureUrl");
            Picasso.get().load(AppUtils.urlValidation(signatureUrl) ? Uri.parse(signatureUrl) : Uri.fromFile(new File(signatureUrl))).into(binding.signImageView);
            binding.next.setText(R.string.accept);
        } else {
            setViewsVisibility(android.view.View.GONE, android.view.View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handler() binds to the current thread's Looper, the main thread here, and the check runs
        // 10 ms after resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sharedPrefsUtils.getBooleanPreference("flagValue", false)) {
                    // flagValue is reset before branching, so each time it is set to true it leads
                    // to at most one navigation.
                    sharedPrefsUtils.setBooleanPreference("flagValue", false);
                    // Navigation happens only when visitorPhotoUrl is non-empty; otherwise the
                    // flag is consumed and the screen stays.
                    if (!TextUtils.isEmpty(sharedPrefsUtils.getStringPreference("visitorPhotoUrl"))) {
                        // isRequiredId equal to "0" leads to ID capture; any other value clears
                        // visitorIdCardUrl and goes to the notify screen.
                        if (sharedPrefsUtils.getStringPreference("isRequiredId").equals("0")) {
                            replaceFragment(new CaptureIdFragment(), true, null);
                        } else {
                            sharedPrefsUtils.setStringPreference("visitorIdCardUrl", "");
                            replaceFragment(new VNotifyFragment(), true, null);
                        }
                    }
                }
            }
        }, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the presenter's disposeAll, the counterpart of the addDisposable call in
        // doFetchTAC, once the fragment is destroyed.
        acceptTACPresenter.disposeAll();
    }

    /**
     * Example: with isRequiredPhoto "1" and isRequiredId "0", "" is stored for isRequiredPhoto and
     * CaptureIdFragment opens. With isRequiredPhoto "0", the selfie capture opens through
     * HomeActivity and neither key changes.
     */
    private void initCamera() {
        if (sharedPrefsUtils.getStringPreference("isRequiredPhoto").equals("0")) {
            Bundle args = new Bundle();
            args.putBoolean("isSelfie", true);
            activity.loadCaptureActivity(args);
        } else {
            if (sharedPrefsUtils.getStringPreference("isRequiredId").equals("0")) {
                sharedPrefsUtils.setStringPreference("isRequiredPhoto", "");
                replaceFragment(new CaptureIdFragment(), true, null);
            } else {
                sharedPrefsUtils.setStringPreference("isRequiredPhoto", "");
                sharedPrefsUtils.setStringPreference("isRequiredId", "");
                replaceFragment(new VNotifyFragment(), true, null);
            }
        }
    }

    /**
     * The first argument sets the saved-signature image and the second sets the drawing pad;
     * callers pass VISIBLE and GONE in opposite slots, so only one of the two shows.
     */
    private void setViewsVisibility(int imageVisibility, int padVisibility) {
        binding.signImageView.setVisibility(imageVisibility);
        binding.signaturePad.setVisibility(padVisibility);
    }
}
