/*
 * AsyncTask that builds a ChabokNotification from a push message and posts it through
 * GcmMessageHandler on a background thread, using the client's application context. It always
 * returns true, and completion only defers to the base class.
 */
package app.push.internal;

import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokNotification;
import com.lorredex.push.GcmMessageHandler;
import com.lorredex.push.PushMessage;
import com.lorredex.push.PushNotificationConstants;

public final class SendNotificationTask extends AsyncTask<Void, Void, Boolean> {

    private final AdpPushClient client;
    private final Class activityClass;
    private final PushMessage gcmMessage;

    public SendNotificationTask(AdpPushClient client, Class activityClass, PushMessage gcmMessage) {
        this.client = client;
        this.activityClass = activityClass;
        this.gcmMessage = gcmMessage;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        String tag = PushNotificationConstants.TAG;
        // The second constructor argument is fixed at 0 for every notification built here.
        ChabokNotification notification = new ChabokNotification(gcmMessage, 0);
        // The application context is used instead of an activity context, so the task holds no
        // reference to a particular screen.
        GcmMessageHandler.sendNotification(client.getApplicationContext(), activityClass, notification);

        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        String tag = PushNotificationConstants.TAG;
        super.onPostExecute(result);
    }
}
