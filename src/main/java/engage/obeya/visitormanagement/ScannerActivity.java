/*
 * Reads a QR code with the camera. When the code's text carries the _VISITOR_6969_ marker, it
 * saves the part before the marker under the qrScannedValue preference and leaves the screen.
 * onCreateView binds the layout and hands this activity to it, then init swaps the content for a
 * ZXingScannerView with a prompt laid over it. The camera starts in onResume and stops in onPause.
 * Each decoded result arrives in handleResult, which either stores the value and exits or shows an
 * error and resumes scanning.
 */
package engage.obeya.visitormanagement;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.zxing.Result;

import engage.obeya.visitormanagement.databinding.ActivityScannerBinding;
import engage.obeya.visitormanagement.ui.base.BaseActivity;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    private ActivityScannerBinding captureBinding;
    private ViewDataBinding binding;
    private View rootView;
    private ZXingScannerView zXingScannerView;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Both fields hold the same binding object. The cast holds because getLayoutId returns
        // activity_scanner, for which the mapper builds an ActivityScannerBindingImpl.
        captureBinding = (ActivityScannerBinding) binding;
        captureBinding.setScanneractivity(this);
        rootView = binding.getRoot();
init();
    }

    private void init() {
        zXingScannerView = new ZXingScannerView(ScannerActivity.this);
        // This replaces the bound layout with the scanner view as the activity's content, so the
        // prompt added below sits on top of the camera preview.
        setContentView(zXingScannerView);
        zXingScannerView.setResultHandler(this);
        zXingScannerView.setAutoFocus(true);

        ViewGroup content = findViewById(android.R.id.content);
        TextView textView = new TextView(this);
        textView.setText("Please scan your QR");
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Layout margins are in pixels, so the prompt's distance from the top varies with screen
        // density.
        params.topMargin = 150;
        content.addView(textView, params);
    }

    @Override
    protected void initializePresenter() {

    }
    @Override
    public void handleResult(Result result) {
        // Example: the text "A12_VISITOR_6969_xyz" splits into "A12" and "xyz", and only "A12" is
        // stored.
        if (result.getText().contains("_VISITOR_6969_")){
            String [] value =result.getText().split("_VISITOR_6969_");
            SharedPrefsUtils.loginProvider().setStringPreference("qrScannedValue",value[0]);
            onBackPressed();
        }else {
            showErrorMessage(getString(R.string.invalid_qr));
            // The view stops its preview before handing on a result, so it is resumed here to read
            // the next code.
            zXingScannerView.resumeCameraPreview(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Camera id 1 is passed to startCamera instead of the no-argument default; it starts here
        // so that it comes back after onPause.
        zXingScannerView.startCamera(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        zXingScannerView.stopCamera();
    }
@Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }
}
