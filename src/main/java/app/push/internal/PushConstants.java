/*
 * Shared keys, channel names and the server host used by the push client.
 */
package app.push.internal;

/**
 * Constant values used by the push client
 */
public final class PushConstants {
    public final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public final static String DEFAULT_CHANNEL = "default";
    /**
     * This evaluates to "public/default".
     */
    public final static String PUBLIC_CHANNEL = "public/" + DEFAULT_CHANNEL;
    public final static String CLICK_URL = "clickUrl";
    public final static String ACTION_ID = "CHABOK_ACTION_ID";
    public final static String CHK_USER_INFO = "CHK_USER_INFO";
    public final static String CHK_HAS_DATA = "CHK_HAS_DATA";
    public final static String CHABOK_ACTION_BUTTON = "CHABOK_ACTION_BUTTON";
    public final static String CHABOK_DISMISS_NOTIFICATION = "CHABOK_DISMISS_NOTIFICATION";
    public final static String ACTION_TITLE = "CHABOK_ACTION_TITLE";
    public final static String ACTION_URL = "CHABOK_ACTION_URL";
    public final static String CHK_INFLUENCE = "CHK_INFLUENCE";
    public final static String CHK_EVENT_PAYLOADS = "CHK_EVENT_PAYLOADS";

    /**
     * Unlike the other values this one is not final, so code can replace the host at runtime
     * before connections are made.
     */
    public static String serverHost = "gateway.example";
}
