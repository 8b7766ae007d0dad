// Stand-in for the app's backend server, which can't be had here: the driver's own paths (status,
// car, service line, zone settings, revenue, favourite destinations, referrals, locations).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.find;
import static backend.BackendServer.obj;
import static backend.BackendServer.slice;

final class DriverRoutes {
    static final int REFERRED_USERS_PAGE = 10;
    private final BackendServer s;

    DriverRoutes(BackendServer s) {
        this.s = s;
        JsonObject driver = s.object("driver");
        s.on("GET", "v2/driver/info", call -> data(obj("car", s.object("car"))));
        s.on("GET", "v2/driver/status", call -> data(DriveRoutes.currentStatus(s, call.query("driveId"))));
        s.on("PUT", "v2/driver/status", call -> {
            String status = call.body().get("status").getAsString();
            if (status.equals("ONLINE") && MoneyRoutes.balance(s) < 0) {
                throw new ApiError(400, "CANNOT_CHANGE_STATUS_TO_ONLINE_BECAUSE_OF_YOUR_NEGATIVE_CREDIT",
                        "اعتبار شما منفی است؛ برای آنلاین شدن اعتبارتان را افزایش دهید");
            }
            driver.addProperty("status", status);
            return done();
        });
        s.on("GET", "v2/driver/carCategory/optOutReasons", call -> data(obj("reasons", s.array("lineOptOutReasons"))));
        s.on("GET", "v2/driver/carCategory", call -> data(obj("selectedCategoryType", driver.get("carCategory"))));
        s.on("PUT", "v2/driver/carCategory", call -> {
            JsonObject body = call.body();
            String category = body.get("selectedCategoryType").getAsString();
            find(s.array("serviceCategories"), "type", category);
            if (body.has("reason") && body.get("reason").isJsonObject()) {
                find(s.array("lineOptOutReasons"), "code", body.getAsJsonObject("reason").get("code").getAsString());
            }
            driver.addProperty("carCategory", category);
            driver.add("carCategoryChangeReason", body.get("reason"));
            return done();
        });
        s.on("GET", "v2/driver/background", call -> data(s.object("background")));
        s.on("POST", "v2/driver/background/payment", call -> {
            JsonObject background = s.object("background");
            if (background.get("paymentStatus").getAsString().equals("PAID")) {
                throw new ApiError(400, "ALREADY_PAID", "هزینه قبلاً پرداخت شده است");
            }
            MoneyRoutes.transact(s, -background.get("price").getAsInt(), "هزینه استعلام سوء پیشینه");
            background.addProperty("paymentStatus", "PAID");
            background.getAsJsonObject("status").addProperty("state", "REVIEWING");
            return done();
        });
        s.on("GET", "v2/driver/revenue", call -> data(revenue()));
        s.on("GET", "v2/driver/performance", call -> {
            LocalDate today = LocalDate.now();
            int income = 0;
            int rides = 0;
            for (JsonObject drive : finishedDrives()) {
                if (finishedOn(drive).equals(today)) {
                    income += drive.get("driverIncome").getAsInt();
                    rides++;
                }
            }
            return data(obj("todayEarnings", income, "credit", MoneyRoutes.balance(s), "numOfRidesWithStatus", rides,
                    "numOfRequests", driver.get("proposalsOffered").getAsInt()));
        });
        s.on("GET", "v2/driver/positiveCreditThreshold", call ->
                data(obj("positiveCreditThreshold", obj("isEnabled", driver.get("positiveCreditThreshold")))));
        s.on("PUT", "v2/driver/positiveCreditThreshold", call -> {
            driver.add("positiveCreditThreshold", call.body().getAsJsonObject("positiveCreditThreshold").get("isEnabled"));
            return done();
        });
        s.on("GET", "v2/heatmap", call -> data(heatmapAround(Double.parseDouble(call.query("latitude")),
                Double.parseDouble(call.query("longitude")))));
        s.on("GET", "v2/driver/favoriteDestination/status", call -> data(favoriteStatus()));
        s.on("GET", "v2/driver/favoriteDestination", call -> data(s.array("favoriteDestinations")));
        s.on("POST", "v2/driver/favoriteDestination", call -> {
            JsonObject added = call.body().getAsJsonObject("favoriteDestination");
            added.addProperty("id", "f" + nextId("favoriteDestination"));
            added.addProperty("activation", 0);
            s.array("favoriteDestinations").add(added);
            return done();
        });
        s.on("POST", "v2/driver/favoriteDestination/activate", call -> {
            JsonObject status = favoriteStatus();
            if (!status.get("status").getAsString().equals("AVAILABLE")) {
                throw new ApiError(400, "FAVORITE_DESTINATION_UNAVAILABLE", "مقصد دلخواه اکنون در دسترس نیست");
            }
            JsonObject chosen = find(s.array("favoriteDestinations"), "id", call.body().get("favoriteDestinationId").getAsString());
            long start = System.currentTimeMillis();
            s.object("favoriteDestinationStatus").add("active", obj("id", chosen.get("id"), "startTime", start,
                    "endTime", start + s.object("favoriteDestinationStatus").get("minutes").getAsLong() * 60000));
            return done();
        });
        s.on("POST", "v2/driver/favoriteDestination/expire", call -> {
            s.object("favoriteDestinationStatus").remove("active");
            return done();
        });
        s.on("DELETE", "v2/driver/favoriteDestination/{id}", call -> {
            JsonArray list = s.array("favoriteDestinations");
            list.remove(find(list, "id", call.param("id")));
            return done();
        });
        s.on("GET", "v2/driver/referral/reward", call -> {
            JsonObject reward = s.object("referral").getAsJsonObject("reward").deepCopy();
            reward.addProperty("totalNumberOfReferees", s.object("referral").getAsJsonArray("referredUsers").size());
            return data(reward);
        });
        s.on("GET", "v2/driver/referral/referredUsers", call -> data(obj("referredUsers",
                slice(s.object("referral").getAsJsonArray("referredUsers"), call.intQuery("page", 0) * REFERRED_USERS_PAGE, REFERRED_USERS_PAGE))));
        s.on("POST", "v2/driver/referral", call -> {
            JsonObject body = call.body();
            JsonObject referral = s.object("referral");
            JsonArray referred = referral.getAsJsonArray("referredUsers");
            String phone = body.get("referredPhone").getAsString();
            for (JsonElement u : referred) {
                if (u.getAsJsonObject().get("phoneNumber").getAsString().equals(phone)) {
                    throw new ApiError(400, "DRIVER_ALREADY_REFERRED", "این راننده قبلاً معرفی شده است");
                }
            }
            JsonObject goal = referral.getAsJsonObject("goal");
            referred.add(obj("firstName", body.get("referredName"), "lastName", "", "phoneNumber", phone, "done", 0,
                    "total", goal.get("rides"), "remainingDays", goal.get("days"), "color", goal.get("color"), "status", "TODO"));
            return done();
        });
        s.on("GET", "v2/driver/messages", call -> data(obj("messages", s.array("inbox"))));
        s.on("GET", "v2/driver/nps", call -> data(obj("driverRating", s.object("driverRating"))));
        s.on("POST", "v2/driver/location", call -> location(call.body()));
        s.on("POST", "v2/driver/location/offline", call -> location(call.body()));
        s.on("GET", "v2/driver/zoneConfig", call -> data(obj("zoneConfigs", s.array("zoneConfigs"))));
        s.on("PUT", "v2/driver/zoneConfig", call -> {
            for (JsonElement change : call.body().getAsJsonArray("zoneConfigs")) {
                JsonObject config = find(s.array("zoneConfigs"), "type", change.getAsJsonObject().get("type").getAsString());
                JsonObject toggle = config.getAsJsonObject("data");
                if (!config.get("configType").getAsString().equals("TOGGLE") || toggle.get("isLocked").getAsBoolean()) {
                    throw new ApiError(400, "ZONE_CONFIG_LOCKED", "این تنظیم قابل تغییر نیست");
                }
                toggle.add("value", change.getAsJsonObject().get("value"));
            }
            return data(obj("zoneConfigs", s.array("zoneConfigs")));
        });
    }

