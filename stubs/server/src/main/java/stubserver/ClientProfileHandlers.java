package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * The client's profile, nominee authentication, watch list, transfer of holdings and More. The path strings are the values of app.util.ApiUrls.
 */
final class ClientProfileHandlers {

    private final Store store;

    private ClientProfileHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        ClientProfileHandlers h = new ClientProfileHandlers(store);
        router.get("api/v1/client/watch-list", h::watchList);       // ApiUrls.WATCH_LIST
        router.post("api/v1/files/profile-photo", h::savePhoto);    // ApiUrls.UPLOAD_PROFILE_PHOTO
        router.get("api/v1/files/profile-image", h::photo);         // ApiUrls.IMAGE_BASE_PATH
        router.get("api/v1/onboarding/bse/nominee-auth", h::nominees); // ApiUrls.NOMINEE_AUTH_BSE
        router.post("api/v1/onboarding/nominee-auth", h::authenticateNominees); // ApiUrls.NOMINEE_AUTH
        router.post("api/v1/client/transfer-holding", h::transferHolding); // ApiUrls.TRANSFER_HOLDING_CLIENT
        router.post("api/v1/broker/transfer-holding", h::transferHolding); // ApiUrls.TRANSFER_HOLDING_BROKER
        router.get("api/v1/client/fixed-deposits", c -> h.investments(c, "fixedDeposits", "fixedAssetTxnid")); // ApiUrls.FIXED_DEPOSIT_LIST
        router.get("api/v1/client/share-bond/holdings", c -> h.investments(c, "shareBondTxns", "txnid")); // ApiUrls.SHARE_BOND_LIST
        router.post("api/v1/client/fixed-deposits/delete", c -> h.deleteInvestment(c, "fixedDeposits", "fixedAssetTxnid")); // ApiUrls.DELETE_FIXED_DEPOSIT
        router.post("api/v1/client/share-bond/delete", c -> h.deleteInvestment(c, "shareBondTxns", "txnid")); // ApiUrls.DELETE_SHARE_BOND
        router.post("api/v1/client/fixed-deposits/update", h::updateFd); // ApiUrls.UPDATE_FIXED_DEPOSIT
        router.get("api/v1/client/nse/bank-accounts", h::nseBankAccounts); // ApiUrls.NSE_BANK_ACCOUNTS
        router.post("api/v1/client/nse/bank-accounts/activate", h::activateNseBank); // ApiUrls.ACTIVATE_NSE_BANK
    }

    /**
     * The schemes on the investor's watch list (seed "watchLists": uid, schid), each {schid, name, nav,
     * changePercent} from its last two NAVs, ordered by orderBy (name, else changePercent descending).
     */
    private void watchList(Call call) {
        String uid = investorUid(call);
        if (uid == null) {
            call.fail("Session expired, please login again");
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.list("watchLists")) {
            if (!Store.text(e.getAsJsonObject(), "uid").equals(uid)) continue;
            String schid = Store.text(e.getAsJsonObject(), "schid");
            TreeMap<String, Double> navs = new TreeMap<>();
            for (JsonElement n : store.list("navs")) {
                if (Store.text(n.getAsJsonObject(), "schid").equals(schid)) {
                    navs.put(Store.text(n.getAsJsonObject(), "date"), n.getAsJsonObject().get("nav").getAsDouble());
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("schid", schid);
            row.addProperty("name", Store.text(scheme(schid), "schemeName"));
            if (!navs.isEmpty()) {
                double last = navs.lastEntry().getValue();
                double prev = navs.size() > 1 ? navs.lowerEntry(navs.lastKey()).getValue() : last;
                row.addProperty("nav", last);
                row.addProperty("navDate", navs.lastKey());
                row.addProperty("changePercent", Math.round((last - prev) / prev * 10000) / 100.0);
            }
            rows.add(row);
        }
        rows.sort("name".equals(call.param("orderBy")) ? Comparator.comparing(r -> Store.text(r, "name"))
                : Comparator.comparingDouble((JsonObject r) -> -r.get("changePercent").getAsDouble()));
        JsonArray result = new JsonArray();
        rows.forEach(result::add);
        call.ok("Watch list", result);
    }

    /** Keeps the signed-in user's photo {uid, fileName, data (base64)} in "profilePhotos", replacing an earlier one. */
    private void savePhoto(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.fail("Session expired, please login again");
            return;
        }
        String fileName = Store.text(call.json, "fileName"), data = Store.text(call.json, "data");
        if (fileName.isEmpty() || data.isEmpty()) {
            call.fail("Please select an image");
            return;
        }
        JsonArray photos = store.list("profilePhotos");
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (Store.text(photos.get(i).getAsJsonObject(), "uid").equals(session.uid)) photos.remove(i);
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("uid", session.uid);
        photo.addProperty("fileName", fileName);
        photo.addProperty("data", data);
        photos.add(photo);
        call.ok("Profile photo saved", photo.get("fileName"));
    }

    /** The photo named by uid and fileName, for the session given as cookie=connect.sid=...; 404 when none. */
    private void photo(Call call) {
        Store.Session session = store.sessions.get(call.param("cookie").replace("connect.sid=", ""));
        for (JsonElement e : store.list("profilePhotos")) {
            JsonObject p = e.getAsJsonObject();
            if (session != null && Store.text(p, "uid").equals(call.param("uid"))
                    && Store.text(p, "fileName").equals(call.param("fileName"))) {
                call.sendBytes(200, "image/jpeg", java.util.Base64.getDecoder().decode(Store.text(p, "data")));
                return;
            }
        }
        call.error(404, "No such image");
    }

    /** The investor's BSE profile (seed "exchangeProfiles") whose field has value, or null. */
    private JsonObject bseProfile(String uid, String field, String value) {
        for (JsonElement e : store.list("exchangeProfiles")) {
            JsonObject p = e.getAsJsonObject();
            if (Store.text(p, "uid").equals(uid) && !value.isEmpty() && Store.text(p, field).equals(value)) return p;
        }
        return null;
    }

    /** The nominees (nominee1..3 Name, Relation, Percent, PAN, GardianPAN) and joint holders (JH1Name, JH2Name) of a BSE profile. */
    private void nominees(Call call) {
        String uid = investorUid(call);
        JsonObject profile = uid == null ? null : bseProfile(uid, "bseid", call.param("bseid"));
        if (profile == null) {
            call.fail(uid == null ? "Session expired, please login again" : "BSE profile not found");
            return;
        }
        JsonObject result = new JsonObject();
        for (String key : profile.keySet()) {
            if (key.startsWith("nominee") || key.startsWith("JH")) result.add(key, profile.get(key));
        }
        call.ok("Nominee details", result);
    }

    /**
     * Keeps a nominee authentication request (seed "nomineeAuths") for the investor's UCC; each joint
     * holder's email and mobile are needed.
     */
    private void authenticateNominees(Call call) {
        String uid = investorUid(call);
        JsonObject profile = uid == null ? null : bseProfile(uid, "uccNumber", Store.text(call.json, "ucc"));
        String missing = profile == null ? "" : !Store.text(profile, "JH1Name").isEmpty()
                && (Store.text(call.json, "secondHolderEmail").isEmpty() || Store.text(call.json, "secondHolderMobile").isEmpty())
                ? "second" : !Store.text(profile, "JH2Name").isEmpty() && (Store.text(call.json, "thirdHolderEmail").isEmpty()
                || Store.text(call.json, "thirdHolderMobile").isEmpty()) ? "third" : null;
        if (missing != null) {
            call.fail(profile == null ? "BSE profile not found" : "Email and mobile of the " + missing + " holder are required");
            return;
        }
        JsonObject request = call.json.deepCopy();
        request.addProperty("uid", uid);
        request.addProperty("status", "EMAIL_SENT");
        store.list("nomineeAuths").add(request);
        JsonObject result = new JsonObject();
        result.addProperty("message", "Nominee authentication link sent");
        call.ok("Nominee authentication link sent", result);
    }

    /**
     * Keeps a request (seed "transferRequests") to move the holding of a folio from scheme schid to
     * targetSchid of the same fund; the folio must hold schid for the investor.
     */
    private void transferHolding(Call call) {
        String uid = investorUid(call);
        JsonObject self = uid == null ? null : store.user(uid);
        if (self != null && Store.text(self, "userType").equals("broker")) {
            uid = holder(call, Store.text(self, "domain"));
        }
        if (uid == null) {
            call.fail(self == null ? "Session expired, please login again" : "Investor not found");
            return;
        }
        JsonObject from = scheme(Store.text(call.json, "schid")), to = scheme(Store.text(call.json, "targetSchid"));
        boolean folio = false;
        for (JsonElement e : store.list("folios")) {
            JsonObject f = e.getAsJsonObject();
            folio |= Store.text(f, "uid").equals(uid) && Store.text(f, "schid").equals(Store.text(from, "schid"))
                    && Store.text(f, "folioNo").equals(Store.text(call.json, "folioNo"));
        }
        if (!folio || to.size() == 0 || Store.text(from, "schid").equals(Store.text(to, "schid"))
                || !Store.text(from, "fundName").equals(Store.text(to, "fundName"))) {
            call.fail(folio ? "Transaction not allowed" : "Folio not found for the scheme");
            return;
        }
        JsonObject request = call.json.deepCopy();
        request.addProperty("uid", uid);
        request.addProperty("orderId", "TH" + (1000 + store.list("transferRequests").size()));
        request.addProperty("status", "Pending");
        request.addProperty("message", "Transfer request placed");
        store.list("transferRequests").add(request);
        call.ok("Transfer request placed", request);
    }

    /**
     * The investor's fixed deposits or share / bond trades (list, not deleted), each with its id (idKey; a
     * trade stored without one gets "SB" and its place), name, amount and an FD's fdType label, and the signed-in user's
     * investmentPermissions (seed; canEdit / canDelete Scheme and ShareBond).
     */
    private void investments(Call call, String list, String idKey) {
        String uid = investorUid(call);
        if (uid == null) {
            call.fail("Session expired, please login again");
            return;
        }
        JsonArray data = new JsonArray();
        JsonArray rows = store.list(list);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (!row.has(idKey)) row.addProperty(idKey, "SB" + (i + 1));
            if (!Store.text(row, "investorUid").equals(uid) || row.has("deleted")) continue;
            JsonObject shown = row.deepCopy();
            shown.addProperty("name", list.equals("fixedDeposits") ? Store.text(row, "scheme") : Store.text(row, "scripName"));
            String type = Store.text(row, "fdType"); // the code kept (YC ... MP) as the form's label
            if (type.length() == 2) shown.addProperty("fdType", java.util.Map.of('Y', "Yearly", 'H', "Half Yearly", 'Q', "Quarterly",
                    'M', "Monthly").get(type.charAt(0)) + (type.charAt(1) == 'C' ? " Compounding" : " Payout"));
            shown.addProperty("amount", list.equals("fixedDeposits") ? Store.text(row, "amount")
                    : String.valueOf(Double.parseDouble(Store.text(row, "price")) * Double.parseDouble(Store.text(row, "unit"))));
            data.add(shown);
        }
        JsonObject result = new JsonObject(), self = store.user(store.sessionOf(call).uid);
        result.add("data", data);
        result.add("permissions", self.has("investmentPermissions") ? self.get("investmentPermissions") : new JsonObject());
        call.ok("Investments", result);
    }

    /** Marks the investor's row idKey deleted, where the user's investmentPermissions allow it. */
    private void deleteInvestment(Call call, String list, String idKey) {
        String uid = investorUid(call);
        JsonObject self = uid == null ? null : store.user(store.sessionOf(call).uid);
        JsonObject rights = self != null && self.has("investmentPermissions") ? self.getAsJsonObject("investmentPermissions") : new JsonObject();
        JsonElement allowed = rights.get(list.equals("fixedDeposits") ? "canDeleteScheme" : "canDeleteShareBond");
        for (JsonElement e : store.list(list)) {
            JsonObject row = e.getAsJsonObject();
            if (self != null && (allowed == null || allowed.getAsBoolean()) && Store.text(row, "investorUid").equals(uid)
                    && !row.has("deleted") && Store.text(row, idKey).equals(call.param(idKey))) {
                row.addProperty("deleted", true);
                call.ok("Deleted", row.get(idKey));
                return;
            }
        }
        call.fail(self == null ? "Session expired, please login again" : "Not found or not allowed");
    }

    /**
     * Writes the fields sent onto the investor's fixed deposit fixedAssetTxnid (a client's form sends none: then its row
     * of the applicantUid and fixedSubAssetid that the edit form keeps), where the user's investmentPermissions allow it.
     */
    private void updateFd(Call call) {
        String uid = investorUid(call), id = call.param("fixedAssetTxnid");
        JsonObject self = uid == null ? null : store.user(store.sessionOf(call).uid);
        JsonElement allowed = self != null && self.has("investmentPermissions") ? self.getAsJsonObject("investmentPermissions").get("canEditScheme") : null;
        for (JsonElement e : store.list("fixedDeposits")) {
            JsonObject row = e.getAsJsonObject();
            if (self != null && (allowed == null || allowed.getAsBoolean()) && Store.text(row, "investorUid").equals(uid) && !row.has("deleted")
                    && (id.isEmpty() ? Store.text(row, "applicantUid").equals(call.param("applicantUid"))
                    && Store.text(row, "fixedSubAssetid").equals(call.param("fixedSubAssetid")) : Store.text(row, "fixedAssetTxnid").equals(id))) {
                call.json.keySet().stream().filter(k -> !k.equals("fixedAssetTxnid") && !k.equals("investorUid")).forEach(k -> row.add(k, isoDate(call.json.get(k))));
                call.ok("Fixed deposit " + Store.text(row, "fixedAssetTxnid") + " updated", row);
                return;
            }
        }
        call.fail(self == null ? "Session expired, please login again" : "Not found or not allowed");
    }

    /** A form's day (yyyy-MM-dd, the edit form's startDate / endDate) as the ISO instant of its midnight in India that the lists send. */
    static JsonElement isoDate(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsString().matches("\\d{4}-\\d\\d-\\d\\d") ? new com.google.gson.JsonPrimitive(java.time.format.DateTimeFormatter
                .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(java.time.LocalDate.parse(v.getAsString()).atStartOfDay(java.time.ZoneId.of("Asia/Kolkata"))
                .withZoneSameInstant(java.time.ZoneOffset.UTC))) : v;
    }

    /** The investor of the broker's domain whose exchange id (iinNo, uccNumber or mfuid; the one sent) the request names. */
    String holder(Call call, String domain) {
        String id = call.param("iinNo") + call.param("uccNumber") + call.param("mfuid");
        for (JsonElement e : store.list("exchangeProfiles")) {
            JsonObject p = e.getAsJsonObject(), user = store.user(Store.text(p, "uid"));
            if (!id.isEmpty() && user != null && Store.text(user, "domain").equals(domain) && (id.equals(Store.text(p, "customerid"))
                    || id.equals(Store.text(p, "uccNumber")) || id.equals(Store.text(p, "mfuid")))) return Store.text(p, "uid");
        }
        return null;
    }

    JsonObject scheme(String schid) {
        for (JsonElement e : store.list("schemes")) {
            if (Store.text(e.getAsJsonObject(), "schid").equals(schid)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** The signed-in user's uid, or for a broker the selectedUser's uid of its domain; null without a session. */
    /** The investor whose IIN (customerid or nseid) iin is, or null after a refusal. */
    private String iinHolder(Call call, String iin) {
        String uid = investorUid(call);
        if (uid == null || bseProfile(uid, "customerid", iin) == null && bseProfile(uid, "nseid", iin) == null) {
            call.fail(uid == null ? "Session expired, please login again" : "No IIN " + iin);
            return null;
        }
        return uid;
    }

    /** The IIN's bank accounts ("banks" of its investor): bankName, accountNo, branchName, ifscCode, accountType, status. */
    private void nseBankAccounts(Call call) {
        String uid = iinHolder(call, call.param("iin"));
        if (uid == null) return;
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (!Store.text(bank, "uid").equals(uid)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("bankName", Store.text(bank, "bankName"));
            row.addProperty("accountNo", Store.text(bank, "accNo"));
            row.addProperty("branchName", Store.text(bank, "bankBranch"));
            row.addProperty("ifscCode", Store.text(bank, "ifsc"));
            row.addProperty("accountType", Store.text(bank, "accountType"));
            row.addProperty("status", Store.text(bank, "nseStatus").isEmpty() ? "Pending" : Store.text(bank, "nseStatus"));
            rows.add(row);
        }
        call.ok("Bank accounts", rows);
    }

    /** Marks one of the IIN's accounts (iin, accountNo) "Activated" on NSE. */
    private void activateNseBank(Call call) {
        String uid = iinHolder(call, Store.text(call.json, "iin"));
        if (uid == null) return;
        for (JsonElement e : store.list("banks")) {
            JsonObject bank = e.getAsJsonObject();
            if (Store.text(bank, "uid").equals(uid) && Store.text(bank, "accNo").equals(Store.text(call.json, "accountNo"))) {
                bank.addProperty("nseStatus", "Activated");
                call.ok("Bank account activated", new JsonObject());
                return;
            }
        }
        call.fail("Unknown bank account");
    }

    String investorUid(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) return null;
        JsonObject self = store.user(session.uid);
        if (self == null || !Store.text(self, "userType").equals("broker")) return session.uid;
        try {
            JsonElement selected = Call.GSON.fromJson(call.param("selectedUser"), JsonElement.class);
            JsonObject user = selected != null && selected.isJsonObject()
                    ? store.user(Store.text(selected.getAsJsonObject(), "uid")) : null;
            return user != null && Store.text(user, "domain").equals(session.domain) ? Store.text(user, "uid") : session.uid;
        } catch (JsonParseException e) {
            return session.uid;
        }
    }
}
