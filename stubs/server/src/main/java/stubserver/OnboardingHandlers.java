package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The client's self-onboarding, documents, cheque and signature, KYC, and mandates. The path strings are the values of app.util.ApiUrls.
 * An investor's own application (in "onboardings", with its uid) is made by the first step's save and
 * moved on by the later steps; stepNo is the next step (one-based).
 */
final class OnboardingHandlers {

    static final String PAN = "[A-Z]{5}[0-9]{4}[A-Z]";

    private final Store store;

    private OnboardingHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        OnboardingHandlers h = new OnboardingHandlers(store);
        router.get("api/v1/onboarding/status", h::status);             // ApiUrls.ONBOARDING_STATUS_API
        router.post("api/v1/onboarding/verify-pan", h::verifyPan);     // ApiUrls.VERIFY_PAN
        router.get("api/v1/onboarding/details", h::details);           // ApiUrls.ONBOARDING_DETAILS (by onboardingId)
        router.post("api/v1/onboarding/personal/save", h::savePersonal); // ApiUrls.SAVE_PERSONAL_PATH
        router.post("api/v1/client/personal", h::savePersonal);        // ApiUrls.PERSONAL_PATH (a BSE account's step 1)
        router.get("api/v1/master/states", h::states);                 // ApiUrls.STATE_LIST
        router.post("api/v1/onboarding/save-step", h::saveAddress);    // ApiUrls.SAVE_STEP
        router.post("api/v1/onboarding/nominee-step", h::saveNseNominees); // ApiUrls.ONBOARDING_STEP_API
        // ApiUrls.BANK_DETAILS_PATH: an MFU account's step 1 (its details, which make the application) and its bank step
        router.post("api/v1/onboarding/bank-details", call -> {
            if (call.param("stepNo").equals("1")) {
                h.savePersonal(call);
            } else {
                h.saveMfuBanks(call);
            }
        });
        router.post("api/v1/onboarding/nse/add-bank", h::saveNseBank);   // ApiUrls.NSE_ADD_BANK (NSE's bank step)
        router.get("api/v1/master/countries", h::countries);           // ApiUrls.COUNTRY_LIST
        // ApiUrls.CAN_DETAILS_PATH: the holders of an account (canid); with canNumber it is the folio lookup of the purchases
        Router.Handler folios = router.handler("GET api/v1/transact/mfu/can-details");
        router.get("api/v1/transact/mfu/can-details", call -> {
            if (!call.query.containsKey("canid") && folios != null) {
                folios.handle(call);
            } else {
                h.holders(call);
            }
        });
        router.post("api/v1/onboarding/step", h::saveFatca);           // ApiUrls.ONBOARDING_STEP
        router.get("api/v1/client/docs/nse", h::documents);            // ApiUrls.NSE_DOC_SUBMIT
        router.post("api/v1/client/docs/nse", call -> h.submitDocuments(call, "nseid"));
        router.get("api/v1/client/docs/bse", h::documents);            // ApiUrls.BSE_DOC_SUBMIT (a BSE account's documents)
        router.post("api/v1/client/docs/bse", call -> h.submitDocuments(call, "bseid"));
        router.get("api/v1/client/docs/mfu", h::documents);            // ApiUrls.MFU_DOC_SUBMIT (an MFU account's documents)
        router.post("api/v1/client/docs/mfu", call -> h.submitDocuments(call, "mfuid"));
        router.post("api/v1/files/cheque", h::mfuDocument);            // ApiUrls.apiPath (an MFU account's uploaded cheque, sent on)
        router.post("api/v1/client/onboarding/video-kyc", h::videoKyc); // ApiUrls.VIDEO_KYC
        router.getUnder("kyc/", h::kycPage);                          // the KYC link it answers
        router.post("api/v1/files/signature/file", h::signatureFile);  // ApiUrls.UPLOAD_SIGNATURE_FILE
        router.post("api/v1/files/signature/data", h::signatureData);  // ApiUrls.UPLOAD_SIGNATURE_DATA
        router.get("api/v1/mandates/bse/banks", h::bseBanks);          // ApiUrls.bseInvestorBanks
        router.get("api/v1/mandates/bank", h::nachBank);               // ApiUrls.bankByCode
        router.post("api/v1/mandates/bse/create", h::createBseMandate); // ApiUrls.createMandate
        router.get("api/v1/mandates/bse/status", h::bseMandateStatus);  // ApiUrls.mandateStatus
        router.get("api/v1/broker/mandate-detail", h::bseMandateStatus); // ApiPaths.MANDATE_DETAIL_PATH (a mandate list row's Activate)
        router.getUnder("nach/", h::nachPage);                         // the e-NACH page it answers
        router.get("api/v1/files/download", h::mandateForm);           // ApiUrls.fileDownload
        router.get("api/v1/transact/nse/banks", h::nseBanks);          // ApiUrls.GET_NSE_BANKS
        router.post("api/v1/mandates/nse", h::createNseMandate);       // ApiUrls.CREATE_MANDATES_NSE
        router.get("api/v1/transact/mfu/banks", h::mfuBanks);          // ApiUrls.GET_MFU_BANKS
        router.post("api/v1/mandates/mfu", h::createMfuMandate);       // ApiUrls.CREATE_MANDATES_MFU
        router.get("api/v1/transact/mandates", h::mandateList);        // ApiUrls.GET_MANDATE_LIST
        router.post("api/v1/mandates/upload", h::uploadMandate);       // ApiUrls.UPLOAD_MANDATE
        // ApiUrls.UPLOAD_PATH (AppConstants.URL_UPLOAD_DOCUMENT): a cheque of the documents step (iinid part) or a mandate form
        router.post("api/v1/files/upload", call -> {
            if (parts(call).containsKey("iinid")) {
                h.cheque(call);
            } else {
                h.uploadMandate(call);
            }
        });
    }

    /** The signed-in user, or the broker's client named by selectedUser / investorUid; null after a refusal. */
    private JsonObject investor(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.fail("Session expired, please login again");
            return null;
        }
        String uid = Store.requestedUid(call);
        JsonObject self = store.user(session.uid);
        JsonObject user = store.user(uid.isEmpty() ? session.uid : uid);
        if (user == null || !Store.text(user, "domain").equals(session.domain)
                || !(user == self || Store.text(self, "userType").equals("broker"))) {
            call.fail("Investor not found");
            return null;
        }
        return user;
    }

    /** The investor's application, or null. */
    private JsonObject application(String uid) {
        for (JsonElement e : store.list("onboardings")) {
            if (Store.text(e.getAsJsonObject(), "uid").equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Where the investor's onboarding stands: [its application], or, before the first save, one
     * entry from the user's own details at step 1.
     */
    private void status(Call call) {
        JsonObject user = investor(call);
        if (user == null) {
            return;
        }
        JsonObject app = application(Store.text(user, "uid"));
        if (app == null) {
            app = new JsonObject();
            app.addProperty("uid", Store.text(user, "uid"));
            app.addProperty("appid", Store.text(user, "appid"));
            app.addProperty("investorName", Store.text(user, "name"));
            app.addProperty("email", Store.text(user, "email"));
            app.addProperty("mobileNo", Store.text(user, "mobile"));
            app.addProperty("pan", Store.text(user, "pan"));
            app.addProperty("stepNo", 1);
        }
        JsonArray result = new JsonArray();
        result.add(app);
        call.ok("Onboarding status", result);
    }

    /** The investor's onboarding whose appid is onboardingId, as saved so far. */
    private void details(Call call) {
        JsonObject user = investor(call);
        JsonObject app = user == null ? null : application(Store.text(user, "uid"));
        if (user != null && (app == null || !Store.text(app, "appid").equals(call.param("onboardingId")))) {
            call.fail("No onboarding found for " + call.param("onboardingId"));
        } else if (app != null) {
            call.ok("Onboarding details", app);
        }
    }

    /** {panNo: [pan]}: each PAN's KYC: kycStatus 0 (done) with its name for a PAN of the registry ("kycRecords"), else 1. */
    private void verifyPan(Call call) {
        if (investor(call) == null) {
            return;
        }
        JsonArray result = new JsonArray();
        JsonElement pans = call.json.get("panNo");
        for (JsonElement p : pans != null && pans.isJsonArray() ? pans.getAsJsonArray() : new JsonArray()) {
            String pan = p.getAsString().toUpperCase();
            if (!pan.matches(PAN)) {
                call.fail("Invalid PAN " + pan);
                return;
            }
            JsonObject row = new JsonObject();
            row.addProperty("pan", pan);
            row.addProperty("kycStatus", "1");
            for (JsonElement e : store.list("kycRecords")) {
                if (Store.text(e.getAsJsonObject(), "pan").equals(pan)) {
                    row.addProperty("name", Store.text(e.getAsJsonObject(), "name"));
                    row.addProperty("kycStatus", "0");
                }
            }
            result.add(row);
        }
        if (result.size() == 0) {
            call.fail("PAN is required");
            return;
        }
        call.ok("PAN verified", result);
    }

    /**
     * Step 1 (NSE; a BSE account's on PERSONAL_PATH, an MFU account's on BANK_DETAILS_PATH): checks the details, makes
     * the investor's application (an IIN and the user's appid) or updates it, and answers {iinid (uccid, canid), appid,
     * stepNo 2}.
     */
    private void savePersonal(Call call) {
        JsonObject user = investor(call);
        if (user == null) {
            return;
        }
        // A BSE account's step 1 (PERSONAL_PATH) sends the mobile as "mobile".
        String mobile = call.param("mobileNo").isEmpty() ? call.param("mobile") : call.param("mobileNo");
        call.json.addProperty("mobileNo", mobile);
        String refused = !call.param("firstHolderPAN").matches(PAN) ? "Invalid PAN"
                : !call.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Invalid email"
                : !mobile.matches("[0-9]{10}") ? "Invalid mobile number"
                : !call.param("dob").matches("\\d{4}-\\d{2}-\\d{2}") ? "Invalid date of birth"
                : call.param("investorName").trim().isEmpty() ? "Investor name is required" : null;
        if (refused != null) {
            call.fail(refused);
            return;
        }
        String uid = Store.text(user, "uid");
        JsonObject app;
        synchronized (store) {
            app = application(uid);
            if (app == null) {
                app = new JsonObject();
                app.addProperty("uid", uid);
                app.addProperty("domain", Store.text(user, "domain"));
                app.addProperty("status", "NO");
                app.addProperty("appid", Store.text(user, "appid"));
                app.addProperty("iinid", "5" + Store.digits(9));
                store.list("onboardings").add(app);
            }
        }
        for (String key : new String[] {"investorName", "email", "mobileNo", "firstHolderPAN", "dob", "gender",
                "taxStatusCode", "mobileRelation", "emailRelation"}) {
            app.addProperty(key, call.param(key));
        }
        app.addProperty("pan", call.param("firstHolderPAN"));
        app.addProperty("stepNo", Math.max(2, app.has("stepNo") ? app.get("stepNo").getAsInt() : 0));
        JsonObject result = new JsonObject();
        for (String key : new String[] {"iinid", "appid", "stepNo"}) {
            result.add(key, app.get(key));
        }
        result.add("uccid", app.get("iinid")); // the account's id, as a BSE account's step reads it
        result.add("canid", app.get("iinid")); // and as an MFU account's does
        call.ok("Personal details saved", result);
    }

    /** The states of the master data: [{stateCode, stateName}]. */
    private void states(Call call) {
        if (investor(call) != null) {
            call.ok("States", store.seed.getAsJsonObject("masterData").getAsJsonArray("states"));
        }
    }

    /** The investor's application once step 1 is saved (its IIN when idKey names one); null after a refusal. */
    private JsonObject applicationOf(Call call, String idKey) {
        JsonObject user = investor(call);
        JsonObject app = user == null ? null : application(Store.text(user, "uid"));
        String id = call.param(idKey);
        // an account goes by its iinid, and a BSE account, once made, by its UCC (bseid) too
        if (user != null && (app == null || !id.isEmpty() && !id.equals(Store.text(app, "iinid")) && !id.equals(Store.text(app, "bseid")))) {
            call.fail("No onboarding found for " + call.param(idKey));
            return null;
        }
        return app;
    }

    /** Step 2: the address and occupation; a 6-digit pincode, a known state. Answers {iinid, stepNo 3}. */
    private void saveAddress(Call call) {
        JsonObject app = applicationOf(call, "uccid");
        if (app == null) {
            return;
        }
        boolean knownState = false;
        for (JsonElement e : store.seed.getAsJsonObject("masterData").getAsJsonArray("states")) {
            knownState |= Store.text(e.getAsJsonObject(), "stateCode").equals(call.param("stateCode"));
        }
        String refused = call.param("address1").trim().isEmpty() ? "Address is required"
                : !call.param("pincode").matches("[1-9][0-9]{5}") ? "Invalid pincode"
                : call.param("city").trim().isEmpty() ? "City is required"
                : !knownState ? "Invalid state" : null;
        if (refused != null) {
            call.fail(refused);
            return;
        }
        for (String key : new String[] {"address1", "address2", "pincode", "city", "state", "stateCode", "occupationCode", "holdingCode"}) {
            app.addProperty(key, call.param(key));
        }
        app.addProperty("stepNo", Math.max(3, app.get("stepNo").getAsInt()));
        JsonObject result = new JsonObject();
        result.add("iinid", app.get("iinid"));
        result.add("stepNo", app.get("stepNo"));
        call.ok("Address saved", result);
    }

    /**
     * Step 3 (NSE): the nominees {nominee1..3: {name, relation, percent}}, each named with a relation, their shares
     * totalling 100 (none when the investor nominates nobody). Answers {iinid, appid, stepNo 4}.
     */
    private void saveNseNominees(Call call) {
        JsonObject app = applicationOf(call, "iinid");
        if (app == null) {
            return;
        }
        JsonElement nominees = call.json.get("nominees");
        int total = 0;
        boolean named = true;
        for (java.util.Map.Entry<String, JsonElement> e : nominees != null && nominees.isJsonObject()
                ? nominees.getAsJsonObject().entrySet() : java.util.Set.<java.util.Map.Entry<String, JsonElement>>of()) {
            JsonObject nominee = e.getValue().getAsJsonObject();
            total += Integer.parseInt("0" + Store.text(nominee, "percent"));
            named &= !Store.text(nominee, "name").trim().isEmpty() && !Store.text(nominee, "relation").trim().isEmpty();
        }
        if (!named || total != 0 && total != 100) {
            call.fail(!named ? "Each nominee needs a name and a relation" : "Nominee shares must total 100%");
            return;
        }
        app.add("nominees", nominees == null ? new JsonObject() : nominees);
        app.addProperty("stepNo", Math.max(4, app.get("stepNo").getAsInt()));
        JsonObject result = new JsonObject();
        result.add("iinid", app.get("iinid"));
        result.add("appid", app.get("appid"));
        result.addProperty("stepNo", 4);
        call.ok("Nominee details saved", result);
    }

    /** Step 4 (MFU): the banks [{ifscCode, accNo, ...}], each with an IFSC of the register and an account number. Answers {canid, stepNo 5}. */
    private void saveMfuBanks(Call call) {
        JsonObject app = applicationOf(call, "canid");
        if (app == null) {
            return;
        }
        JsonElement banks = call.json.get("banks");
        boolean valid = banks != null && banks.isJsonArray() && banks.getAsJsonArray().size() > 0;
        for (JsonElement e : valid ? banks.getAsJsonArray() : new JsonArray()) {
            boolean known = false;
            for (JsonElement code : store.list("ifscCodes")) {
                known |= Store.text(code.getAsJsonObject(), "IFSC").equals(Store.text(e.getAsJsonObject(), "ifscCode"));
            }
            valid &= known && Store.text(e.getAsJsonObject(), "accNo").matches("[0-9]{6,18}");
        }
        if (!valid) {
            call.fail("Please enter a valid IFSC code and account number");
            return;
        }
        app.add("banks", banks);
        app.addProperty("stepNo", Math.max(5, app.get("stepNo").getAsInt()));
        JsonObject result = new JsonObject();
        result.add("canid", app.get("iinid"));
        result.addProperty("stepNo", 5);
        call.ok("Bank details saved", result);
    }

    /**
     * Step 4 (NSE): the bank {banks: {bank1: {ifscCode, accountNo, bankName, ...}}}, an IFSC of the register and an
     * account number, kept among the investor's banks; the account (IIN) is made, so the investor is no longer a
     * lead. Answers {isLead 0, nseid, appid}.
     */
    private void saveNseBank(Call call) {
        JsonObject app = applicationOf(call, "iinid");
        if (app == null) {
            return;
        }
        JsonElement banks = call.json.get("banks");
        JsonObject bank = banks != null && banks.isJsonObject() && banks.getAsJsonObject().get("bank1") instanceof JsonObject
                ? banks.getAsJsonObject().getAsJsonObject("bank1") : new JsonObject();
        JsonObject branch = null;
        for (JsonElement code : store.list("ifscCodes")) {
            if (Store.text(code.getAsJsonObject(), "IFSC").equals(Store.text(bank, "ifscCode"))) {
                branch = code.getAsJsonObject();
            }
        }
        if (branch == null || !Store.text(bank, "accountNo").matches("[0-9]{6,18}")) {
            call.fail("Please enter a valid IFSC code and account number");
            return;
        }
        JsonObject kept = new JsonObject();
        kept.add("uid", app.get("uid"));
        kept.addProperty("bankName", Store.text(branch, "BANK"));
        kept.addProperty("accNo", Store.text(bank, "accountNo"));
        kept.addProperty("ifsc", Store.text(branch, "IFSC"));
        kept.addProperty("bankCode", Store.text(branch, "BANKCODE"));
        kept.addProperty("bankBranch", Store.text(branch, "BRANCH"));
        store.list("banks").add(kept);
        app.addProperty("stepNo", Math.max(5, app.get("stepNo").getAsInt()));
        store.user(Store.text(app, "uid")).addProperty("isLead", "0");
        JsonObject result = new JsonObject();
        result.addProperty("isLead", 0);
        result.add("nseid", app.get("iinid"));
        result.add("appid", app.get("appid"));
        call.ok("Bank details saved, your account is created", result);
    }

    /** The countries of the master data: [{countryCode, countryName}]. */
    private void countries(Call call) {
        if (investor(call) != null) {
            call.ok("Countries", store.seed.getAsJsonObject("masterData").getAsJsonArray("countries"));
        }
    }

    /** The holders of the account (canid): the first holder's name and PAN; no joint holders on a single holding. */
    private void holders(Call call) {
        JsonObject app = applicationOf(call, "canid");
        if (app == null) {
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("investorName", Store.text(app, "investorName"));
        result.addProperty("firstHolderPAN", Store.text(app, "pan"));
        java.util.List<String[]> joint = jointHolders(app);
        for (int i = 0; i < 2; i++) {
            result.addProperty("JH" + (i + 1) + "Name", i < joint.size() ? joint.get(i)[0] : "");
            result.addProperty("JH" + (i + 1) + "PANNo", i < joint.size() ? joint.get(i)[1] : "");
        }
        call.ok("Holders", result);
    }

    /** The account's joint holders [name, PAN]: its JH1 and JH2 but the investor (an MFU holders step names him JH1). */
    private static java.util.List<String[]> jointHolders(JsonObject app) {
        java.util.List<String[]> joint = new java.util.ArrayList<>();
        for (String jh : new String[] {"JH1", "JH2"}) {
            String pan = Store.text(app, jh + "PANNo");
            if (!pan.isEmpty() && !pan.equals(Store.text(app, "pan"))) {
                joint.add(new String[] {Store.text(app, jh + "Name"), pan});
            }
        }
        return joint;
    }

    /**
     * Step 5: the FATCA details of each holder ({fatca: [{pan, taxResidency, ...}]}, one per holder
     * of the account). The account is made: the investor is no longer a lead. Answers {isLead 0, appid, can, and a BSE
     * account's bseid or an MFU account's mfuid (its CAN)}.
     * Steps 2 and 3 of an MFU application (the holders, the nominees) come on the same path.
     */
    private void saveFatca(Call call) {
        JsonObject app = applicationOf(call, "canid");
        if (app == null) {
            return;
        }
        if (Store.text(call.json, "stepNo").equals("2")) {
            saveHolders(call, app);
            return;
        }
        if (Store.text(call.json, "stepNo").equals("3")) {
            saveNominees(call, app);
            return;
        }
        JsonElement fatca = call.json.get("fatca");
        int holders = 1 + jointHolders(app).size();
        if (!Store.text(call.json, "stepNo").equals("5") || fatca == null || !fatca.isJsonArray() || fatca.getAsJsonArray().size() != holders) {
            call.fail("FATCA details of every holder are required");
            return;
        }
        app.add("fatca", fatca);
        app.addProperty("createMandate", call.param("createMandate"));
        app.addProperty("stepNo", 6);
        store.user(Store.text(app, "uid")).addProperty("isLead", "0");
        JsonObject result = new JsonObject();
        result.addProperty("isLead", 0);
        result.add("appid", app.get("appid"));
        result.add("can", app.get("iinid"));
        if (app.has("bseid")) {
            result.add("bseid", app.get("bseid"));
        } else if (Store.text(store.user(Store.text(app, "uid")), "mfuOpted").equals("1")) {
            result.add("mfuid", app.get("iinid"));
        }
        call.ok("Details saved", result);
    }

    /**
     * Step 2 (MFU): the holding and its holders; a joint holding names a second holder with a valid PAN. Answers {canid,
     * appid, stepNo 3}, and isLead 0 once the investor's account is made.
     */
    private void saveHolders(Call call, JsonObject app) {
        String holding = call.param("holdingCode");
        String refused = !holding.matches("SI|JO|AS") ? "Invalid holding"
                : call.param("JH1Name").trim().isEmpty() ? "Holder name is required"
                : !holding.equals("SI") && !call.param("JH2PANNo").matches(PAN) ? "Second holder's PAN is required" : null;
        if (refused != null) {
            call.fail(refused);
            return;
        }
        for (String key : new String[] {"holdingCode", "JH1Name", "JH1PANNo", "JH1Email", "JH1MobileNo", "JH1Dob", "JH2Name", "JH2PANNo", "JH2Email", "JH2MobileNo", "JH2Dob"}) {
            app.addProperty(key, call.param(key));
        }
        app.addProperty("stepNo", 3);
        JsonObject result = new JsonObject();
        result.add("canid", app.get("iinid"));
        result.add("appid", app.get("appid"));
        result.addProperty("stepNo", 3);
        if (Store.text(store.user(Store.text(app, "uid")), "isLead").equals("0")) {
            // The investor's account (CAN) is already made: no longer a lead.
            result.addProperty("isLead", 0);
        }
        call.ok("Holder details saved", result);
    }

    /** Step 3 (MFU): nomination opted in (Y: nominees whose shares total 100) or out (N, X: no nominee). Answers {canid, stepNo 4}. */
    private void saveNominees(Call call, JsonObject app) {
        JsonElement list = call.json.get("nominees");
        JsonArray nominees = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
        int total = 0;
        for (JsonElement e : nominees) {
            total += Integer.parseInt("0" + Store.text(e.getAsJsonObject(), "percentage"));
        }
        String flag = call.param("nomOptFlag");
        if (flag.equals("Y") ? total != 100 : !flag.matches("[NX]") || nominees.size() > 0) {
            call.fail("Nominee shares must total 100%");
            return;
        }
        app.addProperty("nomOptFlag", flag);
        app.add("nominees", nominees);
        app.addProperty("stepNo", 4);
        JsonObject result = new JsonObject();
        result.add("canid", app.get("iinid"));
        result.addProperty("stepNo", 4);
        call.ok("Nominee details saved", result);
    }

    /** The documents still to upload for the application (appid): a cheque for each of its banks. */
    private void documents(Call call) {
        JsonObject app = applicationOf(call, "iinid");
        if (app == null) {
            return;
        }
        JsonObject result = new JsonObject();
        result.add("documents", pendingDocuments(app));
        call.ok("Documents", result);
    }

    private JsonArray pendingDocuments(JsonObject app) {
        JsonArray documents = new JsonArray();
        for (JsonElement e : chequeBanks(app)) {
            JsonObject bank = e.getAsJsonObject();
            if (Store.text(bank, "chequeFile").isEmpty()) {
                JsonObject doc = new JsonObject();
                doc.addProperty("documentName", "Cheque Copy");
                doc.addProperty("bankName", Store.text(bank, "bankName"));
                doc.addProperty("accountNo", Store.text(bank, "accNo"));
                documents.add(doc);
            }
        }
        return documents;
    }

    /** The accounts the application needs cheques of: those of its bank step, else the investor's registered banks. */
    /** Banks kept as a list, or as the BSE bank step's {bank1, bank2, ...}: the list (of the same objects). */
    static JsonArray bankList(JsonElement banks) {
        if (banks.isJsonArray()) {
            return banks.getAsJsonArray();
        }
        JsonArray list = new JsonArray();
        banks.getAsJsonObject().entrySet().forEach(e -> list.add(e.getValue()));
        return list;
    }

    private JsonArray chequeBanks(JsonObject app) {
        JsonElement banks = app.get("banks");
        if (banks != null && (banks.isJsonArray() || banks.isJsonObject())) {
            return bankList(banks);
        }
        JsonArray own = new JsonArray();
        for (JsonElement e : store.list("banks")) {
            if (Store.text(e.getAsJsonObject(), "uid").equals(Store.text(app, "uid"))) {
                own.add(e);
            }
        }
        return own;
    }

    /** A cheque (multipart: file, appid, iinid): a JPEG or PNG of at most 150 KB, kept on the application's (or the
     * broker's BSE account's) first account still without one. Answers {filename}. */
    private void cheque(Call call) {
        java.util.Map<String, byte[]> parts = parts(call);
        byte[] file = parts.getOrDefault("file", new byte[0]);
        // A broker's upload is for the domain's BSE account (bseProfiles) whose uccid is iinid; its banks come from accountNo1..
        Store.Session session = store.sessionOf(call);
        JsonObject app = session != null && Store.text(store.user(session.uid), "userType").equals("broker")
                ? store.inDomain("bseProfiles", session.domain, "uccid", new String(parts.getOrDefault("iinid", new byte[0]))) : null;
        JsonArray banks = new JsonArray();
        for (int i = 1; app != null && !app.has("banks") && !Store.text(app, "accountNo" + i).isEmpty(); i++) {
            JsonObject bank = new JsonObject();
            for (String key : new String[] {"accountNo", "bankName", "bankCode"}) {
                bank.addProperty(key, Store.text(app, key + i));
            }
            banks.add(bank);
        }
        if (banks.size() > 0) {
            app.add("banks", banks);
        }
        app = app != null ? app : applicationOf(call, "");
        if (app == null) {
            return;
        }
        JsonObject bank = null;
        for (JsonElement e : chequeBanks(app)) {
            bank = bank == null && Store.text(e.getAsJsonObject(), "chequeFile").isEmpty() ? e.getAsJsonObject() : bank;
        }
        boolean image = file.length > 3 && (file[0] == (byte) 0x89 && file[1] == 'P' || file[0] == (byte) 0xFF && file[1] == (byte) 0xD8);
        String refused = !Store.text(app, "appid").equals(new String(parts.getOrDefault("appid", new byte[0]))) ? "No onboarding found"
                : bank == null ? "No cheque is due" : !image ? "Cheque image required" : file.length > 150 * 1024 ? "Please select image less than 150kb" : null;
        if (refused != null) {
            call.fail(refused);
            return;
        }
        bank.addProperty("chequeFile", "cheque" + Store.text(app, "uid") + "-" + Store.digits(6) + (file[0] == (byte) 0x89 ? ".png" : ".jpg"));
        JsonObject result = new JsonObject();
        result.add("filename", bank.get("chequeFile"));
        call.ok("Cheque uploaded", result);
    }

    /** An MFU account's uploaded cheque {appid, fileName}: the file the upload kept on one of its banks, sent on to MFU. */
    private void mfuDocument(Call call) {
        JsonObject app = applicationOf(call, "canNumber");
        if (app == null) {
            return;
        }
        for (JsonElement e : chequeBanks(app)) {
            if (Store.text(app, "appid").equals(call.param("appid")) && !call.param("fileName").isEmpty()
                    && Store.text(e.getAsJsonObject(), "chequeFile").equals(call.param("fileName"))) {
                e.getAsJsonObject().addProperty("sentToMfu", true);
                call.ok("Document submitted", new JsonObject());
                return;
            }
        }
        call.fail("No such document");
    }

    /** Submits the application once every document is in: it goes to the exchange, the profile is complete. Answers {iinid, filename}. */
    private void submitDocuments(Call call, String idKey) {
        JsonObject app = applicationOf(call, idKey);
        if (app == null) {
            return;
        }
        if (app.get("stepNo").getAsInt() < 6 || pendingDocuments(app).size() > 0) {
            call.fail("Please complete your profile and upload every document first");
            return;
        }
        // An MFU account's submit names no signature (stepNo 6 and its mfuid only)
        if (!idKey.equals("mfuid") && (Store.text(app, "signatureFile").isEmpty() || !Store.text(app, "signatureFile").equals(call.param("signature1Name")))) {
            call.fail("Please upload your signature");
            return;
        }
        app.addProperty("status", "YES");
        app.addProperty("signature1Name", call.param("signature1Name"));
        store.user(Store.text(app, "uid")).addProperty("profileStatus", "0");
        JsonObject result = new JsonObject();
        result.add("iinid", app.get("iinid"));
        result.add("filename", app.get("signatureFile"));
        call.ok("Your application has been submitted", result);
    }

    /**
     * Registers the investor's KYC (email, phone, name, redirectUrl) on the application of appid and
     * answers the KYC page's link {signzyLink}.
     */
    private void videoKyc(Call call) {
        JsonObject app = applicationOf(call, "iinid");
        if (app == null) {
            return;
        }
        if (!Store.text(app, "appid").equals(call.param("appid")) || call.param("redirectUrl").isEmpty()) {
            call.fail("Invalid KYC request");
            return;
        }
        String token = Store.token();
        JsonObject kyc = new JsonObject();
        for (String key : new String[] {"email", "phone", "name", "redirectUrl"}) {
            kyc.addProperty(key, call.param(key));
        }
        kyc.addProperty("token", token);
        kyc.addProperty("status", "PENDING");
        app.add("kyc", kyc);
        JsonObject result = new JsonObject();
        result.addProperty("signzyLink", call.origin() + "/kyc/" + token);
        call.ok("KYC link created", result);
    }

    /** The KYC page of a link: whose KYC it is and the way back to the app (redirectUrl). */
    private void kycPage(Call call) {
        java.util.List<JsonObject> links = new java.util.ArrayList<>();
        for (JsonElement e : store.list("onboardings")) {
            links.add(e.getAsJsonObject().getAsJsonObject("kyc"));
        }
        for (JsonElement e : store.list("kycApplications")) {
            links.add(e.getAsJsonObject()); // a broker's KYC application (its token and redirectUrl)
        }
        for (JsonObject kyc : links) {
            if (kyc != null && call.path.equals("kyc/" + Store.text(kyc, "token"))) {
                String page = "<html><body><h3>Video KYC: " + Store.text(kyc, "name") + "</h3><a href=\""
                        + Store.text(kyc, "redirectUrl") + "\">Done</a></body></html>";
                call.sendBytes(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return;
            }
        }
        call.error(404, "No such KYC link");
    }

    /** The parts of a multipart/form-data body, by field name (a file part's bytes under its field). */
    static java.util.Map<String, byte[]> parts(Call call) {
        java.util.Map<String, byte[]> parts = new java.util.HashMap<>();
        String type = String.valueOf(call.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String body = new String(call.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(b + 9).replace("\"", "")))) {
            int end = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (end > n && n >= 0) {
                String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                parts.put(part.substring(n + 6, part.indexOf('"', n + 6)), value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    /** The signature drawn or picked (multipart: file, fileHandle, appid): a PNG or JPEG of at most 150 KB, kept
     * as the application's (or the broker's BSE account's) signature, among its holders' signatures. Answers {filename}. */
    private void signatureFile(Call call) {
        java.util.Map<String, byte[]> parts = parts(call);
        byte[] file = parts.getOrDefault("file", new byte[0]);
        // A broker's upload is for the domain's BSE account (bseProfiles) whose appid it carries.
        Store.Session session = store.sessionOf(call);
        JsonObject app = session != null && Store.text(store.user(session.uid), "userType").equals("broker")
                ? store.inDomain("bseProfiles", session.domain, "appid", new String(parts.getOrDefault("appid", new byte[0]))) : null;
        app = app != null ? app : applicationOf(call, "iinid");
        if (app == null) {
            return;
        }
        boolean image = file.length > 3 && (file[0] == (byte) 0x89 && file[1] == 'P' || file[0] == (byte) 0xFF && file[1] == (byte) 0xD8);
        if (!image || file.length > 150 * 1024 || !Store.text(app, "appid").equals(new String(parts.getOrDefault("appid", new byte[0])))) {
            call.fail(image ? "Please select image less than 150kb" : "A signature image is required");
            return;
        }
        String name = "sig" + Store.text(app, "appid") + "-" + Store.digits(6) + (file[0] == (byte) 0x89 ? ".png" : ".jpg");
        app.addProperty("signatureFile", name);
        app.addProperty("signatureBytes", file.length);
        if (!app.has("signatures")) {
            app.add("signatures", new JsonArray());
        }
        app.getAsJsonArray("signatures").add(name);
        JsonObject result = new JsonObject();
        result.addProperty("filename", name);
        call.ok("Signature uploaded", result);
    }

    /**
     * A picked signature image {investorUid, imageData: a data URI of a PNG or JPEG}, kept on the investor's
     * application as signatureData; this server cleans no image, so it answers no cleaned copy ({}), and the app
     * then uploads the picked image as the signature file.
     */
    private void signatureData(Call call) {
        JsonObject app = applicationOf(call, "iinid");
        if (app == null) {
            return;
        }
        String data = call.param("imageData");
        byte[] image;
        try {
            image = java.util.Base64.getDecoder().decode(data.substring(data.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (!data.startsWith("data:image/") || image.length < 4 || image.length > 150 * 1024) {
            call.fail("A signature image of at most 150 KB is required");
            return;
        }
        app.addProperty("signatureData", data);
        call.ok("Signature received", new JsonObject());
    }

    /** The investor's BSE profile bseid ("exchangeProfiles"), or null after a refusal. */
    private JsonObject bseProfile(Call call, JsonObject user) {
        for (JsonElement e : store.list("exchangeProfiles")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.text(p, "uid").equals(Store.text(user, "uid")) && Store.text(p, "bseid").equals(call.param("bseid"))
                    && !call.param("bseid").isEmpty()) {
                return p;
            }
        }
        call.fail("No BSE profile " + call.param("bseid"));
        return null;
    }

    /** Whether accountNo is one of the investor's bank accounts. */
    private boolean hasBank(String uid, String accountNo) {
        for (JsonElement e : banksOf(uid)) {
            if (Store.text(e.getAsJsonObject(), "accountNo").equals(accountNo)) {
                return true;
            }
        }
        return false;
    }

    /** The investor's bank accounts as an exchange's mandate form reads them: {data: [{bankName, account, type, ifscCode}]}. */
    private JsonObject bankRows(String uid, String accountKey, String typeKey) {
        JsonArray data = new JsonArray();
        for (JsonElement e : banksOf(uid)) {
            JsonObject b = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("bankName", Store.text(b, "bankName"));
            row.addProperty(accountKey, Store.text(b, "accountNo"));
            row.addProperty(typeKey, Store.text(b, "accountType"));
            row.addProperty("ifscCode", Store.text(b, "neftOrIfscCode"));
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** The investor's bank accounts ("banks") for a mandate: [{bankName, accountNo, accountType, neftOrIfscCode, defaultBank}]. */
    private JsonArray banksOf(String uid) {
        JsonArray banks = new JsonArray();
        for (JsonElement e : store.list("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (Store.text(bank, "uid").equals(uid)) {
                JsonObject row = new JsonObject();
                row.addProperty("bankName", Store.text(bank, "bankName"));
                row.addProperty("accountNo", Store.text(bank, "accNo"));
                row.addProperty("accountType", "SB");
                row.addProperty("neftOrIfscCode", Store.text(bank, "ifsc"));
                row.addProperty("defaultBank", banks.size() == 0 ? "Y" : "N");
                banks.add(row);
            }
        }
        return banks;
    }

    private void bseBanks(Call call) {
        JsonObject user = investor(call);
        if (user != null && bseProfile(call, user) != null) {
            JsonObject result = new JsonObject();
            result.add("data", banksOf(Store.text(user, "uid")));
            call.ok("Banks", result);
        }
    }

    /** Whether the bank of an IFSC (bankCode) takes e-NACH mandates: its code is one of "nachBanks". */
    private void nachBank(Call call) {
        if (investor(call) == null) {
            return;
        }
        String ifsc = call.param("bankCode").toUpperCase();
        boolean nach = false;
        for (JsonElement e : store.list("nachBanks")) {
            nach |= ifsc.length() == 11 && ifsc.startsWith(e.getAsString());
        }
        JsonObject result = new JsonObject();
        result.addProperty("nach", nach);
        call.ok("Bank", result);
    }

    /**
     * A BSE mandate on one of the investor's accounts: an amount, dates (start before end), type N
     * (e-NACH, to activate) or X (physical, a form to download and sign). Stored in "mandates" as
     * PENDING; answers {mandateCode, BSEResponse, fileName}.
     */
    private void createBseMandate(Call call) {
        JsonObject user = investor(call);
        JsonObject profile = user == null ? null : bseProfile(call, user);
        if (profile == null) {
            return;
        }
        boolean account = hasBank(Store.text(user, "uid"), call.param("accountNo"));
        String type = call.param("mandateType");
        String refused = !account ? "Unknown bank account" : !call.param("mandateAmount").matches("[1-9][0-9]*") ? "Invalid mandate amount"
                : !call.param("startDate").matches("\\d{4}-\\d{2}-\\d{2}") || call.param("endDate").compareTo(call.param("startDate")) <= 0
                ? "Invalid mandate dates" : !type.equals("N") && !type.equals("X") ? "Invalid mandate type" : null;
        if (refused != null) {
            // The BSE form shows a refusal of status -1 ("Failed").
            JsonObject body = Router.errorBody(refused);
            body.addProperty("status", -1);
            call.send(200, body);
            return;
        }
        String code = "BM" + Store.digits(8);
        JsonObject mandate = new JsonObject();
        mandate.addProperty("uid", Store.text(user, "uid"));
        mandate.addProperty("bseid", Store.text(profile, "bseid"));
        mandate.addProperty("mandateId", code);
        mandate.addProperty("uccMandateCode", code);
        for (String key : new String[] {"bankName", "accountNo", "startDate", "endDate", "mandateType"}) {
            mandate.addProperty(key, call.param(key));
        }
        mandate.addProperty("ifsc", call.param("neftOrIfscCode"));
        mandate.addProperty("amount", call.param("mandateAmount"));
        mandate.addProperty("mandateStatus", "PENDING");
        store.list("mandates").add(mandate);
        JsonObject result = new JsonObject();
        result.addProperty("mandateCode", code);
        result.addProperty("BSEResponse", "Mandate " + code + " registered for Rs " + call.param("mandateAmount"));
        if (type.equals("X")) {
            result.addProperty("fileName", code + ".pdf");
        }
        call.ok("Mandate created", result);
    }

    /** The investor's mandate of that code, or null. */
    private JsonObject mandate(String uid, String code) {
        for (JsonElement e : store.list("mandates")) {
            JsonObject m = e.getAsJsonObject();
            if (Store.text(m, "uid").equals(uid) && Store.text(m, "mandateId").equals(code)) {
                return m;
            }
        }
        return null;
    }

    /** A pending e-NACH mandate (bseid, uccMandateCode) to activate: the page where the investor approves it {ResponseString}. */
    private void bseMandateStatus(Call call) {
        JsonObject user = investor(call);
        JsonObject m = user == null ? null : mandate(Store.text(user, "uid"), call.param("uccMandateCode"));
        if (user == null) {
            return;
        }
        if (m == null || !Store.text(m, "bseid").equals(call.param("bseid")) || !Store.text(m, "mandateType").equals("N")) {
            call.fail("No e-NACH mandate " + call.param("uccMandateCode"));
        } else if (!Store.text(m, "mandateStatus").equals("PENDING")) {
            call.fail("Mandate " + call.param("uccMandateCode") + " is " + Store.text(m, "mandateStatus"));
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("ResponseString", call.origin() + "/nach/" + Store.text(m, "mandateId"));
            call.ok("Mandate status", result);
        }
    }

    /** The e-NACH page of a pending mandate: opening it is the investor's approval. */
    private void nachPage(Call call) {
        for (JsonElement e : store.list("mandates")) {
            JsonObject m = e.getAsJsonObject();
            if (call.path.equals("nach/" + Store.text(m, "mandateId")) && Store.text(m, "mandateStatus").equals("PENDING")) {
                m.addProperty("mandateStatus", "APPROVED");
                String page = "<html><body><h3>Mandate " + Store.text(m, "mandateId") + " approved</h3></body></html>";
                call.sendBytes(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return;
            }
        }
        call.error(404, "No pending mandate");
    }

    /** The form of the investor's physical mandate (fileName), as a PDF to print, sign and upload. */
    private void mandateForm(Call call) {
        JsonObject user = investor(call);
        if (user == null) {
            return;
        }
        JsonObject m = mandate(Store.text(user, "uid"), call.param("fileName").replace(".pdf", ""));
        if (m == null || !Store.text(m, "mandateType").equals("X")) {
            call.error(404, "No mandate form " + call.param("fileName"));
            return;
        }
        call.sendBytes(200, "application/pdf", pdf("Mandate form " + Store.text(m, "mandateId"), "Investor: " + Store.text(user, "name"),
                "Bank: " + Store.text(m, "bankName") + " A/c " + Store.text(m, "accountNo") + " IFSC " + Store.text(m, "ifsc"),
                "Amount: Rs " + Store.text(m, "amount") + " from " + Store.text(m, "startDate") + " to " + Store.text(m, "endDate"),
                "Signature of the account holder: ______________"));
    }

    /** A one-page PDF showing the lines. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer << /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The investor's NSE profile of that IIN (its nseid or customer id), or null after refusing. */
    private JsonObject nseProfile(Call call, JsonObject user) {
        String iin = call.param("iin").isEmpty() ? call.param("iinNo") : call.param("iin");
        for (JsonElement e : store.list("exchangeProfiles")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.text(p, "uid").equals(Store.text(user, "uid")) && Store.text(p, "exchange").equals("1") && !iin.isEmpty()
                    && (Store.text(p, "nseid").equals(iin) || Store.text(p, "customerid").equals(iin))) {
                return p;
            }
        }
        call.fail("No IIN " + iin);
        return null;
    }

    /** The IIN's bank accounts: {data: [{bankName, accNo, accType, ifscCode}]}. */
    private void nseBanks(Call call) {
        JsonObject user = investor(call);
        if (user != null && nseProfile(call, user) != null) {
            call.ok("Banks", bankRows(Store.text(user, "uid"), "accNo", "accType"));
        }
    }

    /**
     * An NSE mandate on one of the IIN's accounts: type E (e-NACH, approved on the link NSE mails) or P
     * (physical, signed and uploaded). Stored in "mandates" as PENDING; answers {email, mandateId, arnid}. With
     * fileName (iinNo, uniqueRefNo), the uploaded signed form of that physical mandate instead.
     */
    private void createNseMandate(Call call) {
        JsonObject user = investor(call);
        JsonObject profile = user == null ? null : nseProfile(call, user);
        if (profile == null) {
            return;
        }
        boolean account = hasBank(Store.text(user, "uid"), call.param("accNo"));
        if (!call.param("fileName").isEmpty()) {
            signedNseMandate(call, user, profile);
            return;
        }
        String type = call.param("mandateType");
        String refused = !account ? "Unknown bank account" : !call.param("amount").matches("[1-9][0-9]*") ? "Invalid mandate amount"
                : !type.equals("E") && !type.equals("P") ? "Invalid mandate type" : null;
        if (refused != null) {
            call.fail(refused);
            return;
        }
        JsonObject mandate = new JsonObject();
        mandate.addProperty("uid", Store.text(user, "uid"));
        mandate.addProperty("iinNo", Store.text(profile, "customerid"));
        mandate.addProperty("mandateId", "NM" + Store.digits(8));
        for (String key : new String[] {"bankName", "amount", "startDate", "endDate", "mandateType"}) {
            mandate.addProperty(key, call.param(key));
        }
        mandate.addProperty("accountNo", call.param("accNo"));
        mandate.addProperty("ifsc", call.param("ifscCode"));
        mandate.addProperty("mandateStatus", "PENDING");
        store.list("mandates").add(mandate);
        JsonObject result = new JsonObject();
        result.addProperty("email", Store.text(user, "email"));
        result.addProperty("mandateId", Store.text(mandate, "mandateId"));
        for (JsonElement e : store.list("arns")) {
            if (Store.text(e.getAsJsonObject(), "exchange").equals("1") && !result.has("arnid")) {
                result.addProperty("arnid", Store.text(e.getAsJsonObject(), "arnid"));
            }
        }
        call.ok("Mandate created", result);
    }

    /** The investor's MFU account (exchange 3) of that CAN, or their one account when none is named. */
    private JsonObject mfuProfile(Call call, JsonObject user) {
        String can = call.param("can");
        for (JsonElement e : store.list("exchangeProfiles")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.text(p, "uid").equals(Store.text(user, "uid")) && Store.text(p, "exchange").equals("3") && (can.isEmpty()
                    || Store.text(p, "can").equals(can) || Store.text(p, "canNumber").equals(can) || Store.text(p, "mfuid").equals(can))) {
                return p;
            }
        }
        call.fail("No CAN " + can);
        return null;
    }

    /** The CAN's bank accounts: {data: [{bankName, accountNo, accountType, ifscCode}]}. */
    private void mfuBanks(Call call) {
        JsonObject user = investor(call);
        if (user != null && mfuProfile(call, user) != null) {
            call.ok("Banks", bankRows(Store.text(user, "uid"), "accountNo", "accountType"));
        }
    }

    /**
     * An MFU mandate on one of the CAN's accounts, approved on the link MFU mails: stored in "mandates" as PENDING;
     * answers {mandateId, email}. A refusal has status -1 ("Failed" with its message on the form).
     */
    private void createMfuMandate(Call call) {
        JsonObject user = investor(call);
        JsonObject profile = user == null ? null : mfuProfile(call, user);
        if (profile == null) {
            return;
        }
        boolean account = hasBank(Store.text(user, "uid"), call.param("accountNo"));
        String refused = !account ? "Unknown bank account" : !call.param("amount").matches("[1-9][0-9]*") ? "Invalid mandate amount" : null;
        if (refused != null) {
            JsonObject body = Router.errorBody(refused);
            body.addProperty("status", -1);
            call.send(200, body);
            return;
        }
        JsonObject mandate = new JsonObject();
        mandate.addProperty("uid", Store.text(user, "uid"));
        mandate.addProperty("can", Store.text(profile, "can").isEmpty() ? Store.text(profile, "canNumber") : Store.text(profile, "can"));
        mandate.addProperty("mandateId", "MM" + Store.digits(8));
        for (String key : new String[] {"bankName", "accountNo", "amount", "startDate", "endDate", "email"}) {
            mandate.addProperty(key, call.param(key));
        }
        mandate.addProperty("ifsc", call.param("ifscCode"));
        mandate.addProperty("mandateStatus", "PENDING");
        store.list("mandates").add(mandate);
        JsonObject result = new JsonObject();
        result.addProperty("mandateId", Store.text(mandate, "mandateId"));
        result.addProperty("email", call.param("email").isEmpty() ? Store.text(user, "email") : call.param("email"));
        call.ok("Mandate created", result);
    }

    /** The investor's mandates on one exchange (1 NSE, 2 BSE, 3 MFU), of the status asked for if any: {data: [...]}. */
    private void mandateList(Call call) {
        JsonObject user = investor(call);
        if (user == null) {
            return;
        }
        String key = call.param("exchange").equals("2") ? "bseid" : call.param("exchange").equals("3") ? "can" : "iinNo";
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("mandates")) {
            if (Store.text(e.getAsJsonObject(), "uid").equals(Store.text(user, "uid")) && !Store.text(e.getAsJsonObject(), key).isEmpty()
                    && (call.param("status").isEmpty() || Store.text(e.getAsJsonObject(), "mandateStatus").equalsIgnoreCase(call.param("status")))) {
                data.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Mandates", result);
    }

    /**
     * A signed mandate form (or a document): its image (multipart "file", JPEG or PNG of at most 150 KB) is stored
     * and named {filename}; then (JSON bseid, mandateId, fileName) that file is attached to the investor's physical
     * BSE mandate, which is then SUBMITTED.
     */
    private void uploadMandate(Call call) {
        JsonObject user = investor(call);
        if (user == null) {
            return;
        }
        String uid = Store.text(user, "uid");
        if (call.param("fileName").isEmpty()) {
            byte[] file = parts(call).getOrDefault("file", new byte[0]);
            boolean image = file.length > 3 && (file[0] == (byte) 0x89 && file[1] == 'P' || file[0] == (byte) 0xFF && file[1] == (byte) 0xD8);
            if (!image || file.length > 150 * 1024) {
                call.fail(image ? "Please select file less than 150 KB" : "A mandate image is required");
                return;
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("uid", uid);
            stored.addProperty("filename", "mandate" + uid + "-" + Store.digits(6) + (file[0] == (byte) 0x89 ? ".png" : ".jpg"));
            store.list("uploads").add(stored);
            JsonObject result = new JsonObject();
            result.addProperty("filename", Store.text(stored, "filename"));
            call.ok("Mandate image uploaded", result);
            return;
        }
        JsonObject m = mandate(uid, call.param("mandateId"));
        boolean stored = false;
        for (JsonElement e : store.list("uploads")) {
            stored |= Store.text(e.getAsJsonObject(), "uid").equals(uid) && Store.text(e.getAsJsonObject(), "filename").equals(call.param("fileName"));
        }
        if (m == null || !Store.text(m, "bseid").equals(call.param("bseid")) || !Store.text(m, "mandateType").equals("X")) {
            call.fail("No physical mandate " + call.param("mandateId"));
        } else if (!stored) {
            call.fail("No uploaded file " + call.param("fileName"));
        } else {
            m.addProperty("signedFile", call.param("fileName"));
            m.addProperty("mandateStatus", "SUBMITTED");
            call.ok("Mandate uploaded", new JsonObject());
        }
    }

    /** The signed form of a physical NSE mandate (uniqueRefNo), uploaded as fileName, registered with it: SUBMITTED. */
    private void signedNseMandate(Call call, JsonObject user, JsonObject profile) {
        JsonObject m = mandate(Store.text(user, "uid"), call.param("uniqueRefNo"));
        boolean stored = false;
        for (JsonElement e : store.list("uploads")) {
            stored |= Store.text(e.getAsJsonObject(), "uid").equals(Store.text(user, "uid")) && Store.text(e.getAsJsonObject(), "filename").equals(call.param("fileName"));
        }
        if (m == null || !Store.text(m, "iinNo").equals(Store.text(profile, "customerid")) || !Store.text(m, "mandateType").equals("P") || !stored) {
            call.fail("No physical mandate " + call.param("uniqueRefNo") + " with file " + call.param("fileName"));
            return;
        }
        m.addProperty("signedFile", call.param("fileName"));
        m.addProperty("mandateStatus", "SUBMITTED");
        call.ok("Mandate registered", new JsonObject());
    }
}
