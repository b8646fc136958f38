/*
 * Shows a confirmation screen after a visitor submits an enquiry, with a toolbar back arrow that
 * leads to the home screen. initializePresenter creates the presenter, links it to this view and
 * registers it with the base fragment. initializeToolBar inflates a separate toolbar layout and
 * hands it to the host HomeActivity. onPrepareView inflates the screen layout once and caches it
 * in rootView, so later calls return the same view tree and binding. The binding then receives
 * this fragment as a variable.
 */
package engage.obeya.visitormanagement.ui.components.fragments.successenquire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.databinding.FragmentEnquireSuccessBinding;
import engage.obeya.visitormanagement.databinding.ToolBarBinding;
import engage.obeya.visitormanagement.ui.base.BaseFragment;
import engage.obeya.visitormanagement.ui.components.fragments.home.HomeFragment;
import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;

/**
 * This class is used to show success screen once visitor filled the enquire form
 * and submitted the data
 */
public class SuccessEnquireFragment extends BaseFragment implements SuccessEnquireContract.View, AppConstants {

    /**
     * Created in initializePresenter and passed to setBasePresenter, so this fragment and its base
     * class share one presenter instance.
     */
    private SuccessEnquirePresenter enquirePresenter;

    private HomeActivity activity;
    private FragmentEnquireSuccessBinding binding;
    private ToolBarBinding toolBarBinding;

    private View rootView;

    //region FRAGMENT LIFE CYCLE METHODS
    @Override
    protected void initializePresenter() {
        enquirePresenter = new SuccessEnquirePresenter();
        enquirePresenter.setView(this);
        setBasePresenter(enquirePresenter);
    }

    @Override
    protected void initializeToolBar() {

        // The cast requires the host to be a HomeActivity; any other host makes this line throw
        // ClassCastException.
        activity = (HomeActivity) getActivity();
        // The toolbar is inflated with a null parent and attachToRoot false, so it stays detached
        // until replaceToolBar puts it into the activity.
        toolBarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.replaceToolBar(toolBarBinding.toolbar, false);

        toolBarBinding.toolbarLeftImageView.setImageResource(R.drawable.baseline_keyboard_backspace_24px);
        toolBarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow does not pop the back stack; it swaps in a new HomeFragment
                // through loadHomeFragment.
                loadHomeFragment();
            }
        });
    }

    /**
     * The keyboard is hidden before the swap, so it is not left open over the home screen.
     */
    public void loadHomeFragment() {

        activity.hideKeyboard(getActivity());
        replaceFragment(new HomeFragment(), false, null);
    }

    @Override
    protected View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation only happens while rootView is null, so returning to this fragment reuses the
        // existing view and binding and does not call initViews again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enquire_success, container, false);
            rootView = binding.getRoot();
            initViews();
        }

        return rootView;
    }
    //endregion

    //region PRIVATE METHODS
    private void initViews() {

        // The layout's binding variable is pointed at this fragment instance.
        binding.setSuccessenquirefragment(this);
    }
    //endregion
}
