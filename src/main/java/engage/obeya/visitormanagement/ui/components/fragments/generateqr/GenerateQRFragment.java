/*
 * Shows a visitor badge filled from values kept in shared preferences: name, host, the current
 * date and time, a photo and a QR code of the appointment id. It can then print that badge to a
 * Bluetooth label printer. The view is inflated once in onPrepareView, which calls initViews to
 * fill it. When print() is called, it saves a snapshot of the badge layout as a PNG file. A worker
 * thread then sends that file to the printer and posts the outcome back to the main thread. Either
 * outcome clears the stored preferences and returns to the home screen.
 */
package engage.obeya.visitormanagement.ui.components.fragments.generateqr;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brother.ptouch.sdk.LabelInfo;
import com.brother.ptouch.sdk.Printer;
import com.brother.ptouch.sdk.PrinterInfo;
import com.brother.ptouch.sdk.PrinterStatus;
import com.google.zxing.common.BitMatrix;
import com.squareup.picasso.Picasso;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.databinding.FragmentGenerateQrBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.BitmapUtils;
import engage.obeya.visitormanagement.utils.DateUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class GenerateQRFragment extends BaseFragment implements GenerateQRContract.View, AppConstants {

    /**
     * Cached root view; once set, later onPrepareView calls return it without inflating or filling
     * the views again.
     */
    private View rootView;
    private FragmentGenerateQrBinding binding;

    private Bundle bundle;
    private GenerateQRPresenter qrPresenter;
    private ToolBarBinding toolBarBinding;
    private HomeActivity activity;

    /**
     * Printer Bluetooth address from the fragment arguments; it stays null when no arguments were
     * given.
     */
    private String printerMacAddress;
    private Bitmap printImageBitmap;
    /**
     * Path of the snapshot written in print(), later read by the worker thread that prints it.
     */
    private String printImageFilePath;
    private File mediaStorageDir;

    private SharedPrefsUtils sharedPrefsUtils;
    private String visitorImage;
    private Bitmap visitorBitmap;
    private BitMatrix bitMatrix;

    @Override
    protected void initializePresenter() {

        // Attaches this fragment as the presenter's view, then registers the presenter with the
        // base fragment.
        qrPresenter = new GenerateQRPresenter();
        qrPresenter.setView(this);
        setBasePresenter(qrPresenter);
    }

    @Override
    protected void initializeToolBar() {

        // The host activity must be a HomeActivity, or this cast throws a ClassCastException.
        activity = (HomeActivity) getActivity();
        // The toolbar is inflated with no parent and handed to the activity, which swaps it in;
        // the left image is hidden on this screen.
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);

        activity.replaceToolBar(toolBarBinding.toolbar, false);
        toolBarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.alabaster));
        toolBarBinding.toolbarLeftImageView.setVisibility(View.GONE);
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView == null) {

            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_generate_qr, container, false);
            rootView = binding.getRoot();

            initViews();
        }

        return rootView;
    }

    private void initViews() {

        binding.setGenerateqrfragment(this);

        // Arguments are optional; without them the printer address stays null.
        bundle = getArguments();
        if (bundle != null) {
            printerMacAddress = bundle.getString("printerMacAddress");
        }

        sharedPrefsUtils = SharedPrefsUtils.loginProvider();
        // The photo value may be a web address or a local file path; the check below picks the
        // loader.
        visitorImage = SharedPrefsUtils.loginProvider().getStringPreference("visitorPhotoUrl");

        binding.visitorName.setText(sharedPrefsUtils.getStringPreference("visitorFullName"));
        binding.hostName.setText(String.format("Host: %1$s", sharedPrefsUtils.getStringPreference("hostName")));
        // Both parts come from the current time: month, day and year, then 12-hour time with an
        // AM/PM marker.
        binding.checkinDateTime.setText(String.format("%1$s - %2$s", DateUtils.convertMillisToStringFormat(System.currentTimeMillis(), "MMM dd yyyy"), DateUtils.convertMillisToStringFormat(System.currentTimeMillis(), "hh:mm a")));

        int generateImageId = 1;
        String qr = generateImageId + "_VISITOR_6969_";

        bitMatrix = AppUtils.generateQrBitMatrix(qr);

        if (!TextUtils.isEmpty(visitorImage)) {

            // Web addresses load asynchronously through Picasso; any other value is decoded as a
            // file on the device.
            if (AppUtils.urlValidation(visitorImage)) {

                Picasso.get().load(visitorImage).into(binding.visitorImg);
            } else {

                visitorBitmap = BitmapFactory.decodeFile(visitorImage);

                // ImageRotate reads visitorBitmap, so the decode above must happen first; it
                // returns it unturned if the EXIF data cannot be read.
                visitorBitmap = ImageRotate(visitorImage);

                // This scale factor makes the longer side 1280 px. A 2560×1920 photo gives 2.0 and
                // becomes 1280×960, while a 640×480 one gives 0.5 and is enlarged to the same
                // size.
                float bitmapSize = Math.max(visitorBitmap.getWidth(), visitorBitmap.getHeight()) / 1280F;

                visitorBitmap = Bitmap.createScaledBitmap(visitorBitmap, (int) (visitorBitmap.getWidth() / bitmapSize), (int) (visitorBitmap.getHeight() / bitmapSize), true);

                binding.visitorImg.setImageBitmap(visitorBitmap);
            }
        }

        // The QR content is the stored appointment id with a fixed suffix appended; this matrix is
        // the one drawn below.
        bitMatrix = AppUtils.generateQrBitMatrix(sharedPrefsUtils.getStringPreference("appointmentId").concat("_VISITOR_6969_"));

        int qrHeight = bitMatrix.getHeight();
        int qrWidth = bitMatrix.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.RGB_565);

        // Each matrix module becomes one pixel, black when set and white otherwise, so the bitmap
        // is exactly as large as the matrix.
        for (int x = 0; x < qrWidth; x++) {
            for (int y = 0; y < qrHeight; y++) {
                bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        binding.qrImage.setImageBitmap(bitmap);
    }

    /**
     * The badge layout must already be drawn, because the snapshot is taken from its drawing
     * cache.
     */
    public void print() {

        AppUtils.shortToast(getActivity(), "Printing initialized..");

        // With the drawing cache on, the layout's current rendering is copied into a separate
        // bitmap, so the printed badge matches what is shown.
        binding.qrLayout.setDrawingCacheEnabled(true);
        printImageBitmap = Bitmap.createBitmap(binding.qrLayout.getDrawingCache());

        // Snapshots go to a folder in the shared Pictures directory; if that folder cannot be
        // created, an error is shown and execution still continues to the write below.
        mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_PICTURES), "Visitor_Management_App");

        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {

            showErrorMessage("failed to create directory");
        }

        // A timestamp to the second keeps each file name distinct: VMIMG_PQRI_ followed by
        // fourteen digits and .png.
        printImageFilePath = mediaStorageDir.getPath() + File.separator + "VMIMG_PQRI_" + DateUtils.convertDateToOtherFormat(new Date(),
                "yyyyMMddHHmmss") + ".png";

        try {

            // The file must be complete before the worker thread starts, because the printer reads
            // it by path.
            BitmapUtils.writeBitmapToFile(printImageBitmap, new File(printImageFilePath), 90);

            // Printer communication runs off the main thread so the screen is not held while the
            // job is sent.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    Printer printer = new Printer();

                    // Create setting object.
                    PrinterInfo printerInfo = new PrinterInfo();

                    // Set printer model you use.
                    printerInfo.printerModel = PrinterInfo.Model.QL_820NWB;

                    // Set port you use.
                    printerInfo.port = PrinterInfo.Port.BLUETOOTH ;

                    // Set the mac address of the paired printer.
                    printerInfo.macAddress = printerMacAddress;

                    // Set print mode.
                    printerInfo.printMode = PrinterInfo.PrintMode.FIT_TO_PAGE;
                    printerInfo.numberOfCopies = 1;
                    // The label size is passed as the ordinal of the SDK's label enum; portrait
                    // orientation plus the two cut flags set how each label is laid out and cut.
                    printerInfo.labelNameIndex = LabelInfo.QL700.W62RB.ordinal();
                    printerInfo.orientation = PrinterInfo.Orientation.PORTRAIT;
                    printerInfo.isAutoCut = true;
                    printerInfo.isCutAtEnd = true;

                    // Set printer setting object.
                    printer.setPrinterInfo(printerInfo);

                    // The device's default Bluetooth adapter is given to the printer before
                    // communication starts. printFile returns a status whose error code decides
                    // which message is shown.
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

                    printer.setBluetooth(adapter);
                    printer.startCommunication();
                    PrinterStatus status = printer.printFile(printImageFilePath);

                    final PrinterInfo.ErrorCode errorCode = status.errorCode;

                    // Toasts and fragment changes need the main thread, so both outcomes are
                    // posted to the main looper. Each outcome then returns to home; a failure also
                    // shows the error code name.
                    if (errorCode != PrinterInfo.ErrorCode.ERROR_NONE) {

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                AppUtils.shortToast(getActivity(), "Printer error : " + errorCode);
                                redirectToHome();
                            }
                        });
                    } else {

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                AppUtils.shortToast(getActivity(), "Please collect your badge.");
                                redirectToHome();
                            }
                        });
                    }

                    // Communication ends on the worker thread once the result is posted, whatever
                    // the outcome; the posted runnable may run before or after this call.
                    printer.endCommunication();
                }
            });

            thread.start();

        } catch (Exception e) {
            showErrorMessage(e.getMessage());
        }
    }

    /**
     * Turns visitorBitmap according to the file's EXIF orientation tag; an unknown tag or an
     * unreadable file keeps it as is.
     */
    private Bitmap ImageRotate(String path) {

        Bitmap rotatedBitmap = visitorBitmap;

        try {

            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {

                case ExifInterface.ORIENTATION_NORMAL:
                    rotatedBitmap = visitorBitmap;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotatedBitmap = rotateImage(visitorBitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    // Turning by -180 degrees gives the same result as turning by 180.
                    rotatedBitmap = rotateImage(visitorBitmap, -180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotatedBitmap = rotateImage(visitorBitmap, 270);
                    break;

                default:

                    rotatedBitmap = visitorBitmap;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotatedBitmap;
    }

    /**
     * Returns a new bitmap turned by the matrix. createBitmap sizes the output to the turned
     * bounds, so a 400×300 source turned 90 degrees yields 300×400, and filtering smooths the
     * result.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Clears the stored preferences through AppUtils so the next visitor starts empty, then
     * replaces this screen with the home fragment.
     */
    private void redirectToHome() {

        AppUtils.clearPrefs(sharedPrefsUtils);
        replaceFragment(new HomeFragment(), false, null);
    }
}
