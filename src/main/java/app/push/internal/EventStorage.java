/*
 * Keeps a queue of event JSON objects as one encrypted JSON array in shared preferences under
 * CHK_EVENT_PAYLOADS, plus a has-data flag and a time-limited influence object. Each operation
 * reads the whole array through getPayloads, changes it, and writes it back encrypted with apply.
 * takeDirtyPayloads hands out the unmarked entries and marks every entry dirty for 60 seconds.
 * persistPayloads then keeps only the unmarked entries, so taken entries are dropped unless their
 * mark has expired, and clearDirtyFlags makes every entry unmarked again. The static fields are
 * shared process-wide.
 */
package app.push.internal;

import android.content.SharedPreferences;

import com.lorredex.push.AdpPushClient;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventStorage {

    /**
     * In-memory copy of the CHK_HAS_DATA flag; setHasData writes both copies and restoreHasData
     * reloads this one.
     */
    public static boolean hasData;
    /**
     * Set only by markDataChanged; nothing in this class clears it.
     */
    public static boolean dataChanged;
    /**
     * Keys added by addPending and removed one at a time by consumePending.
     */
    public static Set<String> pendingKeys = new HashSet<>();

    public static void markDataChanged(){
        dataChanged = true;
    }

    /**
     * Returns the stored influence without its expire field, or null when none is stored, it fails
     * to parse, or its expiry has passed. An expired entry is also deleted. Expiry is in epoch
     * milliseconds, as written by saveInfluence.
     */
    public static JSONObject getInfluence(){
        String encryptedJson = AdpPushClient.get().getSharedPreferences().getString("CHK_INFLUENCE", null);
        if (encryptedJson == null)
            return null;

        String decryptedJson = AdpPushClient.get().decrypt(encryptedJson);
        try {
            JSONObject influence = new JSONObject(decryptedJson);
            if(influence.has("expire")){
                long expireTs = influence.getLong("expire");
                Date expire = new Date(expireTs);
                if(expire.before(new Date())){
                    // already expired, remove stored influence
                    AdpPushClient.get().getSharedPreferences().edit().remove("CHK_INFLUENCE").apply();
                    return null;
                }
                // expire is removed only from the returned object; the stored encrypted text still
                // carries it.
                influence.remove("expire");
            }

            return influence;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Sets every entry's dirty flag to false and writes the array back, so entries handed out by
     * takeDirtyPayloads count as clean again. An entry that fails to read as an object is skipped
     * but stays in the array.
     */
    public static void clearDirtyFlags() {
        JSONArray allEvents = getPayloads();
        if(allEvents == null)
            return;

        for (int i = 0; i < allEvents.length(); i++) {
            try {
                JSONObject cur = allEvents.getJSONObject(i);
                cur.put("dirty", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        SharedPreferences sharedPreferences = AdpPushClient.get().getSharedPreferences();
        sharedPreferences.edit().putString("CHK_EVENT_PAYLOADS", AdpPushClient.get().encrypt(allEvents.toString())).apply();
    }

    /**
     * Appends json to the stored array with dirty set to false and raises the has-data flag.
     * Returns false on null input or any exception, and true once the write is queued. The
     * caller's object gains the dirty field.
     */
    public static boolean saveEvent(final JSONObject json){
        if (json == null)
            return false;

        String tag = FileLogger.TAG;
        new StringBuilder("---- Store data to storage. json  ").append(json);
        try {
            JSONArray allDataEventsHolders = getPayloads();
            if(allDataEventsHolders == null)
                allDataEventsHolders = new JSONArray();

            json.put("dirty", false);
            allDataEventsHolders.put(json);
            SharedPreferences sharedPreferences = AdpPushClient.get().getSharedPreferences();
            sharedPreferences.edit().putString("CHK_EVENT_PAYLOADS",
                    AdpPushClient.get().encrypt(allDataEventsHolders.toString())).apply();
            setHasData(true);

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Updates the static flag and persists it to CHK_HAS_DATA asynchronously.
     */
    public static void setHasData(boolean state){
        hasData = state;
        AdpPushClient.get().getSharedPreferences().edit().putBoolean("CHK_HAS_DATA", hasData).apply();
    }

    /**
     * Throws JSONException when the entry lacks a boolean dirty field, and callers catch this per
     * entry. Example: dirty true with dirtyExpire 10 s in the past gives false.
     */
    public static boolean isDirty(JSONObject event) throws JSONException {
        boolean dirty = event.getBoolean("dirty");
        // the dirty flag no longer counts once dirtyExpire has passed
        if(event.has("dirtyExpire")){
            Date dirtyExpire = new Date(event.getLong("dirtyExpire"));
            if(dirtyExpire.before(new Date()))
                dirty = false;
        }
        return dirty;
    }

    public static boolean isDataChanged() {
        return dataChanged;
    }

    /**
     * Returns copies, without the dirty field, of every entry not currently dirty, then marks all
     * entries dirty until now plus 60000 ms and stores the array. Entries that are already dirty
     * and unexpired are not returned, but their expiry is pushed forward. Returns null when
     * nothing is stored, and the result may be empty. Example: A clean and B dirty for 30 more
     * seconds gives [A], and then both stay dirty for 60 s.
     */
    public static JSONArray takeDirtyPayloads() {
        final JSONArray allEvents = getPayloads();
        JSONArray dirtyData = new JSONArray();
        if(allEvents  == null)
            return null;

        for (int i = 0; i < allEvents.length(); i++) {
            try {
                JSONObject cur = allEvents.getJSONObject(i);
                if (!isDirty(cur)) {
                    // The copy is taken through toString before cur is changed, so the dirty
                    // fields written to cur below do not appear in it.
                    JSONObject clone = new JSONObject(cur.toString());
                    clone.remove("dirty");
                    dirtyData.put(clone);
                }
                cur.put("dirty", true);
                cur.put("dirtyExpire", System.currentTimeMillis() + 60000L); // expire after 60 secs
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SharedPreferences sharedPreferences = AdpPushClient.get().getSharedPreferences();
        sharedPreferences.edit().putString("CHK_EVENT_PAYLOADS", AdpPushClient.get().encrypt(allEvents.toString())).apply();
        String tag = AdpPushClient.TAG;
        new StringBuilder("========= dirtyData = ").append(dirtyData).append("\n allData = ").append(allEvents);
        return dirtyData;
    }

    /**
     * Reloads the flag from preferences; the current in-memory value is the default when the key
     * is absent.
     */
    public static boolean restoreHasData(){
        hasData = AdpPushClient.get().getSharedPreferences().getBoolean("CHK_HAS_DATA", hasData);
        return hasData;
    }

    /**
     * Returns null both when nothing is stored and when the decrypted text is not a JSON array;
     * callers treat the two cases the same.
     */
    public static JSONArray getPayloads(){
        String jsonString = AdpPushClient.get().getSharedPreferences().getString("CHK_EVENT_PAYLOADS", null);

        if (jsonString != null) {
            jsonString = AdpPushClient.get().decrypt(jsonString);

            try {
                JSONArray allEvents = new JSONArray(jsonString);
                return allEvents;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Rewrites storage with only the entries that are not currently dirty, so [A clean, B dirty]
     * becomes [A]. When none remain, or nothing parses, the key is removed and has-data is
     * cleared.
     */
    public static void persistPayloads() {
        JSONArray allCachedEvents = getCleanPayloads();
        if (allCachedEvents == null || allCachedEvents.length() == 0) {
            setHasData(false);
            AdpPushClient.get().getSharedPreferences().edit().remove("CHK_EVENT_PAYLOADS").apply();
        }else {
            AdpPushClient.get().getSharedPreferences().edit().putString("CHK_EVENT_PAYLOADS", AdpPushClient.get().encrypt(allCachedEvents.toString())).apply();
        }
        String tag = FileLogger.TAG;

    }


    /**
     * Returns true once per added key: the first call removes the key, so a repeat call with the
     * same key returns false.
     */
    public static boolean consumePending(String checkKey){
        if(pendingKeys.contains(checkKey)){
            pendingKeys.remove(checkKey);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Stamps the object with an expire time 12 hours ahead (43,200,000 ms), encrypts it and stores
     * it under CHK_INFLUENCE, replacing any earlier influence. The caller's object gains the
     * expire field.
     */
    public static void saveInfluence(JSONObject influence) {
        long expire = System.currentTimeMillis() + 12*60*60*1000L; // 12 hours
        try {
            influence.put("expire", expire);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String influenceJson = influence.toString();
        influenceJson = AdpPushClient.get().encrypt(influenceJson);
        SharedPreferences sharedPreferences = AdpPushClient.get().getSharedPreferences();
        sharedPreferences.edit().putString("CHK_INFLUENCE", influenceJson).apply();
    }

    /**
     * Returns the stored entries that are not currently dirty, as the same objects taken from the
     * parsed array, or null when nothing is stored.
     */
    public static JSONArray getCleanPayloads() {
        // get all data on store
        JSONArray allEvents = getPayloads();
        JSONArray cleanEvents = new JSONArray();

        if(allEvents == null)
            return null;


        for (int i = 0; i < allEvents.length(); i++) {
            try {
                JSONObject curObject = allEvents.getJSONObject(i);

                if(!isDirty(curObject))
                    cleanEvents.put(curObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return cleanEvents;
    }


    /**
     * Backed by a set, so adding a key that is already present changes nothing.
     */
    public static void addPending(String authKey){
        pendingKeys.add(authKey);
    }
}
