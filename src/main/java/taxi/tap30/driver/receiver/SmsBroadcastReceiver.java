/*
 * Filters SMS retriever broadcasts and reports their outcome to a single listener that is set from
 * outside. onReceive ignores other actions, broadcasts that arrive with no listener set, and
 * broadcasts without a status. A success status passes the consent intent from the extras to
 * onSuccess, and a timeout calls onFailure. Any other status code is dropped without calling the
 * listener.
 */
package taxi.tap30.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS retriever's broadcast and hands the user-consent intent (or a timeout) to its
 * listener.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Each set call replaces the listener. While it is null, broadcasts are ignored.
     */
    private Listener listener;

    public void setSmsBroadcastReceiverListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || listener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // The consent intent is passed on exactly as read, so it may be null if the extra is
            // absent.
            listener.onSuccess(extras.<Intent>getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            listener.onFailure();
        }
    }

    public interface Listener {
        void onSuccess(Intent intent);

        void onFailure();
    }
}
