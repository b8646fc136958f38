package engage.obeya.visitormanagement.utils;

import android.util.Pair;

import engage.obeya.visitormanagement.custom.exception.NoConnectivityException;

import org.json.JSONObject;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Turns an error from a call into the code and message pair that the screens' handleException
 * shows.
 */
public class ErrorMsgUtil implements AppConstants {

    /**
     * An HTTP error keeps its status code (HttpErrorCodeConstants) and the "message" the back
     * office sent with it; other errors get a code from ErrorCodes. NoConnectivityException is
     * checked before the other IOExceptions because it gives its own message.
     */
    public static Pair<Integer, String> getErrorDetails(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new Pair<>(httpException.code(), getHttpErrorMessage(httpException));
        } else if (e instanceof NoConnectivityException) {
            return new Pair<>(ErrorCodes.NO_NETWORK, e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            return new Pair<>(ErrorCodes.TIMEOUT, "The server is taking too long, please try again");
        } else if (e instanceof IOException) {
            return new Pair<>(ErrorCodes.NETWORK_ERROR, "Could not reach the server, please try again");
        }
        // Keeps the exception's own text when it has one.
        return new Pair<>(ErrorCodes.UNKNOWN, e.getMessage() != null ? e.getMessage() : "Something went wrong, please try again");
    }

    /**
     * The body is read as {"message": "..."}; a body without one falls back to a text for the
     * status.
     */
    private static String getHttpErrorMessage(HttpException e) {
        try {
            // Any failure lands in the catch: no response, no error body, a body that is not JSON,
            // or one without "message". string() consumes the body, so it can be read only once.
            return new JSONObject(e.response().errorBody().string()).getString("message");
        } catch (Exception bodyError) {
            switch (e.code()) {
                // Both refusal codes share one text.
                case HttpErrorCodeConstants.ERROR_UNAUTHORIZED:
                case HttpErrorCodeConstants.ERROR_FORBIDDEN:
                    return "This device is not allowed, please contact the reception";
                case HttpErrorCodeConstants.ERROR_APP_UPDATE:
                    return "Please update the app to continue";
                default:
                    // Retrofit's own text for the status, e.g. "HTTP 500 Internal Server Error".
                    return e.getMessage();
            }
        }
    }
}
