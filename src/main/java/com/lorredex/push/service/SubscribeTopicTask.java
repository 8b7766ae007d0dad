/*
 * Subscribes the device to a GCM topic on a background thread. It gets an instance token for the
 * push client's sender id and subscribes that token to the topic. Success comes back as a Boolean,
 * which onPostExecute ignores.
 */
package com.lorredex.push.service;

import android.content.Context;
import android.os.AsyncTask;

import com.lorredex.push.AdpPushClient;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

public final class SubscribeTopicTask extends AsyncTask<Void, Void, Boolean> {
    public final String topic;
    public final Context context;

    public SubscribeTopicTask(final Context context, final String topic) {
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
            // Keeps the text after "public/", so "public/news" splits to ["", "news"] and gives
            // "news", while "news" has no match and stays as is; a name equal to "default" in any
            // case becomes "chabok".
            String[] topicGroup = topic.split("public/");
            String topicName = topicGroup[0];
            if (topicGroup.length == 2) {
                topicName = topicGroup[1];
            }
            pubSub.subscribe(token, "/topics/" + (topicName.equalsIgnoreCase("default") ? "chabok" : topicName), null);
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
