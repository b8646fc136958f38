/*
 * Declares empty view and presenter contracts for the contactless QR screen.
 */
package engage.obeya.visitormanagement.ui.components.fragments.contactless;

import engage.obeya.visitormanagement.ui.base.BaseView;

public interface ContactLessContract {

    interface View extends BaseView {

    }

    interface Presenter {

    }
}
