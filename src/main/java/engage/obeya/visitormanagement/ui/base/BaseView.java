package engage.obeya.visitormanagement.ui.base;

import android.util.Pair;

/**
 * What every screen offers its presenter; each contract's View extends it, and BaseActivity and
 * BaseFragment implement it for all screens.
 */
public interface BaseView {

    /**
     * Shows an error a presenter got from a call; the pair comes from ErrorMsgUtil.getErrorDetails
     * and holds the error code and the message to show.
     */
    void handleException(Pair<Integer, String> error);

    /**
     * Takes text already meant for the user; BaseActivity shows it in a snack bar.
     */
    void showErrorMessage(String message);
}
