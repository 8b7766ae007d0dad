// Stand-in for the app's backend server, which can't be had here: ride proposals, the drive and its
// rides step by step, cancellation, rating, the post-ride questionnaire and the history; and, as the
// passenger's side, a change of a ride's destinations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.find;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.slice;

final class DriveRoutes {
    /** The step that may follow each ride status. */
    private static final List<String> STEPS = Arrays.asList("DRIVER_ASSIGNED", "DRIVER_ARRIVED", "ON_BOARD", "FINISHED");
    private final BackendServer s;

    DriveRoutes(BackendServer s) {
        this.s = s;
        s.on("GET", "v2/drive/active", call -> data(obj("drive", activeDrive(s, 0), "nextDrive", activeDrive(s, 1))));
        s.on("GET", "v2/drive/history", call -> {
            JsonArray history = new JsonArray();
            for (JsonObject drive : pastDrives()) {
                history.add(obj("id", drive.get("id"), "status", drive.get("status"), "carCategory", drive.get("carCategoryType"),
                        "createdAt", drive.get("createdAt"), "price", drive.get("price"), "checkpoints", checkpoints(drive)));
            }
            return data(obj("history", slice(history, call.intQuery("skip", 0), call.intQuery("limit", 10))));
        });
        s.on("GET", "v2/drive/history/{driveId}", call -> {
            JsonObject drive = drive(call.param("driveId"));
            JsonArray rides = new JsonArray();
            for (JsonElement r : drive.getAsJsonArray("rides")) {
                JsonObject ride = r.getAsJsonObject();
                rides.add(obj("id", ride.get("id"), "status", ride.get("status"), "labels", new JsonArray(),
                        "driverRate", ride.get("isPassengerRated").getAsBoolean() ? "YES" : "NO", "receipt", ride.get("receiptItems")));
            }
            return data(obj("drive", obj("id", drive.get("id"), "status", drive.get("status"), "carCategory", drive.get("carCategoryType"),
                    "createdAt", drive.get("createdAt"), "driverIncome", drive.get("driverIncome"), "checkpoints", checkpoints(drive),
                    "driveReceipt", drive.get("driveReceipt"), "rides", rides)));
        });
        s.on("GET", "v2/drive/{driveId}", call -> data(obj("drive", drive(call.param("driveId")))));
        s.on("GET", "v2/drive/{driveId}/cancellationReasons", call -> {
            drive(call.param("driveId"));
            return data(obj("reasons", s.array("cancellationReasons")));
        });
        s.on("POST", "v2/drive/{driveId}/cancel", call -> {
            JsonObject drive = drive(call.param("driveId"));
            String reason = reason(call.body());
            for (JsonElement ride : drive.getAsJsonArray("rides")) {
                if (!ended(ride.getAsJsonObject())) {
                    ride.getAsJsonObject().addProperty("status", "CANCELED");
                    ride.getAsJsonObject().addProperty("cancellationReason", reason);
                }
            }
            end(drive);
            return done();
        });
        s.on("GET", "v2/drive/{driveId}/guide", call -> data(obj("driveGuideItems", guide(drive(call.param("driveId"))))));
        s.on("GET", "v2/ride/history", call -> {
            JsonArray rides = new JsonArray();
            for (JsonObject drive : pastDrives()) {
                for (JsonElement ride : drive.getAsJsonArray("rides")) {
                    rides.add(rideHistory(drive, ride.getAsJsonObject()));
                }
            }
            return data(obj("rides", slice(rides, call.intQuery("offset", 0), call.intQuery("limit", 10))));
        });
        s.on("GET", "v2/ride/history/{rideId}", call -> rideHistoryAnswer(call.param("rideId")));
        s.on("GET", "v2/ride/history/{rideId}/details", call -> rideHistoryAnswer(call.param("rideId")));
        s.on("POST", "v2/ride/{rideId}/status", call -> {
            JsonObject drive = driveOfRide(call.param("rideId"));
            JsonObject ride = find(drive.getAsJsonArray("rides"), "id", call.param("rideId"));
            String next = call.body().get("status").getAsString();
            int step = STEPS.indexOf(ride.get("status").getAsString());
            if (!drive.get("status").getAsString().equals("IN_PROGRESS") || step < 0 || step == STEPS.size() - 1 || !next.equals(STEPS.get(step + 1))) {
                throw new ApiError(400, "INVALID_RIDE_STATUS", "وضعیت سفر قابل تغییر نیست");
            }
            ride.addProperty("status", next);
            JsonElement pickUp = find(s.array("serviceCategories"), "type", drive.get("carCategoryType").getAsString()).get("pickUpSeconds");
            if (next.equals("DRIVER_ARRIVED") && pickUp != null) {
                ride.addProperty("pickUpEndTime", System.currentTimeMillis() + pickUp.getAsLong() * 1000);
            }
            if (next.equals("FINISHED")) {
                int price = ride.get("passengerShare").getAsInt();
                JsonArray receipt = new JsonArray();
                receipt.add(obj("title", "کرایه", "value", price + " تومان", "backgroundColor", "#FFFFFF", "price", price, "isHighlighted", false));
                receipt.add(obj("title", ride.get("paymentMethod").getAsString().equals("CASH") ? "دریافت نقدی" : "پرداخت اعتباری",
                        "value", price + " تومان", "backgroundColor", "#E8F5E9", "price", price, "isHighlighted", true));
                ride.add("receiptItems", receipt);
                end(drive);
            } else {
                drive.add("activeRideId", ride.get("id"));
            }
            return data(obj("drive", drive));
        });
        s.on("POST", "v2/ride/{rideId}/cancel", call -> {
            JsonObject drive = driveOfRide(call.param("rideId"));
            JsonObject ride = find(drive.getAsJsonArray("rides"), "id", call.param("rideId"));
            if (ended(ride)) {
                throw new ApiError(400, "INVALID_RIDE_STATUS", "این سفر تمام شده است");
            }
            ride.addProperty("status", "CANCELED");
            ride.addProperty("cancellationReason", reason(call.body()));
            end(drive);
            return done();
        });
        // The passenger's side: the passenger of a ride under way changes where it goes.
        s.on("PUT", "v2/ride/{rideId}/destinations", call -> {
            JsonObject ride = find(driveOfRide(call.param("rideId")).getAsJsonArray("rides"), "id", call.param("rideId"));
            JsonArray destinations = call.body().getAsJsonArray("destinations");
            if (ended(ride) || destinations.size() == 0) {
                throw new ApiError(400, "INVALID_RIDE_STATUS", "مقصد سفر قابل تغییر نیست");
            }
            ride.add("destinations", destinations);
            ride.getAsJsonObject("rideReport").add("destinations", destinations);
            return done();
        });
        s.on("POST", "v2/ride/{rideId}/rate", call -> {
            JsonObject ride = find(driveOfRide(call.param("rideId")).getAsJsonArray("rides"), "id", call.param("rideId"));
            ride.add("driverRating", call.body().getAsJsonObject("rating").get("rate"));
            ride.addProperty("isPassengerRated", true);
            return done();
        });
        s.on("POST", "v2/rideProposal/ack", call -> {
            JsonObject body = call.body();
            for (JsonElement p : s.array("proposals")) {
                if (p.getAsJsonObject().get("id").getAsInt() == body.get("daltaTiaId").getAsInt()) {
                    p.getAsJsonObject().add("ackSource", body.get("source"));
                }
            }
            return done();
        });
        s.on("POST", "v2/rideProposal/{id}/accept", call -> {
            expireProposals(s);
            JsonArray proposals = s.array("proposals");
            JsonObject proposal = null;
            for (JsonElement p : proposals) {
                if (p.getAsJsonObject().get("id").getAsString().equals(call.param("id")) && p.getAsJsonObject().has("offeredAt")) {
                    proposal = p.getAsJsonObject();
                }
            }
            if (proposal == null) {
                throw new ApiError(406, "RIDE_PROPOSAL_EXPIRED", "این درخواست دیگر در دسترس نیست");
            }
            proposals.remove(proposal);
            JsonObject ride = obj("id", proposal.get("rideId"), "origin", proposal.get("origin"), "destinations", proposal.get("destinations"),
                    "status", "DRIVER_ASSIGNED", "waitingTime", 0, "passengerFullName", proposal.get("passengerFullName"),
                    "passengerPhoneNumber", proposal.get("passengerPhoneNumber"), "numberOfPassengers", 1, "paymentTips", new JsonArray(),
                    "receiptItems", null, "isPassengerRated", false,
                    "rideReport", obj("passengerName", proposal.get("passengerFullName"), "paymentMessage", proposal.get("paymentMessage"),
                            "destinations", proposal.get("destinations"), "waitingTime", 0),
                    "paymentMethod", proposal.get("paymentMethod"), "passengerShare", proposal.get("price"), "pickUpEndTime", null,
                    "paymentNotes", new JsonArray(), "cancellationCompensationMessage", null, "requestDescription", null);
            JsonArray rides = new JsonArray();
            rides.add(ride);
            JsonObject ids = s.object("nextIds");
            String driveId = "d" + ids.get("drive").getAsInt();
            ids.addProperty("drive", ids.get("drive").getAsInt() + 1);
            s.array("drives").add(obj("id", driveId, "rides", rides, "activeRideId", proposal.get("rideId"), "missionNotification", null,
                    "status", activeDrive(s, 0) == null ? "IN_PROGRESS" : "TODO", "carCategoryType", s.object("driver").get("carCategory"),
                    "themeColor", obj("color", proposal.get("themeColor")), "price", proposal.get("price"),
                    "driverIncome", proposal.get("driverIncome"), "driveReceipt", null, "statusMessage", null,
                    "createdAt", now(), "finishedAt", null));
            return data(obj("driveId", driveId));
        });
        s.on("GET", "v2/questionnaire/drive/{driveId}", call -> {
            JsonObject drive = drive(call.param("driveId"));
            return data(obj("questions", drive.has("survey") ? new JsonArray() : s.array("questionnaire")));
        });
        s.on("POST", "v2/questionnaire/drive/{driveId}", call -> {
            drive(call.param("driveId")).add("survey", call.body());
            return data(done());
        });
    }

