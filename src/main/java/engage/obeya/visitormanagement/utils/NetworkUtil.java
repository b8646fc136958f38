/*
 * Reports whether the active network is connected, getting the connectivity service from the
 * VMApplication instance so callers need no Context; no active network counts as offline.
 */
package engage.obeya.visitormanagement.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import engage.obeya.visitormanagement.VMApplication;

public class NetworkUtil {

    public static boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) VMApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo(); //checking inter net connection
        return (info != null && info.isConnected()); // return the Internet status
    }
}
