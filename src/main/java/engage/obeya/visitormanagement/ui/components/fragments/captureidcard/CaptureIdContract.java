/*
 * Pairs the ID-card screen's view and presenter: the presenter requests the ID card types for a
 * location, and the view receives the whole response object.
 */
package engage.obeya.visitormanagement.ui.components.fragments.captureidcard;

import engage.obeya.visitormanagement.apimodel.components.idcards.IdCardsResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

/**
 * Interface class between presenter and view
 */
public interface CaptureIdContract {

    interface View extends BaseView {

        void onFetchIdCardsList (IdCardsResponse idCardsResponse);
    }

    interface Presenter {

         void doFetchIdCardsList(String locationId);
    }
}
