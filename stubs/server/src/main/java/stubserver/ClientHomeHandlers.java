package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The client's home: the balance summary of the investor's folios and the list of scheme
 * objectives that the home's objective tiles open, and the Popular Funds. The path strings are the values of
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
        router.get("api/v1/client/all-assets", h::allAssets);           // ApiUrls.ALL_ASSETS
        router.get("api/v1/client/portfolio/summary", h::investmentSummary); // ApiUrls.summaryPath
        router.get("api/v1/client/investment-summary", h::investmentSummary); // ApiUrls.INVESTMENT_SUMMARY
        router.get("api/v1/client/level-members", h::levelMembers);     // ApiUrls.levelMembersUrl
        router.get("api/v1/client/journey/graph", h::journeyGraph);     // ApiUrls.journeyGraphUrl
        router.get("api/v1/client/journey/period", h::journeyPeriod);   // ApiUrls.journeyPeriodUrl
        router.get("api/v1/client/portfolio/valuation", h::valuationReport);     // ApiUrls.PORTFOLIO_VALUATION_REPORT
        router.get("api/v1/client/portfolio/performance", h::performanceReport); // ApiUrls.PORTFOLIO_PERFORMANCE_REPORT
        router.post("api/v1/partner/volt/auth-token", h::voltAuthToken); // ApiUrls.VOLT_AUTH_TOKEN: the lending partner's stand-in
        // ApiUrls.CLIENT_SCHEME_LIST, the home's Popular Funds: the fund list's page (FundHandlers: filters, orderBy, returns
        // from the NAVs), each row with the category (the scheme's objective) that its card shows
        router.get("api/v1/client/scheme-list", call -> {
            router.handler("GET api/v1/client/scheme-search").handle(call);
            JsonObject body = Call.GSON.fromJson(new String(call.body, java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
            if (body.has("result")) {
                body.getAsJsonObject("result").getAsJsonArray("data").forEach(r -> r.getAsJsonObject().add("category", r.getAsJsonObject().get("objective")));
                call.send(call.status, body);
            }
        });
    }

    /**
     * Stand-in for the lending partner (Volt): a token, kept on the record of the client with the PAN sent among the
     * users of the broker whose voltPartnerCode is sent. The partner's own header and a known code are required, else
     * HTTP 400; an unknown PAN is the partner's {statusCode: "400", message}.
     */
    private void voltAuthToken(Call call) {
        JsonObject broker = null;
        for (JsonElement e : store.list("brokers")) {
            if (!call.param("partnerCode").isEmpty() && Store.text(e.getAsJsonObject(), "voltPartnerCode").equals(call.param("partnerCode"))) {
                broker = e.getAsJsonObject();
            }
        }
        if (broker == null || !"SDK_LORVABEX".equals(call.header("X-AppPlatform"))) {
            call.error(400, "Invalid partner credentials");
            return;
        }
        JsonObject client = store.userBy(Store.text(broker, "domain"), "pan", call.param("pan"));
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", client == null ? "400" : "200");
        body.addProperty("message", client == null ? "No customer with this PAN" : "Authenticated");
        if (client != null) {
            client.addProperty("voltAuthToken", Store.token());
            body.add("auth_token", client.get("voltAuthToken"));
        }
        call.send(200, body);
    }

    /**
     * The investor's holdings valued at the latest NAV of each scheme: {currentValue,
     * purchaseValue, gain, returnPercentage, oneDayChange, changePercent, asOnDate,
     * foliosUnderProcess, folioCount}. Units and cost come from the investor's transactions; a
     * redemption takes units out at their average cost. The change is the move between the last
     * two NAVs. The investor is investorUid, else the selectedUser's uid, else the signed-in user;
     * a client sees itself and its family (users whose familyOf is the client), a broker the
     * investors of its domain.
     */
    private void balanceSummary(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.error(401, "Session expired, please login again"); // the app's session-expired dialog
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

    /**
     * The breakdowns of the client home's chart tabs: {product, assets, category, investor, funds},
     * each [{name, currentValue, percentage}] summed from the holdings of the investor and the
     * members of the investor's family (users whose familyOf is the investor), at the latest NAVs.
     */
    private void allAssets(Call call) {
        JsonObject investor = signedInInvestor(call);
        if (investor == null) {
            return;
        }
        String[] keys = {"product", "assets", "category", "investor", "funds"};
        List<Map<String, Double>> sums = new ArrayList<>();
        for (String ignored : keys) {
            sums.add(new TreeMap<>());
        }
        double total = 0;
        for (JsonObject member : family(investor)) {
            for (Map.Entry<String, double[]> e : holdings(txnsOf(Store.text(member, "uid")), "").entrySet()) {
                JsonObject scheme = scheme(e.getKey());
                String objective = Store.text(scheme, "objective");
                double value = e.getValue()[0] * navOn(e.getKey(), "");
                String[] names = {"Mutual Funds", objective.split(":")[0].trim(), objective,
                        Store.text(member, "name"), Store.text(scheme, "fundName")};
                for (int i = 0; i < keys.length; i++) {
                    sums.get(i).merge(names[i], value, Double::sum);
                }
                total += value;
            }
        }
        JsonObject result = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, Double> e : sums.get(i).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("name", e.getKey());
                row.addProperty("currentValue", round2(e.getValue()));
                row.addProperty("percentage", total > 0 ? round2(e.getValue() * 100 / total) : 0);
                rows.add(row);
            }
            result.add(keys[i], rows);
        }
        call.ok("All assets", result);
    }

    /** The valuation report (filters [{endDate}, {isSummary}]): a PDF of the investor's holdings on endDate, each scheme's value, and the total. */
    private void valuationReport(Call call) {
        JsonObject investor = signedInInvestor(call);
        if (investor == null) {
            return;
        }
        String end = Store.text(filters(call), "endDate");
        List<String> lines = new ArrayList<>(List.of("Portfolio valuation of " + Store.text(investor, "name") + " as on " + end));
        double total = 0;
        for (Map.Entry<String, double[]> e : holdings(txnsOf(Store.text(investor, "uid")), end).entrySet()) {
            double value = e.getValue()[0] * navOn(e.getKey(), end);
            total += value;
            lines.add(Store.text(scheme(e.getKey()), "schemeName") + ": " + round2(e.getValue()[0]) + " units, value " + round2(value));
        }
        lines.add("Total value: " + round2(total));
        pdf(call, "Valuation_" + Store.text(investor, "appid") + ".pdf", lines);
    }

    /**
     * The performance report (filters [{startDate?, endDate}]; no start: since inception): a PDF of the period's
     * net investment, value, gain and XIRR. An end before the start is refused (HTTP 400).
     */
    private void performanceReport(Call call) {
        JsonObject investor = signedInInvestor(call);
        if (investor == null) {
            return;
        }
        String start = Store.text(filters(call), "startDate"), end = Store.text(filters(call), "endDate");
        if (start.compareTo(end) > 0) {
            call.error(400, "The end date is before the start date");
            return;
        }
        JsonObject s = periodSummary(Store.text(investor, "uid"), start, end);
        pdf(call, "Performance_" + Store.text(investor, "appid") + ".pdf", List.of("Portfolio performance of " + Store.text(investor, "name")
                + " from " + (start.isEmpty() ? "inception" : start) + " to " + end, "Net investment: " + s.get("netInvestment"),
                "Current value: " + s.get("currentValue"), "Net gain: " + s.get("netGain"), "XIRR: " + s.get("XIRR") + " %"));
    }

    /** The filters parameter [{key: value}, ...] as one object. */
    private static JsonObject filters(Call call) {
        JsonObject filters = new JsonObject();
        try {
            Call.GSON.fromJson(call.param("filters"), JsonArray.class).forEach(f -> f.getAsJsonObject().entrySet().forEach(e -> filters.add(e.getKey(), e.getValue())));
        } catch (RuntimeException e) {
            // no usable filters
        }
        return filters;
    }

    private static void pdf(Call call, String name, List<String> lines) {
        call.answerHeaders.put("Content-Disposition", "attachment; filename=" + name);
        call.sendBytes(200, "application/pdf", OnboardingHandlers.pdf(lines.toArray(new String[0])));
    }

    /** The overall gain since inception: {currentValue, netInvestment, netGain, XIRR}. */
    private void investmentSummary(Call call) {
        if (call.param("groupBy").equals("category")) { // PortfolioFragment: by asset class (BrokerHandlers)
            BrokerHandlers.portfolioByCategory(store, call);
            return;
        }
        JsonObject investor = signedInInvestor(call);
        if (investor != null) {
            call.ok("Investment summary", periodSummary(Store.text(investor, "uid"), "", ""));
        }
    }

    /** The members of the investor's family, the journey's member picker: {data: [{name, uid, levelNo}]}. */
    private void levelMembers(Call call) {
        JsonObject investor = signedInInvestor(call);
        if (investor == null) {
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject member : family(investor)) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"name", "uid", "levelNo"}) {
                row.addProperty(key, Store.text(member, key));
            }
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Level members", result);
    }

    /**
     * The journey chart of the period graphPeriod: {data: [{date, netInvestment, AUM}]}, one point
     * at each NAV date of the investor's schemes in the period: money put in less money taken out
     * so far, and the holdings' value at that date.
     */
    private void journeyGraph(Call call) {
        JsonObject investor = signedInInvestor(call);
        if (investor == null) {
            return;
        }
        String[] range = period(call.param("graphPeriod"));
        if (range == null) {
            call.fail("Unknown period " + call.param("graphPeriod"));
            return;
        }
        List<JsonObject> txns = txnsOf(Store.text(investor, "uid"));
        java.util.TreeSet<String> dates = new java.util.TreeSet<>();
        for (JsonObject t : txns) {
            navs(Store.text(t, "schid")).keySet().stream()
                    .filter(d -> d.compareTo(range[0]) >= 0 && d.compareTo(range[1]) <= 0).forEach(dates::add);
        }
        JsonArray data = new JsonArray();
        for (String date : dates) {
            double net = 0, value = 0;
            for (JsonObject t : txns) {
                if (Store.text(t, "date").compareTo(date) <= 0) {
                    net += (isInflow(t) ? 1 : -1) * t.get("amount").getAsDouble();
                }
            }
            for (Map.Entry<String, double[]> e : holdings(txns, date).entrySet()) {
                value += e.getValue()[0] * navOn(e.getKey(), date);
            }
            JsonObject point = new JsonObject();
            point.addProperty("date", date);
            point.addProperty("netInvestment", round2(net));
            point.addProperty("AUM", round2(value));
            data.add(point);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Journey graph", result);
    }

    /** The journey table of the period: see periodSummary. An unknown period is refused. */
    private void journeyPeriod(Call call) {
        JsonObject investor = signedInInvestor(call);
        if (investor == null) {
            return;
        }
        String[] range = period(call.param("period"));
        if (range == null) {
            call.fail("Unknown period " + call.param("period"));
            return;
        }
        call.ok("Journey summary", periodSummary(Store.text(investor, "uid"), range[0], range[1]));
    }

    /**
     * The money flows of uid between from and to (dates, "" for open): purchaseValue, switchIn,
     * switchOut, redemptionAmount, dividend, netInvestment (their sum with the value held at the
     * start), currentValue at the end, netGain and the XIRR (in %) of the flows.
     */
    private JsonObject periodSummary(String uid, String from, String to) {
        List<JsonObject> txns = txnsOf(uid);
        String start = from.isEmpty() ? "" : LocalDate.parse(from).minusDays(1).toString();
        double opening = from.isEmpty() ? 0 : valueOn(txns, start);
        double closing = valueOn(txns, to);
        Map<String, Double> sums = new TreeMap<>();
        List<double[]> flows = new ArrayList<>(); // {epochDay, amount invested (+) or taken out (-)}
        if (opening > 0) {
            flows.add(new double[] {LocalDate.parse(start).toEpochDay(), opening});
        }
        for (JsonObject t : txns) {
            String date = Store.text(t, "date");
            if (date.compareTo(from) >= 0 && (to.isEmpty() || date.compareTo(to) <= 0)) {
                double amount = t.get("amount").getAsDouble();
                sums.merge(Store.text(t, "type").toUpperCase(), amount, Double::sum);
                flows.add(new double[] {LocalDate.parse(date).toEpochDay(), isInflow(t) ? amount : -amount});
            }
        }
        double a = sums.getOrDefault("PURCHASE", 0.0), b = sums.getOrDefault("SWITCH IN", 0.0),
                c = sums.getOrDefault("SWITCH OUT", 0.0), d = sums.getOrDefault("REDEMPTION", 0.0),
                e = sums.getOrDefault("DIVIDEND", 0.0), net = opening + a + b - c - d - e;
        flows.add(new double[] {(to.isEmpty() ? LocalDate.now() : LocalDate.parse(to)).toEpochDay(), -closing});
        JsonObject result = new JsonObject();
        result.addProperty("purchaseValue", round2(a));
        result.addProperty("switchIn", round2(b));
        result.addProperty("switchOut", round2(c));
        result.addProperty("redemptionAmount", round2(d));
        result.addProperty("dividend", round2(e));
        result.addProperty("netInvestment", round2(net));
        result.addProperty("currentValue", round2(closing));
        result.addProperty("netGain", round2(closing - net));
        result.addProperty("XIRR", round2(xirr(flows) * 100));
        return result;
    }

    /** The yearly rate r at which the flows (invested +, returned -) discount to zero, by bisection. */
    private static double xirr(List<double[]> flows) {
        double low = -0.99, high = 10;
        for (int i = 0; i < 100; i++) {
            double mid = (low + high) / 2, npv = 0;
            for (double[] f : flows) {
                npv += f[1] / Math.pow(1 + mid, (f[0] - flows.get(0)[0]) / 365.0);
            }
            if (npv > 0) {
                high = mid; // invested more than returned at this rate: the rate is lower
            } else {
                low = mid;
            }
        }
        return (low + high) / 2;
    }

    /**
     * {from, to} of a journey period, from today: thisMonth, lastOneMonth, currentFY (from 1
     * April), lastFY, lastOneYear, sinceInception ({"", today}); null for another.
     */
    private static String[] period(String name) {
        LocalDate today = LocalDate.now();
        LocalDate fyStart = LocalDate.of(today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1, 4, 1);
        switch (name) {
            case "thisMonth": return new String[] {today.withDayOfMonth(1).toString(), today.toString()};
            case "lastOneMonth": return new String[] {today.minusMonths(1).withDayOfMonth(1).toString(),
                    today.withDayOfMonth(1).minusDays(1).toString()};
            case "currentFY": return new String[] {fyStart.toString(), today.toString()};
            case "lastFY": return new String[] {fyStart.minusYears(1).toString(), fyStart.minusDays(1).toString()};
            case "lastOneYear": return new String[] {today.minusYears(1).toString(), today.toString()};
            case "sinceInception": return new String[] {"", today.toString()};
            default: return null;
        }
    }

    private static boolean isInflow(JsonObject txn) {
        String type = Store.text(txn, "type").toUpperCase();
        return type.equals("PURCHASE") || type.equals("SWITCH IN");
    }

    /** The investor of the call (see investorOf), or null after answering the failure. */
    private JsonObject signedInInvestor(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject investor = session == null ? null : investorOf(call, session);
        if (investor == null) {
            call.fail(session == null ? "Session expired, please login again" : "Investor not found");
        }
        return investor;
    }

    /** The investor and the users whose familyOf is the investor's uid. */
    private List<JsonObject> family(JsonObject investor) {
        List<JsonObject> members = new ArrayList<>();
        members.add(investor);
        for (JsonElement e : store.list("users")) {
            if (Store.text(e.getAsJsonObject(), "familyOf").equals(Store.text(investor, "uid"))) {
                members.add(e.getAsJsonObject());
            }
        }
        return members;
    }

    /** The transactions of uid in date order. */
    private List<JsonObject> txnsOf(String uid) {
        List<JsonObject> txns = new ArrayList<>();
        for (JsonElement e : store.list("transactions")) {
            if (Store.text(e.getAsJsonObject(), "uid").equals(uid)) {
                txns.add(e.getAsJsonObject());
            }
        }
        txns.sort((a, b) -> Store.text(a, "date").compareTo(Store.text(b, "date")));
        return txns;
    }

    /**
     * Units and cost per scheme after the transactions dated up to until ("" for all); a
     * redemption or switch-out takes units out at their average cost.
     */
    private static Map<String, double[]> holdings(List<JsonObject> txns, String until) {
        Map<String, double[]> holdings = new TreeMap<>(); // schid -> {units, cost}
        for (JsonObject t : txns) {
            if (!until.isEmpty() && Store.text(t, "date").compareTo(until) > 0) {
                continue;
            }
            double[] h = holdings.computeIfAbsent(Store.text(t, "schid"), k -> new double[2]);
            double units = t.has("units") ? t.get("units").getAsDouble() : 0;
            if (isInflow(t)) {
                h[0] += units;
                h[1] += t.get("amount").getAsDouble();
            } else {
                double avgCost = h[0] > 0 ? h[1] / h[0] : 0;
                h[0] -= units;
                h[1] -= avgCost * units;
            }
        }
        return holdings;
    }

    /** The value of the holdings on date ("" for the latest NAVs). */
    private double valueOn(List<JsonObject> txns, String date) {
        double value = 0;
        for (Map.Entry<String, double[]> e : holdings(txns, date).entrySet()) {
            value += e.getValue()[0] * navOn(e.getKey(), date);
        }
        return value;
    }

    /** The last NAV of the scheme on or before date ("" for the latest), 0 when none. */
    private double navOn(String schid, String date) {
        TreeMap<String, Double> byDate = navs(schid);
        Map.Entry<String, Double> nav = date.isEmpty() ? byDate.lastEntry() : byDate.floorEntry(date);
        return nav == null ? 0 : nav.getValue();
    }

    private JsonObject scheme(String schid) {
        for (JsonElement e : store.list("schemes")) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(schid)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject investorOf(Call call, Store.Session session) {
        String uid = Store.requestedUid(call);
        if (uid.isEmpty()) {
            uid = session.uid;
        }
        JsonObject user = store.user(uid);
        JsonObject self = store.user(session.uid);
        if (user == null || self == null || !Store.text(user, "domain").equals(session.domain)) {
            return null;
        }
        boolean broker = Store.text(self, "userType").equals("broker");
        return broker || uid.equals(session.uid) || Store.text(user, "familyOf").equals(session.uid) ? user : null;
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
