// Stand-in for GcmPubSub of play-services-gcm, which no registry here serves. The GCM server
// can't be reached here: the topics each token subscribes to are kept on the device.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class GcmPubSub {
    private static final Pattern TOPIC = Pattern.compile("/topics/[a-zA-Z0-9-_.~%]{1,900}");
    private static GcmPubSub instance;
    private final SharedPreferences prefs;

    private GcmPubSub(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("gcm_topics", Context.MODE_PRIVATE);
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) instance = new GcmPubSub(context);
        return instance;
    }

    /**
     * The extras bundle is ignored, and no IOException is ever thrown here.
     */
    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        update(registrationToken, topic, true);
    }

    public void unsubscribe(String registrationToken, String topic) throws IOException {
        update(registrationToken, topic, false);
    }

    private Set<String> getTopics(String registrationToken) {
        return new HashSet<>(prefs.getStringSet(registrationToken, new HashSet<>()));
    }

    private synchronized void update(String token, String topic, boolean subscribe) throws IOException {
        if (token == null || token.isEmpty()) throw new IllegalArgumentException("Invalid appInstanceToken: " + token);
        if (topic == null || !TOPIC.matcher(topic).matches()) throw new IllegalArgumentException("Invalid topic name: " + topic);
        Set<String> topics = getTopics(token);
        if (subscribe) topics.add(topic); else topics.remove(topic);
        prefs.edit().putStringSet(token, topics).apply();
    }
}
