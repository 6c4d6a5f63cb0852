package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The client's home: the balance summary of the investor's folios and the list of scheme
 * objectives that the home's objective tiles open. The path strings are the values of
 * app.util.ApiUrls.
 */
final class ClientHomeHandlers {

    private final Store store;

    private ClientHomeHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        ClientHomeHandlers h = new ClientHomeHandlers(store);
        router.get("api/v1/client/balance-summary", h::balanceSummary); // ApiUrls.BAL_SUMMERY
        router.get("api/v1/client/objective-list", h::objectiveList);   // ApiUrls.CLIENT_OBJECTIVE_LIST
    }

    /**
     * The investor's holdings valued at the latest NAV of each scheme: {currentValue,
     * purchaseValue, gain, returnPercentage, oneDayChange, changePercent, asOnDate,
     * foliosUnderProcess, folioCount}. Units and cost come from the investor's transactions; a
     * redemption takes units out at their average cost. The change is the move between the last
     * two NAVs. The investor is investorUid, else the selectedUser's uid, else the signed-in user;
     * a client sees only itself, a broker the investors of its domain.
     */
    private void balanceSummary(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.fail("Session expired, please login again");
            return;
        }
        JsonObject investor = investorOf(call, session);
        if (investor == null) {
            call.fail("Investor not found");
            return;
        }
        String uid = Store.text(investor, "uid");

        // Units and cost per scheme, transactions in date order.
        List<JsonObject> txns = new ArrayList<>();
        for (JsonElement e : store.list("transactions")) {
            if (Store.text(e.getAsJsonObject(), "uid").equals(uid)) {
                txns.add(e.getAsJsonObject());
            }
        }
        txns.sort((a, b) -> Store.text(a, "date").compareTo(Store.text(b, "date")));
        Map<String, double[]> holdings = new TreeMap<>(); // schid -> {units, cost}
        for (JsonObject t : txns) {
            double[] h = holdings.computeIfAbsent(Store.text(t, "schid"), k -> new double[2]);
            double units = t.get("units").getAsDouble();
            if (Store.text(t, "type").equalsIgnoreCase("PURCHASE")) {
                h[0] += units;
                h[1] += t.get("amount").getAsDouble();
            } else {
                double avgCost = h[0] > 0 ? h[1] / h[0] : 0;
                h[0] -= units;
                h[1] -= avgCost * units;
            }
        }

        double current = 0, purchase = 0, previous = 0;
        String asOn = "";
        for (Map.Entry<String, double[]> e : holdings.entrySet()) {
            TreeMap<String, Double> byDate = navs(e.getKey());
            double[] navs = lastTwoNavs(byDate);
            double units = e.getValue()[0];
            current += units * navs[0];
            previous += units * navs[1];
            purchase += e.getValue()[1];
            if (!byDate.isEmpty() && byDate.lastKey().compareTo(asOn) > 0) {
                asOn = byDate.lastKey();
            }
        }

        // A folio of the investor with no transaction yet is still being set up.
        boolean underProcess = false;
        int folioCount = 0;
        for (JsonElement e : store.list("folios")) {
            JsonObject folio = e.getAsJsonObject();
            if (!Store.text(folio, "uid").equals(uid)) {
                continue;
            }
            folioCount++;
            boolean hasTxn = false;
            for (JsonObject t : txns) {
                hasTxn |= Store.text(t, "folioNo").equals(Store.text(folio, "folioNo"));
            }
            underProcess |= !hasTxn;
        }

        JsonObject result = new JsonObject();
        result.addProperty("uid", uid);
        result.addProperty("name", Store.text(investor, "name"));
        result.addProperty("currentValue", round2(current));
        result.addProperty("purchaseValue", round2(purchase));
        result.addProperty("gain", round2(current - purchase));
        result.addProperty("returnPercentage", purchase > 0 ? round2((current - purchase) * 100 / purchase) : 0);
        result.addProperty("oneDayChange", round2(current - previous));
        result.addProperty("changePercent", previous > 0 ? round2((current - previous) * 100 / previous) : 0);
        result.addProperty("asOnDate", asOn);
        result.addProperty("folioCount", folioCount);
        result.addProperty("foliosUnderProcess", underProcess);
        call.ok("Balance summary", result);
    }

    /**
     * The objectives of the schemes, each once: [{objectiveid, objective, objectiveName,
     * schemeCount}], ordered by name (orderByDesc=true reverses it). The id is the objective's
     * place in the name order, from 1.
     */
    private void objectiveList(Call call) {
        if (store.sessionOf(call) == null) {
            call.fail("Session expired, please login again");
            return;
        }
        TreeMap<String, Integer> counts = new TreeMap<>();
        for (JsonElement e : store.list("schemes")) {
            counts.merge(Store.text(e.getAsJsonObject(), "objective"), 1, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        int id = 1;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("objectiveid", String.valueOf(id++));
            row.addProperty("objective", e.getKey());
            row.addProperty("objectiveName", e.getKey());
            row.addProperty("schemeCount", e.getValue());
            rows.add(row);
        }
        if (call.param("orderByDesc").equalsIgnoreCase("true")) {
            java.util.Collections.reverse(rows);
        }
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        call.ok("Objective list", result);
    }

    private JsonObject investorOf(Call call, Store.Session session) {
        String uid = call.param("investorUid");
        if (uid.isEmpty()) {
            try {
                JsonElement selected = Call.GSON.fromJson(call.param("selectedUser"), JsonElement.class);
                if (selected != null && selected.isJsonObject()) {
                    uid = Store.text(selected.getAsJsonObject(), "uid");
                }
            } catch (JsonParseException e) {
                // no usable selectedUser: the signed-in user
            }
        }
        if (uid.isEmpty()) {
            uid = session.uid;
        }
        JsonObject user = store.user(uid);
        JsonObject self = store.user(session.uid);
        if (user == null || self == null || !Store.text(user, "domain").equals(session.domain)) {
            return null;
        }
        boolean broker = Store.text(self, "userType").equals("broker");
        return broker || uid.equals(session.uid) ? user : null;
    }

    /** {latest NAV, the one before it} of the NAVs by date; the latest twice when there is one. */
    private static double[] lastTwoNavs(TreeMap<String, Double> byDate) {
        if (byDate.isEmpty()) {
            return new double[] {0, 0};
        }
        double last = byDate.lastEntry().getValue();
        Map.Entry<String, Double> before = byDate.lowerEntry(byDate.lastKey());
        return new double[] {last, before == null ? last : before.getValue()};
    }

    private TreeMap<String, Double> navs(String schid) {
        TreeMap<String, Double> byDate = new TreeMap<>();
        for (JsonElement e : store.list("navs")) {
            JsonObject nav = e.getAsJsonObject();
            if (Store.text(nav, "schid").equals(schid)) {
                byDate.put(Store.text(nav, "date"), nav.get("nav").getAsDouble());
            }
        }
        return byDate;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
