// Stand-in for the app's backend server, which can't be had here: credit and its transactions,
// top-up (the bank gateway is out of reach, so a payment stays unpaid), settlement, tips, loyalty
// club, adventures and rewards.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.UUID;

import static backend.BackendServer.ApiError;
import static backend.BackendServer.data;
import static backend.BackendServer.done;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.slice;

/**
 * Registers money routes on the BackendServer, and each one reads or changes its JSON store:
 * credit, transactions, payments, settlement, tip, loyalty, banks, adventures and rewards. In this
 * file the balance changes only in transact, which also appends a transaction, and the history
 * route lists those transactions newest first.
 */
final class MoneyRoutes {
    private final BackendServer s;

    MoneyRoutes(BackendServer s) {
        this.s = s;
        s.on("GET", "v2/credit", call -> data(obj("credit", obj("balance", String.valueOf(balance(s))))));
        s.on("GET", "v2/credit/history", call -> data(obj("creditHistories", history(call.intQuery("offset", 0), call.intQuery("limit", 10)))));
        s.on("POST", "v2/payment", call -> {
            JsonObject body = call.body();
            if (body.get("amount").getAsInt() <= 0) {
                throw new ApiError(400, "INVALID_AMOUNT", "مبلغ درست نیست");
            }
            String token = UUID.randomUUID().toString();
            s.array("payments").add(obj("token", token, "amount", body.get("amount"), "source", body.get("source"), "paid", false));
            return data(obj("paymentTransaction", obj("url", s.url() + "v2/payment/" + token, "token", token)));
        });
        s.on("GET", "v2/settlement", call -> {
            JsonObject settlement = s.object("settlement");
            if (settlement.get("settlementSetting").isJsonNull()) {
                throw new ApiError(400, "SETTLEMENT_NOT_DEFINED", "روش تسویه انتخاب نشده است");
            }
            return data(settlement);
        });
        s.on("GET", "v2/settlement/banks", call -> {
            JsonArray banks = new JsonArray();
            for (JsonElement bank : s.array("banks")) {
                if (bank.getAsJsonObject().getAsJsonArray("settlementTypes").toString().contains('"' + call.query("settlementType") + '"')) {
                    banks.add(bank);
                }
            }
            return data(obj("banks", banks));
        });
        s.on("PUT", "v2/settlement/bankingInfo", call -> {
            JsonObject info = call.body().getAsJsonObject("bankingInfo");
            String iban = info.get("iban").getAsString().replaceAll("\\s", "").toUpperCase();
            iban = iban.startsWith("IR") ? iban : "IR" + iban;
            JsonObject bank = null;
            for (JsonElement b : s.array("banks")) {
                // The number must be IR plus 24 digits, and substring(4, 7) (the three characters
                // after IR and the two check digits) must equal a bank's ibanCode. Spaces are
                // removed, the number is upper-cased and IR is added if it is missing before this
                // check.
                if (iban.matches("IR\\d{24}") && iban.substring(4, 7).equals(b.getAsJsonObject().get("ibanCode").getAsString())) {
                    bank = b.getAsJsonObject();
                }
            }
            if (bank == null) {
                throw new ApiError(400, "INVALID_IBAN", "شماره شبا درست نیست");
            }
            s.object("settlement").add("bankingInfo", obj("firstName", info.get("firstName"), "lastName", info.get("lastName"),
                    "iban", iban, "bank", bank));
            return done();
        });
        s.on("PUT", "v2/settlement/config", call -> {
            JsonObject setting = obj("type", call.body().get("settlementType"), "status", "ACTIVE");
            s.object("settlement").add("settlementSetting", setting);
            return data(obj("settlementSetting", setting));
        });
        s.on("POST", "v2/settlement/withdraw", call -> {
            int balance = balance(s);
            if (balance <= 0) {
                throw new ApiError(400, "NOT_ENOUGH_CREDIT", "اعتبار کافی برای تسویه ندارید");
            }
            // The whole positive balance is settled at once, so the credit drops to zero and the
            // transaction records the negative amount.
            transact(s, -balance, "تسویه حساب");
            return done();
        });
        s.on("GET", "v2/tip/status", call -> data(s.object("tip")));
        s.on("GET", "v2/loyalty/status", call -> {
            JsonObject loyalty = s.object("loyalty");
            return data(obj("driverLoyaltyClubStatus", loyalty.get("joined").getAsBoolean()
                    ? loyalty.get("joinedStatus") : obj("status", "NOT_JOINED")));
        });
        s.on("GET", "v2/loyalty/levels", call -> data(s.object("loyalty").get("levels")));
        s.on("POST", "v2/loyalty/join", call -> {
            JsonObject loyalty = s.object("loyalty");
            if (loyalty.get("joined").getAsBoolean()) {
                throw new ApiError(400, "ALREADY_JOINED", "شما عضو باشگاه هستید");
            }
            loyalty.addProperty("joined", true);
            return done();
        });
        s.on("GET", "v2/adventure", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement adventure : s.array("adventures")) {
                boolean matches = false;
                for (JsonElement level : adventure.getAsJsonObject().getAsJsonArray("levels")) {
                    for (JsonElement quest : level.getAsJsonObject().getAsJsonArray("quests")) {
                        matches |= call.queries("status").contains(quest.getAsJsonObject().get("status").getAsString());
                    }
                }
                if (matches) {
                    found.add(adventure);
                }
            }
            int limit = call.intQuery("limit", 10);
            // The page is clamped to at least 1. For example, page 2 with limit 10 slices from
            // offset 10.
            return data(obj("adventures", slice(found, (Math.max(call.intQuery("page", 1), 1) - 1) * limit, limit)));
        });
        s.on("GET", "v2/reward/userReward", call -> data(obj("userRewards", s.array("rewards"))));
    }

    static int balance(BackendServer s) {
        return s.object("credit").get("balance").getAsInt();
    }

    /** Changes the credit by the amount and records it as a transaction. */
    static void transact(BackendServer s, int amount, String message) {
        s.object("credit").addProperty("balance", balance(s) + amount);
        s.array("transactions").add(obj("amount", amount, "message", message, "date", now(), "currency", "تومان",
                "amountTextColor", amount < 0 ? "#D32F2F" : "#388E3C"));
    }

    /** The transactions, newest first, from offset to offset + limit, grouped by day. */
    private JsonArray history(int offset, int limit) {
        JsonArray transactions = s.array("transactions");
        JsonArray newest = new JsonArray();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            newest.add(transactions.get(i));
        }
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonElement t : slice(newest, offset, limit)) {
            // Slicing happens before grouping, so a day whose transactions span two pages gets a
            // group on each page. Days are taken in the system default zone.
            LocalDate day = Instant.parse(t.getAsJsonObject().get("date").getAsString()).atZone(ZoneId.systemDefault()).toLocalDate();
            String dayStart = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toString();
            if (group == null || !group.get("date").getAsString().equals(dayStart)) {
                group = obj("title", day.toString(), "date", dayStart, "transactions", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("transactions").add(t);
        }
        return groups;
    }
}
