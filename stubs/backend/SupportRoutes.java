// Stand-in for the app's backend server, which can't be had here: the message center, tutorials
// and hints, FAQ answers and their ratings, support tickets with comments and attachments, the
// driver's score and the traversed-distance calculator.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.find;
import static backend.BackendServer.obj;
import static backend.BackendServer.slice;

/**
 * Registers support routes on the BackendServer over its JSON store: messages, course videos,
 * hints, the faq tree, tickets with the nextIds counter, attachments, conduct and distance data.
 * Opening a message or a ticket also marks it read or seen, so the unread counts fall after those
 * calls. Comments refer to attachments by imageId, and their imageUrl points back to this server's
 * attachment route.
 */
final class SupportRoutes {
    private final BackendServer s;

    SupportRoutes(BackendServer s) {
        this.s = s;
        s.on("GET", "v2/message/unreadCount", call -> {
            JsonArray counts = new JsonArray();
            for (String type : new String[]{"PUBLIC", "PRIVATE"}) {
                int unread = 0;
                for (JsonElement m : s.array("messages")) {
                    JsonObject message = m.getAsJsonObject();
                    unread += message.get("type").getAsString().equals(type) && !message.get("read").getAsBoolean() ? 1 : 0;
                }
                counts.add(obj("type", type, "unreadCount", unread));
            }
            return data(counts);
        });
        s.on("GET", "v2/message", call -> {
            String query = call.query("query") == null ? "" : call.query("query").toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            JsonArray messages = s.array("messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject m = messages.get(i).getAsJsonObject();
                String text = (m.get("title").getAsString() + " " + m.get("shortMessage").getAsString() + " " + m.get("content").getAsString())
                        .toLowerCase(Locale.ROOT);
                if (m.get("type").getAsString().equals(call.query("type")) && text.contains(query)) {
                    list.add(obj("id", m.get("id"), "title", m.get("title"), "shortMessage", m.get("shortMessage"),
                            "date", m.get("date"), "read", m.get("read")));
                }
            }
            return data(list);
        });
        s.on("GET", "v2/message/{id}", call -> {
            JsonObject message = find(s.array("messages"), "id", call.param("id"));
            // The copy is taken before read is set, so the first open still answers read false.
            JsonObject answer = message.deepCopy();
            message.addProperty("read", true);
            return data(answer);
        });
        s.on("DELETE", "v2/message/{id}", call -> {
            s.array("messages").remove(find(s.array("messages"), "id", call.param("id")));
            return done();
        });
        s.on("GET", "v2/support/tutorial/course", call -> data(obj("courses", s.array("courses"))));
        s.on("POST", "v2/support/tutorial/video/{id}/seen", call -> {
            video(call.param("id")).addProperty("seen", true);
            return done();
        });
        s.on("GET", "v2/support/tutorial/video/unseenCount", call -> {
            int unseen = 0;
            for (JsonElement course : s.array("courses")) {
                for (JsonElement v : course.getAsJsonObject().getAsJsonArray("videos")) {
                    unseen += v.getAsJsonObject().get("seen").getAsBoolean() ? 0 : 1;
                }
            }
            return data(obj("unseenVideosCount", unseen));
        });
        s.on("GET", "v2/support/tutorial/hint", call -> {
            JsonArray hints = new JsonArray();
            for (JsonElement hint : s.array("hints")) {
                if (!hint.getAsJsonObject().has("viewed")) {
                    hints.add(hint);
                }
            }
            return data(obj("hints", hints));
        });
        s.on("POST", "v2/support/tutorial/hint/view", call -> {
            JsonArray keys = call.body().getAsJsonArray("keys");
            for (JsonElement hint : s.array("hints")) {
                if (keys.contains(hint.getAsJsonObject().get("key"))) {
                    hint.getAsJsonObject().addProperty("viewed", true);
                }
            }
            return done();
        });
        s.on("GET", "v2.1/faq", call -> {
            JsonArray categories = new JsonArray();
            for (JsonElement category : s.array("faq")) {
                if (category.getAsJsonObject().getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(call.query("tag")))) {
                    categories.add(category);
                }
            }
            return data(obj("onGoingIssue", null, "faqTree", obj("categories", categories)));
        });
        s.on("POST", "v2.1/faq/ticket", call -> {
            JsonObject ticketData = call.body().getAsJsonObject("ticketData");
            JsonObject question = question(ticketData.get("questionId").getAsString());
            JsonArray fields = new JsonArray();
            for (JsonElement f : ticketData.getAsJsonArray("fields")) {
                JsonObject field = find(question.getAsJsonArray("fields"), "id", f.getAsJsonObject().get("id").getAsString());
                String value = f.getAsJsonObject().get("value").getAsString();
                // A date is sent as epoch milliseconds and answered as an ISO-8601 date-time, as the server answers every date.
                if (field.get("type").getAsString().equals("DATE")) value = java.time.Instant.ofEpochMilli(Long.parseLong(value)).toString();
                fields.add(obj("type", field.get("type"), "title", field.get("title"), "value", value));
            }
            JsonElement rideId = ticketData.get("rideId");
            if (rideId != null && !rideId.isJsonNull()) {
                fields.add(obj("type", "RIDE_ID", "title", "سفر", "value", rideId.getAsString()));
            } else if (question.get("rideRequired").getAsString().equals("REQUIRED")) {
                throw new ApiError(400, "RIDE_REQUIRED", "سفر مربوط را انتخاب کنید");
            }
            JsonObject ids = s.object("nextIds");
            long now = System.currentTimeMillis();
            s.array("tickets").add(obj("id", "t" + ids.get("ticket").getAsInt(), "title", question.get("title"), "status", "NEW",
                    "createdAt", now, "updatedAt", now, "body", ticketData.get("body"), "rideId", rideId, "comments", new JsonArray(),
                    "seen", true, "commentEnable", obj("isEnable", true, "warning", null), "fields", fields));
            // The counter is raised only after the ticket is added. A missing ride throws before
            // this point, so it uses no id. For example, ticket 3 gets id t3 and the next ticket
            // gets 4.
            ids.addProperty("ticket", ids.get("ticket").getAsInt() + 1);
            return done();
        });
        s.on("GET", "v2.1/faq/ticket/unreadCount", call -> {
            int unseen = 0;
            for (JsonElement t : s.array("tickets")) {
                unseen += t.getAsJsonObject().get("seen").getAsBoolean() ? 0 : 1;
            }
            return data(obj("count", unseen));
        });
        s.on("GET", "v2/faq/ticket/activeCount", call -> {
            int active = 0;
            for (JsonElement t : s.array("tickets")) {
                active += t.getAsJsonObject().get("status").getAsString().equals("CLOSED") ? 0 : 1;
            }
            return data(obj("count", active));
        });
        s.on("GET", "v2.1/faq/ticket/{limit}/{page}", call -> {
            JsonArray list = new JsonArray();
            JsonArray tickets = s.array("tickets");
            for (int i = tickets.size() - 1; i >= 0; i--) {
                JsonObject t = tickets.get(i).getAsJsonObject();
                // The list runs newest first and sends empty comments. The full ticket comes from
                // the v2.2 route.
                list.add(obj("id", t.get("id"), "title", t.get("title"), "preview", null, "status", t.get("status"),
                        "createdAt", t.get("createdAt"), "updatedAt", t.get("updatedAt"), "rideId", t.get("rideId"),
                        "comments", new JsonArray(), "seen", t.get("seen")));
            }
            int limit = Integer.parseInt(call.param("limit"));
            // The page is clamped to at least 1. For example, limit 5 and page 3 slice from offset
            // 10.
            return data(obj("tickets", slice(list, (Math.max(Integer.parseInt(call.param("page")), 1) - 1) * limit, limit)));
        });
        s.on("GET", "v2.2/faq/ticket/{id}", call -> {
            JsonObject ticket = find(s.array("tickets"), "id", call.param("id"));
            ticket.addProperty("seen", true);
            return data(obj("ticket", ticket));
        });
        // The legacy help screens read the older answer, whose comments are an author and a text.
        s.on("GET", "v2/faq/ticket/{id}", call -> {
            JsonObject ticket = find(s.array("tickets"), "id", call.param("id"));
            ticket.addProperty("seen", true);
            JsonArray comments = new JsonArray();
            for (JsonElement c : ticket.getAsJsonArray("comments")) {
                JsonObject payload = c.getAsJsonObject().getAsJsonObject("payload");
                comments.add(obj("author", c.getAsJsonObject().get("author"), "text", payload.has("text") ? payload.get("text") : payload.get("imageUrl")));
            }
            return data(obj("ticket", obj("title", ticket.get("title"), "status", ticket.get("status"), "createdAt", ticket.get("createdAt"),
                    "body", ticket.get("body"), "rideId", ticket.get("rideId"), "comments", comments, "seen", true)));
        });
        s.on("PUT", "v2.2/faq/ticket/{id}/comment", call -> {
            JsonObject ticket = find(s.array("tickets"), "id", call.param("id"));
            if (ticket.get("status").getAsString().equals("CLOSED")) {
                throw new ApiError(400, "TICKET_CLOSED", "این تیکت بسته شده است");
            }
            JsonObject value = call.body();
            long now = System.currentTimeMillis();
            boolean image = value.has("imageId");
            if (image) {
                // This find is only a check: an unknown imageId ends the call before any comment
                // is added.
                find(s.array("attachments"), "imageId", value.get("imageId").getAsString());
            }
            ticket.getAsJsonArray("comments").add(obj("type", image ? "IMAGE" : "TEXT", "author", "USER", "createdAt", now,
                    "payload", image ? obj("imageUrl", s.url() + "v2/media/attachment/" + value.get("imageId").getAsString())
                            : obj("text", value.get("text"))));
            ticket.addProperty("updatedAt", now);
            return data(obj("ticket", ticket));
        });
        s.on("PUT", "v2.1/faq/question/{id}/rate", call -> {
            question(call.param("id")).add("userRating", call.body().get("rating"));
            return done();
        });
        s.on("GET", "v2.1/faq/question/{id}/userRating", call -> {
            JsonElement rating = question(call.param("id")).get("userRating");
            return data(obj("rating", rating == null ? JsonNull.INSTANCE : rating));
        });
        s.on("POST", "v2/media/attachment/ticket", call -> {
            if (call.bodyText.isEmpty()) {
                throw new ApiError(400, "EMPTY_FILE", "فایل خالی است");
            }
            // The id comes from the attachment count, so the third upload gets a2.
            String id = "a" + s.array("attachments").size();
            byte[] image = call.firstPart();
            s.array("attachments").add(obj("imageId", id, "size", image.length, "data", java.util.Base64.getEncoder().encodeToString(image)));
            return data(obj("imageId", id));
        });
        // The images that comments show, loaded without the session's token.
        s.open("GET", "v2/media/attachment/{id}", call -> {
            call.file = java.util.Base64.getDecoder().decode(find(s.array("attachments"), "imageId", call.param("id")).get("data").getAsString());
            return JsonNull.INSTANCE;
        });
        s.on("GET", "v2/rating/nps", call -> data(obj("nps", s.object("conduct").get("nps"))));
        s.on("GET", "v2/conduct/driver", call -> data(s.object("conduct")));
        s.on("GET", "v2/traversedDistance", call -> data(obj("traversedDistance", s.object("traversedDistance"))));
        s.on("POST", "v2/traversedDistance", call -> {
            s.object("driver").add("competitorDistance", call.body().get("distance"));
            return done();
        });
    }

    private JsonObject video(String id) {
        for (JsonElement course : s.array("courses")) {
            for (JsonElement v : course.getAsJsonObject().getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return v.getAsJsonObject();
                }
            }
        }
        throw new ApiError(404, "NOT_FOUND", "video " + id + " not found");
    }

    /** The payload of the FAQ question with the id, in any category or subcategory. */
    private JsonObject question(String id) {
        for (JsonElement category : s.array("faq")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject payload = item.getAsJsonObject().getAsJsonObject("payload");
                // An item without a questions array is itself treated as the question, so the
                // search goes only one level below each category item.
                JsonArray questions = payload.has("questions") ? payload.getAsJsonArray("questions") : new JsonArray();
                if (!payload.has("questions")) {
                    questions.add(payload);
                }
                for (JsonElement q : questions) {
                    if (q.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return q.getAsJsonObject();
                    }
                }
            }
        }
        throw new ApiError(404, "NOT_FOUND", "question " + id + " not found");
    }
}
