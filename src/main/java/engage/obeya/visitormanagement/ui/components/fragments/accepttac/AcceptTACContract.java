/*
 * Pairs the terms screen's view, which receives a fetched TermsResponse, with its presenter, which
 * fetches terms for a location id.
 */
package engage.obeya.visitormanagement.ui.components.fragments.accepttac;

import engage.obeya.visitormanagement.apimodel.components.terms.TermsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface AcceptTACContract {

    interface View extends BaseView {
        void onFetchTAC(TermsResponse response);
    }

    interface Presenter {
        void doFetchTAC(String locationId);
    }
}
