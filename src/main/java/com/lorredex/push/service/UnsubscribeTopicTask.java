/*
 * Unsubscribes the device from a GCM topic on a background thread. It uses the same instance-token
 * lookup and topic-name mapping as subscribing, and reports success as a Boolean that
 * onPostExecute ignores.
 */
package com.lorredex.push.service;

import android.content.Context;
import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

public final class UnsubscribeTopicTask extends AsyncTask<Void, Void, Boolean> {
    public final String topic;
    public final Context context;

    public UnsubscribeTopicTask(final Context context, final String topic) {
        this.context = context;
        this.topic = topic;
    }

    @Override
    public final Boolean doInBackground(final Void... params) {
        boolean success = true;

        try {
            InstanceID instanceID = InstanceID.getInstance(this.context);
            String token =
                    instanceID.getToken(AdpPushClient.get().getSenderId(), "GCM");
            GcmPubSub pubSub = GcmPubSub.getInstance(this.context);
            // "public/sports" gives "sports", a plain name is used unchanged, and "Default" or
            // "default" becomes "chabok", so the path matches the one used when subscribing.
            String[] topicGroup = topic.split("public/");
            String topicName = topicGroup[0];
            if (topicGroup.length == 2) {
                topicName = topicGroup[1];
            }
            pubSub.unsubscribe(token, "/topics/" + (topicName.equalsIgnoreCase("default") ? "chabok" : topicName));
        } catch (Exception e) {
            success = false;
        }

        return success;
    }

    @Override
    public final void onPostExecute(final Boolean result) {
        //Do nothing
    }
}
