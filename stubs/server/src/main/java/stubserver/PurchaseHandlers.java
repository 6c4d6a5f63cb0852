package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * New purchases and SIPs on NSE, BSE and MFU, and the fund search. The path strings are the values of app.util.ApiUrls.
 * Data: the seed's schemes and folios, and from seed-purchase.json the investors' exchange profiles (IIN, UCC, CAN),
 * the brokers' ARNs per exchange, the scheme groups' rules (SIP minimum, multiple, types, SIP frequencies and days),
 * mandates and bank accounts. Orders are stored under "orders".
 */
final class PurchaseHandlers {

    private final Store store;

    private PurchaseHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        PurchaseHandlers h = new PurchaseHandlers(store);
        if (!store.seed.has("orders")) {
            store.seed.add("orders", new JsonArray());
        }
        router.get("api/v1/transact/client-info", h::clientInfo);           // ApiUrls.GET_CLIENT_INFO_API
        router.get("api/v1/onboarding/nse/iin-by-app", h::iinByApp);        // ApiUrls.GET_IIN_BY_APP_ID_API
        router.get("api/v1/transact/bse/ucc-list", h::profiles);            // ApiUrls.GET_UCC_LIST (exchange 2, 3)
        router.get("api/v1/transact/exchange-details", h::arns);            // ApiUrls.EXCHANGE_DETAILS
        router.get("api/v1/transact/exchange", h::arns);                    // ApiUrls.EXCHANGE_PATH
        router.get("api/v1/transact/bse/arns", h::arns);                    // ApiUrls.ARN_LIST_PATH
        router.get("api/v1/transact/nse/arns", h::arns);                    // ApiUrls.GET_ARN_LIST_NSE (exchange 1)
        router.get("api/v1/transact/mfu/arns", h::arns);                    // ApiUrls.ARN_LIST_URL (exchange 3)
        router.get("api/v1/transact/scheme-details", h::folios);            // ApiUrls.SCHEME_DETAILS
        router.get("api/v1/transact/bse/folios", h::folios);                // ApiUrls.FOLIO_LIST_PATH
        router.get("api/v1/transact/mfu/can-details", h::folios);           // ApiUrls.CAN_DETAILS_PATH
        router.get("api/v1/transact/new-investment", h::rules);             // ApiUrls.NEW_INVESTMENT_DETAILS
        router.get("api/v1/transact/investment-options", h::types);         // ApiUrls.INVESTMENT_OPTIONS
        router.get("api/v1/transact/scheme-options", h::options);           // ApiUrls.SCHEME_OPTIONS
        router.get("api/v1/transact/nse/customer", h::mandates);            // ApiUrls.CUSTOMER_DETAILS
        router.get("api/v1/transact/nse/payment-schedule", h::banks);       // ApiUrls.PAYMENT_SCHEDULE
        router.get("api/v1/client/fund-list", h::funds);                    // ApiUrls.CLIENT_FUND_LIST
        router.get("api/v1/broker/fund-list", h::funds);                    // ApiUrls.BROKER_FUND_LIST
        router.get("api/v1/transact/fund-schemes", h::schemes);             // ApiUrls.FUND_SCHEMES
        router.get("api/v1/transact/bse/mandates", h::types);               // ApiUrls.MANDATE_LIST_PATH (BSE types)
        router.get("api/v1/transact/bse/payment-dates", h::bseMandates);    // ApiUrls.PAYMENT_DATES_PATH
        router.get("api/v1/transact/scheme-group", h::schemeGroup);         // ApiUrls.SCHEME_GROUP_PATH
        router.get("api/v1/transact/scheme-detail", h::schemeDetail);       // ApiUrls.SCHEME_DETAILS_PATH
        router.post("api/v1/transact/nse/purchase", h::order);              // ApiUrls.PURCHASE
        router.post("api/v1/transact/purchase", h::order);                  // ApiUrls.PURCHASE_PATH (BSE SIP, MFU)
        router.post("api/v1/transact/purchase/nrp", h::order);              // ApiUrls.PURCHASE_NRP_PATH (BSE)
        router.getUnder("bse-auth/", h::authPage);                          // a BSE order's holders' authUrl links
    }

    /** The signed-in user, or null after a "session expired" refusal. */
    private JsonObject self(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject user = session == null ? null : store.user(session.uid);
        if (user == null) {
            call.fail("Session expired, please login again");
        }
        return user;
    }

    /** The investor a call is for: investorUid, else selectedUser's uid; a client only itself, a broker its domain's. */
    private JsonObject investor(Call call) {
        JsonObject self = self(call);
        if (self == null) {
            return null;
        }
        String uid = Store.requestedUid(call);
        JsonObject user = uid.isEmpty() ? self : store.user(uid);
        boolean broker = Store.text(self, "userType").equals("broker");
        if (user == null || !Store.text(user, "domain").equals(Store.text(self, "domain"))
                || !broker && user != self) {
            call.fail("Investor not found");
            return null;
        }
        return user;
    }

    /** The rows of a seed list whose fields have the given values (name, value pairs). */
    private List<JsonObject> rows(String list, String... pairs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= Store.text(e.getAsJsonObject(), pairs[i]).equals(pairs[i + 1]);
            }
            if (match) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** The rules of a scheme group (by schemeGroupId, or by the group of schid). */
    private JsonObject rule(Call call) {
        String group = call.param("schemeGroupId");
        if (group.isEmpty()) {
            List<JsonObject> scheme = rows("schemes", "schid", call.param("schid"));
            group = scheme.isEmpty() ? "" : Store.text(scheme.get(0), "schemeGroupId");
        }
        List<JsonObject> rules = rows("schemeRules", "schemeGroupId", group);
        if (rules.isEmpty()) {
            call.fail("Scheme not available for investment");
            return null;
        }
        return rules.get(0);
    }

    /** {appid, uid, name} of the investor: its onboarding application. */
    private void clientInfo(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("appid", Store.text(investor, "appid"));
        result.addProperty("uid", Store.text(investor, "uid"));
        result.addProperty("name", Store.text(investor, "name"));
        call.ok("Client info", result);
    }

    /** The NSE profiles (IINs) of the application appid. */
    private void iinByApp(Call call) {
        JsonObject investor = investor(call);
        if (investor != null) {
            call.ok("IIN list", array(rows("exchangeProfiles", "exchange", "1", "appid", call.param("appid"),
                    "uid", Store.text(investor, "uid"))));
        }
    }

    /** The investor's profiles on the exchange (UCCs on BSE, CANs on MFU); with schid (a holding's transaction, ClientIinFragment)
     * {data: the profiles, and the first one's nseid, bseid and mfuid}. */
    private void profiles(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonArray profiles = array(rows("exchangeProfiles", "exchange", call.param("exchange"), "uid", Store.text(investor, "uid")));
        if (call.param("schid").isEmpty()) {
            call.ok("Profiles", profiles);
            return;
        }
        JsonObject result = data(profiles);
        for (String id : new String[] {"nseid", "bseid", "mfuid"}) {
            result.addProperty(id, profiles.size() == 0 ? "" : Store.text(profiles.get(0).getAsJsonObject(), id));
        }
        call.ok("Accounts", result);
    }

    /** The ARNs of the investor's broker on the exchange (NSE when none is named): {data: [{arnid, arnNo}]}. */
    private void arns(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject broker = store.broker(Store.text(investor, "domain"));
        call.ok("ARN list", data(array(rows("arns", "bid", Store.text(broker, "bid"), "exchange",
                call.param("exchange").isEmpty() ? "1" : call.param("exchange")))));
    }

    /** The investor's folios in the scheme's fund house on the profile's exchange (IIN, UCC or CAN): {data: [{folioNo, folioid}]}. */
    private void folios(Call call) {
        if (!call.param("systematicDetails").isEmpty() || !call.param("subType").isEmpty()) { OrderHandlers.schemeRules(store, call); return; }
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        List<JsonObject> scheme = rows("schemes", "schid", call.param("schid"));
        String exchange = !call.param("uccNumber").isEmpty() ? "2" : !call.param("canNumber").isEmpty() ? "3" : "1";
        JsonArray out = new JsonArray();
        for (JsonObject folio : rows("folios", "uid", Store.text(investor, "uid"), "exchange", exchange)) {
            List<JsonObject> held = rows("schemes", "schid", Store.text(folio, "schid"));
            if (!scheme.isEmpty() && !held.isEmpty()
                    && Store.text(held.get(0), "fundName").equals(Store.text(scheme.get(0), "fundName"))) {
                JsonObject row = folio.deepCopy();
                row.addProperty("folioid", Store.text(folio, "folioNo"));
                out.add(row);
            }
        }
        call.ok("Folios", data(out));
    }

    /** The scheme group's rules for a new investment: the scheme's minimum (minInvestment), the multiple, step-up, SIP frequencies and days. */
    private void rules(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonObject rule = rule(call);
        List<JsonObject> scheme = rows("schemes", "schid", call.param("schid"));
        if (rule != null) {
            rule = rule.deepCopy();
            rule.addProperty("lumpsumMinAmount", scheme.isEmpty() ? "" : Store.text(scheme.get(0), "minInvestment"));
            call.ok("Scheme rules", rule);
        }
    }

    /** {data: {allowedInvestmentTypes}} of the scheme group. */
    private void types(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonObject rule = rule(call);
        if (rule != null) {
            JsonObject types = new JsonObject();
            types.add("allowedInvestmentTypes", rule.get("allowedInvestmentTypes"));
            call.ok("Investment types", data(types));
        }
    }

    /** The group's scheme for the type: {data: [{schid, name, dividendFrequency}]}, one row per dividend frequency. */
    private void options(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonObject rule = rule(call);
        if (rule == null) {
            return;
        }
        String type = call.param("investmentType");
        JsonArray out = new JsonArray();
        for (JsonObject scheme : rows("schemes", "schemeGroupId", Store.text(rule, "schemeGroupId"))) {
            JsonArray frequencies = type.startsWith("D") ? rule.getAsJsonArray("dividendFrequencies") : new JsonArray();
            for (int i = 0; i < Math.max(1, frequencies.size()); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("schid", Store.text(scheme, "schid"));
                row.addProperty("name", Store.text(scheme, "schemeName"));
                row.addProperty("dividendFrequency", frequencies.size() == 0 ? "" : frequencies.get(i).getAsString());
                row.add("daysOfTheMonth", rule.getAsJsonObject("sip").get("daysOfTheMonth"));
                row.add("frequencies", rule.getAsJsonObject("sip").get("frequencies"));
                out.add(row);
            }
        }
        call.ok("Scheme options", data(out));
    }

    /** The mandates registered on the investor's IIN: {data: [...]}. */
    private void mandates(Call call) {
        JsonObject investor = investor(call);
        if (investor != null) {
            call.ok("Mandates", data(array(rows("mandates", "uid", Store.text(investor, "uid"), "iinNo", call.param("iinNo")))));
        }
    }

    /** The mandates of the investor's BSE profile bseid: {data: [...]}. */
    private void bseMandates(Call call) {
        JsonObject investor = investor(call);
        if (investor != null) {
            JsonArray out = new JsonArray();
            for (JsonObject mandate : rows("mandates", "uid", Store.text(investor, "uid"), "bseid", call.param("bseid"))) {
                out.add(mandate.deepCopy());
                out.get(out.size() - 1).getAsJsonObject().addProperty("id", Store.text(mandate, "mandateId")); // the BSE form reads id
            }
            call.ok("Mandates", data(out));
        }
    }

    /** With investmentType, the group's scheme for it (as scheme-options, with the SIP days); else its allowed types. */
    private void schemeGroup(Call call) {
        if (call.param("investmentType").isEmpty()) {
            types(call);
        } else {
            options(call);
        }
    }

    /** With schid, the rules of its group (SIP dates per frequency); else the group's scheme for the type, with its rules. */
    private void schemeDetail(Call call) {
        if (call.param("schid").isEmpty()) {
            options(call);
        } else {
            rules(call);
        }
    }

    /** Whether the day of date (yyyy-MM-dd or dd-MM-yyyy) is one of the group's SIP days of the month. */
    private static boolean allowedDay(JsonObject rule, String date) {
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return false;
        }
        int day = Integer.parseInt(parts[0].length() == 4 ? parts[2] : parts[0]);
        for (JsonElement allowed : rule.getAsJsonObject("sip").getAsJsonArray("daysOfTheMonth")) {
            if (allowed.getAsInt() == day) {
                return true;
            }
        }
        return false;
    }

    /** The bank accounts the investor can pay from: {data: [...]}. */
    private void banks(Call call) {
        JsonObject investor = investor(call);
        if (investor != null) {
            call.ok("Banks", data(array(rows("banks", "uid", Store.text(investor, "uid")))));
        }
    }

    /** The fund houses of the seed's schemes, [{fundid, fundName}], filtered by nameLike, paged. */
    private void funds(Call call) {
        if (investor(call) == null) {
            return;
        }
        TreeSet<String> names = new TreeSet<>();
        store.list("schemes").forEach(e -> names.add(Store.text(e.getAsJsonObject(), "fundName")));
        List<JsonObject> out = new ArrayList<>();
        for (String name : names) {
            JsonObject fund = new JsonObject();
            fund.addProperty("fundid", fundId(name));
            fund.addProperty("fundName", name);
            out.add(fund);
        }
        call.ok("Fund list", data(page(call, out, "fundName")));
    }

    /** The schemes of the fund fundid (all funds when empty), filtered by nameLike, paged. */
    private void schemes(Call call) {
        if (investor(call) == null) {
            return;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("schemes")) {
            JsonObject scheme = e.getAsJsonObject().deepCopy();
            scheme.addProperty("fundid", fundId(Store.text(scheme, "fundName")));
            scheme.addProperty("name", Store.text(scheme, "schemeName")); // the transfer screen's source
            scheme.addProperty("schemeGroupName", Store.text(scheme, "schemeName")); // and target
            if (call.param("fundid").isEmpty() || call.param("fundid").equals(Store.text(scheme, "fundid"))) {
                out.add(scheme);
            }
        }
        call.ok("Scheme list", data(page(call, out, "schemeName")));
    }

    /** A fund house's id: its place in the name order of the schemes' fund houses, from 1. */
    private String fundId(String name) {
        TreeSet<String> names = new TreeSet<>();
        store.list("schemes").forEach(e -> names.add(Store.text(e.getAsJsonObject(), "fundName")));
        return String.valueOf(names.headSet(name).size() + 1);
    }

    /** The rows whose field contains nameLike (case aside), page pageNo (from 1) of pageSize (20). */
    private static JsonArray page(Call call, List<JsonObject> rows, String field) {
        String like = call.param("nameLike").toLowerCase();
        int size = call.param("pageSize").isEmpty() ? 20 : Integer.parseInt(call.param("pageSize"));
        int from = ((call.param("pageNo").isEmpty() ? 1 : Integer.parseInt(call.param("pageNo"))) - 1) * size;
        JsonArray out = new JsonArray();
        rows.stream().filter(r -> Store.text(r, field).toLowerCase().contains(like)).skip(from).limit(size).forEach(out::add);
        return out;
    }

    /**
     * The same order (investor, exchange account, scheme, amount) placed today already, and no ignoreDuplicate sent: refuses it as existing
     * with that status (the order forms' "order already exists" alert) and says so.
     */
    static boolean repeated(Store store, Call call, JsonObject investor, JsonObject item, int status) {
        String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject oItem = o.has("item") ? o.getAsJsonObject("item") : o;
            if (call.param("ignoreDuplicate").isEmpty() && Store.text(o, "investorUid").equals(Store.text(investor, "uid"))
                    && Store.text(oItem, "schid").equals(Store.text(item, "schid")) && Store.text(o, "amount").equals(call.param("amount"))
                    && Store.text(o, "createdAt").startsWith(today) && Store.text(o, "iinNo").equals(call.param("iinNo"))
                    && Store.text(o, "uccNumber").equals(call.param("uccNumber")) && Store.text(o, "mfuid").equals(call.param("mfuid"))) {
                JsonObject body = Router.errorBody("This order already exists (order " + Store.text(o, "orderNo") + ")");
                body.addProperty("status", status);
                call.send(200, body);
                return true;
            }
        }
        return false;
    }

    /**
     * A purchase or SIP order on NSE (iinNo), BSE (uccNumber) or MFU (mfuid): the scheme's rules check the amount
     * (the scheme's minimum for a lump sum, the group's SIP minimum, and the multiple), a SIP's start day must be one of
     * the group's SIP days and its date not before today, a BSE SIP needs one of the investor's mandates, a folio other than "new" (or blank) must be the investor's, an RTGS/NEFT
     * payment not paid later needs its UTR and transfer date; the same order again on the same day
     * is refused as existing unless ignoreDuplicate is sent. The order is stored with the next order number; the answer carries the payment page.
     */
    private void order(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject item = call.json.has("item") ? call.json.getAsJsonObject("item") : call.json;
        List<JsonObject> scheme = rows("schemes", "schid", Store.text(item, "schid"));
        List<JsonObject> rules = scheme.isEmpty() ? List.of()
                : rows("schemeRules", "schemeGroupId", Store.text(scheme.get(0), "schemeGroupId"));
        if (rules.isEmpty()) {
            call.fail("Scheme not available for investment");
            return;
        }
        boolean sip = call.param("subType").equalsIgnoreCase("SIP") || !call.param("installmentAmount").isEmpty();
        double amount;
        try {
            amount = Double.parseDouble(sip ? Store.text(item, "installmentAmount") : call.param("amount"));
        } catch (NumberFormatException e) {
            call.fail("Please enter a valid amount");
            return;
        }
        double min = (sip ? rules.get(0) : scheme.get(0)).get(sip ? "sipMinAmount" : "minInvestment").getAsDouble();
        double multiple = rules.get(0).get("multiple").getAsDouble();
        if (amount < min || amount % multiple != 0) {
            call.fail(String.format("Minimum amount for %s is %.0f, in multiples of %.0f",
                    Store.text(scheme.get(0), "schemeName"), min, multiple));
            return;
        }
        if (sip && !allowedDay(rules.get(0), Store.text(item, "startDate"))) {
            call.fail("SIP start date " + Store.text(item, "startDate") + " is not an allowed SIP date of the scheme");
            return;
        }
        if (sip && CasHandlers.iso(Store.text(item, "startDate")).compareTo(java.time.LocalDate.now().toString()) < 0) {
            call.fail("SIP start date " + Store.text(item, "startDate") + " is before today");
            return;
        }
        JsonObject paid = call.json.has("paymentDetails") ? call.json.getAsJsonObject("paymentDetails") : new JsonObject();
        if (sip && !call.param("uccNumber").isEmpty() && rows("mandates", "uid", Store.text(investor, "uid"), "mandateId",
                call.param("mandateId").isEmpty() ? Store.text(paid, "mandateId") : call.param("mandateId")).isEmpty()) {
            call.fail("Please select a mandate for the SIP");
            return;
        }
        String folio = Store.text(item, "folioNo").trim(); // BSE sends " " for a new folio
        if (!folio.isEmpty() && !folio.equalsIgnoreCase("new") && !folio.equals("New Folio")
                && rows("folios", "folioNo", folio, "uid", Store.text(investor, "uid")).isEmpty()) {
            call.fail("Folio " + folio + " not found");
            return;
        }
        if (call.param("paymentMode").equals("rtgs/neft") && !Store.text(paid, "isAlreadyPaid").equals("false")
                && (Store.text(paid, "UTR").isEmpty() || Store.text(paid, "transferDate").isEmpty())) {
            call.fail("Please give the UTR number and the transfer date of the RTGS/NEFT payment");
            return;
        }
        if (repeated(store, call, investor, item, 1)) {
            return;
        }
        JsonObject order = call.json.deepCopy();
        String number = String.valueOf(900001 + store.list("orders").size());
        order.addProperty("orderNo", number);
        order.addProperty("exchange", !call.param("uccNumber").isEmpty() ? "2" : !call.param("mfuid").isEmpty() ? "3" : "1");
        order.addProperty("investorUid", Store.text(investor, "uid"));
        order.addProperty("status", "started");
        order.addProperty("schemeName", Store.text(scheme.get(0), "schemeName"));
        order.addProperty("createdAt", java.time.Instant.now().toString());
        JsonObject result = new JsonObject();
        if (order.get("exchange").getAsString().equals("2")) { // BSE: each holder authenticates the order (BseOrderStatusActivity)
            JsonObject holder = new JsonObject();
            holder.addProperty("name", Store.text(investor, "name"));
            holder.addProperty("authUrl", "<a href='" + call.origin() + "/bse-auth/" + number + "/1'>Authenticate</a>");
            holder.addProperty("isAuthenticate", false);
            order.add("holders", new JsonArray());
            order.getAsJsonArray("holders").add(holder);
            result.add("holders", order.get("holders").deepCopy());
            result.addProperty("statusFlag", "Y");
        }
        store.list("orders").add(order);
        String page = call.origin() + "/pay/" + number;
        result.addProperty("status", "success");
        result.addProperty("orderNo", number);
        result.addProperty("schemeName", Store.text(scheme.get(0), "schemeName"));
        result.addProperty("amount", amount);
        result.addProperty("paymentUrl", page);
        result.addProperty("paymentLink", page);
        JsonArray links = new JsonArray();
        links.add("<a href='" + page + "'>Pay</a>");
        result.add("data", new JsonObject());
        result.getAsJsonObject("data").add("redirectionLinks", links);
        JsonObject placed = new JsonObject(); // the status screen's line of the order
        placed.addProperty("schemeName", Store.text(scheme.get(0), "schemeName"));
        placed.addProperty("amount", amount);
        placed.addProperty("orderNo", number);
        result.getAsJsonObject("data").add("orders", new JsonArray());
        result.getAsJsonObject("data").getAsJsonArray("orders").add(placed);
        result.addProperty("message", "Order " + number + " placed");
        call.ok("Order " + number + " placed", result);
    }

    /** The BSE order's page for holder N (bse-auth/ORDER/N): opening it is that holder's authentication. */
    private void authPage(Call call) {
        String[] parts = call.path.split("/");
        JsonObject holder = parts.length == 3 ? holder(parts[1], parts[2]) : null;
        if (holder == null) {
            call.error(404, "No such order holder");
            return;
        }
        holder.addProperty("isAuthenticate", true);
        call.sendBytes(200, "text/html; charset=utf-8", ("<html><body><h3>Order " + parts[1] + " authenticated</h3></body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Holder N (from 1) of the stored order, or null. */
    private JsonObject holder(String orderNo, String n) {
        List<JsonObject> orders = rows("orders", "orderNo", orderNo);
        JsonArray holders = orders.isEmpty() ? null : orders.get(0).getAsJsonArray("holders");
        int i = n.matches("\\d") ? Integer.parseInt(n) - 1 : -1;
        return holders == null || i < 0 || i >= holders.size() ? null : holders.get(i).getAsJsonObject();
    }

    /**
     * PAYMENT_STATUS of the investor's BSE order (orderNo, authStep): whether holder authStep has authenticated it yet,
     * then {ResponseString: its link}; else refused as pending (the screen asks again). Called by OrderHandlers.paymentStatus.
     */
    static void authStatus(Store store, Call call) {
        PurchaseHandlers h = new PurchaseHandlers(store);
        JsonObject investor = h.investor(call);
        List<JsonObject> orders = investor == null ? List.of() : h.rows("orders", "orderNo", call.param("orderNo"),
                "investorUid", Store.text(investor, "uid"));
        JsonObject holder = orders.isEmpty() ? null : h.holder(call.param("orderNo"), call.param("authStep"));
        if (investor == null) {
            return;
        } else if (holder == null) {
            call.fail("No BSE order " + call.param("orderNo"));
        } else if (!holder.get("isAuthenticate").getAsBoolean()) {
            call.fail("Authentication pending for holder " + call.param("authStep"));
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("ResponseString", Store.text(holder, "authUrl"));
            call.ok("Authenticated", result);
        }
    }
}
