package engage.obeya.visitormanagement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;

import engage.obeya.visitormanagement.databinding.ActivityCaptureBinding;
import engage.obeya.visitormanagement.ui.base.BaseActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.DateUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import java.io.File;
import java.util.Date;

/**
 * Takes the visitor's selfie or ID card picture with the device's camera app, shows it and, on
 * accept, stores its path for the screen that opened this one. That screen moves on from its
 * onResume once it reads "flagValue" as true.
 */
public class CaptureActivity extends BaseActivity implements AppConstants {

    /**
     * Must match the authority of a declared FileProvider, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "engage.obeya.visitormanagement.fileprovider";
    /**
     * Bundle key under which photoPath survives recreation; it is written in onSaveInstanceState
     * and read in onCreateView.
     */
    private static final String PHOTO_PATH = "photoPath";
    private ViewDataBinding binding;
    private ActivityCaptureBinding captureBinding;
    private boolean isSelfie;
    private String photoPath;

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // getLayoutId gives activity_capture, so the generated binding is an
        // ActivityCaptureBinding.
        captureBinding = (ActivityCaptureBinding) binding;
        // Lets the layout call accept on this activity.
        captureBinding.setCaptureactivity(this);
        // HomeActivity.loadCaptureActivity puts the caller's bundle under EXTRA_INTENT.
        isSelfie = getIntent().getBundleExtra(Intent.EXTRA_INTENT).getBoolean(IS_SELFIE);
        // The layout's title is for the selfie.
        if (!isSelfie) {
            captureBinding.imageTitle.setText("Your National Id");
        }
        // When the activity is recreated while the camera app is open, the camera is not started
        // again; its result comes to the new instance, which needs the file's path.
        if (savedInstanceState == null) {
            takePicture();
        } else {
            photoPath = savedInstanceState.getString(PHOTO_PATH);
            // A missing file also has length 0, so nothing is shown until the camera has written
            // something.
            if (new File(photoPath).length() > 0) {
                showPicture();
            }
        }
    }

    /**
     * The camera app writes the picture into a file in this app's own files/Pictures folder,
     * named by its kind and the time, e.g. VMIMG_SELFIE_20240305143000.jpg, so a selfie and an ID
     * card never share a file; it reaches the file through the FileProvider
     * (res/xml/file_paths.xml).
     */
    private void takePicture() {
        File picturesDir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists; the result is not needed.
        picturesDir.mkdirs();
        File photoFile = new File(picturesDir, (isSelfie ? "VMIMG_SELFIE_" : "VMIMG_ID_")
                + DateUtils.convertDateToOtherFormat(new Date(), DateFormatterConstants.PHOTO_CAPTURED_DATE_TIME) + ".jpg");
        // Kept before the camera starts because the result intent is never read; showPicture and
        // accept both use this field.
        photoPath = photoFile.getPath();
        Uri photoUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Without this grant the camera app cannot write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, IntentConstants.REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left alone after the base class has seen them.
        if (requestCode == IntentConstants.REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK) {
                showPicture();
            } else {
                // Cancelled in the camera app: back to the screen that asked, which stays as it
                // was because "flagValue" is not set.
                finish();
            }
        }
    }

    /**
     * Picasso turns the picture by its EXIF orientation and scales it to the image view.
     */
    private void showPicture() {
        Picasso.get().load(new File(photoPath)).fit().centerInside().into(captureBinding.capturedIdImage);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even while the camera is still open, so a recreated instance can load the file it
        // writes.
        outState.putString(PHOTO_PATH, photoPath);
    }

    /**
     * Bound to the accept button: the path goes under the selfie or the ID card key, and the flag
     * tells the waiting screen that a picture was taken.
     */
    public void accept() {
        SharedPrefsUtils sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        // The stored value is a local file path, not an uploaded address.
        sharedPrefsUtils.setStringPreference(isSelfie ? VisitorPrefs.VISITOR_PHOTO_URL : VisitorPrefs.VISITOR_ID_CARD_URL, photoPath);
        sharedPrefsUtils.setBooleanPreference(VisitorPrefs.FLAG_VALUE, true);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }
}
