/*
 * Pairs an empty view contract and an empty presenter contract for the QR badge screen.
 */
package engage.obeya.visitormanagement.ui.components.fragments.generateqr;

import engage.obeya.visitormanagement.ui.base.BaseView;

public interface GenerateQRContract {

    interface View extends BaseView {

    }

    interface Presenter {

    }
}
