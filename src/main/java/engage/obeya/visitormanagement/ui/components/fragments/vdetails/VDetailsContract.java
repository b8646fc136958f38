/*
 * Pairs the visitor-details view with its presenter; neither role declares methods.
 */
package engage.obeya.visitormanagement.ui.components.fragments.vdetails;

import engage.obeya.visitormanagement.ui.base.BaseView;

public interface VDetailsContract {

    interface Presenter {

    }

    interface View extends BaseView {

    }
}
