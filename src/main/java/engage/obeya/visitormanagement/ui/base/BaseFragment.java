package engage.obeya.visitormanagement.ui.base;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of every fragment; the host must be a BaseActivity, which shows the fragments and their
 * messages.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Runs on every view creation, also when the fragment comes back from the back stack: the
     * presenter is made first because onPrepareView uses it, and the tool bar is put back in the
     * activity each time.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initializePresenter();
        // The tool bar is put back each time the view is made.
        initializeToolBar();
        return onPrepareView(inflater, container, savedInstanceState);
    }

    protected abstract void initializePresenter();

    protected abstract void initializeToolBar();

    protected abstract View onPrepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Hands the presenter this fragment's arguments, which may be null.
     */
    protected void setBasePresenter(BasePresenter presenter) {
        // getArguments returns null when no bundle was given.
        presenter.initialize(getArguments());
    }

    /**
     * Shows the fragment in the host activity with the bundle as its arguments; the back stack
     * is kept.
     */
    protected void replaceFragment(Fragment fragment, boolean addToBackStack, Bundle bundle) {
        ((BaseActivity) getActivity()).replaceFragment(fragment, addToBackStack, bundle, 0);
    }

    /**
     * Needs the fragment attached to a BaseActivity; a detached fragment has no activity.
     */
    @Override
    public void showErrorMessage(String message) {
        ((BaseActivity) getActivity()).showErrorMessage(message);
    }

    /**
     * Same rule: the host must be an attached BaseActivity.
     */
    @Override
    public void handleException(Pair<Integer, String> error) {
        ((BaseActivity) getActivity()).handleException(error);
    }
}
