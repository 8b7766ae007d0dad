// Stand-in for the push SDK client (com.lorredex.push), whose classes the source lacks and no registry serves.
// The push server can't be had: the client keeps its installation, registration and launch state
// on the device, runs the SDK's own tasks (app.push.internal) and reports sends as failed.
package com.lorredex.push;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.push.internal.ClientEventType;
import app.push.internal.EventHandler;
import app.push.internal.EventResult;
import app.push.internal.ForegroundListener;
import app.push.internal.PushStatus;
import app.push.internal.RequestBodyInterceptor;
import app.push.internal.RestAdapter;
import app.push.internal.RegistrationTask;
import de.greenrobot.event.EventBus;

public class AdpPushClient {
    public static final String TAG = "AdpPushClient";
    private static final long BACKGROUND_STOP_MS = 60_000;
    public static String packageName;
    private static AdpPushClient instance;

    public final EventBus eventBus = EventBus.getDefault();
    public final ForegroundManager foreground;
    public boolean isFreshStart = true;
    public boolean isNewInstall;
    public boolean registeredOnce;
    public boolean registering;

    private final Context context;
    private final String senderId;
    private final SharedPreferences prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopService = new Runnable() {
        @Override
        public void run() {
            PushService.performAction(context, "STOP");
        }
    };

    public AdpPushClient(Application application, String senderId) {
        context = application.getApplicationContext();
        this.senderId = senderId;
        packageName = context.getPackageName();
        prefs = context.getSharedPreferences("chabok_client", Context.MODE_PRIVATE);
        isNewInstall = !prefs.contains("CHK_INSTALLATION_ID");
        if (isNewInstall) prefs.edit().putString("CHK_INSTALLATION_ID", UUID.randomUUID().toString()).apply();
        foreground = new ForegroundManager(application);
        foreground.addListener(new ForegroundListener(this));
        instance = this;
        EventHandler.getInstance();
        eventBus.post(AppState.INITIALIZED);
    }

    public static AdpPushClient get() {
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getInstallationId() {
        return prefs.getString("CHK_INSTALLATION_ID", null);
    }

    public String getUniqueID() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : getInstallationId();
    }

    public String getUserId() {
        return prefs.getString("CHK_USER_ID", null);
    }

    public boolean isGuestUser() {
        return getUserId() == null;
    }

    public long getRegisterTs() {
        return prefs.getLong("CHK_REGISTER_TS", 0L);
    }

    public long getAppLaunchTime() {
        return prefs.getLong("CHK_APP_LAUNCH_TIME", 0L);
    }

    public boolean isForeground() {
        return foreground.isForeground();
    }

    public void updateLaunchStats() {
        prefs.edit().putLong("CHK_APP_LAUNCH_TIME", System.currentTimeMillis())
                .putInt("CHK_LAUNCH_COUNT", prefs.getInt("CHK_LAUNCH_COUNT", 0) + 1).apply();
    }

    /** Starts a registration unless one runs or has succeeded; RegistrationTask finishes it. */
    public void doRegister() {
        if (registering || registeredOnce) return;
        registering = true;
        eventBus.post(AppState.REGISTERING);
        handler.post(new RegistrationTask(this, false));
    }

    public void updateRegistration(boolean forceUpdate) {
        registering = false;
        registeredOnce = true;
        prefs.edit().putLong("CHK_REGISTER_TS", System.currentTimeMillis()).apply();
        eventBus.post(AppState.REGISTERED);
    }

    /** Registers this device for the given user; the user id is kept on the device. */
    public void register(String userId) {
        prefs.edit().putString("CHK_USER_ID", userId).apply();
        registeredOnce = false;
        doRegister();
    }

    /** Forgets the user, so the device counts as a guest again. */
    public void unregister() {
        prefs.edit().remove("CHK_USER_ID").apply();
        registeredOnce = false;
    }

