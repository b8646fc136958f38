package engage.obeya.visitormanagement.onesignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import engage.obeya.visitormanagement.ui.components.home.HomeActivity;
import engage.obeya.visitormanagement.utils.AppConstants;

/**
 * Given to OneSignal at start-up; a received push (e.g. the back office authorizing this device)
 * opens the home screen.
 */
public class ReceiverHandler implements OneSignal.NotificationReceivedHandler, AppConstants {

    /**
     * Held for the handler's lifetime, so it should be the application context.
     */
    private Context context;

    public ReceiverHandler(Context context) {
        this.context = context;
    }

    /**
     * The context is the application, so the activity needs a new task. The pushFromIntent extra
     * makes HomeActivity go straight to the home fragment without the registration check.
     */
    @Override
    public void notificationReceived(OSNotification notification) {
        // Runs for every received push; the notification's content is not read.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PushConstants.PUSH_FROM_INTENT, true);
        context.startActivity(intent);
    }
}
