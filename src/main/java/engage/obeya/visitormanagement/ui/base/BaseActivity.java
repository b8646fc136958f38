package engage.obeya.visitormanagement.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import engage.obeya.visitormanagement.R;
import engage.obeya.visitormanagement.utils.AppUtils;

/**
 * Base of every activity: creates the presenter before the screen's view, hosts fragments in
 * R.id.fragment_container and shows messages for the screens.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * The presenter is made first, so onCreateView can already use it; setting the content view
     * is left to onCreateView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializePresenter();
        onCreateView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    /**
     * Must create the presenter; onCreate calls it before onCreateView.
     */
    protected abstract void initializePresenter();

    protected abstract void onCreateView(Bundle savedInstanceState);

    /**
     * Hands the presenter the intent extras, which may be null.
     */
    protected void setBasePresenter(BasePresenter presenter) {
        presenter.initialize(getIntent().getExtras());
    }

    /**
     * Shows the fragment in R.id.fragment_container with the bundle as its arguments. A
     * clearBackStack of 1 first drops every back-stack entry, so the fragment starts a fresh
     * stack; 0 keeps the stack.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, Bundle bundle, int clearBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (clearBackStack == 1) {
            // A null name with INCLUSIVE pops every entry, and Immediate does it now, so the
            // replace below lands on an empty stack.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (bundle != null) {
            // A null bundle leaves any arguments the fragment already has.
            fragment.setArguments(bundle);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            // Without an entry, Back does not return to the previous fragment.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // Presenter callbacks may navigate while the activity is stopped, so state loss is
        // allowed instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides the soft keyboard of the given activity; nothing happens when no view has focus.
     */
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            // Flags 0 hide the keyboard however it was opened.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Used for errors and other messages alike; shown in a snack bar over the content view.
     */
    @Override
    public void showErrorMessage(String message) {
        // android.R.id.content exists in every activity, so the snack bar always has a parent.
        AppUtils.showSnackBar(findViewById(android.R.id.content), message);
    }

    /**
     * The message in the pair is already the text for the user, see ErrorMsgUtil.
     */
    @Override
    public void handleException(Pair<Integer, String> error) {
        // The code in the pair is not used here.
        showErrorMessage(error.second);
    }
}