    /** The nth drive not yet ended (0: the current one, 1: the one that follows it), or null. */
    static JsonObject activeDrive(BackendServer s, int n) {
        for (JsonElement d : s.array("drives")) {
            String status = d.getAsJsonObject().get("status").getAsString();
            if ((status.equals("TODO") || status.equals("IN_PROGRESS")) && n-- == 0) {
                return d.getAsJsonObject();
            }
        }
        return null;
    }

    /** The drive that the start shows: the current one, else the last ended one while a finished ride of it awaits its rating. */
    static JsonObject startDrive(BackendServer s) {
        JsonObject current = activeDrive(s, 0);
        JsonArray drives = s.array("drives");
        if (current != null || drives.size() == 0) {
            return current;
        }
        JsonObject last = drives.get(drives.size() - 1).getAsJsonObject();
        for (JsonElement ride : last.getAsJsonArray("rides")) {
            if (ride.getAsJsonObject().get("status").getAsString().equals("FINISHED") && !ride.getAsJsonObject().get("isPassengerRated").getAsBoolean()) {
                return last;
            }
        }
        return null;
    }

    /**
     * What the driver should see now: the proposal on offer (while online, with no drive, or with one
     * whose passenger is on board), the drive asked for (else the current one) and the next drive (the current one
     * once the drive asked for has ended).
     */
    static JsonObject currentStatus(BackendServer s, String driveId) {
        expireProposals(s);
        JsonObject driver = s.object("driver");
        JsonObject current = activeDrive(s, 0);
        JsonElement proposal = JsonNull.INSTANCE;
        boolean free = current == null || (activeDrive(s, 1) == null && ridesOnBoard(current));
        if (driver.get("status").getAsString().equals("ONLINE") && free && s.array("proposals").size() > 0) {
            JsonObject offer = s.array("proposals").get(0).getAsJsonObject();
            if (!offer.has("offeredAt")) {
                offer.addProperty("offeredAt", System.currentTimeMillis());
                driver.addProperty("proposalsOffered", driver.get("proposalsOffered").getAsInt() + 1);
            }
            proposal = offer;
        }
        JsonObject drive = current;
        if (driveId != null) {
            for (JsonElement d : s.array("drives")) {
                if (d.getAsJsonObject().get("id").getAsString().equals(driveId)) {
                    drive = d.getAsJsonObject();
                }
            }
        }
        JsonObject upcoming = drive != current && !drive.get("status").getAsString().matches("TODO|IN_PROGRESS") ? current : activeDrive(s, 1);
        return obj("daltaTia", proposal, "drive", drive, "upcomingDrive", upcoming,
                "pollingRateSeconds", driver.get("pollingRateSeconds"));
    }