    /** Stops the push service and drops this client. */
    public void dismiss() {
        handler.removeCallbacks(stopService);
        PushService.performAction(context, "STOP");
        instance = null;
    }

    public boolean isAutoResetBadge() {
        return prefs.getBoolean("CHK_AUTO_RESET_BADGE", true);
    }

    public void resetBadge() {
        prefs.edit().putInt("CHK_BADGE", 0).apply();
    }

    /** The service is not kept running in the background. */
    public boolean shouldBeSticky() {
        return false;
    }

    public void startBackgroundTimer() {
        handler.removeCallbacks(stopService);
        handler.postDelayed(stopService, BACKGROUND_STOP_MS);
    }

    public void resetBackgroundTimer() {
        handler.removeCallbacks(stopService);
    }

    public void makeSubsDirty() {
        prefs.edit().putBoolean("CHK_SUBS_DIRTY", true).apply();
    }

    /** Adds each numeric value to the user attribute of the same name. */
    public void incrementUserAttribute(HashMap attributes) {
        try {
            JSONObject stored = new JSONObject(prefs.getString("CHK_USER_ATTRIBUTES", "{}"));
            for (Object entry : attributes.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                String key = String.valueOf(e.getKey());
                stored.put(key, stored.optDouble(key, 0) + ((Number) e.getValue()).doubleValue());
            }
            prefs.edit().putString("CHK_USER_ATTRIBUTES", stored.toString()).apply();
        } catch (JSONException e) {
            Log.e(TAG, "Can't update user attributes", e);
        }
    }

    public boolean hasInstallReferrerData() {
        return prefs.contains("CHK_INSTALL_REFERRER");
    }

    public String getInstallReferrer() {
        String stored = prefs.getString("CHK_INSTALL_REFERRER", null);
        return stored == null ? null : decrypt(stored);
    }

    public long getInstallReferrerClickTs() {
        return prefs.getLong("CHK_INSTALL_REF_CLICK_TS_L", 0L);
    }

    public long getInstallReferrerInstallBeginTs() {
        return prefs.getLong("CHK_INSTALL_REF_BEGIN_TS_L", 0L);
    }

    /** There is no connection to emit on, so the event goes to EventHandler as not sent. */
    public void emit(ClientEventType type, String name, String installationId, JSONObject data, boolean sendAsync, boolean persistent) {
        try {
            JSONObject event = new JSONObject().put("id", UUID.randomUUID().toString()).put("type", type.name())
                    .put("name", name).put("installationId", installationId).put("data", data);
            eventBus.post(new EventResult(new JSONObject().put("data", event), PushStatus.NotConnectedToPushTrackEvent));
        } catch (JSONException e) {
            Log.e(TAG, "Can't emit " + name, e);
        }
    }

    /** The push server gives this id; there is none here. */
    public String getManufacturerId(String userId, String uniqueId, String deviceType, long appLaunchTime, Integer bodyLength) {
        return null;
    }

    public RestAdapter.RequestInterceptor beforeSend() {
        return new RequestBodyInterceptor(this);
    }

    public void publishClientEvents(String eventId, JSONArray events) {
        Log.w(TAG, "No push server to publish " + events.length() + " events of " + eventId + " to");
    }

    public void sendEventData(JSONArray events, Callback callback) {
        callback.onFailure(new IOException("No push server to send " + events.length() + " events to"));
    }

    /** AES with a key made on the device, for the values the SDK caches in its preferences. */
    public String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String sealed) {
        try {
            byte[] in = Base64.decode(sealed, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "Can't decrypt a cached value", e);
            return null;
        }
    }

    private SecretKeySpec key() {
        String stored = prefs.getString("CHK_KEY", null);
        if (stored == null) {
            byte[] raw = new byte[16];
            new SecureRandom().nextBytes(raw);
            stored = Base64.encodeToString(raw, Base64.NO_WRAP);
            prefs.edit().putString("CHK_KEY", stored).apply();
        }
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }
}
