package engage.obeya.visitormanagement.ui.components.fragments.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.databinding.FragmentAboutBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.adapter.AboutAdapter;
import engage.obeya.visitormanagement.ui.components.fragments.enquire.EnquireFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;

import java.util.Arrays;

/**
 * Shows the about text and a gallery of pictures from the app's resources; the get in touch
 * button leads to the enquiry form.
 */
public class AboutFragment extends BaseFragment implements AppConstants {

    private View rootView;
    private HomeActivity activity;
    private ToolBarBinding toolBarBinding;
    private FragmentAboutBinding binding;
    private AboutAdapter aboutAdapter;

    /**
     * Nothing here calls the back office, so there is no presenter.
     */
    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void initializeToolBar() {
        activity = (HomeActivity) getActivity();
        // Inflated with no parent because the activity takes the toolbar view and puts it in place
        // of its own.
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);

        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);

        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                activity.hideKeyboard(getActivity());
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its adapter are built only on the first call; later calls, such as coming
        // back from the enquiry form, return the same rootView without inflating again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
            rootView = binding.getRoot();
            initViews();
        }

        return rootView;
    }

    private void initViews() {
        // Gives the layout this fragment, so the get in touch button can call getInTouch.
        binding.setAboutfragment(this);
        binding.aboutText.setText(R.string.about_text);
        // The addresses are android.resource:// URIs of drawables (res/values/about.xml), which
        // Picasso loads like any other address.
        aboutAdapter = new AboutAdapter(getActivity(), Arrays.asList(getResources().getStringArray(R.array.about_gallery)));
        binding.gallery.setAdapter(aboutAdapter);
    }

    /**
     * Bound to the get in touch button; back returns here from the form.
     */
    public void getInTouch() {
        replaceFragment(new EnquireFragment(), true, null);
    }
}