    /** A proposal offered longer ago than its reviewing time is gone and counts as unaccepted. */
    private static void expireProposals(BackendServer s) {
        JsonArray proposals = s.array("proposals");
        JsonObject driver = s.object("driver");
        for (int i = proposals.size() - 1; i >= 0; i--) {
            JsonObject p = proposals.get(i).getAsJsonObject();
            if (p.has("offeredAt") && p.get("offeredAt").getAsLong() + p.get("reviewingTime").getAsLong() * 1000 < System.currentTimeMillis()) {
                proposals.remove(i);
                driver.addProperty("unacceptedProposals", driver.get("unacceptedProposals").getAsInt() + 1);
            }
        }
    }

    private static boolean ridesOnBoard(JsonObject drive) {
        for (JsonElement ride : drive.getAsJsonArray("rides")) {
            String status = ride.getAsJsonObject().get("status").getAsString();
            if (!status.equals("ON_BOARD") && !status.equals("FINISHED") && !status.equals("CANCELED")) {
                return false;
            }
        }
        return true;
    }

    private static boolean ended(JsonObject ride) {
        String status = ride.get("status").getAsString();
        return status.equals("FINISHED") || status.equals("CANCELED");
    }

    private static String reason(JsonObject body) {
        return body.getAsJsonObject("cancellationReason").get("code").getAsString();
    }