    private JsonObject location(JsonObject body) {
        JsonArray locations = body.getAsJsonArray("locations");
        if (locations.size() > 0) {
            s.object("driver").add("location", locations.get(locations.size() - 1).getAsJsonObject().get("location"));
        }
        return done();
    }

    private int nextId(String kind) {
        JsonObject ids = s.object("nextIds");
        int id = ids.get(kind).getAsInt();
        ids.addProperty(kind, id + 1);
        return id;
    }

    /** The seeded tiles whose centre lies within 10 km of the point, with the legend. */
    private JsonObject heatmapAround(double latitude, double longitude) {
        JsonObject heatmap = s.object("heatmap");
        JsonArray near = new JsonArray();
        for (JsonElement e : heatmap.getAsJsonArray("tiles")) {
            JsonObject bottomLeft = e.getAsJsonObject().getAsJsonObject("bottomLeft");
            JsonObject topRight = e.getAsJsonObject().getAsJsonObject("topRight");
            double lat = (bottomLeft.get("latitude").getAsDouble() + topRight.get("latitude").getAsDouble()) / 2;
            double lng = (bottomLeft.get("longitude").getAsDouble() + topRight.get("longitude").getAsDouble()) / 2;
            double dLat = Math.toRadians(lat - latitude);
            double dLng = Math.toRadians(lng - longitude) * Math.cos(Math.toRadians(latitude));
            if (6371000 * Math.sqrt(dLat * dLat + dLng * dLng) <= 10000) {
                near.add(e);
            }
        }
        return obj("heatmap", near, "legend", heatmap.get("legend"));
    }

