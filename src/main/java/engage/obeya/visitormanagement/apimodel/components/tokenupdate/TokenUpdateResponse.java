package engage.obeya.visitormanagement.apimodel.components.tokenupdate;

/**
 * Gson model for the push token update; the app reads nothing from it.
 */
public class TokenUpdateResponse {
}