    /**
     * Once every ride has ended the drive ends: finished (and paid) if a ride finished, else
     * canceled; the next drive then starts.
     */
    private void end(JsonObject drive) {
        int finished = 0;
        for (JsonElement r : drive.getAsJsonArray("rides")) {
            JsonObject ride = r.getAsJsonObject();
            if (!ended(ride)) {
                drive.add("activeRideId", ride.get("id"));
                return;
            }
            finished += ride.get("status").getAsString().equals("FINISHED") ? 1 : 0;
        }
        drive.add("activeRideId", JsonNull.INSTANCE);
        drive.addProperty("finishedAt", now());
        if (finished == 0) {
            drive.addProperty("status", "CANCELED");
        } else {
            drive.addProperty("status", "FINISHED");
            int price = drive.get("price").getAsInt();
            int income = drive.get("driverIncome").getAsInt();
            JsonArray items = new JsonArray();
            items.add(obj("title", "کرایه سفر", "price", (double) price, "isHighlighted", false));
            items.add(obj("title", "کمیسیون", "price", (double) (income - price), "isHighlighted", false));
            items.add(obj("title", "درآمد شما", "price", (double) income, "isHighlighted", true));
            drive.add("driveReceipt", obj("title", "رسید سفر", "items", items));
            boolean cash = drive.getAsJsonArray("rides").get(0).getAsJsonObject().get("paymentMethod").getAsString().equals("CASH");
            MoneyRoutes.transact(s, cash ? income - price : income, cash ? "کمیسیون سفر " + drive.get("id").getAsString() : "درآمد سفر " + drive.get("id").getAsString());
        }
        JsonObject next = activeDrive(s, 0);
        if (next != null) {
            next.addProperty("status", "IN_PROGRESS");
        }
    }

