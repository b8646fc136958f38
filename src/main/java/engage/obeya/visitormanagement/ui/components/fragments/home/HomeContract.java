/*
 * Defines the home screen's contract. The presenter takes a location id, plus a player id and MAC
 * address for token updates, and answers through the view callbacks with the parsed server
 * responses.
 */
package engage.obeya.visitormanagement.ui.components.fragments.home;

import engage.obeya.visitormanagement.apimodel.components.settings.SettingsResponse;
import engage.obeya.visitormanagement.apimodel.components.tokenupdate.TokenUpdateResponse;
import engage.obeya.visitormanagement.ui.base.BaseView;

public interface HomeContract {

    interface View extends BaseView {
        void onFetchLocationSettings(SettingsResponse settingsResponse);
        void onUpdateTokenId(TokenUpdateResponse tokenUpdateResponse);

    }

    interface Presenter {
        void doFetchLocationSettings(String locationId);
        void doUpdateTokenId(String locationId, String playerId, String macAddress);
    }

}
