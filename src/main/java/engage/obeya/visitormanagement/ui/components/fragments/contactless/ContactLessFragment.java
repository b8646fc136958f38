/*
 * Shows a QR code for the current location. On first view creation it builds a URL from a fixed
 * prefix plus the location id stored in shared preferences. AppUtils then encodes the URL into a
 * BitMatrix, and this fragment paints the matrix pixel by pixel into a bitmap for the image view.
 * The toolbar's back arrow hides the keyboard and goes back, and the presenter holds no logic.
 */
package engage.obeya.visitormanagement.ui.components.fragments.contactless;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.common.BitMatrix;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.databinding.FragmentContactlessBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;
import engage.obeya.visitormanagement.utils.AppUtils;
import engage.obeya.visitormanagement.utils.SharedPrefsUtils;

public class ContactLessFragment extends BaseFragment implements ContactLessContract.View, AppConstants {

    private View rootView;
    private HomeActivity activity;
    private ToolBarBinding toolBarBinding;
    private ContactLessPresenter contactLessPresenter;
    private FragmentContactlessBinding binding;
    private BitMatrix bitMatrix;

    @Override
    protected void initializePresenter() {
        contactLessPresenter = new ContactLessPresenter();
        contactLessPresenter.setView(this);
        setBasePresenter(contactLessPresenter);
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
        // The root view is cached, so the QR bitmap is built only once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contactless, container, false);
            rootView = binding.getRoot();
            initViews();
        }

        return rootView;
    }

    private void initViews() {
        binding.setContactlessfragment(this);

        // If no location id was saved, DEFAULT_VALUE is appended instead, so a code still renders,
        // but it encodes that default.
        bitMatrix = AppUtils.generateQrBitMatrix("https://visitors.example/vms/" + SharedPrefsUtils.loginProvider().getIntegerPreference("locationId", DEFAULT_VALUE));

        int matrixHeight = bitMatrix.getHeight();
        int matrixWidth = bitMatrix.getWidth();
        // RGB_565 uses two bytes per pixel and no alpha, which is enough for pure black and white;
        // a 3 by 2 matrix, for example, gives a bitmap 3 pixels wide and 2 high, one pixel per
        // module.
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);

        // Render the QR matrix as black and white pixels.
        for (int x = 0; x < matrixWidth; x++) {
            for (int y = 0; y < matrixHeight; y++) {
                // BitMatrix.get takes x and then y, so set modules become black and all others
                // white.
                bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        binding.vmQrCode.setImageBitmap(bitmap);
    }
}
