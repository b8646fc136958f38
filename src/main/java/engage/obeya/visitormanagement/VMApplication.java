/*
 * Keeps the application object in static fields and, at startup, sets up multidex and the
 * OneSignal push client, with a ReceiverHandler for received notifications. Both static getters
 * return null until onCreate has stored the instance.
 */
package engage.obeya.visitormanagement;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.onesignal.OneSignal;

import engage.obeya.visitormanagement.onesignal.ReceiverHandler;

public class VMApplication extends Application {

    private static VMApplication sInstance;
    private static Context context;

    public static VMApplication getInstance() {
        return sInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        context = getApplicationContext();
        MultiDex.install(context);
        // The first level sets logcat output and the second sets on-screen log alerts, which NONE
        // turns off.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationReceivedHandler(new ReceiverHandler(this))
                .init();

    }
    public static VMApplication getAppContext() {
        return ((VMApplication) context);
    }


}
