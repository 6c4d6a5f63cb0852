package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Fact sheets, top schemes and fund picks, scheme search, NFOs and the risk profile. The path strings are the values of app.util.ApiUrls.
 * Returns are worked out from the seed's NAV history ("navs"); a fact sheet's descriptive data is its "factsheets" entry.
 */
final class FundHandlers {

    /** The return keys of a scheme row and their periods (those of a year or more give yearly rates). */
    private static final String[] KEYS = {"1Day", "7Day", "15Day", "30Day", "3Month", "6Month", "1Year", "2Year", "3Year",
            "5Year", "10Year", "15Year", "20Year", "25Year"};
    private static final Period[] PERIODS = {Period.ofDays(1), Period.ofDays(7), Period.ofDays(15), Period.ofDays(30),
            Period.ofMonths(3), Period.ofMonths(6), Period.ofYears(1), Period.ofYears(2), Period.ofYears(3), Period.ofYears(5),
            Period.ofYears(10), Period.ofYears(15), Period.ofYears(20), Period.ofYears(25)};
    /** The years of the SIP returns, "<n>YearSIPReturn". */
    private static final int[] SIP_YEARS = {1, 3, 5, 10, 15, 20};

    private final Store store;

    private FundHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        FundHandlers h = new FundHandlers(store);
        for (String p : new String[] {"public/schemes", "broker/schemes", "client/fund-picks/schemes", "public/scheme-search",
                "client/scheme-search", "broker/scheme-search", "public/funds", "client/funds", "broker/funds"}) {
            router.get("api/v1/" + p, h::schemes); // schemesByDomainPath, brokerSchemesPath, fundPickPath, SEARCH_SCHEME_*, *FUND_PATH
        }
        for (String p : new String[] {"public/fund-picks", "client/fund-picks", "broker/fund-picks", "client/fund-picks/dynamic"}) {
            router.get("api/v1/" + p, h::picks); // FUND_PICKS, CLIENT_FUND_PICKS, BROKER_FUND_PICKS, fundPickBasePath
        }
        for (String who : new String[] {"public", "client", "broker"}) {
            router.get("api/v1/" + who + "/scheme-objectives", h::objectives); // objectives*Path
            router.get("api/v1/" + who + "/fund-names", h::fundNames);         // names*Path
            router.get("api/v1/" + who + "/factsheet/header", h::factSheet);   // *FACTSHEET_HEADER
            router.get("api/v1/" + who + "/factsheet/details", h::navHistory); // *FACTSHEET_DETAILS
            router.get("api/v1/" + who + "/nfo-list", h::nfos);                // URL_*NFO_LIST*
            router.get("api/v1/" + who + "/nav-graph", h::navReport);          // *NAV_GRAPH
        }
        router.get("api/v1/public/fund-list", h::fundNames);                  // ApiUrls.FUND_LIST
        router.post("api/v1/broker/fund-picks/update", h::updatePick);        // ApiUrls.UPDATE_FUND_PICK
        router.get("api/v1/client/risk-profile", h::riskQuestions);           // ApiUrls.SAVE_RISK_PROFILE: the questionnaire
        router.post("api/v1/client/risk-profile", h::saveRiskProfile);        // ApiUrls.SAVE_RISK_PROFILE
        router.get("api/v1/client/investor-details", h::investorDetails);     // ApiUrls.investorDetailsPath
        router.get("api/v1/client/scheme/history", h::bseApplications);       // ApiUrls.schemeHistoryPath
        router.get("api/v1/client/scheme/app", h::bseApplications);           // ApiUrls.appSchemePath (by appid)
        router.get("api/v1/client/scheme/info", h::bseApplications);          // ApiUrls.schemeInfoPath (by PAN; with schid, its allowed types)
        router.get("api/v1/client/passbook", h::investorDetails);             // ApiUrls.PASSBOOK_DETAILS
        router.get("api/v1/client/nfo/investor-profile", h::investorDetails); // ApiUrls.URL_INVESTOR_PROFILE
        router.get("api/v1/client/factsheet/pdf", h::bseApplications);        // ApiUrls.FACTSHEET_PDF (by appid)
        router.get("api/v1/client/nfo/scheme-details", h::bseApplications);   // ApiUrls.URL_SCHEME_DETAILS (by appid)
    }

    /** The investor's record (uid, appid, name, pan ..., no password), read before the hand-over to onboarding. */
    private void investorDetails(Call call) {
        JsonObject user = investor(call);
        if (user != null) {
            JsonObject details = user.deepCopy();
            details.remove("password");
            call.ok("Investor details", details);
        }
    }

    /** The BSE applications ("bseProfiles") of the investor's domain that bear the call's appid, else the investor's PAN. */
    private void bseApplications(Call call) {
        if (!call.param("schid").isEmpty()) { // schemeInfoPath before a holding's transaction: the types its scheme allows
            OrderHandlers.allowedTypes(store, call);
            return;
        }
        JsonObject user = investor(call);
        if (user != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("bseProfiles")) {
                if (Store.text(e.getAsJsonObject(), "domain").equalsIgnoreCase(Store.text(user, "domain"))
                        && (call.param("appid").isEmpty() ? Store.text(e.getAsJsonObject(), "pan").equalsIgnoreCase(Store.text(user, "pan"))
                        : Store.text(e.getAsJsonObject(), "appid").equals(call.param("appid")))) {
                    out.add(e);
                }
            }
            call.ok("BSE applications", out);
        }
    }

    /** The risk profiles by mean score of the chosen options (1 to 5), as the result screen names them. */
    private static final String[] PROFILES = {"conservative", "moderately conservative", "moderate", "moderately aggressive", "aggressive"};

    /** The investor of a risk-profile call: the session's user, or the one the call names in its domain; null after the refusal. */
    private JsonObject investor(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject user = session == null ? null : store.user(Store.requestedUid(call).isEmpty() ? session.uid : Store.requestedUid(call));
        if (user == null || !Store.text(user, "domain").equalsIgnoreCase(session.domain)) {
            call.fail(session == null ? "Session expired, please login again" : "Unknown investor");
            return null;
        }
        return user;
    }

    /** The risk questionnaire, {questionnaire: [{questionId, question, choices: [{option, score}]}]}: the seed's "riskQuestions". */
    private void riskQuestions(Call call) {
        if (investor(call) != null) {
            JsonObject result = new JsonObject();
            result.add("questionnaire", store.list("riskQuestions"));
            call.ok("Risk questionnaire", result);
        }
    }

    /**
     * Works out the investor's risk profile from the answered questionnaire ([{questionId, selectedOption}]): the mean
     * of the seed's scores of the chosen options names it. It holds a year and is kept in "riskProfiles". A question
     * without an answer is refused.
     */
    private void saveRiskProfile(Call call) {
        JsonObject user = investor(call);
        if (user == null) {
            return;
        }
        JsonArray answers = call.param("questionnaire").isEmpty() ? new JsonArray() : Call.GSON.fromJson(call.param("questionnaire"), JsonArray.class);
        double total = 0;
        for (JsonElement q : store.list("riskQuestions")) {
            String chosen = null;
            for (JsonElement a : answers) {
                chosen = Store.text(a.getAsJsonObject(), "questionId").equals(Store.text(q.getAsJsonObject(), "questionId"))
                        ? Store.text(a.getAsJsonObject(), "selectedOption") : chosen;
            }
            JsonElement score = null;
            for (JsonElement c : q.getAsJsonObject().getAsJsonArray("choices")) {
                score = Store.text(c.getAsJsonObject(), "option").equals(chosen) ? c.getAsJsonObject().get("score") : score;
            }
            if (score == null) {
                call.fail("Please answer: " + Store.text(q.getAsJsonObject(), "question"));
                return;
            }
            total += score.getAsDouble();
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", Store.text(user, "uid"));
        profile.addProperty("riskProfile", PROFILES[(int) Math.round(total / store.list("riskQuestions").size()) - 1]);
        profile.addProperty("validUpto", LocalDate.now().plusYears(1).toString());
        store.list("riskProfiles").add(profile);
        call.ok("Risk profile saved", profile);
    }

    /** The broker of a public path, or the session of another; false after answering the refusal. */
    private boolean allowed(Call call) {
        if (call.path.contains("/public/")) {
            if (store.brokerOf(call) != null) {
                return true;
            }
            call.fail("Unknown domain");
            return false;
        }
        if (store.sessionOf(call) != null) {
            return true;
        }
        call.fail("Session expired, please login again");
        return false;
    }

    /** The domain of the call: the session's, else the broker's of a public path. */
    private String domain(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject broker = store.brokerOf(call);
        return session != null ? session.domain : broker == null ? "" : Store.text(broker, "domain");
    }

    /**
     * A page of the schemes that pass the filters ([{schemeNameLike}, {objectiveid}, {fundid},
     * {hasNseCode}, {hasBseCode}], empty ones ignored), sorted by orderBy (rows without it last):
     * {data, totalCount}. isLorvabexOnline=1 (the fund-pick screens) keeps the domain's picks only.
     */
    private void schemes(Call call) {
        if (allowed(call)) {
            page(call, filter(call, rows(domain(call), call.param("isLorvabexOnline").equals("1"))));
        }
    }

    /** The fund picks of the broker's domain, as schemes. */
    private void picks(Call call) {
        if (allowed(call)) {
            page(call, filter(call, rows(domain(call), true)));
        }
    }

    /** Adds (isRecommended 1) or removes (0) the broker's pick of the scheme schid. */
    private void updatePick(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject user = session == null ? null : store.user(session.uid);
        if (user == null || !Store.text(user, "userType").equals("broker")) {
            call.fail(user == null ? "Session expired, please login again" : "Only a broker may do this");
            return;
        }
        String schid = call.param("schid");
        if (scheme(schid) == null) {
            call.fail("Unknown scheme " + schid);
            return;
        }
        JsonArray picks = store.list("fundPicks");
        JsonElement old = null;
        for (JsonElement e : picks) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(schid) && Store.text(e.getAsJsonObject(), "domain").equals(session.domain)) {
                old = e;
            }
        }
        if (call.param("isRecommended").equals("1") && old == null) {
            JsonObject pick = new JsonObject();
            pick.addProperty("domain", session.domain);
            pick.addProperty("schid", schid);
            picks.add(pick);
        } else if (call.param("isRecommended").equals("0") && old != null) {
            picks.remove(old);
        }
        call.ok("Fund picks updated", new JsonObject());
    }

    /** [{objectiveid, objective}] in name order; the ids are those of the client's objective list. */
    private void objectives(Call call) {
        if (allowed(call)) {
            JsonArray out = new JsonArray();
            for (String name : names("objective")) {
                JsonObject row = new JsonObject();
                row.addProperty("objectiveid", id(names("objective"), name));
                row.addProperty("objective", name);
                out.add(row);
            }
            call.ok("Objectives", out);
        }
    }

    /** The fund houses, {data: [{fundid, fundName, name}]} in name order. */
    private void fundNames(Call call) {
        if (allowed(call)) {
            JsonArray out = new JsonArray();
            for (String name : names("fundName")) {
                JsonObject row = new JsonObject();
                row.addProperty("fundid", id(names("fundName"), name));
                row.addProperty("fundName", name);
                row.addProperty("name", name);
                out.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("data", out);
            call.ok("Fund names", result);
        }
    }

    /**
     * The fact sheet of schemeId: {data: the scheme row (returns), its "factsheets" entry, name,
     * category, the latest NAV and its date, calenderReturn [{year, schemeReturn}]}.
     */
    private void factSheet(Call call) {
        if (!allowed(call)) {
            return;
        }
        String schid = call.param("schemeId");
        JsonObject scheme = scheme(schid);
        if (scheme == null) {
            call.fail("Unknown scheme " + schid);
            return;
        }
        JsonObject data = row(scheme, domain(call));
        for (JsonElement e : store.list("factsheets")) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(schid)) {
                e.getAsJsonObject().entrySet().forEach(f -> data.add(f.getKey(), f.getValue()));
            }
        }
        TreeMap<String, Double> navs = navs(schid);
        data.addProperty("name", Store.text(scheme, "schemeName"));
        data.addProperty("category", Store.text(scheme, "objective"));
        if (!navs.isEmpty()) {
            data.addProperty("navDate", navs.lastKey() + "T00:00:00.000Z");
            data.addProperty("currentNAV", navs.lastEntry().getValue());
        }
        JsonArray years = new JsonArray();
        for (int y = LocalDate.now().getYear() - 1; !navs.isEmpty() && y > Integer.parseInt(navs.firstKey().substring(0, 4)); y--) {
            Map.Entry<String, Double> end = navs.floorEntry(y + "-12-31"), start = navs.floorEntry((y - 1) + "-12-31");
            if (end != null && start != null && end.getKey().startsWith(String.valueOf(y))) {
                JsonObject year = new JsonObject();
                year.addProperty("year", String.valueOf(y));
                year.addProperty("schemeReturn", round2((end.getValue() / start.getValue() - 1) * 100));
                years.add(year);
            }
        }
        data.add("calenderReturn", years);
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Fact sheet", result);
    }

    /** The NAVs of schid from fromDate to toDate (yyyy-MM-dd): {data: [{navDate, nav}]}. */
    private void navHistory(Call call) {
        if (!allowed(call)) {
            return;
        }
        if (scheme(call.param("schid")) == null) {
            call.fail("Unknown scheme " + call.param("schid"));
            return;
        }
        String to = call.param("toDate").isEmpty() ? "9999" : call.param("toDate");
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Double> nav : navs(call.param("schid")).subMap(call.param("fromDate"), true, to, true).entrySet()) {
            JsonObject point = new JsonObject();
            point.addProperty("navDate", nav.getKey() + "T00:00:00.000Z");
            point.addProperty("nav", nav.getValue());
            data.add(point);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("NAV history", result);
    }

    /** The scheme report for navGraphFromDate to navGraphToDate: a PDF of the scheme's NAVs, named by Content-Disposition. */
    private void navReport(Call call) {
        if (!allowed(call)) {
            return;
        }
        JsonObject scheme = scheme(call.param("schid"));
        if (scheme == null) {
            call.fail("Unknown scheme " + call.param("schid"));
            return;
        }
        String to = call.param("navGraphToDate").isEmpty() ? "9999" : call.param("navGraphToDate");
        List<String> lines = new ArrayList<>(List.of(Store.text(scheme, "schemeName"), "NAV from " + call.param("navGraphFromDate") + " to " + to));
        navs(call.param("schid")).subMap(call.param("navGraphFromDate"), true, to, true).forEach((d, nav) -> lines.add(d + "  " + nav));
        call.answerHeaders.put("Content-Disposition", "attachment; filename=" + Store.text(scheme, "schemeGroupId") + "_NAV_Report.pdf");
        call.sendBytes(200, "application/pdf", OnboardingHandlers.pdf(lines.toArray(new String[0])));
    }

    /** A page of the seed's new fund offers ("nfos"), sorted by orderBy: {data, totalCount}. */
    private void nfos(Call call) {
        if (allowed(call)) {
            List<JsonObject> rows = new ArrayList<>();
            store.list("nfos").forEach(e -> rows.add(e.getAsJsonObject()));
            page(call, rows);
        }
    }

    /** The seed's schemes as list rows (only the domain's picks when picked), with ids, returns and isRecommended. */
    private List<JsonObject> rows(String domain, boolean picked) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("schemes")) {
            JsonObject row = row(e.getAsJsonObject(), domain);
            if (!picked || Store.text(row, "isRecommended").equals("1")) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject row(JsonObject scheme, String domain) {
        JsonObject row = scheme.deepCopy();
        String schid = Store.text(scheme, "schid");
        row.addProperty("schemeid", schid);
        row.addProperty("schemeGroupName", Store.text(scheme, "schemeName"));
        row.addProperty("objectiveid", id(names("objective"), Store.text(scheme, "objective")));
        row.addProperty("fundid", id(names("fundName"), Store.text(scheme, "fundName")));
        boolean pick = false;
        for (JsonElement e : store.list("fundPicks")) {
            pick |= Store.text(e.getAsJsonObject(), "schid").equals(schid) && Store.text(e.getAsJsonObject(), "domain").equalsIgnoreCase(domain);
        }
        row.addProperty("isRecommended", pick ? "1" : "0");
        addReturns(row, navs(store, schid));
        return row;
    }

    /**
     * Puts on row each period's return worked out from navs (date to NAV): a lump sum's, from the last NAV on or before
     * the period's start to the latest NAV (yearly rates from a year on), and a monthly SIP's over 1 to 20 years, as a
     * yearly rate (XIRR); each since the first NAV too. A period that starts before the first NAV has none. The broker's
     * paths use it as well.
     */
    static void addReturns(JsonObject row, TreeMap<String, Double> navs) {
        if (navs.isEmpty()) {
            return;
        }
        LocalDate last = LocalDate.parse(navs.lastKey()), first = LocalDate.parse(navs.firstKey());
        for (int i = 0; i < KEYS.length; i++) {
            Map.Entry<String, Double> base = navs.floorEntry(last.minus(PERIODS[i]).toString());
            if (base != null) {
                double growth = navs.lastEntry().getValue() / base.getValue();
                int years = PERIODS[i].getYears();
                row.addProperty(KEYS[i], round2((years > 0 ? Math.pow(growth, 1.0 / years) - 1 : growth - 1) * 100));
            }
        }
        double years = (last.toEpochDay() - first.toEpochDay()) / 365.0;
        double growth = navs.lastEntry().getValue() / navs.firstEntry().getValue();
        row.addProperty("sinceInceptionReturn", round2((years >= 1 ? Math.pow(growth, 1 / years) - 1 : growth - 1) * 100));
        for (int n : SIP_YEARS) {
            if (navs.floorKey(last.minusYears(n).toString()) != null) {
                row.addProperty(n + "YearSIPReturn", sipReturn(navs, last.minusYears(n), last));
            }
        }
        if (first.isBefore(last)) {
            row.addProperty("sinceInceptionSIPReturn", sipReturn(navs, first, last));
        }
    }

    /**
     * The yearly rate (XIRR, %) of a SIP of one rupee on each month's day from start until before last, each bought at
     * the last NAV on or before its day, valued at the NAV of last.
     */
    private static double sipReturn(TreeMap<String, Double> navs, LocalDate start, LocalDate last) {
        List<Long> days = new ArrayList<>(); // each installment's days until last
        double units = 0;
        for (int k = 0; start.plusMonths(k).isBefore(last); k++) {
            units += 1 / navs.floorEntry(start.plusMonths(k).toString()).getValue();
            days.add(last.toEpochDay() - start.plusMonths(k).toEpochDay());
        }
        double value = units * navs.lastEntry().getValue(), low = -0.99, high = 100;
        for (int i = 0; i < 200; i++) { // the rate at which the installments grow to the value
            double rate = (low + high) / 2, grown = 0;
            for (long d : days) {
                grown += Math.pow(1 + rate, d / 365.0);
            }
            if (grown < value) {
                low = rate;
            } else {
                high = rate;
            }
        }
        return round2(low * 100);
    }

    private static List<JsonObject> filter(Call call, List<JsonObject> rows) {
        JsonArray filters = call.param("filters").isEmpty() ? new JsonArray() : Call.GSON.fromJson(call.param("filters"), JsonArray.class);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (JsonElement f : filters) {
                for (Map.Entry<String, JsonElement> e : f.getAsJsonObject().entrySet()) {
                    String want = e.getValue().getAsString();
                    switch (e.getKey()) {
                        case "schemeNameLike": keep &= Store.text(row, "schemeName").toLowerCase().contains(want.toLowerCase()); break;
                        case "objectiveid": case "fundid": keep &= want.isEmpty() || want.equals(Store.text(row, e.getKey())); break;
                        case "hasNseCode": keep &= !want.equals("true") || !Store.text(row, "nsecode").isEmpty(); break;
                        case "hasBseCode": keep &= !want.equals("true") || !Store.text(row, "bsecode").isEmpty(); break;
                        default: break;
                    }
                }
            }
            if (keep) {
                out.add(row);
            }
        }
        return out;
    }

    /** Sorts by orderBy (numbers as numbers, rows without the key last), then answers page currentPage of pageSize. */
    private static void page(Call call, List<JsonObject> rows) {
        String key = call.param("orderBy");
        boolean desc = call.param("orderByDesc").equalsIgnoreCase("true");
        Comparator<JsonObject> order = Comparator.comparing(r -> Store.text(r, key));
        if (!rows.isEmpty() && rows.stream().allMatch(r -> !r.has(key) || r.get(key).getAsJsonPrimitive().isNumber())) {
            order = Comparator.comparingDouble(r -> r.has(key) ? r.get(key).getAsDouble() : 0);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> !r.has(key)).thenComparing(desc ? order.reversed() : order));
        JsonArray data = Store.page(call, rows, 20);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("totalCount", rows.size());
        call.ok("Schemes", result);
    }

    /** The distinct values of the schemes' field, in order. */
    private TreeSet<String> names(String field) {
        TreeSet<String> names = new TreeSet<>();
        store.list("schemes").forEach(e -> names.add(Store.text(e.getAsJsonObject(), field)));
        return names;
    }

    /** A name's id: its place in the name order, from 1 (as the objective and fund lists number them). */
    private static String id(TreeSet<String> names, String name) {
        return String.valueOf(names.headSet(name).size() + 1);
    }

    private JsonObject scheme(String schid) {
        for (JsonElement e : store.list("schemes")) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(schid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private TreeMap<String, Double> navs(String schid) {
        return navs(store, schid);
    }

    /** The NAVs of schid by date: its seed history moved on by whole days so that its latest NAV is today's. */
    static TreeMap<String, Double> navs(Store store, String schid) {
        TreeMap<String, Double> seeded = new TreeMap<>(), byDate = new TreeMap<>();
        for (JsonElement e : store.list("navs")) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(schid)) {
                seeded.put(Store.text(e.getAsJsonObject(), "date"), e.getAsJsonObject().get("nav").getAsDouble());
            }
        }
        long shift = seeded.isEmpty() ? 0 : LocalDate.now().toEpochDay() - LocalDate.parse(seeded.lastKey()).toEpochDay();
        seeded.forEach((date, nav) -> byDate.put(LocalDate.parse(date).plusDays(shift).toString(), nav));
        return byDate;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
