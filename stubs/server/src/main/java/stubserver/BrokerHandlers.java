package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The broker's home (dashboard, NAV date, popular funds, announcement), its client search, invitations
 * and acting as a client. The path strings are the values of app.util.ApiUrls.
 * A folio's units and cost come from its transactions (a redemption takes units out at their average
 * cost) and are valued at the scheme's latest NAV. Announcements are the list "popups" {domain,
 * popupKey, message, popupURL, popupImagePath}.
 */
final class BrokerHandlers {

    /** The period whose return the broker's home and the drawer dashboard show for a scheme (BrokerHomeFragment, DashboardFragment). */
    private static final String SHOWN_PERIOD = "1Year";

    private final Store store;

    private BrokerHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        BrokerHandlers h = new BrokerHandlers(store);
        router.get("api/v1/broker/dashboard", h::dashboard);         // ApiPaths.BROKER_DASHBOARD
        router.get("api/v1/nav/update-date", h::navDate);            // ApiUrls.NAV_UPDATE_DATE
        router.get("api/v1/broker/top-schemes", h::topSchemes);      // ApiUrls.BROKER_TOP_SCHEMES_URL
        router.get("api/v1/broker/top-schemes/objectives", h::brokerTopSchemes); // ApiUrls.GET_TOP_SCHEME_BROKER_OBJ_DATA
        router.get("api/v1/reports/send-options", h::sendOptions);   // ApiUrls.SEND_REPORT_OPTIONS_ENDPOINT
        router.get("api/v1/reports/send", h::sendOptions);           // ApiUrls.SEND_REPORT_PATH
        router.get("api/v1/broker/client-finder", h::clientFinder);  // ApiUrls.CLIENT_FINDER_PATH
        router.post("api/v1/broker/profile", h::saveProfile);        // ApiUrls.SAVE_BROKER_PROFILE
        router.get("api/v1/broker/client-info", h::clientInfo);      // ApiUrls.BROKER_CLIENT_PATH
        router.get("api/v1/broker/invite-detail", h::inviteDetail);  // ApiPaths.INVITE_DETAIL_PATH
        router.get("api/v1/client/app-invite", h::appInvite);        // ApiUrls.APP_INVITE_URL
        router.get("api/v1/reports/finance-summary", h::financeSummary); // ApiUrls.FINANCE_SUMMERY_COMMON_ENDPOINT
        router.get("api/v1/client/portfolio/details", h::folios);   // ApiUrls.PORTFOLIO_DETAILS
        router.get("api/v1/client/portfolio/fd-summary", h::fdSummary); // ApiUrls.portfolioSummaryPath
        router.get("api/v1/client/portfolio/report", h::report);     // ApiUrls.PORTFOLIO_REPORT
        router.get("api/v1/client/portfolio/accounts", h::accounts); // ApiUrls.HOLDINGS_ACCOUNTS
        router.get("api/v1/client/applications", h::applications);   // ApiUrls.CLIENT_APPLICATIONS
        router.get("api/v1/client/documents", h::documents);         // ApiUrls.CLIENT_DOCUMENTS
        router.get("api/v1/client/portfolio/investment-types", h::investmentTypes); // ApiUrls.HOLDINGS_INVESTMENT_TYPES
        router.get("yourls-api.php", h::shortUrl);                   // ApiUrls.URL_SHORTENER (host short.ninestar.test)
        // ApiUrls.BROKER_OBJECTIVE_LIST: the schemes' objectives, as the client's list has them
        router.get("api/v1/broker/objective-list", call -> router.handler("GET api/v1/client/objective-list").handle(call));
    }

    /** The signed-in broker, or null after a refusal was answered. */
    private JsonObject broker(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject user = session == null ? null : store.user(session.uid);
        if (user == null) {
            call.fail("Session expired, please login again");
            return null;
        }
        if (!Store.text(user, "userType").equals("broker")) {
            call.fail("Only a broker may do this");
            return null;
        }
        return user;
    }

    /** The investors of the broker's domain. */
    private List<JsonObject> clients(JsonObject broker) {
        List<JsonObject> clients = new ArrayList<>();
        for (JsonElement e : store.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (Store.text(u, "userType").equals("client") && Store.text(u, "domain").equalsIgnoreCase(Store.text(broker, "domain"))) {
                clients.add(u);
            }
        }
        return clients;
    }

    /** The scheme's NAVs by date. */
    private TreeMap<String, Double> navs(String schid) {
        TreeMap<String, Double> navs = new TreeMap<>();
        for (JsonElement e : store.list("navs")) {
            JsonObject n = e.getAsJsonObject();
            if (Store.text(n, "schid").equals(schid)) {
                navs.put(Store.text(n, "date"), n.get("nav").getAsDouble());
            }
        }
        return navs;
    }

    private double latestNav(String schid) {
        return navOn(schid, "");
    }

    /** The scheme's NAV of the day (its last on or before date; "" the latest), 0 for none. */
    private double navOn(String schid, String date) {
        Map.Entry<String, Double> nav = date.isEmpty() ? navs(schid).lastEntry() : navs(schid).floorEntry(date);
        return nav == null ? 0 : nav.getValue();
    }

    private Map<String, double[]> holdings(String uid) {
        return holdings(uid, "");
    }

    /** The investor's units and cost per folio number on the day until ("" today), transactions in date order. */
    private Map<String, double[]> holdings(String uid, String until) {
        List<JsonObject> txns = new ArrayList<>();
        for (JsonElement e : store.list("transactions")) {
            if (Store.text(e.getAsJsonObject(), "uid").equals(uid) && (until.isEmpty() || Store.text(e.getAsJsonObject(), "date").compareTo(until) <= 0)) {
                txns.add(e.getAsJsonObject());
            }
        }
        txns.sort(Comparator.comparing(t -> Store.text(t, "date")));
        Map<String, double[]> holdings = new TreeMap<>();
        for (JsonObject t : txns) {
            double[] h = holdings.computeIfAbsent(Store.text(t, "folioNo"), k -> new double[2]);
            double units = t.get("units").getAsDouble();
            if (Store.text(t, "type").equalsIgnoreCase("PURCHASE")) {
                h[0] += units;
                h[1] += t.get("amount").getAsDouble();
            } else {
                h[1] -= h[0] > 0 ? h[1] / h[0] * units : 0;
                h[0] -= units;
            }
        }
        return holdings;
    }

    private JsonObject folio(String folioNo) {
        for (JsonElement e : store.list("folios")) {
            if (Store.text(e.getAsJsonObject(), "folioNo").equals(folioNo)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private double currentValue(String uid) {
        double value = 0;
        for (Map.Entry<String, double[]> h : holdings(uid).entrySet()) {
            value += h.getValue()[0] * latestNav(Store.text(folio(h.getKey()), "schid"));
        }
        return value;
    }

    private String navDate() {
        String date = "";
        for (JsonElement e : store.list("navs")) {
            String d = Store.text(e.getAsJsonObject(), "date");
            date = d.compareTo(date) > 0 ? d : date;
        }
        return date + "T00:00:00.000Z";
    }

    /**
     * The broker's business: {aum (its investors' holdings at the latest NAVs), clients, sipBook
     * (the monthly amount of their active SIPs), navUpdatedUpTo, popup (the domain's last
     * announcement, if any)}.
     */
    private void dashboard(Call call) {
        JsonObject broker = broker(call);
        if (broker == null) {
            return;
        }
        List<JsonObject> clients = clients(broker);
        double aum = 0, sipBook = 0;
        List<String> uids = new ArrayList<>();
        for (JsonObject c : clients) {
            aum += currentValue(Store.text(c, "uid"));
            uids.add(Store.text(c, "uid"));
        }
        for (JsonElement e : store.list("sips")) {
            JsonObject sip = e.getAsJsonObject();
            if (uids.contains(Store.text(sip, "uid")) && Store.text(sip, "txnType").equals("SIP")
                    && Store.text(sip, "status").equals("active")) {
                sipBook += sip.get("amount").getAsDouble();
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("aum", round2(aum));
        result.addProperty("clients", clients.size());
        result.addProperty("sipBook", round2(sipBook));
        result.addProperty("navUpdatedUpTo", navDate());
        JsonArray goals = new JsonArray(); // a tile for each goal name that the clients hold
        List<String> names = new ArrayList<>();
        for (JsonElement e : store.list("goals")) {
            JsonObject goal = e.getAsJsonObject();
            if (uids.contains(Store.text(goal, "investorUid")) && !names.contains(Store.text(goal, "goalName"))) {
                names.add(Store.text(goal, "goalName"));
                JsonObject tile = new JsonObject();
                tile.addProperty("name", Store.text(goal, "goalName"));
                tile.addProperty("imagePath", Store.text(goal, "imagePath"));
                goals.add(tile);
            }
        }
        result.add("goals", goals);
        for (JsonElement e : store.list("popups")) {
            if (Store.text(e.getAsJsonObject(), "domain").equalsIgnoreCase(Store.text(broker, "domain"))) {
                result.add("popup", e);
            }
        }
        call.ok("Dashboard", result);
    }

    /** Body {name, email, mobile}: the signed-in broker's own details, checked, then kept. */
    private void saveProfile(Call call) {
        JsonObject broker = broker(call);
        if (broker == null) {
            return;
        }
        if (call.param("name").isEmpty() || !call.param("email").matches("[^@\\s]+@[^@\\s]+\\.[a-z]+") || !call.param("mobile").matches("\\d{10}")) {
            call.fail("Please enter your name, a valid e-mail and a 10-digit mobile number");
            return;
        }
        for (String key : new String[] {"name", "email", "mobile"}) {
            broker.addProperty(key, call.param(key));
        }
        call.ok("Profile saved", broker.get("uid"));
    }

    /** {navUpdatedUpTo}: the latest NAV date held (midnight UTC, ISO). */
    private void navDate(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("navUpdatedUpTo", navDate());
        call.ok("NAV date", result);
    }

    /**
     * The schemes most held by investors (folios, then name), a page of them: {data:
     * [{schid, schemeGroupName, fundName, category, holders, and each period's return}], totalCount}.
     * The returns are FundHandlers.addReturns' from the scheme's NAVs; a scheme with no return for
     * SHOWN_PERIOD (NAVs held for less than it) is not ranked.
     */
    private void topSchemes(Call call) {
        if (broker(call) != null) {
            call.ok("Top schemes", page(call, topRows()));
        }
    }

    /** The same schemes as a list, for a signed-in broker or client of brokerUid's domain (the drawer dashboard). */
    private void brokerTopSchemes(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject user = session == null ? null : store.user(session.uid), broker = store.user(call.param("brokerUid"));
        if (user == null || broker == null || !Store.text(broker, "domain").equalsIgnoreCase(Store.text(user, "domain"))) {
            call.fail(user == null ? "Session expired, please login again" : "Broker not found");
            return;
        }
        JsonArray rows = new JsonArray();
        topRows().forEach(rows::add);
        call.ok("Top schemes", rows);
    }

    private List<JsonObject> topRows() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("schemes")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            String schid = Store.text(s, "schid");
            int holders = 0;
            for (JsonElement f : store.list("folios")) {
                holders += Store.text(f.getAsJsonObject(), "schid").equals(schid) ? 1 : 0;
            }
            row.addProperty("schid", schid);
            row.addProperty("schemeGroupName", Store.text(s, "schemeName"));
            row.addProperty("fundName", Store.text(s, "fundName"));
            row.addProperty("category", Store.text(s, "objective"));
            row.addProperty("holders", holders);
            FundHandlers.addReturns(row, FundHandlers.navs(store, schid));
            if (row.has(SHOWN_PERIOD)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("holders").getAsInt())
                .thenComparing(r -> Store.text(r, "schemeGroupName")));
        return rows;
    }

    /** {data: the rows of page currentPage of size pageSize, totalCount}. */
    private static JsonObject page(Call call, List<JsonObject> rows) {
        JsonArray data = Store.page(call, rows, rows.size());
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("totalCount", rows.size());
        return result;
    }

    /**
     * The broker's investors whose name holds the filters' "name" (case aside), ordered by orderBy
     * (name), reversed when orderByDesc is true, a page at a time: {data: [{uid, name, pan, email,
     * mobile, levelNo, familyHead}], totalCount}.
     */
    private void clientFinder(Call call) {
        JsonObject broker = broker(call);
        if (broker == null) {
            return;
        }
        String name = "";
        if (!call.param("filters").isEmpty()) {
            for (JsonElement f : JsonParser.parseString(call.param("filters")).getAsJsonArray()) {
                name += Store.text(f.getAsJsonObject(), "name");
            }
        }
        String orderBy = call.param("orderBy").isEmpty() ? "name" : call.param("orderBy");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : clients(broker)) {
            if (Store.text(c, "name").toLowerCase().contains(name.toLowerCase())) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"uid", "name", "pan", "email", "mobile", "levelNo", "appid"}) {
                    row.addProperty(key, Store.text(c, key));
                }
                row.addProperty("familyHead", c.has("familyHead") ? Store.text(c, "familyHead") : "self");
                rows.add(row);
            }
        }
        Comparator<JsonObject> order = Comparator.comparing(r -> Store.text(r, orderBy).toLowerCase());
        rows.sort(call.param("orderByDesc").equals("true") ? order.reversed() : order);
        call.ok("Clients", page(call, rows));
    }

    /**
     * Acting as one of the broker's investors (uid, levelNo): the investor's details {uid, name,
     * levelNo, pan, email, mobile, appid}, which the app keeps while it shows the investor's home.
     */
    private void clientInfo(Call call) {
        JsonObject client = client(call, broker(call), "uid");
        if (client == null) {
            return;
        }
        JsonObject result = new JsonObject();
        for (String key : new String[] {"uid", "name", "levelNo", "pan", "email", "mobile", "appid"}) {
            result.addProperty(key, Store.text(client, key));
        }
        call.ok("Client", result);
    }

    /** The broker's investor named by the uid (or appid) parameter, or null after a refusal was answered. */
    private JsonObject client(Call call, JsonObject broker, String key) {
        for (JsonObject c : broker == null ? List.<JsonObject>of() : clients(broker)) {
            if (!call.param(key).isEmpty() && Store.text(c, key).equals(call.param(key))) {
                return c;
            }
        }
        if (broker != null) {
            call.fail("Client not found");
        }
        return null;
    }

    /**
     * The invitation to the app for one of the broker's investors: {inviteMessage} naming the
     * investor's username; "" for an investor with no sign-in yet (the app then asks app-invite).
     */
    private void inviteDetail(Call call) {
        JsonObject broker = broker(call);
        JsonObject client = client(call, broker, "uid");
        if (client == null) {
            return;
        }
        JsonObject result = new JsonObject();
        String company = Store.text(store.broker(Store.text(broker, "domain")), "compName");
        result.addProperty("inviteMessage", Store.text(client, "username").isEmpty() ? ""
                : "Dear " + Store.text(client, "name") + ", " + company + " invites you to its app. Sign in as "
                + Store.text(client, "username") + " at " + call.origin());
        call.ok("Invite", result);
    }

    /** The invitation of an investor by application id: {message, url} of the sign-up page. */
    private void appInvite(Call call) {
        JsonObject broker = broker(call);
        JsonObject client = client(call, broker, "appid");
        if (client == null) {
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("message", "Dear " + Store.text(client, "name") + ", complete your application "
                + Store.text(client, "appid") + " with " + Store.text(store.broker(Store.text(broker, "domain")), "compName"));
        result.addProperty("url", call.origin() + "/signup?appid=" + Store.text(client, "appid"));
        call.ok("App invite", result);
    }

    /** ApiUrls.summaryPath with groupBy=category (ClientHomeHandlers hands it here). */
    static void portfolioByCategory(Store store, Call call) {
        new BrokerHandlers(store).byCategory(call);
    }

    /**
     * The investor's (investorUid: the signed-in user, its family or, for a broker, an investor of
     * its domain) folios on endDate (else today) at that day's NAVs (else the latest) by category (the part of the scheme's objective before
     * ":"): {summary, data: [{name, summary, data: [folio rows with their summary]}]}; a summary holds
     * currentValue, purchaseValue, gain, absoluteReturn and CAGR (a year of 365 days from the
     * first purchase to that day).
     */
    private void byCategory(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        String until = call.param("endDate"), asOf = until.isEmpty() ? navDate() : until;
        String uid = Store.text(investor, "uid"), first = asOf;
        for (JsonElement e : store.list("transactions")) {
            String date = Store.text(e.getAsJsonObject(), "date");
            first = Store.text(e.getAsJsonObject(), "uid").equals(uid) && date.compareTo(first) < 0 ? date : first;
        }
        double years = (LocalDate.parse(asOf.substring(0, 10)).toEpochDay() - LocalDate.parse(first.substring(0, 10)).toEpochDay()) / 365.0;
        Map<String, JsonArray> rows = new TreeMap<>();
        Map<String, double[]> sums = new TreeMap<>();
        for (Map.Entry<String, double[]> h : holdings(uid, until).entrySet()) {
            String schid = Store.text(folio(h.getKey()), "schid");
            JsonObject scheme = new JsonObject();
            for (JsonElement e : store.list("schemes")) {
                scheme = Store.text(e.getAsJsonObject(), "schid").equals(schid) ? e.getAsJsonObject() : scheme;
            }
            String category = Store.text(scheme, "objective").split(":")[0].trim();
            double[] value = {h.getValue()[0] * navOn(schid, until), h.getValue()[1]};
            JsonObject row = summary(value, years);
            row.addProperty("schemeName", Store.text(scheme, "schemeName"));
            row.addProperty("folioNo", h.getKey());
            row.addProperty("applicantName", Store.text(investor, "name"));
            row.add("summary", summary(value, years)); // the same figures, where the category card reads a folio's
            rows.computeIfAbsent(category, k -> new JsonArray()).add(row);
            double[] sum = sums.computeIfAbsent(category, k -> new double[2]);
            sum[0] += value[0];
            sum[1] += value[1];
        }
        JsonArray data = new JsonArray();
        double[] total = new double[2];
        for (Map.Entry<String, JsonArray> c : rows.entrySet()) {
            JsonObject category = new JsonObject();
            category.addProperty("name", c.getKey());
            category.add("summary", summary(sums.get(c.getKey()), years));
            category.add("data", c.getValue());
            data.add(category);
            total[0] += sums.get(c.getKey())[0];
            total[1] += sums.get(c.getKey())[1];
        }
        JsonObject result = new JsonObject();
        result.add("summary", summary(total, years));
        result.add("data", data);
        call.ok("Portfolio summary", result);
    }

    /** The investor (investorUid, else selectedUser's uid) that the signed-in user may see: itself, its family or, for a broker, its domain's; else null after a refusal. */
    private JsonObject investor(Call call) {
        return investor(call, Store.requestedUid(call));
    }

    private JsonObject investor(Call call, String uid) {
        Store.Session session = store.sessionOf(call);
        JsonObject user = session == null ? null : store.user(session.uid);
        JsonObject investor = store.user(uid);
        if (user == null) {
            call.fail("Session expired, please login again");
            return null;
        }
        if (investor == null || !Store.text(investor, "domain").equalsIgnoreCase(Store.text(user, "domain"))
                || !Store.text(user, "userType").equals("broker") && !user.equals(investor)
                && !Store.text(investor, "familyOf").equals(Store.text(user, "uid"))) {
            call.fail("Investor not found");
            return null;
        }
        return investor;
    }

    /**
     * The investor's folios (only folioNo's when given) at the latest NAVs: {data: [{folioNo,
     * schemeName, applicantName, units, currentValue, purchaseValue, gain}]}.
     */
    private void folios(Call call) {
        JsonObject investor = investor(call);
        if (investor != null) {
            JsonArray data = new JsonArray();
            for (JsonObject row : folioRows(investor)) {
                if (call.param("folioNo").isEmpty() || Store.text(row, "folioNo").equals(call.param("folioNo"))) {
                    data.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            call.ok("Folios", result);
        }
    }

    /** The investor's applications (its exchange accounts that have an appid): {data: [{appid, applicantName, status}]}. */
    private void applications(Call call) {
        JsonObject investor = investor(call);
        if (investor != null) {
            JsonArray data = new JsonArray();
            for (JsonObject profile : applicationsOf(investor)) {
                JsonObject row = new JsonObject();
                row.addProperty("appid", Store.text(profile, "appid"));
                row.addProperty("applicantName", Store.text(profile, "investorName"));
                row.addProperty("status", Store.text(profile, "activationStatus").equalsIgnoreCase("yes") ? "Active" : "Pending");
                data.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            call.ok("Applications", result);
        }
    }

    /**
     * The documents of one of the investor's applications (appid) from the list "applicationDocuments"
     * {appid, name, link: the document, or rawData: its payment page}: {data: [documents]}.
     */
    private void documents(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        if (applicationsOf(investor).stream().noneMatch(p -> Store.text(p, "appid").equals(call.param("appid")))) {
            call.fail("Application not found");
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("applicationDocuments")) {
            if (Store.text(e.getAsJsonObject(), "appid").equals(call.param("appid"))) {
                data.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Documents", result);
    }

    private List<JsonObject> applicationsOf(JsonObject investor) {
        List<JsonObject> applications = new ArrayList<>();
        for (JsonElement e : store.list("exchangeProfiles")) {
            JsonObject profile = e.getAsJsonObject();
            if (Store.text(profile, "uid").equals(Store.text(investor, "uid")) && !Store.text(profile, "appid").isEmpty()) {
                applications.add(profile);
            }
        }
        return applications;
    }

    /**
     * The investor's accounts on the exchange ("exchangeProfiles": IINs on 1, UCCs on 2, CANs on 3):
     * {recommended: whether one of them is active, data: [profiles]}.
     */
    private void accounts(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonArray data = new JsonArray();
        boolean active = false;
        for (JsonElement e : store.list("exchangeProfiles")) {
            JsonObject profile = e.getAsJsonObject();
            if (Store.text(profile, "uid").equals(Store.text(investor, "uid")) && Store.text(profile, "exchange").equals(call.param("exchange"))) {
                data.add(profile);
                active |= Store.text(profile, "activationStatus").equalsIgnoreCase("yes");
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("recommended", active);
        result.add("data", data);
        call.ok("Accounts", result);
    }

    /** The types (SIP, STP, SWP, Purchase) that the rules of the investor's folio's scheme allow ("schemeRules"): {allowedInvestmentTypes}. */
    private void investmentTypes(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject folio = folio(call.param("folioNo"));
        if (!Store.text(folio, "uid").equals(Store.text(investor, "uid"))) {
            call.fail("Folio " + call.param("folioNo") + " not found");
            return;
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : store.list("schemeRules")) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(Store.text(folio, "schid"))) {
                for (JsonElement type : e.getAsJsonObject().getAsJsonArray("allowedInvestmentTypes")) {
                    if (!types.contains(type)) { // each type once, though the scheme has a rule row per option
                        types.add(type);
                    }
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("allowedInvestmentTypes", types);
        call.ok("Investment types", result);
    }

    /**
     * The investor's fixed deposits ("fixedDeposits"): {summary: {purchaseValue, currentValue, gain,
     * CAGR}, data: [{schemeName, applicantName, purchaseValue, currentValue, interestRate,
     * maturityDate}]}. A cumulative deposit (fdType ?C) grows at its rate compounded yearly,
     * half-yearly, quarterly or monthly (Y, H, Q, M) until today or its maturity; a payout one keeps
     * its amount. CAGR is the rate weighted by amount.
     */
    private void fdSummary(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonArray data = new JsonArray();
        double invested = 0, current = 0, rates = 0;
        for (JsonElement e : store.list("fixedDeposits")) {
            JsonObject fd = e.getAsJsonObject();
            if (!Store.text(fd, "investorUid").equals(Store.text(investor, "uid")) || fd.has("deleted")) {
                continue;
            }
            double amount = Double.parseDouble(Store.text(fd, "amount")), rate = Double.parseDouble(Store.text(fd, "rateOfInterest"));
            LocalDate start = LocalDate.parse(Store.text(fd, "startDate").substring(0, 10));
            LocalDate end = LocalDate.parse(Store.text(fd, "endDate").substring(0, 10));
            String type = Store.text(fd, "fdType");
            int times = new int[] {1, 2, 4, 12}["YHQM".indexOf(type.charAt(0))];
            double years = Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(start, end.isBefore(LocalDate.now()) ? end : LocalDate.now())) / 365.0;
            double value = type.endsWith("C") ? amount * Math.pow(1 + rate / 100 / times, times * years) : amount;
            JsonObject row = new JsonObject();
            row.addProperty("schemeName", Store.text(fd, "scheme"));
            row.addProperty("applicantName", Store.text(fd, "investorName"));
            row.addProperty("purchaseValue", amount);
            row.addProperty("currentValue", round2(value));
            row.addProperty("interestRate", Store.text(fd, "rateOfInterest"));
            row.addProperty("maturityDate", end.toString());
            data.add(row);
            invested += amount;
            current += value;
            rates += rate * amount;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("purchaseValue", round2(invested));
        summary.addProperty("currentValue", round2(current));
        summary.addProperty("gain", round2(current - invested));
        summary.addProperty("CAGR", invested == 0 ? 0 : round2(rates / invested));
        JsonObject result = new JsonObject();
        result.add("summary", summary);
        result.add("data", data);
        call.ok("FD summary", result);
    }

    private List<JsonObject> folioRows(JsonObject investor) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> h : holdings(Store.text(investor, "uid")).entrySet()) {
            String schid = Store.text(folio(h.getKey()), "schid");
            JsonObject row = new JsonObject();
            row.addProperty("folioNo", h.getKey());
            row.addProperty("folioid", h.getKey()); // the holding's transactions (OrderHandlers) read its folio and scheme
            row.addProperty("schid", schid);
            row.addProperty("exchange", Store.text(folio(h.getKey()), "exchange"));
            for (JsonElement e : store.list("schemes")) {
                if (Store.text(e.getAsJsonObject(), "schid").equals(schid)) {
                    row.addProperty("schemeName", Store.text(e.getAsJsonObject(), "schemeName"));
                    row.addProperty("schemeGroupId", Store.text(e.getAsJsonObject(), "schemeGroupId"));
                    java.util.TreeSet<String> funds = new java.util.TreeSet<>(); // its fund house's id: its place in the name order
                    store.list("schemes").forEach(s -> funds.add(Store.text(s.getAsJsonObject(), "fundName")));
                    row.addProperty("fundid", String.valueOf(funds.headSet(Store.text(e.getAsJsonObject(), "fundName")).size() + 1));
                }
            }
            row.addProperty("applicantName", Store.text(investor, "name"));
            row.addProperty("units", round2(h.getValue()[0]));
            row.addProperty("currentValue", round2(h.getValue()[0] * latestNav(schid)));
            row.addProperty("purchaseValue", round2(h.getValue()[1]));
            row.addProperty("gain", round2(h.getValue()[0] * latestNav(schid) - h.getValue()[1]));
            rows.add(row);
        }
        return rows;
    }

    /** The summary PDF of selectedUser's folios (a line each and the total), named by Content-Disposition. */
    private void financeSummary(Call call) {
        JsonObject investor = investor(call, call.param("selectedUser").isEmpty() ? ""
                : Store.text(JsonParser.parseString(call.param("selectedUser")).getAsJsonObject(), "uid"));
        if (investor == null) {
            return;
        }
        List<String> lines = new ArrayList<>(List.of("Portfolio Summary of " + Store.text(investor, "name") + " at the NAVs of " + navDate().substring(0, 10)));
        double total = 0;
        for (JsonObject row : folioRows(investor)) {
            lines.add(Store.text(row, "schemeName") + "  " + Store.text(row, "folioNo") + "  " + Store.text(row, "currentValue"));
            total += row.get("currentValue").getAsDouble();
        }
        lines.add("Total  " + round2(total));
        call.answerHeaders.put("Content-Disposition", "attachment; filename=PortfolioSummary_" + Store.text(investor, "uid") + ".pdf");
        call.sendBytes(200, "application/pdf", OnboardingHandlers.pdf(lines.toArray(new String[0])));
    }

    /**
     * The URL shortener (YOURLS' action=shorturl, format=json): keeps url under the next keyword in
     * the list "shortUrls" (the same url keeps its keyword) and answers {status, statusCode 200,
     * url: {keyword, url}, shorturl}; no url gives statusCode 400.
     */
    private void shortUrl(Call call) {
        JsonObject answer = new JsonObject();
        if (call.param("url").isEmpty() || !call.param("action").equals("shorturl")) {
            answer.addProperty("status", "fail");
            answer.addProperty("statusCode", 400);
            answer.addProperty("message", "Missing or malformed URL");
            call.sendBytes(200, "application/json; charset=utf-8", Call.GSON.toJson(answer).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        JsonObject link = null;
        for (JsonElement e : store.list("shortUrls")) {
            link = Store.text(e.getAsJsonObject(), "url").equals(call.param("url")) ? e.getAsJsonObject() : link;
        }
        if (link == null) {
            link = new JsonObject();
            link.addProperty("keyword", Integer.toString(store.list("shortUrls").size() + 1, 36));
            link.addProperty("url", call.param("url"));
            store.list("shortUrls").add(link);
        }
        answer.addProperty("status", "success");
        answer.addProperty("statusCode", 200);
        answer.add("url", link);
        answer.addProperty("shorturl", call.origin() + "/" + Store.text(link, "keyword"));
        call.sendBytes(200, "application/json; charset=utf-8", Call.GSON.toJson(answer).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * E-mails a report (purposeVal PS or PR, up to endDate) to the investor: kept in the list
     * "sentReports"; with mode=whatsapp the answer's url is a WhatsApp message linking the report.
     */
    private void sendOptions(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        if (!call.param("purposeVal").matches("PS|PR") || call.param("endDate").isEmpty()) {
            call.fail("Please select Report Type");
            return;
        }
        JsonObject sent = new JsonObject();
        for (String key : new String[] {"investorUid", "purpose", "purposeVal", "endDate", "ccWithRm"}) {
            sent.addProperty(key, call.param(key));
        }
        store.list("sentReports").add(sent);
        if (call.param("mode").equals("whatsapp")) { // the message to send: the report's web page
            sent.addProperty("url", "https://wa.me/?text=" + java.net.URLEncoder.encode(call.param("purpose") + " of " + Store.text(investor, "name") + ": "
                    + call.origin() + "/webapi/api/v1/client/portfolio/report?reportType=portfolioSummary&investorUid=" + Store.text(investor, "uid"), java.nio.charset.StandardCharsets.UTF_8));
        }
        call.ok(call.param("purpose") + " sent to " + Store.text(investor, "email"), sent);
    }

    /**
     * The web report (reportType portfolioSummary or portfolioValuation) of investorUid, an investor of the
     * host's broker, as a page: a line a folio on endDate (else today) at that day's NAVs, and the total.
     * A web view and a WhatsApp message open it, with no session; format json gives its rows, pdf a PDF
     * (PortfolioReportFragment).
     */
    private void report(Call call) {
        JsonObject broker = store.brokerOf(call), investor = store.user(call.param("investorUid"));
        if (broker == null || investor == null || !Store.text(investor, "domain").equalsIgnoreCase(Store.text(broker, "domain"))
                || !call.param("reportType").matches("portfolioSummary|portfolioValuation")) {
            call.sendBytes(404, "text/html; charset=utf-8", "<html><body>No such report</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return;
        }
        String until = call.param("endDate");
        StringBuilder page = new StringBuilder("<html><body><h3>" + (call.param("reportType").equals("portfolioSummary") ? "Portfolio Summary"
                : "Portfolio Valuation") + " of " + Store.text(investor, "name") + " as on " + (until.isEmpty() ? navDate().substring(0, 10) : until) + "</h3><table>");
        double total = 0;
        JsonArray data = new JsonArray();
        List<String> lines = new ArrayList<>(List.of(page.substring(page.indexOf("<h3>") + 4, page.indexOf("</h3>"))));
        for (Map.Entry<String, double[]> h : holdings(Store.text(investor, "uid"), until).entrySet()) {
            String schid = Store.text(folio(h.getKey()), "schid");
            double value = h.getValue()[0] * navOn(schid, until);
            String name = "";
            for (JsonElement e : store.list("schemes")) {
                name = Store.text(e.getAsJsonObject(), "schid").equals(schid) ? Store.text(e.getAsJsonObject(), "schemeName") : name;
            }
            page.append("<tr><td>").append(name).append("</td><td>").append(h.getKey()).append("</td><td>").append(round2(value)).append("</td></tr>");
            JsonObject row = new JsonObject();
            row.addProperty("schemeName", name);
            row.addProperty("folioNo", h.getKey());
            row.addProperty("currentValue", round2(value));
            data.add(row);
            lines.add(name + "  " + h.getKey() + "  " + round2(value));
            total += value;
        }
        page.append("</table><p>Total ").append(round2(total)).append("</p></body></html>");
        lines.add("Total  " + round2(total));
        if (call.param("format").equals("json")) { // PortfolioReportFragment's list: {data: [{schemeName, folioNo, currentValue}]}
            JsonObject result = new JsonObject();
            result.add("data", data);
            call.ok("Report", result);
        } else if (call.param("format").equals("pdf")) { // its download
            call.sendBytes(200, "application/pdf", OnboardingHandlers.pdf(lines.toArray(new String[0])));
        } else {
            call.sendBytes(200, "text/html; charset=utf-8", page.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** {currentValue, purchaseValue, gain, absoluteReturn, CAGR} of {current, cost}. */
    private static JsonObject summary(double[] value, double years) {
        JsonObject summary = new JsonObject();
        summary.addProperty("currentValue", round2(value[0]));
        summary.addProperty("purchaseValue", round2(value[1]));
        summary.addProperty("gain", round2(value[0] - value[1]));
        summary.addProperty("absoluteReturn", value[1] > 0 ? round2((value[0] - value[1]) / value[1] * 100) : 0);
        summary.addProperty("CAGR", value[1] > 0 && years > 0 ? round2((Math.pow(value[0] / value[1], 1 / years) - 1) * 100) : 0);
        return summary;
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
