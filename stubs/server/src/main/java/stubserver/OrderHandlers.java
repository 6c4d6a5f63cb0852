package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Additional purchase, STP, SWP, switch, the order lists, SIP schedules, FD and scrip search. The path strings are the values of app.util.ApiUrls.
 * The registered SIPs, STPs and SWPs are the list "sips" (seed-orders.json): {sipid, regCode, uid,
 * txnType, schid, folioNo, amount, frequency OM|Q, startDate, endDate, arnNo, bankName, ACNo,
 * status, pauseUntil}.
 */
final class OrderHandlers {

    private static final String[] MONTH_KEYS = {"firstMonth", "secondMonth", "thirdMonth", "fourthMonth"};
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);

    private final Store store;

    private OrderHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        OrderHandlers h = new OrderHandlers(store);
        router.get("api/v1/client/sips", h::sipList);              // ApiUrls.SIP_LIST
        router.get("api/v1/client/sips/schedule", h::sipSchedule); // ApiUrls.SIP_SCHEDULE
        router.post("api/v1/client/sips/modify", h::sipModify);    // EditInstallmentClickListener.SIP_MODIFY_PATH
        router.post("api/v1/transact/additional-purchase", h::additionalPurchase); // ApiUrls.ADDITIONAL_PURCHASE_URL
        router.get("api/v1/transact/orders", h::orders);              // OrderFragment.ORDER_LIST_PATH
        router.get("api/v1/client/investors", h::investors);          // ApiUrls.CLIENT_INVESTOR_LIST_PATH
        router.get("api/v1/client/bid-details", h::bidDetails);       // ApiUrls.CLIENT_BID_DETAILS_PATH
        router.get("api/v1/client/fd-issuers", h::fdIssuers);         // ApiUrls.FD_ISSUER_SEARCH_INVESTOR_PATH
        router.post("api/v1/client/fixed-deposits/add", h::addFd);    // ApiUrls.ADD_FIXED_DEPOSIT
        router.get("api/v1/client/scrips", h::scrips);                // ApiUrls.SCRIP_SEARCH_INVESTOR_PATH
        router.post("api/v1/client/share-bond/transaction", h::addShareBond); // BondShareFragment.ADD_SHARE_BOND_PATH
        router.post("api/v1/client/orders/payment-status", h::paymentStatus); // ApiUrls.PAYMENT_STATUS
        router.post("api/v1/broker/orders/payment-status", h::paymentStatus); // ApiUrls.PAYMENT_STATUS_BROKER
        router.get("api/v1/transact/folio", h::folioBalance);         // ApiUrls.FOLIO_DETAILS
        router.post("api/v1/transact/swp", h::systematic);            // ApiUrls.SUBMIT_TRANSACTION
        router.post("api/v1/transact/stp", h::systematic);            // ApiUrls.TRANSACT
        router.get("api/v1/transact/scheme-group/details", h::planDates); // ApiUrls.SCHEME_GROUP_DETAILS
        router.get("api/v1/transact/systematic-schemes", h::planTypes);   // ApiUrls.SYSTEMATIC_SCHEMES
        router.get("api/v1/transact/scheme-info", h::schemeInfo);         // ApiUrls.SCHEME_INFO
        router.get("api/v1/transact/scheme-list", h::schemeList);         // ApiUrls.SCHEME_LIST_PATH
        router.get("api/v1/transact/schemes", h::sourceSchemes);          // ApiUrls.SCHEME_PATH (an STP's source type)
        router.get("api/v1/transact/broker-details", h::brokerArns);      // ApiUrls.BROKER_DETAILS (STP)
        router.get("api/v1/transact/force-update", h::brokerArns);        // ApiUrls.GET_FORCE_UPDATE_END_POINT (SWP)
        router.get("api/v1/transact/mfu/fund-schemes", h::fundSchemes);   // ApiUrls.FUND_SCHEMES_URL
        router.get("api/v1/transact/mfu/scheme", h::mfuScheme);           // ApiUrls.SCHEME_DIALOG_URL
        router.get("api/v1/client/transactions/details", h::transactions); // ApiUrls.TRANSACTION_DETAILS
        router.getUnder("pay/", h::payPage);                              // the orders' paymentLink
        router.get("api/v1/transact/data", h::fundSchemes);               // ApiUrls.GET_DATA_URL (a switch's target groups)
        router.get("api/v1/transact/rates", h::minAmount);                // ApiUrls.LOG_SOURCE
        router.get("api/v1/transact/investment-types", h::switchTypes);   // ApiUrls.GET_INVESTMENT_TYPES
        router.get("api/v1/transact/scheme-group/swo", h::switchTypes);   // ApiUrls.SCHEME_GROUP_URL
        router.post("api/v1/transact/order/place", h::switchOrder);       // ApiUrls.PLACE_ORDER (switch; a purchase as additional-purchase)
        router.get("api/v1/transact/purchase/list", h::fundSchemes);      // ApiUrls.LOG_URL_A
        router.get("api/v1/transact/purchase/detail", h::purchaseTypes);  // ApiUrls.LOG_URL_B
        router.get("api/v1/client/balance", h::folioBalance);             // ApiUrls.GET_BALANCE (BSE / MFU STP)
        router.get("api/v1/transact/scheme-groups", h::planGroups);       // ApiUrls.GET_SCHEME_GROUPS
        router.get("api/v1/transact/investment-type", h::planTypes);      // ApiUrls.GET_INVESTMENT_TYPE
        router.post("api/v1/transact/stp/place", h::systematic);          // ApiUrls.PLACE_STP
        router.get("api/v1/transact/swp-dates", h::planDates);            // ApiUrls.GET_SWP_DATE
        router.post("api/v1/transact/swp/submit", h::systematic);         // ApiUrls.SWP_SUBMIT_URL
    }

    /**
     * The investor's running plans of txnType, by applicant, with what each paid in the last four
     * months (this month last): [{applicantName, firstMonth..fourthMonth: {month, value}, data:
     * [{scheme, folioNo, sipid, amount, frequency, firstMonth..}]}], summary = the months' totals.
     */
    private void sipList(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        LocalDate today = LocalDate.now();
        double[] totals = new double[4];
        JsonArray rows = new JsonArray();
        for (JsonObject sip : running(investor, call.param("txnType"))) {
            JsonObject row = new JsonObject();
            row.addProperty("scheme", Store.text(scheme(sip), "schemeName"));
            row.addProperty("folioNo", Store.text(sip, "folioNo"));
            row.addProperty("sipid", Store.text(sip, "sipid"));
            row.addProperty("amount", sip.get("amount").getAsDouble());
            row.addProperty("frequency", Store.text(sip, "frequency"));
            for (int m = 0; m < 4; m++) {
                LocalDate first = today.withDayOfMonth(1).minusMonths(3 - m);
                double value = instalments(sip, first, first.plusMonths(1).minusDays(1)).size() * sip.get("amount").getAsDouble();
                totals[m] += value;
                row.add(MONTH_KEYS[m], month(first, value));
            }
            rows.add(row);
        }
        JsonObject summary = new JsonObject();
        for (int m = 0; m < 4; m++) {
            summary.add(MONTH_KEYS[m], month(today.withDayOfMonth(1).minusMonths(3 - m), totals[m]));
        }
        JsonArray data = new JsonArray();
        if (rows.size() > 0) {
            JsonObject applicant = summary.deepCopy();
            applicant.addProperty("applicantName", Store.text(investor, "name"));
            applicant.add("data", rows);
            data.add(applicant);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("summary", summary);
        call.ok("SIP list", result);
    }

    /**
     * The instalments of the investor's running plans of txnType that fall after fromDate, up to
     * toDate, by applicant: [{applicantName, summary: {amount}, data: [{name, objectiveName,
     * folioNo, investor, startDate, nextDate, endDate, debitDate, frequency, arnNo, amount, sipid,
     * regCode, txnType, bankName, ACNo, sipLastTxnDate}]}].
     */
    private void sipSchedule(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        LocalDate from, to;
        try {
            from = LocalDate.parse(call.param("fromDate"));
            to = LocalDate.parse(call.param("toDate"));
        } catch (RuntimeException e) {
            call.fail("Invalid date range");
            return;
        }
        JsonArray rows = new JsonArray();
        double sum = 0;
        LocalDate today = LocalDate.now();
        for (JsonObject sip : running(investor, call.param("txnType"))) {
            List<LocalDate> next = instalments(sip, today.plusDays(1), LocalDate.parse(Store.text(sip, "endDate")));
            for (LocalDate debit : instalments(sip, from.plusDays(1), to)) {
                JsonObject scheme = scheme(sip);
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.text(scheme, "schemeName"));
                row.addProperty("objectiveName", Store.text(scheme, "objective"));
                row.addProperty("investor", Store.text(investor, "name"));
                row.addProperty("nextDate", next.isEmpty() ? "" : next.get(0).toString());
                row.addProperty("debitDate", debit.toString());
                row.addProperty("sipLastTxnDate", debit.toString());
                for (String key : new String[] {"folioNo", "startDate", "endDate", "frequency", "arnNo", "amount",
                        "sipid", "regCode", "txnType", "bankName", "ACNo"}) {
                    row.add(key, sip.get(key));
                }
                sum += sip.get("amount").getAsDouble();
                rows.add(row);
            }
        }
        JsonArray data = new JsonArray();
        if (rows.size() > 0) {
            JsonObject applicant = new JsonObject();
            applicant.addProperty("applicantName", Store.text(investor, "name"));
            JsonObject summary = new JsonObject();
            summary.addProperty("amount", sum);
            applicant.add("summary", summary);
            applicant.add("data", rows);
            data.add(applicant);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("SIP schedule", result);
    }

    /**
     * JSON {sipid, action, amount | noOfInstallments}: T tops the instalment up by amount, P skips
     * the next noOfInstallments instalments after today, S stops the plan.
     */
    private void sipModify(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject sip = null;
        for (JsonObject s : running(investor, "")) {
            sip = Store.text(s, "sipid").equals(call.param("sipid")) ? s : sip;
        }
        if (sip == null) {
            call.fail("No running plan " + call.param("sipid"));
            return;
        }
        String action = call.param("action");
        double value;
        try {
            value = action.equals("S") ? 0 : Double.parseDouble(call.param(action.equals("P") ? "noOfInstallments" : "amount"));
        } catch (NumberFormatException e) {
            value = -1;
        }
        if (value <= 0 && !action.equals("S") || action.equals("P") && value != Math.floor(value)) {
            call.fail(action.equals("P") ? "Enter a whole number of instalments" : "Enter a valid amount");
            return;
        }
        String message;
        if (action.equals("T")) {
            sip.addProperty("amount", sip.get("amount").getAsDouble() + value);
            message = "Your top-up request has been registered";
        } else if (action.equals("P")) {
            LocalDate end = LocalDate.parse(Store.text(sip, "endDate"));
            List<LocalDate> next = instalments(sip, LocalDate.now().plusDays(1), end);
            int n = (int) value;
            sip.addProperty("pauseUntil", (n < next.size() ? next.get(n) : end.plusDays(1)).toString());
            message = "Your SIP is paused for " + n + " instalments";
        } else if (action.equals("S")) {
            sip.addProperty("status", "stopped");
            message = "Your SIP has been stopped";
        } else {
            call.fail("Unknown action " + action);
            return;
        }
        call.ok(message, sip);
    }

    /**
     * A purchase into one of the investor's folios or a "new" one (JSON {amount, item{schid, folioNo},
     * paymentDetails{immediatePayment}}): the amount must reach the scheme's minimum; the same order again on the
     * same day is refused as existing unless ignoreDuplicate is sent; the order is stored, and paying now gets the payment page's link.
     */
    private void additionalPurchase(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject item = call.json.has("item") ? call.json.getAsJsonObject("item") : new JsonObject();
        JsonObject scheme = scheme(item);
        if (!Store.text(item, "folioNo").equals("new") && folio(investor, Store.text(item, "folioNo")) == null || scheme.size() == 0) {
            call.fail("Folio " + Store.text(item, "folioNo") + " not found");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(call.param("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount < scheme.get("minInvestment").getAsDouble()) {
            call.fail(String.format("Minimum amount for %s is %s", Store.text(scheme, "schemeName"), scheme.get("minInvestment")));
            return;
        }
        if (PurchaseHandlers.repeated(store, call, investor, item, 1)) {
            return;
        }
        JsonObject order = storeOrder(call, investor);
        JsonObject result = placed(order, Store.text(scheme, "schemeName"), amount);
        if (call.json.has("paymentDetails") && Store.text(call.json.getAsJsonObject("paymentDetails"), "immediatePayment").equals("true")) {
            result.addProperty("paymentLink", "<a href='" + call.origin() + "/pay/" + Store.text(order, "orderNo") + "'>Pay</a>");
        }
        call.ok("Order " + Store.text(order, "orderNo") + " placed", result);
    }

    /**
     * ApiUrls.SCHEME_DETAILS with systematicDetails (PurchaseHandlers hands it on): the scheme's STP
     * and SWP rules ("schemeRules" of seed-orders.json: allowedInvestmentTypes, investmentType,
     * stp / swp {frequencies, a list of allowed days per frequency code}).
     */
    static void schemeRules(Store store, Call call) {
        OrderHandlers h = new OrderHandlers(store);
        if (h.investor(call) == null) {
            return;
        }
        JsonObject rules = h.row("schemeRules", call.param("schid"));
        if (rules == null) {
            call.fail("No systematic plans for scheme " + call.param("schid"));
        } else {
            call.ok("Scheme details", rules);
        }
    }

    /** fundid (a fund house's place in the name order of the fund houses, from 1): its schemes, {data: [{schid, name}]}. */
    private void fundSchemes(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("schemes")) {
            JsonObject scheme = e.getAsJsonObject().deepCopy();
            scheme.addProperty("name", Store.text(scheme, "schemeName"));
            if (fundId(scheme).equals(call.param("fundid"))) {
                out.add(scheme);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", out);
        call.ok("Scheme list", result);
    }

    /** The scheme's fund house's id: its place in the name order of the schemes' fund houses, from 1. */
    private String fundId(JsonObject scheme) {
        java.util.TreeSet<String> funds = new java.util.TreeSet<>();
        store.list("schemes").forEach(e -> funds.add(Store.text(e.getAsJsonObject(), "fundName")));
        return String.valueOf(funds.headSet(Store.text(scheme, "fundName")).size() + 1);
    }

    /** fundid and subType: the fund's scheme groups with a scheme whose rules allow the plan, {schemes: [{schemeGroupId, name}]}. */
    private void planGroups(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("schemes")) {
            JsonObject scheme = e.getAsJsonObject();
            if (fundId(scheme).equals(call.param("fundid")) && !rules(Store.text(scheme, "schid"), call.param("subType")).isEmpty()) {
                JsonObject group = new JsonObject();
                group.addProperty("schemeGroupId", Store.text(scheme, "schemeGroupId"));
                group.addProperty("name", Store.text(scheme, "schemeName"));
                out.add(group);
            }
        }
        JsonObject result = new JsonObject();
        result.add("schemes", out);
        call.ok("Scheme groups", result);
    }

    /** schid: the scheme, with the allowedInvestmentTypes of its rules when it has any. */
    private void mfuScheme(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonObject scheme = row("schemes", call.param("schid"));
        JsonObject rules = row("schemeRules", call.param("schid"));
        if (scheme == null) {
            call.fail("Scheme not found");
            return;
        }
        scheme = scheme.deepCopy();
        if (rules != null) {
            scheme.add("allowedInvestmentTypes", rules.get("allowedInvestmentTypes"));
        }
        call.ok("Scheme details", scheme);
    }

    /**
     * schemeGroupId (a scheme's id or its group's; else schid) and subType: the plan's frequencies and the days
     * of the month that any of them allows, from the scheme's rules: {frequencies, daysOfTheMonth},
     * with the rules' allowedInvestmentTypes and investmentType and the plan itself (swp|stp: {frequencies, ...}).
     */
    private void planDates(Call call) {
        if (investor(call) == null) {
            return;
        }
        String id = call.param("schemeGroupId").isEmpty() ? call.param("schid") : call.param("schemeGroupId");
        for (JsonObject rules : rules(id, call.param("subType"))) {
            JsonObject plan = rules.getAsJsonObject(call.param("subType").toLowerCase(Locale.ROOT));
            java.util.TreeSet<Integer> days = new java.util.TreeSet<>();
            for (JsonElement f : plan.getAsJsonArray("frequencies")) {
                plan.getAsJsonArray(f.getAsString()).forEach(d -> days.add(d.getAsInt()));
            }
            JsonObject result = new JsonObject();
            result.add("frequencies", plan.get("frequencies"));
            result.add("daysOfTheMonth", Call.GSON.toJsonTree(days));
            JsonArray types = rules.getAsJsonArray("allowedInvestmentTypes").deepCopy();
            types.add(rules.get("investmentType")); // the plan's scheme type (G, DP, DR) too
            result.add("allowedInvestmentTypes", types);
            result.add(call.param("subType").toLowerCase(Locale.ROOT), plan);
            call.ok("Scheme group details", result);
            return;
        }
        call.fail("No " + call.param("subType") + " for scheme group " + id);
    }

    /**
     * schid or schemeGroupId, and subType: the investment types (G, DP, DR) of the scheme, or of
     * the group's schemes, that allow the plan: {data: {allowedInvestmentTypes}}.
     */
    private void planTypes(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonArray types = new JsonArray();
        for (JsonObject rules : rules(call.param("schid") + call.param("schemeGroupId"), call.param("subType"))) {
            types.add(rules.get("investmentType"));
        }
        if (types.size() == 0) {
            call.fail("No scheme allows " + call.param("subType"));
            return;
        }
        JsonObject data = new JsonObject();
        data.add("allowedInvestmentTypes", types);
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Systematic schemes", result);
    }

    /**
     * schid: the scheme's record and the other scheme groups of its fund house that take an STP in,
     * its targets {data: {schid, schemeName, fundName, objective, ...}, schemes: [{schemeGroupId, name}]}.
     */
    private void schemeInfo(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonObject scheme = row("schemes", call.param("schid"));
        if (scheme == null) {
            call.fail("Scheme " + call.param("schid") + " not found");
            return;
        }
        JsonArray targets = new JsonArray();
        for (JsonElement e : store.list("schemes")) {
            JsonObject other = e.getAsJsonObject();
            String group = Store.text(other, "schemeGroupId");
            if (Store.text(other, "fundName").equals(Store.text(scheme, "fundName")) && !group.equals(Store.text(scheme, "schemeGroupId"))
                    && !rules(Store.text(other, "schid"), "STP").isEmpty()) {
                JsonObject target = new JsonObject();
                target.addProperty("schemeGroupId", group);
                target.addProperty("name", Store.text(other, "schemeName"));
                targets.add(target);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", scheme);
        result.add("schemes", targets);
        call.ok("Scheme info", result);
    }

    /**
     * schemeGroupId, investmentType and subType: the group's schemes of that type that allow the
     * plan, {data: [{schid, name, dividendFrequency}]}.
     */
    private void schemeList(Call call) {
        schemeList(call, call.param("subType"));
    }

    /** schemeGroupId and investmentType (subType SWO: switched out by an STP): the group's schemes of that type that an STP takes from, as scheme-list lists them. */
    private void sourceSchemes(Call call) {
        schemeList(call, "STP");
    }

    private void schemeList(Call call, String subType) {
        if (investor(call) == null) {
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject rules : rules(call.param("schemeGroupId"), subType)) {
            if (Store.text(rules, "investmentType").equals(call.param("investmentType"))) {
                JsonObject scheme = new JsonObject();
                scheme.addProperty("schid", Store.text(rules, "schid"));
                scheme.addProperty("name", Store.text(row("schemes", Store.text(rules, "schid")), "schemeName"));
                scheme.addProperty("dividendFrequency", Store.text(rules, "dividendFrequency"));
                data.add(scheme);
            }
        }
        if (data.size() == 0) {
            call.fail("No " + call.param("investmentType") + " scheme of the group allows " + subType);
            return;
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Scheme list", result);
    }

    /** The rules of the scheme of that id, or of the schemes of that group, that allow subType. */
    private List<JsonObject> rules(String id, String subType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list("schemeRules")) {
            JsonObject rules = e.getAsJsonObject();
            JsonObject scheme = row("schemes", Store.text(rules, "schid"));
            if ((Store.text(rules, "schid").equals(id) || scheme != null && Store.text(scheme, "schemeGroupId").equals(id))
                    && rules.getAsJsonArray("allowedInvestmentTypes").contains(new com.google.gson.JsonPrimitive(subType))) {
                out.add(rules);
            }
        }
        return out;
    }

    /** The first row of the list whose schid is that, or null. */
    /** The scheme (schid) that the signed-in investor asks about; null after a refusal. */
    private JsonObject askedScheme(Call call) {
        if (investor(call) == null) {
            return null;
        }
        JsonObject scheme = row("schemes", call.param("schid"));
        if (scheme == null) {
            call.fail("Scheme not found");
        }
        return scheme;
    }

    private JsonObject row(String list, String schid) {
        for (JsonElement e : store.list(list)) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(schid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * folioid (or folioNo: the folio number): the units the investor holds in it and their value at the
     * scheme's latest NAV, split into units bought over a year ago (longTerm) and since
     * (shortTerm); sales take the oldest units first. {keys: [longTerm, shortTerm], longTerm:
     * {units, amount}, shortTerm: {units, amount}}.
     */
    private void folioBalance(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        String folioNo = call.param("folioid").isEmpty() ? call.param("folioNo") : call.param("folioid");
        JsonObject folio = folio(investor, folioNo);
        if (folio == null) {
            call.fail("Folio " + folioNo + " not found");
            return;
        }
        double[] units = held(folio);
        double nav = nav(Store.text(folio, "schid"));
        JsonObject result = new JsonObject();
        JsonArray keys = new JsonArray();
        for (int i = 0; i < 2; i++) {
            String key = i == 0 ? "longTerm" : "shortTerm";
            JsonObject part = new JsonObject();
            part.addProperty("units", units[i]);
            part.addProperty("amount", Math.round(units[i] * nav * 100) / 100.0);
            result.add(key, part);
            keys.add(key);
        }
        result.add("keys", keys);
        call.ok("Folio details", result);
    }

    /** The folio's units bought over a year ago and since, its sales taken from the oldest first. */
    private double[] held(JsonObject folio) {
        List<JsonObject> txns = new ArrayList<>();
        double sold = 0;
        for (JsonElement e : store.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.text(t, "folioNo").equals(Store.text(folio, "folioNo")) && Store.text(t, "uid").equals(Store.text(folio, "uid"))) {
                if (Store.text(t, "type").equalsIgnoreCase("PURCHASE")) {
                    txns.add(t);
                } else {
                    sold += t.get("units").getAsDouble();
                }
            }
        }
        txns.sort((a, b) -> Store.text(a, "date").compareTo(Store.text(b, "date")));
        double[] units = new double[2];
        String yearAgo = LocalDate.now().minusYears(1).toString();
        for (JsonObject t : txns) {
            double left = t.get("units").getAsDouble() - Math.min(sold, t.get("units").getAsDouble());
            sold -= t.get("units").getAsDouble() - left;
            units[Store.text(t, "date").compareTo(yearAgo) <= 0 ? 0 : 1] += left;
        }
        return units;
    }

    /** The scheme's latest NAV. */
    private double nav(String schid) {
        String date = "";
        double nav = 0;
        for (JsonElement e : store.list("navs")) {
            JsonObject n = e.getAsJsonObject();
            if (Store.text(n, "schid").equals(schid) && Store.text(n, "date").compareTo(date) > 0) {
                date = Store.text(n, "date");
                nav = n.get("nav").getAsDouble();
            }
        }
        return nav;
    }

    /**
     * An STP or SWP from a folio (JSON {subType STP|SWP, amount, item{folioNo, schid, frequency,
     * startDate, endDate (yyyy-MM-dd or dd-MM-yyyy), targetSchemeid}}): the instalment must be more than nothing and at most
     * what the folio holds, the dates in order, an NSE STP or SWP not the same as one of the day unless ignoreDuplicate is sent; the plan joins the investor's running plans and the
     * order its orders. A refusal has status -1, whose message the forms show.
     */
    private void systematic(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject item = call.json.has("item") ? call.json.getAsJsonObject("item") : new JsonObject();
        for (String key : new String[] {"startDate", "endDate"}) { // an SWP's end date may come as dd-MM-yyyy
            String[] d = Store.text(item, key).split("-");
            if (d.length == 3 && d[2].length() == 4) {
                item.addProperty(key, d[2] + "-" + d[1] + "-" + d[0]);
            }
        }
        if (call.path.matches(".*transact/(stp|swp)") // an NSE STP or SWP repeated on the day (the SWP form reads status 3 for it)
                && PurchaseHandlers.repeated(store, call, investor, item, call.path.endsWith("swp") ? 3 : 1)) {
            return;
        }
        JsonObject folio = folio(investor, Store.text(item, "folioNo"));
        double amount;
        try {
            amount = Double.parseDouble(call.param("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String message = null;
        if (folio == null) {
            message = "Folio " + Store.text(item, "folioNo") + " not found";
        } else if (amount <= 0) {
            message = "Enter a valid amount";
        } else if (Store.text(item, "startDate").isEmpty() || Store.text(item, "endDate").compareTo(Store.text(item, "startDate")) <= 0) {
            message = "Select a start date and a later end date";
        } else if (call.param("subType").equals("STP") && row("schemes", Store.text(item, "targetSchemeid")) == null) {
            message = "Select the target scheme";
        } else {
            message = overBalance(folio, amount);
        }
        if (message != null) {
            JsonObject body = Router.errorBody(message);
            body.addProperty("status", -1);
            call.send(200, body);
            return;
        }
        JsonObject order = storeOrder(call, investor);
        JsonObject plan = new JsonObject();
        plan.addProperty("sipid", call.param("subType") + Store.text(order, "orderNo"));
        plan.addProperty("regCode", "R" + Store.text(order, "orderNo"));
        plan.addProperty("uid", Store.text(investor, "uid"));
        plan.addProperty("txnType", call.param("subType"));
        plan.addProperty("schid", Store.text(folio, "schid"));
        plan.addProperty("folioNo", Store.text(folio, "folioNo"));
        plan.addProperty("amount", amount);
        plan.addProperty("frequency", Store.text(item, "frequency").equals("Q") ? "Q" : "OM");
        plan.addProperty("startDate", Store.text(item, "startDate"));
        plan.addProperty("endDate", Store.text(item, "endDate"));
        plan.addProperty("status", "active");
        store.list("sips").add(plan);
        call.ok(call.param("subType") + " " + Store.text(order, "orderNo") + " registered",
                placed(order, Store.text(item, item.has("schemeName") ? "schemeName" : "name"), amount));
    }

    /** The refusal of an amount above what the folio holds at its scheme's latest NAV, else null. */
    private String overBalance(JsonObject folio, double amount) {
        double[] units = held(folio);
        double balance = Math.round((units[0] + units[1]) * nav(Store.text(folio, "schid")) * 100) / 100.0;
        return amount > balance ? String.format("Amount exceeds the folio balance of %.2f", balance) : null;
    }

    /** schid: the scheme's minimum amount and name, {data: [{minAmount, name}]}. */
    private void minAmount(Call call) {
        JsonObject scheme = askedScheme(call);
        if (scheme != null) {
            JsonObject row = new JsonObject();
            row.add("minAmount", scheme.get("minInvestment"));
            row.addProperty("name", Store.text(scheme, "schemeName"));
            JsonObject result = new JsonObject();
            result.add("data", new JsonArray());
            result.getAsJsonArray("data").add(row);
            call.ok("Amount limits", result);
        }
    }

    /** schid: how its scheme can be bought, {allowedInvestmentTypes: [LUMPSUM, and SIP when its group has SIP frequencies]}, each
     * where the scheme's own rules (when it has them) allow Purchase or SIP. */
    private void purchaseTypes(Call call) {
        JsonObject scheme = askedScheme(call);
        if (scheme != null) {
            call.ok("Purchase types", purchaseTypes(scheme, call));
        }
    }

    private JsonObject purchaseTypes(JsonObject scheme, Call call) {
        JsonObject result = new JsonObject();
        result.add("allowedInvestmentTypes", new JsonArray());
        JsonObject own = row("schemeRules", call.param("schid")); // the scheme's own rules, where it has them, say what it takes
        JsonArray allowed = own == null ? null : own.getAsJsonArray("allowedInvestmentTypes");
        if (allowed == null || allowed.contains(new com.google.gson.JsonPrimitive("Purchase"))) {
            result.getAsJsonArray("allowedInvestmentTypes").add("LUMPSUM");
        }
        for (JsonElement e : store.list("schemeRules")) {
            JsonObject sip = e.getAsJsonObject().getAsJsonObject("sip");
            if (Store.text(e.getAsJsonObject(), "schemeGroupId").equals(Store.text(scheme, "schemeGroupId"))
                    && (allowed == null || allowed.contains(new com.google.gson.JsonPrimitive("SIP")))
                    && sip != null && sip.has("frequencies") && sip.getAsJsonArray("frequencies").size() > 0) {
                result.getAsJsonArray("allowedInvestmentTypes").add("SIP");
            }
        }
        return result;
    }

    /** ApiUrls.schemeInfoPath with schid (FundHandlers hands it on), before a holding's transaction: the types that the scheme's
     * own rules allow (Purchase, SIP, STP, SWP), {allowedInvestmentTypes}; a scheme without rules of its own, those purchaseTypes offers. */
    static void allowedTypes(Store store, Call call) {
        OrderHandlers h = new OrderHandlers(store);
        JsonObject scheme = h.askedScheme(call);
        if (scheme != null) {
            JsonObject own = h.row("schemeRules", call.param("schid"));
            String types = (own != null ? own : h.purchaseTypes(scheme, call)).get("allowedInvestmentTypes").toString();
            JsonObject result = new JsonObject();
            result.add("allowedInvestmentTypes", Call.GSON.fromJson(types.replace("LUMPSUM", "Purchase"), JsonArray.class));
            call.ok("Investment types", result);
        }
    }

    /** The types (growth, dividend) that the scheme group (schemeGroupId, else schid's group) allows: {data: {allowedInvestmentTypes}}. */
    private void switchTypes(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonObject scheme = row("schemes", call.param("schid"));
        String group = scheme == null ? call.param("schemeGroupId") : Store.text(scheme, "schemeGroupId");
        for (JsonElement e : store.list("schemeRules")) {
            if (Store.text(e.getAsJsonObject(), "schemeGroupId").equals(group)) {
                JsonObject data = new JsonObject();
                data.add("allowedInvestmentTypes", e.getAsJsonObject().get("allowedInvestmentTypes"));
                JsonObject result = new JsonObject();
                result.add("data", data);
                call.ok("Investment types", result);
                return;
            }
        }
        call.fail("Scheme not available for switch");
    }

    /**
     * A switch out of a folio (JSON {amount, item{folioNo, targetSchid}}): the target must be a
     * scheme, the amount more than nothing and at most what the folio holds; stored with the orders.
     */
    private void switchOrder(Call call) {
        if (call.param("type").equals("purchase")) {
            additionalPurchase(call);
            return;
        }
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject item = call.json.has("item") ? call.json.getAsJsonObject("item") : new JsonObject();
        JsonObject folio = folio(investor, Store.text(item, "folioNo"));
        double amount = call.param("amount").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(call.param("amount")) : 0;
        String message = folio == null ? "Folio " + Store.text(item, "folioNo") + " not found"
                : row("schemes", Store.text(item, "targetSchid")) == null ? "Select the target scheme"
                : amount <= 0 ? "Enter a valid amount" : overBalance(folio, amount);
        if (message != null) {
            call.fail(message);
            return;
        }
        JsonObject order = storeOrder(call, investor);
        call.ok("Switch " + Store.text(order, "orderNo") + " placed", placed(order, Store.text(item, "schemeName"), amount));
    }

    /** The answer to a placed order: {status: success, orderNo, schemeName, amount}. */
    private static JsonObject placed(JsonObject order, String schemeName, double amount) {
        JsonObject result = new JsonObject();
        result.addProperty("status", "success");
        result.addProperty("orderNo", Store.text(order, "orderNo"));
        result.addProperty("schemeName", schemeName);
        result.addProperty("amount", amount);
        return result;
    }

    /** The order as posted, stored with the next order number, the investor, the time and its status: started (a purchase,
     * its payment awaited), else success (a sale, switch or transfer has nothing to pay). */
    private JsonObject storeOrder(Call call, JsonObject investor) {
        JsonObject order = call.json.deepCopy();
        order.addProperty("orderNo", String.valueOf(900001 + store.list("orders").size()));
        order.addProperty("investorUid", Store.text(investor, "uid"));
        boolean sale = call.param("type").matches("(?i)sell|switch");
        order.addProperty("status", sale ? "success" : "started");
        order.addProperty("createdAt", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        store.list("orders").add(order);
        return order;
    }

    /** The investor's folio of that number, or null. */
    private JsonObject folio(JsonObject investor, String folioNo) {
        for (JsonElement e : store.list("folios")) {
            JsonObject folio = e.getAsJsonObject();
            if (Store.text(folio, "folioNo").equals(folioNo) && Store.text(folio, "uid").equals(Store.text(investor, "uid"))) {
                return folio;
            }
        }
        return null;
    }

    /**
     * The investor's stored orders ("orders", as the order forms posted them: investorUid, subType,
     * amount, item{schemeName, installmentAmount}, with orderNo, status, createdAt, remark), newest
     * first, each with the investorName, schemeName, paymentRefNo (else the order number) and payment
     * page link that the list uses; status (when given) keeps the orders of that status.
     */
    private void orders(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject item = order.has("item") ? order.getAsJsonObject("item") : new JsonObject();
            if (Store.text(order, "investorUid").equals(Store.text(investor, "uid"))
                    && (call.param("status").isEmpty() || Store.text(order, "status").equalsIgnoreCase(call.param("status")))) {
                // An order as the purchase forms post it, with what the list shows on top.
                JsonObject row = order.deepCopy();
                row.addProperty("investorName", Store.text(investor, "name"));
                String name = Store.text(order.has("schemeName") ? order : item, "schemeName");
                row.addProperty("schemeName", name.isEmpty() ? Store.text(item, "name") : name); // an STP's item names it "name"
                if (!order.has("paymentRefNo")) {
                    row.addProperty("paymentRefNo", Store.text(order, "orderNo"));
                }
                if (Store.text(order, "amount").isEmpty()) {
                    row.addProperty("amount", Store.text(item, "installmentAmount"));
                }
                row.addProperty("paymentLink", call.origin() + "/pay/" + Store.text(order, "orderNo"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Store.text(b, "createdAt").compareTo(Store.text(a, "createdAt")));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Orders", result);
    }

    /**
     * The investor's transactions ("transactions") newest first, with their scheme's name: of status (the toggle:
     * 1 matured, the folio's units all sold; 0 running, units still held), of folioNo,
     * of type, dated fromDate to toDate (yyyy-MM-dd), the scheme's name holding query; page
     * currentPage of pageSize rows.
     */
    private void transactions(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        java.util.Map<String, Double> held = new java.util.HashMap<>(); // the units left in each folio of the investor
        for (JsonElement e : store.list("transactions")) {
            JsonObject txn = e.getAsJsonObject();
            double units = txn.has("units") ? txn.get("units").getAsDouble() : 0;
            held.merge(Store.text(txn, "folioNo"), Store.text(txn, "type").matches("(?i).*(REDEMPTION|SELL|OUT|SWP).*") ? -units : units, Double::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("transactions")) {
            JsonObject txn = e.getAsJsonObject();
            String name = Store.text(scheme(txn), "schemeName");
            String date = Store.text(txn, "date");
            if (Store.text(txn, "uid").equals(Store.text(investor, "uid"))
                    && (call.param("status").isEmpty() || call.param("status").equals("1") == held.get(Store.text(txn, "folioNo")) <= 0.0005)
                    && (call.param("folioNo").isEmpty() || call.param("folioNo").equals(Store.text(txn, "folioNo")))
                    && (call.param("type").isEmpty() || call.param("type").equalsIgnoreCase(Store.text(txn, "type")))
                    && date.compareTo(call.param("fromDate")) >= 0
                    && (call.param("toDate").isEmpty() || date.compareTo(call.param("toDate")) <= 0)
                    && name.toLowerCase(Locale.ROOT).contains(call.param("query").toLowerCase(Locale.ROOT))) {
                JsonObject row = txn.deepCopy();
                row.addProperty("schemeName", name);
                row.addProperty("transactionType", Store.text(txn, "type"));
                row.addProperty("transactionDate", date);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Store.text(b, "date").compareTo(Store.text(a, "date")));
        JsonArray data = Store.page(call, rows, 20);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("totalCount", rows.size());
        call.ok("Transactions", result);
    }

    /**
     * JSON {paymentRefNo}: {status, remark} of the investor's order paid under that reference; a
     * payment that the gateway has recorded since ("payments": {paymentRefNo, status, remark}) is
     * applied to the order first.
     */
    /**
     * A stand-in for the payment gateway's page that PaymentActivity shows: pay/ORDER shows the
     * order and a Pay link; pay/ORDER?pay=1 records the payment ("payments", under the order's
     * paymentRefNo, else its number) and sends the browser to the web app's dashboard, whose
     * address closes the payment screen.
     */
    private void payPage(Call call) {
        String orderNo = call.path.substring("pay/".length());
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!Store.text(order, "orderNo").equals(orderNo)) {
                continue;
            }
            if (call.param("pay").equals("1")) {
                JsonObject payment = new JsonObject();
                payment.addProperty("paymentRefNo", Store.text(order, order.has("paymentRefNo") ? "paymentRefNo" : "orderNo"));
                payment.addProperty("status", "success");
                payment.addProperty("remark", "Payment received");
                store.list("payments").add(payment);
                call.answerHeaders.put("Location", call.origin() + "/app/#/client/dashboard");
                call.sendBytes(302, "text/html; charset=utf-8", new byte[0]);
            } else {
                call.sendBytes(200, "text/html; charset=utf-8", ("<html><body><h3>" + Store.text(order, "schemeName")
                        + "</h3><p>Order " + orderNo + ": Rs. " + Store.text(order, "amount") + "</p><a href='/pay/"
                        + orderNo + "?pay=1'>Pay</a></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return;
        }
        call.error(404, "No such order: " + orderNo);
    }

    private void paymentStatus(Call call) {
        if (!call.param("bseid").isEmpty()) { PurchaseHandlers.authStatus(store, call); return; } // BseOrderStatusActivity's poll
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (Store.text(order, "investorUid").equals(Store.text(investor, "uid")) && call.param("paymentRefNo")
                    .equals(Store.text(order, order.has("paymentRefNo") ? "paymentRefNo" : "orderNo"))) {
                for (JsonElement p : store.list("payments")) {
                    if (Store.text(p.getAsJsonObject(), "paymentRefNo").equals(call.param("paymentRefNo"))) {
                        order.add("status", p.getAsJsonObject().get("status"));
                        order.add("remark", p.getAsJsonObject().get("remark"));
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("status", Store.text(order, "status"));
                result.addProperty("remark", Store.text(order, "remark"));
                call.ok("Payment status", result);
                return;
            }
        }
        call.fail("No order paid under " + call.param("paymentRefNo"));
    }

    /** The investor itself, the one applicant of a client: [{uid, name, pan}]. */
    private void investors(Call call) {
        JsonObject investor = investor(call);
        if (investor != null) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"uid", "name", "pan"}) {
                row.add(key, investor.get(key));
            }
            JsonArray data = new JsonArray();
            data.add(row);
            JsonObject result = new JsonObject();
            result.add("data", data);
            call.ok("Investors", result);
        }
    }

    /** The ARNs ("arns": {bid, arnid, arnNo}) of bid, else of the investor's broker, each once. */
    private void bidDetails(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        String bid = call.param("bid").isEmpty() ? Store.text(store.broker(Store.text(investor, "domain")), "bid") : call.param("bid");
        Map<String, JsonObject> arns = new LinkedHashMap<>();
        for (JsonElement e : store.list("arns")) {
            JsonObject arn = e.getAsJsonObject();
            if (Store.text(arn, "bid").equals(bid)) {
                arns.putIfAbsent(Store.text(arn, "arnNo"), arn);
            }
        }
        JsonArray data = new JsonArray();
        arns.values().forEach(data::add);
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Bid details", result);
    }

    /** The ARNs ("arns") of the investor's broker on the exchange: {data: [{arnid, arnNo}]}. */
    private void brokerArns(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        String bid = Store.text(store.broker(Store.text(investor, "domain")), "bid");
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("arns")) {
            JsonObject arn = e.getAsJsonObject();
            if (Store.text(arn, "bid").equals(bid) && Store.text(arn, "exchange").equals(call.param("exchange"))) {
                data.add(arn);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("ARN list", result);
    }

    /** The FD issuers ("fdIssuers") whose name holds filters[0].schemeLike, at most pageSize. */
    private void fdIssuers(Call call) {
        if (investor(call) == null) {
            return;
        }
        String like;
        int size;
        try {
            like = Call.GSON.fromJson(call.param("filters"), JsonArray.class).get(0).getAsJsonObject().get("schemeLike").getAsString();
            size = Integer.parseInt(call.param("pageSize"));
        } catch (RuntimeException e) {
            call.fail("Invalid filters");
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("fdIssuers")) {
            if (data.size() < size && Store.text(e.getAsJsonObject(), "schemeName").toLowerCase().contains(like.toLowerCase())) {
                data.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("FD issuers", result);
    }

    /**
     * JSON {applicantUid, fixedSubAssetid, startDate, month, day, rateOfInterest, endDate, fdType,
     * amount, arnid, ...}: a known issuer, a positive amount and a rate up to 100; stored in
     * "fixedDeposits" with its fixedAssetTxnid.
     */
    private void addFd(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        JsonObject issuer = null;
        for (JsonElement e : store.list("fdIssuers")) {
            issuer = Store.text(e.getAsJsonObject(), "fixedSubAssetid").equals(call.param("fixedSubAssetid")) ? e.getAsJsonObject() : issuer;
        }
        double amount, rate;
        try {
            amount = Double.parseDouble(call.param("amount"));
            rate = Double.parseDouble(call.param("rateOfInterest"));
        } catch (NumberFormatException e) {
            amount = rate = -1;
        }
        if (issuer == null || amount <= 0 || rate < 0 || rate > 100) {
            call.fail(issuer == null ? "Please select a valid FD issuer" : "Please enter a valid amount and rate");
            return;
        }
        JsonObject fd = call.json.deepCopy();
        fd.addProperty("fixedAssetTxnid", "FD" + (store.list("fixedDeposits").size() + 1));
        fd.addProperty("investorUid", Store.text(investor, "uid"));
        fd.addProperty("scheme", Store.text(issuer, "schemeName"));
        store.list("fixedDeposits").add(fd);
        call.ok("Fixed deposit " + Store.text(fd, "fixedAssetTxnid") + " of " + Store.text(issuer, "schemeName") + " added", fd);
    }

    /**
     * The share and bond scrips ("scrips": {schid, schemename, isinno, bsecode, nsecode}) whose name,
     * ISIN or exchange code holds query, at most pageSize.
     */
    private void scrips(Call call) {
        if (investor(call) == null) {
            return;
        }
        String query = call.param("query").toLowerCase();
        int size = call.param("pageSize").matches("\\d+") ? Integer.parseInt(call.param("pageSize")) : 20;
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("scrips")) {
            JsonObject scrip = e.getAsJsonObject();
            boolean match = false;
            for (String key : new String[] {"schemename", "isinno", "bsecode", "nsecode"}) {
                match |= Store.text(scrip, key).toLowerCase().contains(query);
            }
            if (match && data.size() < size) {
                data.add(scrip);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Scrips", result);
    }

    /** JSON {schid, txnType, txnDate, price, unit, ...}: a known scrip, a positive price and units; stored in "shareBondTxns". */
    private void addShareBond(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            return;
        }
        boolean known = false;
        for (JsonElement e : store.list("scrips")) {
            known |= Store.text(e.getAsJsonObject(), "schid").equals(call.param("schid"));
        }
        double price, unit;
        try {
            price = Double.parseDouble(call.param("price"));
            unit = Double.parseDouble(call.param("unit"));
        } catch (NumberFormatException e) {
            price = unit = 0;
        }
        if (!known || price <= 0 || unit <= 0) {
            call.fail(known ? "Please enter a valid price and units" : "Please select a valid scrip");
            return;
        }
        JsonObject txn = call.json.deepCopy();
        txn.addProperty("investorUid", Store.text(investor, "uid"));
        store.list("shareBondTxns").add(txn);
        call.ok(String.format("%s of %s units of %s added", Store.text(txn, "txnType").equals("sell") ? "Sale" : "Purchase",
                call.param("unit"), call.param("scripName")), txn);
    }

    /** The plans of the investor that run (not stopped, not ended), of txnType ("" for any). */
    private List<JsonObject> running(JsonObject investor, String txnType) {
        List<JsonObject> out = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonElement e : store.list("sips")) {
            JsonObject sip = e.getAsJsonObject();
            if (Store.text(sip, "uid").equals(Store.text(investor, "uid")) && !Store.text(sip, "status").equals("stopped")
                    && Store.text(sip, "endDate").compareTo(today) >= 0
                    && (txnType.isEmpty() || Store.text(sip, "txnType").equalsIgnoreCase(txnType))) {
                out.add(sip);
            }
        }
        return out;
    }

    /** The plan's instalment dates between from and to (both included), paused ones after today left out. */
    private static List<LocalDate> instalments(JsonObject sip, LocalDate from, LocalDate to) {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate start = LocalDate.parse(Store.text(sip, "startDate"));
        LocalDate end = LocalDate.parse(Store.text(sip, "endDate"));
        String pause = Store.text(sip, "pauseUntil");
        int step = Store.text(sip, "frequency").equals("Q") ? 3 : 1;
        for (int i = 0; ; i += step) {
            LocalDate d = start.plusMonths(i);
            if (d.isAfter(to) || d.isAfter(end)) {
                return dates;
            }
            if (!d.isBefore(from) && (pause.isEmpty() || d.compareTo(LocalDate.now()) <= 0 || d.toString().compareTo(pause) >= 0)) {
                dates.add(d);
            }
        }
    }

    private JsonObject scheme(JsonObject sip) {
        for (JsonElement e : store.list("schemes")) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(Store.text(sip, "schid"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject month(LocalDate first, double value) {
        JsonObject month = new JsonObject();
        month.addProperty("month", first.format(MONTH));
        month.addProperty("value", value);
        return month;
    }

    /**
     * The investor of the call: investorUid, else the selectedUser's uid, else the signed-in user;
     * a client reaches only itself, a broker the investors of its domain. null (answered) when
     * there is no session or no such investor.
     */
    private JsonObject investor(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.fail("Session expired, please login again");
            return null;
        }
        String uid = Store.requestedUid(call);
        uid = uid.isEmpty() ? session.uid : uid;
        JsonObject user = store.user(uid);
        JsonObject self = store.user(session.uid);
        if (user == null || self == null || !Store.text(user, "domain").equals(session.domain)
                || !uid.equals(session.uid) && !Store.text(self, "userType").equals("broker")) {
            call.fail("Investor not found");
            return null;
        }
        return user;
    }
}
