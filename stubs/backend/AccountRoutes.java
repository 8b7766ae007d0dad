// Stand-in for the app's backend server, which can't be had here: sign-in, the user, the terms,
// the start-up data and the app's own calls (version, features, device info, acks).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.obj;

final class AccountRoutes {
    private final BackendServer s;

    AccountRoutes(BackendServer s) {
        this.s = s;
        s.open("POST", "v2/user", call -> {
            String phone = call.body().getAsJsonObject("credential").get("phoneNumber").getAsString();
            user(phone);
            s.sendCode(phone);
            return done();
        });
        s.open("POST", "v2/user/confirm", call -> {
            JsonObject body = call.body();
            String phone = body.get("phoneNumber").getAsString();
            JsonObject user = user(phone);
            String token = s.confirm(phone, body.getAsJsonObject("confirmation").get("code").getAsString(), user);
            if (token == null) {
                throw new ApiError(400, "INVALID_CONFIRMATION_CODE", "کد تأیید درست نیست");
            }
            user.add("deviceInfo", body.get("deviceInfo"));
            return data(obj("user", user, "token", token, "tac", s.object("tac")));
        });
        s.on("GET", "v2/user", call -> data(obj("user", call.user)));
        s.on("PUT", "v2/user", call -> {
            JsonObject body = call.body();
            JsonObject profile = body.getAsJsonObject("profile");
            profile.addProperty("phoneNumber", call.user.get("phoneNumber").getAsString());
            call.user.add("profile", profile);
            call.user.addProperty("registered", true);
            call.user.add("referrer", body.get("referralCode"));
            return data(obj("user", call.user));
        });
        s.on("POST", "v2/user/tac", call -> {
            call.user.add("tacVersion", call.body().get("version"));
            return done();
        });
        s.on("GET", "v2/driver/init", call -> {
            JsonObject tac = s.object("tac");
            if (tacVersion(call.user) < tac.get("version").getAsInt()) {
                throw new ApiError(403, "NEW_VERSION_OF_TAC_SHOULD_BE_AGREED", tac.get("text").getAsString(), tac);
            }
            JsonObject init = initialData();
            JsonObject update = update(call);
            if (update != null && call.versionCode() < update.get("minVersion").getAsInt()) {
                throw new ApiError(403, "FORCE_UPDATE", update.get("message").getAsString(), updateInfo(update));
            }
            if (update != null && call.versionCode() < update.get("latest").getAsInt()) {
                init.add("optionalUpdate", updateInfo(update));
            }
            return data(init);
        });
        s.on("GET", "v2/app/version", call -> {
            JsonArray versions = new JsonArray();
            for (JsonElement v : s.array("appVersions")) {
                if (v.getAsJsonObject().get("platform").getAsString().equals(call.query("platform"))) {
                    versions.add(v);
                }
            }
            return data(obj("appVersion", versions));
        });
        s.on("GET", "v2/app/features", call -> data(s.object("features")));
        s.on("GET", "v2/app/gms", call -> data(s.object("gms")));
        s.on("POST", "v2/app/packageNameIssue", call -> {
            s.object("driver").addProperty("packageNameIssueReported", true);
            return data(obj("helpUrl", s.object("init").get("supportLinkUrl")));
        });
        s.on("PUT", "v2/app/deviceInfo", call -> {
            call.user.add("deviceInfo", call.body().get("deviceInfo"));
            return done();
        });
        s.on("GET", "v2/connection", call -> done());
        s.on("POST", "v2/pushNotification/{id}/ack", call -> {
            s.array("pushAcks").add(obj("id", call.param("id"), "receivedAt", call.body().get("receivedAt")));
            return done();
        });
        s.on("POST", "v2/debug/location", call -> {
            s.object("driver").add("lastLocationLog", call.body());
            return done();
        });
    }

    /** The user with the phone number; a new, unregistered one if there is none. */
    private JsonObject user(String phone) {
        JsonArray users = s.array("users");
        for (JsonElement u : users) {
            if (u.getAsJsonObject().get("phoneNumber").getAsString().equals(phone)) {
                return u.getAsJsonObject();
            }
        }
        JsonObject user = obj("id", users.size() + 1, "phoneNumber", phone, "referralCode", "R" + (1000 + users.size()),
                "profile", null, "registered", false, "tacVersion", 0);
        users.add(user);
        return user;
    }

    private static int tacVersion(JsonObject user) {
        JsonElement v = user.get("tacVersion");
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    /** The app versions' entry for the platform that the X-Agent header names, or null. */
    private JsonObject update(BackendServer.Call call) {
        String[] agent = call.agent == null ? new String[0] : call.agent.split("\\|");
        for (JsonElement v : s.array("appVersions")) {
            if (agent.length > 4 && v.getAsJsonObject().get("platform").getAsString().equals(agent[2])) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject updateInfo(JsonObject update) {
        return obj("message", update.get("message"), "latestVersionUrl", update.get("latestVersionUrl"),
                "version", update.get("latest").getAsString(), "faqUrl", update.get("faqUrl"));
    }

    /** The start-up data: the seed's settings with the driver's status, drives and inbox as they are now. */
    private JsonObject initialData() {
        JsonObject init = s.object("init").deepCopy();
        JsonObject driver = s.object("driver");
        init.add("status", obj("type", driver.get("status")));
        init.add("selectedCategoryType", driver.get("carCategory"));
        init.add("additionalCategoryType", driver.get("additionalCategoryType"));
        init.add("serviceCategories", s.array("serviceCategories"));
        init.add("cancellationReasons", s.array("cancellationReasons"));
        JsonObject active = DriveRoutes.startDrive(s);
        init.add("activeDrive", active == null ? JsonNull.INSTANCE : active);
        JsonObject next = DriveRoutes.activeDrive(s, 1);
        init.add("nextDrive", next == null ? JsonNull.INSTANCE : next);
        JsonArray inbox = s.array("inbox");
        int unread = 0;
        for (JsonElement m : inbox) {
            unread += m.getAsJsonObject().get("unread").getAsBoolean() ? 1 : 0;
        }
        init.addProperty("dashboardMessagesCount", unread);
        init.add("lastDashboardMessage", inbox.size() == 0 ? JsonNull.INSTANCE : inbox.get(0));
        init.add("numOfUnacceptedRequests", driver.get("unacceptedProposals"));
        init.addProperty("serverTime", System.currentTimeMillis());
        return init;
    }
}
