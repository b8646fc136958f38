package engage.obeya.visitormanagement.ui.components.fragments.successenquire;

import engage.obeya.visitormanagement.ui.base.BaseView;

/**
 * This interface defines the implementation details
 * of SuccessEnquireFragment
 */
public interface SuccessEnquireContract {

    /**
     * Has no members of its own; the view only carries what BaseView declares.
     */
    interface View extends BaseView {

    }

    interface Presenter {

    }
}