    private JsonObject drive(String id) {
        return find(s.array("drives"), "id", id);
    }

    private JsonObject driveOfRide(String rideId) {
        for (JsonElement d : s.array("drives")) {
            for (JsonElement ride : d.getAsJsonObject().getAsJsonArray("rides")) {
                if (ride.getAsJsonObject().get("id").getAsString().equals(rideId)) {
                    return d.getAsJsonObject();
                }
            }
        }
        throw new ApiError(404, "NOT_FOUND", "ride " + rideId + " not found");
    }

    /** Ended drives, newest first. */
    private List<JsonObject> pastDrives() {
        List<JsonObject> past = new ArrayList<>();
        JsonArray drives = s.array("drives");
        for (int i = drives.size() - 1; i >= 0; i--) {
            JsonObject drive = drives.get(i).getAsJsonObject();
            if (drive.get("finishedAt") != null && !drive.get("finishedAt").isJsonNull()) {
                past.add(drive);
            }
        }
        return past;
    }

    private static JsonArray checkpoints(JsonObject drive) {
        JsonArray points = new JsonArray();
        for (JsonElement r : drive.getAsJsonArray("rides")) {
            JsonObject ride = r.getAsJsonObject();
            String rideId = ride.get("id").getAsString();
            points.add(obj("type", "ORIGIN", "rideId", rideId, "address", ride.getAsJsonObject("origin").get("address")));
            JsonArray destinations = ride.getAsJsonArray("destinations");
            for (int i = 0; i < destinations.size(); i++) {
                points.add(obj("type", i == destinations.size() - 1 ? "DESTINATION" : "MIDDLE_DESTINATION", "rideId", rideId,
                        "address", destinations.get(i).getAsJsonObject().get("address")));
            }
        }
        return points;
    }

    /** One step per pick-up and drop-off, marked by how far each ride has got. */
    private static JsonArray guide(JsonObject drive) {
        JsonArray items = new JsonArray();
        for (JsonElement r : drive.getAsJsonArray("rides")) {
            JsonObject ride = r.getAsJsonObject();
            String status = ride.get("status").getAsString();
            boolean canceled = status.equals("CANCELED");
            boolean pickedUp = status.equals("ON_BOARD") || status.equals("FINISHED");
            JsonObject origin = ride.getAsJsonObject("origin");
            items.add(obj("title", "سوار کردن " + ride.get("passengerFullName").getAsString(), "description", origin.get("address"),
                    "status", canceled ? "CANCEL" : pickedUp ? "DONE" : "ACTIVE", "location", origin.get("location")));
            JsonArray destinations = ride.getAsJsonArray("destinations");
            for (int i = 0; i < destinations.size(); i++) {
                JsonObject destination = destinations.get(i).getAsJsonObject();
                String step = canceled ? "CANCEL" : status.equals("FINISHED") ? "DONE" : pickedUp && i == 0 ? "ACTIVE" : "TODO";
                items.add(obj("title", "پیاده کردن " + ride.get("passengerFullName").getAsString(), "description", destination.get("address"),
                        "status", step, "location", destination.get("location")));
            }
        }
        return items;
    }

    private static JsonObject rideHistory(JsonObject drive, JsonObject ride) {
        JsonArray destinations = new JsonArray();
        for (JsonElement d : ride.getAsJsonArray("destinations")) {
            destinations.add(d.getAsJsonObject().get("address"));
        }
        return obj("id", ride.get("id"), "status", ride.get("status"), "carCategory", drive.get("carCategoryType"),
                "origin", ride.getAsJsonObject("origin").get("address"), "destinations", destinations,
                "price", ride.get("passengerShare"), "createdAt", drive.get("createdAt"));
    }

    private JsonObject rideHistoryAnswer(String rideId) {
        JsonObject drive = driveOfRide(rideId);
        return data(obj("ride", rideHistory(drive, find(drive.getAsJsonArray("rides"), "id", rideId))));
    }
}