    /** ACTIVE while an activated destination's time lasts, else AVAILABLE or (with none saved) UNAVAILABLE. */
    private JsonObject favoriteStatus() {
        JsonObject state = s.object("favoriteDestinationStatus");
        JsonObject active = state.getAsJsonObject("active");
        if (active != null && active.get("endTime").getAsLong() <= System.currentTimeMillis()) {
            state.remove("active");
            active = null;
        }
        if (active != null) {
            return obj("status", "ACTIVE", "startTime", active.get("startTime"), "endTime", active.get("endTime"),
                    "favoriteDestination", find(s.array("favoriteDestinations"), "id", active.get("id").getAsString()));
        }
        return obj("status", s.array("favoriteDestinations").size() == 0 ? "UNAVAILABLE" : "AVAILABLE",
                "startTime", null, "endTime", null, "favoriteDestination", null);
    }

    private Iterable<JsonObject> finishedDrives() {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement d : s.array("drives")) {
            if (d.getAsJsonObject().get("status").getAsString().equals("FINISHED")) {
                list.add(d.getAsJsonObject());
            }
        }
        return list;
    }

    private static ZonedDateTime finishedAt(JsonObject drive) {
        return Instant.parse(drive.get("finishedAt").getAsString()).atZone(ZoneId.systemDefault());
    }

    private static LocalDate finishedOn(JsonObject drive) {
        return finishedAt(drive).toLocalDate();
    }

    /** Today's income by hour, the last 7 days' by day, the 4 weeks before them by week, from the finished drives. */
    private JsonObject revenue() {
        LocalDate today = LocalDate.now();
        int[] hours = new int[24];
        int[] days = new int[35];
        int weekRides = 0;
        int todayRides = 0;
        for (JsonObject drive : finishedDrives()) {
            int income = drive.get("driverIncome").getAsInt();
            long ago = today.toEpochDay() - finishedOn(drive).toEpochDay();
            if (ago == 0) {
                hours[finishedAt(drive).getHour()] += income;
                todayRides++;
            }
            if (ago >= 0 && ago < days.length) {
                days[(int) ago] += income;
                weekRides += ago < 7 ? 1 : 0;
            }
        }
        JsonArray todayDetails = new JsonArray();
        int todaySum = 0;
        for (int h = 0; h < 24; h++) {
            todayDetails.add(obj("earning", hours[h], "label", String.format(java.util.Locale.ROOT, "%02d:00", h), "datePart", h));
            todaySum += hours[h];
        }
        JsonObject week = days(days, 7, 1, today);
        JsonObject month = days(days, 30, 1, today);
        return obj("earnings", obj("todayDetails", obj("sum", todaySum, "details", todayDetails), "thisWeekDetails", week,
                "lastMonth", days(java.util.Arrays.copyOfRange(days, 7, 35), 4, 7, today.minusDays(7)), "today", todaySum,
                "thisWeek", week.get("sum"), "thisMonth", month.get("sum")),
                "performance", obj("todayFinishRides", todayRides, "thisWeekFinishRides", weekRides));
    }

    /** [count] spans of [span] days, the oldest first, the last ending on [last]; each labelled with its first day. */
    private static JsonObject days(int[] days, int count, int span, LocalDate last) {
        JsonArray details = new JsonArray();
        int sum = 0;
        for (int i = count - 1; i >= 0; i--) {
            LocalDate day = last.minusDays(i * span + span - 1);
            int earning = 0;
            for (int d = i * span; d < i * span + span; d++) earning += days[d];
            details.add(obj("earning", earning, "label", day.toString(), "datePart", day.getDayOfMonth()));
            sum += earning;
        }
        return obj("sum", sum, "details", details);
    }
}
