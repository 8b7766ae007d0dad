/*
 * Adds guest status, the register timestamp and, when one is produced, a manufacturerId to each
 * outgoing request body. The manufacturerId is derived from the user id, the unique id, the device
 * type, the launch time and the length of the body built so far. On any exception the map is
 * returned with whatever was already added.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

public final class RequestBodyInterceptor implements RestAdapter.RequestInterceptor {
    public final AdpPushClient client;

    public RequestBodyInterceptor(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public final Map<String, ? extends Object> beforeSendingRequest(Map<String, Object> map) {
        try {
            if (client.isGuestUser()) {
                // A guest request gets its tags replaced by a single guest tag.
                ArrayList arrayList = new ArrayList();
                arrayList.add("CHABOK_GUEST");
                map.put("tags", arrayList);
            }
            map.put("isGuest", client.isGuestUser());
            map.put("registerTs", client.getRegisterTs());
            long appLaunchTime = client.getAppLaunchTime();
            // Length of the JSON body after each backslash and the character following it are
            // replaced by one slash, so an escaped \/ counts as one character. It is measured
            // after the guest fields are added.
            int length = String.valueOf(JsonMapper.INSTANCE.toJson(map)).replaceAll("(\\\\.)", "/").length();
            // deviceType must be in the map; if it is missing, the exception stops processing and
            // no manufacturerId is added.
            String deviceType = map.get("deviceType").toString();
            String uniqueID = client.getUniqueID();
            if (uniqueID == null) {
                uniqueID = "";
            }
            String manufacturerId = client.getManufacturerId(client.getUserId(), uniqueID, deviceType, appLaunchTime, Integer.valueOf(length));
            if (manufacturerId != null) {
                map.put("manufacturerId", manufacturerId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return map;
    }
}
