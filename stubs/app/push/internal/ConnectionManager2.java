// Stand-in for the push SDK client's connection manager (app.push.internal), which the source lacks
// and no registry serves. The push server can't be had: every attempt to reach it fails, so each
// connection attempt ends DISCONNECTED on the client's event bus, and messages whose publish failed
// are queued here.
package app.push.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ConnectionStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConnectionManager2 {
    private static final String TAG = "ConnectionManager";
    public static ConnectionManager2 instance;

    public final Client client = new Client();
    public final Map<String, Integer> topics = new LinkedHashMap<>();
    public final List<String[]> queued = new ArrayList<>();
    public boolean subscribed;
    private final Context context;

    public ConnectionManager2(Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    public static String getTag() {
        return TAG;
    }

    public static Context contextOf(ConnectionManager2 manager) {
        return manager.context;
    }

    public static boolean isNetworkConnected(ConnectionManager2 manager) {
        ConnectivityManager connectivity = (ConnectivityManager) manager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void onNetworkConnected(ConnectionManager2 manager) {
        manager.startConnection();
    }

    public static void onNetworkDisconnected(ConnectionManager2 manager) {
        manager.subscribed = false;
        post(ConnectionStatus.DISCONNECTED);
    }

    /** [0] the topics, [1] their QoS levels. */
    public static Object[] getSubscriptions(ConnectionManager2 manager) {
        String[] names = manager.topics.keySet().toArray(new String[0]);
        int[] levels = new int[names.length];
        for (int i = 0; i < names.length; i++) levels[i] = manager.topics.get(names[i]);
        return new Object[]{names, levels};
    }

    public static void onSubscribed(ConnectionManager2 manager) {
        manager.subscribed = true;
    }

    public static void queuePublish(ConnectionManager2 manager, String topic, String message, boolean retained) {
        manager.queued.add(new String[]{topic, message, String.valueOf(retained)});
    }

    public void startConnection() {
        post(ConnectionStatus.CONNECTING);
        subscribed = false;
        post(ConnectionStatus.DISCONNECTED);
    }

    private static void post(ConnectionStatus status) {
        if (AdpPushClient.get() != null) AdpPushClient.get().eventBus.post(status);
    }

    /** The connection to the push server, which can't be reached. */
    public static class Client {
        public void publish(String topic, byte[] payload, int qos, boolean retained) throws IOException {
            throw new IOException("No push server to publish on " + topic);
        }

        public void subscribe(String[] topics, int[] qos) throws IOException {
            throw new IOException("No push server to subscribe to " + topics.length + " topics");
        }
    }
}
