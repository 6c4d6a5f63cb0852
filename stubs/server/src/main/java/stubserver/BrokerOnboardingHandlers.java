package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The broker's onboarding of clients on NSE and BSE, the pending list and document submission. The path strings are the values of app.util.ApiUrls.
 * An onboarding ("onboardings" in the seed) is one investor's IIN application in a broker's domain: status "NO" for a
 * profile that the investor left incomplete, "YES" once the broker has created its IIN; stepNo is the last step saved
 * (one-based).
 */
final class BrokerOnboardingHandlers {

    private final Store store;

    private BrokerOnboardingHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        BrokerOnboardingHandlers h = new BrokerOnboardingHandlers(store);
        router.get("api/v1/broker/onboarding/pending", h::pending);        // ApiUrls.PENDING_ONBOARDING_LIST
        router.get("api/v1/broker/onboarding/clients", h::clients);        // ApiUrls.SEARCH_CLIENTS
        router.get("api/v1/broker/onboarding/iin", h::iinDetails);         // ApiUrls.BROKER_IIN_DETAILS
        router.get("api/v1/client/onboarding/iin", h::iinDetails);         // ApiUrls.IIN_DETAILS
        router.post("api/v1/onboarding/nse/pan-status", h::panStatus);     // ApiUrls.PAN_STATUS
        router.post("api/v1/onboarding/pan-check", h::panStatus);          // ApiUrls.PAN_CHECK (BSE step 0)
        router.post("api/v1/broker/onboarding/save", h::save);             // ApiUrls.ONBOARDING_SAVE_PATH
        router.post("api/v1/broker/onboarding/nominee", h::saveNominees);  // ApiUrls.BROKER_SAVE_NOMINEE
        router.post("api/v1/onboarding/details", h::saveBse);              // ApiUrls.ONBOARDING_DETAILS
        router.post("api/v1/onboarding/bse/save", h::saveBse);             // ApiUrls.BSE_ONBOARDING_SAVE (the bank step)
        router.post("api/v1/onboarding/bse/video-kyc", call -> h.videoKyc(call, "bseProfiles")); // ApiUrls.VIDEO_KYC_API
        router.post("api/v1/broker/onboarding/video-kyc", call -> h.videoKyc(call, "onboardings")); // ApiUrls.BROKER_VIDEO_KYC
        router.get("api/v1/onboarding/bank-details", h::banks);            // ApiUrls.BANK_DETAILS_PATH
        router.get("api/v1/master/ifsc", h::ifsc);                         // ApiUrls.IFSC_PATH
        router.get("api/v1/master/ifsc-details", h::ifscDetails);          // ApiUrls.IFSC_DETAILS
        router.get("api/v1/onboarding/bse/broker-profile", h::bseProfiles); // ApiUrls.GET_BSE_BROKER_PROFILE_API
        router.get("api/v1/broker/onboarding/bse/client-profile", h::bseProfile); // ApiUrls.NEW_API_V1_GET_CLIENT_PROFILE_BROKER_BSE
        router.get("api/v1/onboarding/bse/ucc", h::bseProfile);            // ApiUrls.UCC_DETAILS
        router.get("api/v1/onboarding/bse/fatca", h::bseProfile);          // ApiUrls.FATCA_DETAILS (bseid)
        router.post("api/v1/onboarding/bse/fatca/save", h::saveFatca);     // ApiUrls.SAVE_FATCA
        router.post("api/v1/broker/docs/bse/submit", h::submitBse);        // ApiUrls.SUBMIT_BSE_PATH
        // ApiUrls.BROKER_CLIENT_PATH: with a uid the broker's sign-in as that client (BrokerHandlers), without
        // one the client details that the personal step loads
        Router.Handler clientInfo = router.handler("GET api/v1/broker/client-info");
        router.get("api/v1/broker/client-info", call -> {
            if (call.query.containsKey("uid") && clientInfo != null) {
                clientInfo.handle(call);
            } else {
                h.clientDetails(call);
            }
        });
        router.get("api/v1/client/client-info", h::clientDetails);       // ApiUrls.CLIENT_INFO_PATH
        router.get("api/v1/onboarding/app-details", h::appDetails);        // ApiUrls.APP_DETAILS
        router.get("api/v1/broker/kyc", h::kycApplications);                // ApiUrls.BROKER_KYC_PATH
        router.post("api/v1/broker/kyc", h::newKycApplication);
        router.post("api/v1/broker/kyc/comment", h::kycComment);
        router.post("api/v1/onboarding/video-kyc/start", h::startVideoKyc); // ApiUrls.POST_DO_VIDEO_KYC_API
    }

    /** The signed-in broker's session, or null after answering that the session has ended. */
    private Store.Session broker(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.fail("Session expired, please login again");
        }
        return session;
    }

    /** The client details of the personal step: {data: the states of the master data [{stateCode, stateName}]}. */
    private void clientDetails(Call call) {
        if (broker(call) != null) {
            JsonObject result = new JsonObject();
            result.add("data", store.seed.getAsJsonObject("masterData").getAsJsonArray("states"));
            call.ok("Client details", result);
        }
    }

    /** The signed-in investor's onboarding application: {appid, name, pan, email, mobile} of the sign-up. */
    private void appDetails(Call call) {
        Store.Session session = broker(call);
        JsonObject user = session == null ? null : store.user(session.uid);
        if (user == null) {
            if (session != null) {
                call.fail("No application found");
            }
            return;
        }
        JsonObject result = new JsonObject();
        for (String key : new String[] {"name", "pan", "email", "mobile"}) {
            result.addProperty(key, Store.text(user, key));
        }
        result.addProperty("appid", "APP" + Store.text(user, "uid"));
        call.ok("Application", result);
    }

    /** One page of the broker's onboardings in the given status. */
    private void pending(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        call.ok("Pending onboardings", page(call, "onboardings", session.domain, call.param("status")));
    }

    /**
     * One page of the domain's rows of the list (in the given status, when one is given) whose name, PAN,
     * email or mobile holds searchFor: {data, totalNoRows}, ordered by orderBy (name by default).
     */
    private JsonObject page(Call call, String list, String domain, String status) {
        String search = call.param("searchFor").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            String seen = (Store.text(o, "name") + " " + Store.text(o, "pan") + " " + Store.text(o, "email")
                    + " " + Store.text(o, "mobile") + " " + Store.text(o, "iinid")).toLowerCase();
            if (Store.text(o, "domain").equals(domain) && (status.isEmpty() || Store.text(o, "status").equalsIgnoreCase(status))
                    && seen.contains(search)) {
                rows.add(o);
            }
        }
        String orderBy = call.param("orderBy").isEmpty() ? "name" : call.param("orderBy");
        Comparator<JsonObject> order = Comparator.comparing(o -> Store.text(o, orderBy).toLowerCase());
        rows.sort(call.param("orderByDesc").equalsIgnoreCase("true") ? order.reversed() : order);
        JsonArray data = Store.page(call, rows, 20);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("totalNoRows", rows.size());
        return result;
    }

    /**
     * The broker's investor accounts (onboardings) that match searchFor, an IIN among others: each with its
     * customerid and nseid (the IIN), and its FATCA registration and activation as the exchange gave them.
     */
    private void clients(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        JsonObject result = page(call, "onboardings", session.domain, "");
        JsonArray data = new JsonArray();
        for (JsonElement e : result.getAsJsonArray("data")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.add("customerid", row.get("iinid"));
            row.add("nseid", row.get("iinid"));
            data.add(row);
        }
        result.add("data", data);
        call.ok("Clients", result);
    }

    private static JsonObject holder(JsonObject o, String name, String pan) {
        JsonObject holder = new JsonObject();
        holder.addProperty("name", Store.text(o, name));
        holder.addProperty("pan", Store.text(o, pan));
        return holder;
    }

    /** One page of the broker's BSE client profiles ("bseProfiles") that match searchFor. */
    private void bseProfiles(Call call) {
        Store.Session session = broker(call);
        if (session != null) {
            call.ok("BSE profiles", page(call, "bseProfiles", session.domain, ""));
        }
    }

    /** The broker's BSE client profile of the given uccid (or bseid): its details, nominees, banks and FATCA details. */
    private void bseProfile(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        JsonObject o = store.inDomain("bseProfiles", session.domain, "uccid", call.param("uccid").isEmpty() ? call.param("bseid") : call.param("uccid"));
        if (o != null) {
            call.ok("Client profile", o);
            return;
        }
        call.fail("No profile found for UCC " + call.param("uccid") + call.param("bseid"));
    }

    /** The broker's onboarding with the given iinid: its details and step, and its holders {investor, JH1, JH2}: {name, pan}. */
    private void iinDetails(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        for (JsonElement e : store.list("onboardings")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.text(o, "domain").equals(session.domain) && Store.text(o, "iinid").equals(call.param("iinid"))) {
                JsonObject details = o.deepCopy(), holders = new JsonObject();
                holders.add("investor", holder(o, "name", "pan"));
                if (!Store.text(o, "JH1Name").isEmpty()) {
                    holders.add("JH1", holder(o, "JH1Name", "JH1PANNo"));
                }
                if (!Store.text(o, "JH2Name").isEmpty()) {
                    holders.add("JH2", holder(o, "JH2Name", "JH2PANNo"));
                }
                details.add("holders", holders);
                call.ok("IIN details", details);
                return;
            }
        }
        call.fail("No onboarding found for IIN " + call.param("iinid"));
    }

    /**
     * The KYC status of each PAN in panNo: {data: [{panNo, Kyc_Status, message, AppName}]}; "0" for a
     * PAN of the KYC registry ("kycRecords"), "-1" for any other.
     */
    private void panStatus(Call call) {
        if (broker(call) == null) {
            return;
        }
        JsonArray data = new JsonArray();
        JsonElement pans = call.json.get("panNo");
        for (JsonElement pan : pans != null && pans.isJsonArray() ? pans.getAsJsonArray() : new JsonArray()) {
            JsonObject row = new JsonObject();
            row.addProperty("panNo", pan.getAsString());
            row.addProperty("Kyc_Status", "-1");
            row.addProperty("message", "KYC is not registered for this PAN");
            for (JsonElement e : store.list("kycRecords")) {
                if (Store.text(e.getAsJsonObject(), "pan").equalsIgnoreCase(pan.getAsString())) {
                    row.addProperty("Kyc_Status", "0");
                    row.addProperty("message", "KYC verified");
                    row.addProperty("AppName", Store.text(e.getAsJsonObject(), "name"));
                }
            }
            data.add(row);
        }
        if (data.size() == 0) {
            call.fail("Please enter PAN");
            return;
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("PAN status", result);
    }

    /**
     * Saves step stepNo (one-based) of an onboarding: step 1 (PAN details) creates it with a new IIN,
     * refusing a PAN that the broker is already onboarding; later steps add their fields to the one of
     * iinid. The last step (5, tax details) makes the investor a client of the broker. Answers {iinid,
     * appid, stepNo: the next step}; the bank step (4) adds isLead 0 and iin.
     */
    private void save(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        int step = number(call.param("stepNo"), 0);
        JsonObject record = null;
        for (JsonElement e : store.list("onboardings")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.text(o, "domain").equals(session.domain) && (step == 1 ? Store.text(o, "pan").equalsIgnoreCase(call.param("pan"))
                    : Store.text(o, "iinid").equals(call.param("iinid")))) {
                record = o;
            }
        }
        if (step == 1) {
            if (record != null) {
                refuse(call, "An onboarding for PAN " + call.param("pan") + " already exists (IIN " + Store.text(record, "iinid") + ")");
                return;
            }
            if (call.param("investorName").isEmpty() || !call.param("pan").matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
                refuse(call, "Please enter the investor's name and a valid PAN");
                return;
            }
            record = new JsonObject();
            record.addProperty("iinid", String.valueOf(5009001 + store.list("onboardings").size()));
            record.addProperty("appid", "APP" + record.get("iinid").getAsString());
            record.addProperty("domain", session.domain);
            record.addProperty("status", "YES");
            record.addProperty("name", call.param("investorName"));
            store.list("onboardings").add(record);
        } else if (record == null || step < 2 || step > 5) {
            refuse(call, "No onboarding found for IIN " + call.param("iinid"));
            return;
        }
        for (java.util.Map.Entry<String, JsonElement> e : call.json.entrySet()) {
            if (!e.getKey().equals("selectedUser") && !e.getKey().equals("stepNo")) {
                record.add(e.getKey(), e.getValue());
            }
        }
        record.addProperty("stepNo", Math.max(step, number(Store.text(record, "stepNo"), 0)));
        if (step == 5 && !record.has("uid")) {
            // The last step saved: the investor becomes one of the broker's clients.
            JsonObject client = new JsonObject();
            client.addProperty("uid", "8" + Store.text(record, "iinid").substring(3));
            for (String key : new String[] {"domain", "name", "pan", "email", "mobile", "appid", "iinid"}) {
                client.add(key, record.get(key));
            }
            client.addProperty("username", Store.text(record, "pan").toLowerCase());
            client.addProperty("userType", "client");
            client.addProperty("levelNo", "100");
            client.addProperty("nseOpted", "1");
            store.list("users").add(client);
            record.add("uid", client.get("uid"));
        }
        JsonObject result = new JsonObject();
        result.add("iinid", record.get("iinid"));
        result.add("appid", record.get("appid"));
        result.addProperty("stepNo", step + 1);
        if (step == 4) {
            // The bank step creates the investor's account (IIN): no longer a lead.
            result.addProperty("isLead", 0);
            result.add("iin", record.get("iinid"));
        }
        call.ok("Details saved", result);
    }

    /** The banks of the IFSC register ("ifscCodes"), each once: [{bankCode, bankName}]. */
    private void banks(Call call) {
        if (broker(call) == null) {
            return;
        }
        java.util.Map<String, String> banks = new java.util.TreeMap<>();
        for (JsonElement e : store.list("ifscCodes")) {
            banks.put(Store.text(e.getAsJsonObject(), "BANKCODE"), Store.text(e.getAsJsonObject(), "BANK"));
        }
        JsonArray result = new JsonArray();
        banks.forEach((code, name) -> {
            JsonObject bank = new JsonObject();
            bank.addProperty("bankCode", code);
            bank.addProperty("bankName", name);
            result.add(bank);
        });
        call.ok("Banks", result);
    }

    /** The branch of an IFSC code: {IFSC, BANK, BANKCODE, BRANCH, ADDRESS, CITY, MICR}. */
    private void ifsc(Call call) {
        if (broker(call) == null) {
            return;
        }
        for (JsonElement e : store.list("ifscCodes")) {
            if (Store.text(e.getAsJsonObject(), "IFSC").equalsIgnoreCase(call.param("ifsc"))) {
                call.ok("IFSC details", e);
                return;
            }
        }
        call.fail("Invalid IFSC code " + call.param("ifsc"));
    }

    /**
     * Saves step stepNo of a BSE account: without a uccid it opens one (a new UCC) for the PAN, later
     * steps add their fields to the one of uccid (the nominees' shares totalling 100). Answers {uccid, appid,
     * stepNo: the next step}.
     */
    private void saveBse(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        JsonObject record = store.inDomain("bseProfiles", session.domain, "uccid", call.param("uccid"));
        if (!sharesTotal100(call)) {
            return;
        }
        if (record == null && !call.param("uccid").isEmpty()) {
            call.fail("No account found for UCC " + call.param("uccid"));
            return;
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("uccid", "UCC" + (7101 + store.list("bseProfiles").size()));
            record.addProperty("appid", "APP" + (7101 + store.list("bseProfiles").size()));
            record.addProperty("domain", session.domain);
            store.list("bseProfiles").add(record);
        }
        int step = number(call.param("stepNo"), 1);
        for (java.util.Map.Entry<String, JsonElement> e : call.json.entrySet()) {
            if (!e.getKey().equals("selectedUser") && !e.getKey().equals("stepNo")) {
                record.add(e.getKey(), e.getValue());
            }
        }
        record.addProperty("stepNo", Math.max(step, number(Store.text(record, "stepNo"), 0)));
        JsonObject result = new JsonObject();
        result.add("uccid", record.get("uccid"));
        result.add("appid", record.get("appid"));
        result.addProperty("stepNo", step + 1);
        call.ok("Details saved", result);
    }

    /**
     * Starts the video KYC of the broker's account of appid among accounts (BSE accounts or NSE onboardings):
     * keeps {email, phone, name, redirectUrl, token} on it and answers the KYC page's link and its id
     * {signzyLink, onboardingId}.
     */
    private void videoKyc(Call call, String accounts) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        JsonObject o = call.param("redirectUrl").isEmpty() ? null : store.inDomain(accounts, session.domain, "appid", call.param("appid"));
        if (o == null) {
            call.fail("Invalid KYC request");
            return;
        }
        JsonObject kyc = new JsonObject();
        for (String key : new String[] {"email", "phone", "name", "redirectUrl"}) {
            kyc.addProperty(key, call.param(key));
        }
        kyc.addProperty("token", Store.token());
        o.add("kyc", kyc);
        JsonObject result = new JsonObject();
        result.addProperty("signzyLink", call.origin() + "/kyc/" + Store.text(kyc, "token"));
        result.add("onboardingId", kyc.get("token"));
        call.ok("KYC link created", result);
    }

    /**
     * The broker's KYC applications ("kycApplications"): those whose name or PAN holds search, in status (any when
     * empty), made between fromDate and toDate (yyyy-MM-dd, when given), newest first, 20 a page: {data, totalPages}.
     */
    private void kycApplications(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("kycApplications")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("daysAgo")) {
                // A seeded application was made that many days before today.
                o.addProperty("date", java.time.LocalDate.now().minusDays(o.remove("daysAgo").getAsInt()).toString());
            }
            String date = Store.text(o, "date");
            if (Store.text(o, "domain").equals(session.domain)
                    && (Store.text(o, "name") + " " + Store.text(o, "pan")).toLowerCase().contains(call.param("search").toLowerCase())
                    && (call.param("status").isEmpty() || Store.text(o, "status").equalsIgnoreCase(call.param("status")))
                    && (call.param("fromDate").isEmpty() || date.compareTo(call.param("fromDate")) >= 0)
                    && (call.param("toDate").isEmpty() || date.compareTo(call.param("toDate")) <= 0)) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "date")).reversed());
        int page = number(call.param("page"), 1), size = 20;
        JsonArray data = new JsonArray();
        rows.stream().skip((long) (page - 1) * size).limit(size).forEach(data::add);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("totalPages", (rows.size() + size - 1) / size);
        call.ok("KYC applications", result);
    }

    /**
     * A KYC application that the broker starts for a new investor {name, email, phone, applicationType, username,
     * redirectUrl}: kept as Pending, made today, with the KYC page's token; answers {signzyLink, onboardingId}.
     */
    private void newKycApplication(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        if (!call.param("email").contains("@") || !call.param("phone").matches("[0-9]{10}") || call.param("redirectUrl").isEmpty()) {
            call.fail("Invalid KYC request");
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", "KYC" + (9001 + store.list("kycApplications").size()));
        o.addProperty("domain", session.domain);
        for (String key : new String[] {"name", "email", "applicationType", "username", "redirectUrl"}) {
            o.addProperty(key, call.param(key));
        }
        o.addProperty("mobile", call.param("phone"));
        o.addProperty("status", "Pending");
        o.addProperty("date", java.time.LocalDate.now().toString());
        o.addProperty("token", Store.token());
        store.list("kycApplications").add(o);
        JsonObject result = new JsonObject();
        result.addProperty("signzyLink", call.origin() + "/kyc/" + Store.text(o, "token"));
        result.add("onboardingId", o.get("token"));
        call.ok("KYC link created", result);
    }

    /**
     * The video KYC of the broker's Pending KYC application appid {mode, status, orderNo}: kept on it with a new KYC
     * page token; answers the page's {link} and the address it returns to ({redirectUrl}, the broker's KYC redirect).
     */
    private void startVideoKyc(Call call) {
        Store.Session session = broker(call);
        JsonObject o = session == null ? null : store.inDomain("kycApplications", session.domain, "id", call.param("appid"));
        if (o == null || !Store.text(o, "status").equalsIgnoreCase("Pending")) {
            if (session != null) {
                call.fail("No pending KYC application " + call.param("appid"));
            }
            return;
        }
        JsonObject video = new JsonObject();
        for (String key : new String[] {"mode", "status", "orderNo"}) {
            video.addProperty(key, call.param(key));
        }
        o.add("videoKyc", video);
        o.addProperty("token", Store.token());
        if (Store.text(o, "redirectUrl").isEmpty()) {
            o.addProperty("redirectUrl", call.origin() + "/api/v1/broker/kyc/redirect");
        }
        JsonObject result = new JsonObject();
        result.addProperty("link", call.origin() + "/kyc/" + Store.text(o, "token"));
        result.addProperty("redirectUrl", Store.text(o, "redirectUrl"));
        call.ok("Video KYC started", result);
    }

    /** The broker's comment {id, comment} on one of its KYC applications, kept as its remarks. */
    private void kycComment(Call call) {
        Store.Session session = broker(call);
        JsonObject o = session == null ? null : store.inDomain("kycApplications", session.domain, "id", call.param("id"));
        if (o == null) {
            if (session != null) {
                call.fail("No KYC application " + call.param("id"));
            }
            return;
        }
        o.addProperty("remarks", call.param("comment"));
        call.ok("Comment saved", new JsonObject());
    }

    /** Saves one holder's FATCA details on the broker's BSE account of bseid, under "fatca" by the holder's PAN. */
    private void saveFatca(Call call) {
        Store.Session session = broker(call);
        if (session == null) {
            return;
        }
        JsonObject o = store.inDomain("bseProfiles", session.domain, "uccid", call.param("bseid"));
        if (o == null) {
            call.fail("No account found for UCC " + call.param("bseid"));
            return;
        }
        if (call.param("placeOfBirth").isEmpty()) {
            call.fail("Please enter the place of birth");
            return;
        }
        if (!o.has("fatca")) {
            o.add("fatca", new JsonObject());
        }
        o.getAsJsonObject("fatca").add(call.param("pan"), call.json.deepCopy());
        call.ok("FATCA details saved", new JsonObject());
    }

    /**
     * Submits the documents of the broker's BSE account of bseid: signature1Name (and signature2Name of a
     * joint holder) must be signatures uploaded for it, and chequeName, cheque2Name, ... the cheques uploaded
     * for its banks in turn (a bank kept only as accountNo1, ... has none yet). The account is then
     * submitted with their names. Answers {uccid, BSEResponse}.
     */
    private void submitBse(Call call) {
        Store.Session session = broker(call);
        JsonObject o = session == null ? null : store.inDomain("bseProfiles", session.domain, "uccid", call.param("bseid"));
        if (o == null) {
            if (session != null) {
                call.fail("No account found for UCC " + call.param("bseid"));
            }
            return;
        }
        JsonArray signed = o.has("signatures") ? o.getAsJsonArray("signatures") : new JsonArray();
        JsonArray banks = o.has("banks") ? OnboardingHandlers.bankList(o.get("banks")) : null;
        boolean cheques = banks != null || Store.text(o, "accountNo1").isEmpty();
        for (int i = 0; cheques && banks != null && i < banks.size(); i++) {
            String sent = call.param(i == 0 ? "chequeName" : "cheque" + (i + 1) + "Name");
            cheques = !sent.isEmpty() && sent.equals(Store.text(banks.get(i).getAsJsonObject(), "chequeFile"));
        }
        if (!signed.contains(new JsonPrimitive(call.param("signature1Name")))
                || !Store.text(o, "JH1Name").isEmpty() && !signed.contains(new JsonPrimitive(call.param("signature2Name")))) {
            call.fail("Please Upload all signatures");
            return;
        }
        if (!cheques) {
            call.fail("Please Upload cheques for above mentioned banks");
            return;
        }
        for (java.util.Map.Entry<String, JsonElement> e : call.json.entrySet()) {
            if (e.getKey().matches("signature\\dName|cheque\\d?Name")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        o.addProperty("status", "Documents submitted");
        JsonObject result = new JsonObject();
        result.add("uccid", o.get("uccid"));
        result.addProperty("BSEResponse", "The documents of " + Store.text(o, "name") + " (UCC " + Store.text(o, "uccid") + ") have been submitted to BSE");
        call.ok("Documents submitted", result);
    }

    /** The IFSC register's record of a code, as it is (no envelope, no sign-in): {} for an unknown code. */
    private void ifscDetails(Call call) {
        for (JsonElement e : store.list("ifscCodes")) {
            if (Store.text(e.getAsJsonObject(), "IFSC").equalsIgnoreCase(call.param("ifsc"))) {
                call.send(200, e.getAsJsonObject());
                return;
            }
        }
        call.send(404, new JsonObject());
    }

    /** Saves the nominee step (3): none, or up to three nominees whose percentages total 100. */
    private void saveNominees(Call call) {
        JsonElement nominees = call.json.get("nominees");
        if (!sharesTotal100(call)) {
            return;
        }
        // Kept as the IIN details give them back: nominee{1..3}Name, Relation, Percent, Dob, Type, Guardian, ...
        String[][] keys = {{"name", "Name"}, {"relation", "Relation"}, {"percent", "Percent"}, {"dob", "Dob"}, {"type", "Type"},
                {"guardianName", "Guardian"}, {"guardianPan", "GuardianPan"}, {"guardianRelation", "GuardianRelation"}};
        for (int n = 1; n <= 3; n++) {
            JsonElement one = nominees != null && nominees.isJsonObject() ? nominees.getAsJsonObject().get("nominee" + n) : null;
            for (String[] key : keys) {
                String value = one != null && one.isJsonObject() ? Store.text(one.getAsJsonObject(), key[0]) : "";
                // A date (yyyy-MM-dd) is kept as the server's timestamp.
                call.json.addProperty("nominee" + n + key[1], value.matches("\\d{4}-\\d{2}-\\d{2}") ? value + "T00:00:00.000Z" : value);
            }
        }
        save(call);
    }

    /** Whether the call's nominees (none, or nominee1..3 with their percent) total 100; else it is refused. */
    private static boolean sharesTotal100(Call call) {
        JsonElement nominees = call.json.get("nominees");
        int total = 0;
        for (java.util.Map.Entry<String, JsonElement> e : nominees != null && nominees.isJsonObject()
                ? nominees.getAsJsonObject().entrySet() : java.util.Set.<java.util.Map.Entry<String, JsonElement>>of()) {
            total += number(Store.text(e.getValue().getAsJsonObject(), "percent"), 0);
        }
        if (total != 0 && total != 100) {
            call.fail("The nominees' shares must total 100%");
            return false;
        }
        return true;
    }

    /** A refusal that the onboarding screens show in a message dialog: {status: -1, message}. */
    private static void refuse(Call call, String message) {
        JsonObject body = Router.errorBody(message);
        body.addProperty("status", -1);
        call.send(200, body);
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
