package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Statement (CAS) import, capital-gain reports, the AUM filter, goals and meeting notes. The path strings are the values of app.util.ApiUrls.
 */
final class CasHandlers {

    private final Store store;

    private CasHandlers(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        CasHandlers h = new CasHandlers(store);
        router.get("api/v1/client/goals", h::goals); // ApiUrls.GOAL_LIST_INVESTOR
        router.get("api/v1/broker/goals", h::goals); // ApiUrls.GOAL_LIST
        router.post("api/v1/goals/save", h::saveGoal); // ApiUrls.SAVE_GOAL
        router.get("api/v1/client/goals/pdf", h::goalsPdf); // ApiUrls.GOAL_LIST_PDF
        router.get("api/v1/client/goals/allocation", h::allocations); // ApiUrls.INVESTOR_GOAL_ALLOCATION (the goal mapping's list)
        router.get("api/v1/broker/goals/allocation", h::allocations); // ApiUrls.BROKER_GOAL_ALLOCATION
        router.post("api/v1/client/goals/allocation", h::allocate); // ApiUrls.INVESTOR_GOAL_ALLOCATION
        router.post("api/v1/broker/goals/allocation", h::allocate); // ApiUrls.BROKER_GOAL_ALLOCATION
        router.get("api/v1/broker/meeting-notes", h::notes); // ApiUrls.MEETING_NOTES_LIST
        router.get("api/v1/broker/meeting-notes/view", h::note); // ApiUrls.VIEW_MEETING_NOTE
        router.post("api/v1/broker/meeting-notes/delete", h::deleteNote); // ApiUrls.DELETE_MEETING_NOTE
        router.post("api/v1/meeting-notes/save", h::saveNote); // ApiUrls.SAVE_MEETING_NOTE
        router.get("api/v1/broker/labels", h::labels); // ApiUrls.LABEL_LIST
        router.getUnder("logo/MeetingNotes/", h::noteFile); // ApiUrls.BASE_URL + "logo/MeetingNotes/" + a note's ftpFileName
        router.post("api/v1/broker/labels/add", h::addLabel); // ApiUrls.ADD_LABEL_URL
        router.post("api/v1/broker/meeting-notes/attachment/delete", h::deleteAttachment); // ApiUrls.DELETE_NOTE_ATTACHMENT
        for (String p : new String[] {"capital-gain", "mf-capital-gain", "client-list", "broker-client-list"}) {
            router.get("api/v1/reports/" + p, h::gainClients); // ApiUrls.CAPITAL_GAIN_URL, MF_CAPITAL_GAIN, CLIENT_LIST, BROKER_CLIENT_LIST
        }
        router.get("api/v1/reports/capital-gain/report/v2", c -> h.gains(c, "transactions")); // ApiUrls.CAPITAL_GAIN_REPORT
        router.get("api/v1/reports/capital-gain/report/v1", c -> h.gains(c, "transactions")); // ApiUrls.CAPITAL_GAIN_REPORT_OLD
        router.get("api/v1/reports/capital-gain/v2", c -> h.gains(c, "shareBondTransactions")); // ApiUrls.CAPITAL_GAIN_URL_NEW
        router.get("api/v1/reports/capital-gain/v1", c -> h.gains(c, "shareBondTransactions")); // ApiUrls.CAPITAL_GAIN_URL_OLD
        for (String p : new String[] {"capital-gain/pdf/v1", "capital-gain/pdf/v2", "capital-gain/excel/v1", "capital-gain/excel/v2", "itr/excel"}) {
            router.get("api/v1/reports/" + p, h::gainsFile); // ApiUrls.CAPITAL_GAIN_PDF(_V2), CAPITAL_GAIN_EXCEL(_V2), ITR_REPORT_EXCEL
        }
        router.get("api/v1/reports/client-send", h::sendReport); // ApiUrls.REPORT_URL
        router.get("api/v1/reports/email-family-head", h::familyHeadEmail); // ApiUrls.FH_EMAIL
        router.get("api/v1/reports/email-rm", h::familyHeadEmail); // ApiUrls.RM_EMAIL (the request form's, read as fhEmail too)
        router.get("api/v1/reports/send-capital-gain", h::sendReport); // ApiUrls.SEND_REPORT (the request form's e-mail)
        router.post("api/v1/client/cas/mf-central/check", h::casCheck); // ApiUrls.CHECK_MF_CENTRAL
        router.post("api/v1/broker/cas/mf-central/check", h::casCheck); // ApiUrls.CHECK_MF_CENTRAL_BROKER
        router.post("api/v1/client/cas/mf-central/data", h::casData); // ApiUrls.clientPath
        router.post("api/v1/broker/cas/mf-central/data", h::casData); // ApiUrls.brokerPath
        router.get("api/v1/broker/client-search", h::clientSearch); // ApiUrls.CLIENT_SEARCH
        router.get("api/v1/cas/arns", h::casArns); // ApiUrls.CAS_ARN_LIST
        router.get("api/v1/cas/upload-step", h::casUploadStep); // ApiUrls.CAS_UPLOAD_STEP
        router.get("api/v1/cas/list", h::casList); // ApiUrls.CAS_LIST
        router.post("api/v1/cas/delete", h::casDelete); // ApiUrls.CAS_DELETE
        router.post("api/v1/cas/upload", h::casUpload); // ApiUrls.UPLOAD_CAS_PATH
        router.get("api/v1/cas/scheme-mapping", h::casSchemeMapping); // ApiUrls.CAS_SCHEME_MAPPING
        router.post("api/v1/cas/scheme-mapping/save", h::saveSchemeMapping); // ApiUrls.SCHEME_MAPPING_PATH
        router.get("api/v1/cas/step-data", h::casStepData); // ApiUrls.CAS_STEP_DATA
        router.get("api/v1/schemes/search", h::schemeSearch); // ApiUrls.SCHEME_SEARCH
        router.get("api/v1/broker/level-users", h::levelUsers); // ApiUrls.searchPath (the AUM filter's user search)
        router.get("api/v1/broker/aum-filter", h::aum); // ApiUrls.AUM_FILTER_PATH
    }

    /** The investor (investorUid) a signed-in user may see: itself, its family, or any investor of a broker's domain; else null. */
    private JsonObject investor(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject self = session == null ? null : store.user(session.uid);
        String uid = call.param("investorUid").isEmpty() ? session == null ? "" : session.uid : call.param("investorUid");
        JsonObject user = store.user(uid);
        if (self == null || user == null || !Store.text(user, "domain").equals(session.domain)) {
            return null;
        }
        return uid.equals(session.uid) || Store.text(self, "userType").equals("broker")
                || Store.text(user, "familyOf").equals(session.uid) ? user : null;
    }

    /** The investor's goals {data[], summary{projectedValue, currentValue}}: the sums of their targets and current values. */
    private void goals(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            call.fail("Session expired, please login again");
            return;
        }
        JsonArray data = new JsonArray();
        double target = 0, current = 0;
        for (JsonElement e : store.list("goals")) {
            JsonObject goal = e.getAsJsonObject();
            if (Store.text(goal, "investorUid").equals(Store.text(investor, "uid"))) {
                data.add(goal);
                target += goal.get("targetAmount").getAsDouble();
                current += goal.get("currentValue").getAsDouble();
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("projectedValue", target);
        summary.addProperty("currentValue", current);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.add("summary", summary);
        call.ok("Goals", result);
    }

    /** The investor's goals as a PDF: one line a goal with its target and current value. */
    private void goalsPdf(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            call.error(401, "Session expired, please login again");
            return;
        }
        java.util.List<String> lines = new java.util.ArrayList<>(java.util.List.of("Goals of " + Store.text(investor, "name")));
        for (JsonElement e : store.list("goals")) {
            JsonObject goal = e.getAsJsonObject();
            if (Store.text(goal, "investorUid").equals(Store.text(investor, "uid"))) {
                lines.add(Store.text(goal, "goalName") + ": target " + Store.text(goal, "targetAmount") + " by " + Store.text(goal, "targetYear")
                        + ", now " + Store.text(goal, "currentValue"));
            }
        }
        call.sendBytes(200, "application/pdf", OnboardingHandlers.pdf(lines.toArray(new String[0])));
    }

    /** Body {goalName, targetAmount, targetYear, investorUid}: the goal is stored (current value 0) and listed afterwards. */
    private void saveGoal(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            call.fail("Session expired, please login again");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(call.param("targetAmount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (call.param("goalName").isEmpty() || amount <= 0 || !call.param("targetYear").matches("\\d{4}")) {
            call.fail("Enter the goal's name, target amount and target year");
            return;
        }
        JsonObject goal = new JsonObject();
        goal.addProperty("goalId", freeId("goals", "goalId", "G", store.list("goals").size() + 1));
        goal.addProperty("investorUid", Store.text(investor, "uid"));
        goal.addProperty("goalName", call.param("goalName"));
        goal.addProperty("targetAmount", amount);
        goal.addProperty("targetYear", call.param("targetYear"));
        goal.addProperty("currentValue", 0);
        store.list("goals").add(goal);
        call.ok("Goal saved", goal);
    }

    /** The goal mapping's holdings: the investor's folios {id, asset, goals[{goalid, goalName, folioAllocation}]}, each goal's share of it. */
    private void allocations(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            call.fail("Session expired, please login again");
            return;
        }
        String uid = Store.text(investor, "uid");
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("folios")) {
            JsonObject folio = e.getAsJsonObject();
            if (!Store.text(folio, "uid").equals(uid)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(folio, "folioNo"));
            row.addProperty("asset", "MF");
            JsonArray goals = new JsonArray();
            for (JsonElement g : store.list("goals")) {
                if (Store.text(g.getAsJsonObject(), "investorUid").equals(uid)) {
                    JsonObject goal = new JsonObject();
                    goal.addProperty("goalid", Store.text(g.getAsJsonObject(), "goalId"));
                    goal.addProperty("goalName", Store.text(g.getAsJsonObject(), "goalName"));
                    int share = 0;
                    for (JsonElement a : store.list("goalAllocations")) {
                        JsonObject al = a.getAsJsonObject();
                        if (Store.text(al, "id").equals(Store.text(folio, "folioNo")) && Store.text(al, "goalid").equals(Store.text(goal, "goalid"))) {
                            share = al.get("folioAllocation").getAsInt();
                        }
                    }
                    goal.addProperty("folioAllocation", share);
                    goals.add(goal);
                }
            }
            row.add("goals", goals);
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Holdings", result);
    }

    /** Body {id, asset, investorUid, allocation[{goalid, folioAllocation}]}: the holding's shares replace its earlier ones; at most 100% in all. */
    private void allocate(Call call) {
        JsonObject investor = investor(call);
        JsonElement allocation = call.json.get("allocation");
        if (investor == null) {
            call.fail("Session expired, please login again");
            return;
        }
        String uid = Store.text(investor, "uid");
        String id = call.param("id");
        boolean owned = false;
        for (JsonElement e : store.list("folios")) {
            owned |= Store.text(e.getAsJsonObject(), "uid").equals(uid) && Store.text(e.getAsJsonObject(), "folioNo").equals(id);
        }
        java.util.Set<String> goals = new java.util.HashSet<>();
        store.list("goals").forEach(g -> {
            if (Store.text(g.getAsJsonObject(), "investorUid").equals(uid)) {
                goals.add(Store.text(g.getAsJsonObject(), "goalId"));
            }
        });
        int total = 0;
        JsonArray rows = allocation != null && allocation.isJsonArray() ? allocation.getAsJsonArray() : new JsonArray();
        for (JsonElement a : rows) {
            JsonObject al = a.getAsJsonObject();
            if (!goals.contains(Store.text(al, "goalid")) || !al.has("folioAllocation") || al.get("folioAllocation").getAsInt() < 0) {
                call.fail("Choose a goal and its share");
                return;
            }
            total += al.get("folioAllocation").getAsInt();
        }
        if (!owned || rows.size() == 0 || total > 100) {
            call.fail(owned ? "The goals' shares of a holding may not pass 100%" : "No such holding");
            return;
        }
        JsonArray stored = store.list("goalAllocations");
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (Store.text(stored.get(i).getAsJsonObject(), "id").equals(id)) {
                stored.remove(i);
            }
        }
        for (JsonElement a : rows) {
            JsonObject al = a.getAsJsonObject().deepCopy();
            al.addProperty("id", id);
            al.addProperty("investorUid", uid);
            stored.add(al);
        }
        call.ok("Allocation saved", new JsonObject());
    }

    /** prefix + the first number from start on that no row of the list bears as its id (field). */
    private String freeId(String list, String field, String prefix, int start) {
        java.util.Set<String> used = new java.util.HashSet<>();
        store.list(list).forEach(e -> used.add(Store.text(e.getAsJsonObject(), field)));
        int n = start;
        while (used.contains(prefix + n)) {
            n++;
        }
        return prefix + n;
    }

    /** The note of the signed-in user's domain with that noteid, or null. */
    private JsonObject noteOf(Store.Session session, String noteId) {
        for (JsonElement e : store.list("meetingNotes")) {
            JsonObject note = e.getAsJsonObject();
            if (Store.text(note, "noteid").equals(noteId) && Store.text(note, "domain").equals(session.domain)) {
                return note;
            }
        }
        return null;
    }

    /** dd-MM-yyyy as yyyy-MM-dd; other text as it is. */
    static String iso(String date) {
        return date.matches("\\d{2}-\\d{2}-\\d{4}") ? date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2) : date;
    }

    /**
     * Query {filters: [{createdBy}|{clientName}|{labelName}|{fromDate}|{toDate}|{content}|{selectedUser:{uid}}],
     * currentPage, pageSize, myNotes}: the domain's notes (myNotes=true: the user's own) that match every filter,
     * newest note date first, one page of them in result.data.
     */
    private void notes(Call call) {
        Store.Session session = signedIn(call);
        if (session == null) {
            return;
        }
        JsonObject filters = filters(call);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : store.list("meetingNotes")) {
            JsonObject note = e.getAsJsonObject();
            String labels = note.get("labels").toString().toLowerCase();
            String date = Store.text(note, "noteDate");
            if (Store.text(note, "domain").equals(session.domain)
                    && (!call.param("myNotes").equals("true") || Store.text(note, "createdBy").equals(session.uid))
                    && has(note, "createdByName", filters, "createdBy") && has(note, "clientName", filters, "clientName")
                    && (!filters.has("labelName") || labels.contains("\"" + Store.text(filters, "labelName").toLowerCase() + "\""))
                    && (!filters.has("content") || has(note, "subject", filters, "content") || has(note, "content", filters, "content"))
                    && (!filters.has("fromDate") || date.compareTo(iso(Store.text(filters, "fromDate"))) >= 0)
                    && (!filters.has("toDate") || date.compareTo(iso(Store.text(filters, "toDate"))) <= 0)
                    && (!filters.has("selectedUser") || Store.text(note, "clientUid").equals(Store.text(filters.getAsJsonObject("selectedUser"), "uid")))) {
                found.add(note);
            }
        }
        found.sort((a, b) -> Store.text(b, "noteDate").compareTo(Store.text(a, "noteDate")));
        JsonArray data = Store.page(call, found, 20);
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("count", found.size());
        call.ok("Meeting notes", result);
    }

    /** Whether the note's field holds the filter's text (case ignored), or there is no such filter. */
    private static boolean has(JsonObject note, String field, JsonObject filters, String filter) {
        return !filters.has(filter) || Store.text(note, field).toLowerCase().contains(Store.text(filters, filter).toLowerCase());
    }

    /** Query {noteid}: the note. */
    private void note(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject note = session == null ? null : noteOf(session, call.param("noteid"));
        if (note == null) {
            call.fail("Note not found");
            return;
        }
        call.ok("Meeting note", note);
    }

    /**
     * "logo/MeetingNotes/{ftpFileName}", a static folder (the app's image loader sends no cookie): a note's attachment by
     * its stored name, named by Content-Disposition; a PDF, or for an image a plain PNG.
     */
    private void noteFile(Call call) {
        for (JsonElement e : store.list("meetingNotes")) {
            JsonObject note = e.getAsJsonObject();
            for (JsonElement f : note.has("attachments") ? note.getAsJsonArray("attachments") : new JsonArray()) {
                if (!Store.text(f.getAsJsonObject(), "ftpFileName").isEmpty()
                        && call.path.equals("logo/MeetingNotes/" + Store.text(f.getAsJsonObject(), "ftpFileName"))) {
                    call.answerHeaders.put("Content-Disposition", "attachment; filename=" + Store.text(f.getAsJsonObject(), "fileName"));
                    if (Store.text(f.getAsJsonObject(), "type").equals("image")) {
                        call.sendBytes(200, "image/png", png());
                    } else {
                        call.sendBytes(200, "application/pdf", OnboardingHandlers.pdf(new String[] {Store.text(f.getAsJsonObject(), "fileName") + " of " + Store.text(note, "subject")}));
                    }
                    return;
                }
            }
        }
        call.error(404, "No such attachment");
    }

    /** A small plain PNG: the picture of an image attachment (the app sends no file content). */
    private static byte[] png() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Body {noteid}: the user's own note is deleted. */
    private void deleteNote(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject note = session == null ? null : noteOf(session, call.param("noteid"));
        if (note == null || !Store.text(note, "createdBy").equals(session.uid)) {
            call.fail("Note not found");
            return;
        }
        store.list("meetingNotes").remove(note);
        call.ok("Note deleted successfully", new JsonObject());
    }

    /**
     * Body {noteid?, subject, noteDate (dd-MM-yyyy), content, noteStatus, noteStatusId, labels[], attachments[]}:
     * a new note of the signed-in user, or the user's own note changed; more than 2 attachments are refused.
     */
    private void saveNote(Call call) {
        Store.Session session = signedIn(call);
        if (session == null) {
            return;
        }
        JsonObject note = call.param("noteid").isEmpty() ? new JsonObject() : noteOf(session, call.param("noteid"));
        JsonArray files = call.json.has("attachments") ? call.json.getAsJsonArray("attachments") : new JsonArray();
        if (note == null || (note.has("createdBy") && !Store.text(note, "createdBy").equals(session.uid))) {
            call.fail("Note not found");
        } else if (call.param("subject").trim().isEmpty() || call.param("content").trim().isEmpty()) {
            call.fail("Subject and note are required");
        } else if (files.size() > 2) {
            call.fail("Maximum 2 attachments allowed");
        } else {
            if (!note.has("noteid")) {
                note.addProperty("noteid", freeId("meetingNotes", "noteid", "N", 100 + store.list("meetingNotes").size() + 1));
                note.addProperty("domain", session.domain);
                note.addProperty("createdBy", session.uid);
                note.addProperty("createdByName", Store.text(store.user(session.uid), "name"));
                store.list("meetingNotes").add(note);
            }
            for (String key : new String[] {"subject", "content", "noteStatus", "noteStatusId"}) {
                note.addProperty(key, call.param(key));
            }
            note.addProperty("noteDate", iso(call.param("noteDate")));
            note.add("labels", call.json.has("labels") ? call.json.get("labels") : new JsonArray());
            for (int i = 0; i < files.size(); i++) { // one added in the app is kept under a name of its own; an image as such
                JsonObject file = files.get(i).getAsJsonObject();
                if (Store.text(file, "ftpFileName").isEmpty()) {
                    file.addProperty("ftpFileName", Store.text(note, "noteid") + "_" + i + "_" + Store.text(file, "fileName"));
                }
                boolean image = Store.text(file, "fileName").toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)");
                file.addProperty("type", image ? "image" : "pdf");
                if (image) {
                    file.addProperty("url", call.origin() + "/logo/MeetingNotes/" + Store.text(file, "ftpFileName"));
                }
            }
            note.add("attachments", files);
            JsonObject result = new JsonObject();
            result.addProperty("noteid", Store.text(note, "noteid"));
            call.ok("Note saved successfully", result);
        }
    }

    /** Query {labelName}: the domain's labels whose name starts with it (case ignored), as the result list. */
    private void labels(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonArray result = new JsonArray();
        for (JsonElement e : store.list("labels")) {
            JsonObject label = e.getAsJsonObject();
            if (session != null && Store.text(label, "domain").equals(session.domain)
                    && Store.text(label, "labelName").toLowerCase().startsWith(call.param("labelName").toLowerCase())) {
                result.add(label);
            }
        }
        call.ok("Labels", result);
    }

    /** Body {ftpFileName, noteid}: the attachment stored under that name is taken off the user's own note. */
    private void deleteAttachment(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject note = session == null ? null : noteOf(session, call.param("noteid"));
        JsonArray files = note == null || !Store.text(note, "createdBy").equals(session.uid) ? new JsonArray() : note.getAsJsonArray("attachments");
        for (int i = 0; files != null && i < files.size(); i++) {
            if (Store.text(files.get(i).getAsJsonObject(), "ftpFileName").equals(call.param("ftpFileName"))) {
                files.remove(i);
                call.ok("Attachment deleted", new JsonObject());
                return;
            }
        }
        call.fail("Attachment not found");
    }

    /** Body {labelid, noteid}: the domain's label is put on the user's own note (once). */
    private void addLabel(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject note = session == null ? null : noteOf(session, call.param("noteid"));
        JsonObject label = null;
        for (JsonElement e : store.list("labels")) {
            if (note != null && Store.text(e.getAsJsonObject(), "labelid").equals(call.param("labelid")) && Store.text(e.getAsJsonObject(), "domain").equals(session.domain)) {
                label = e.getAsJsonObject();
            }
        }
        if (label == null || !Store.text(note, "createdBy").equals(session.uid)) {
            call.fail(note == null || label != null ? "Note not found" : "Label not found");
            return;
        }
        if (!note.get("labels").toString().contains("\"" + Store.text(label, "labelid") + "\"")) {
            JsonObject added = new JsonObject();
            added.add("labelid", label.get("labelid"));
            added.add("labelName", label.get("labelName"));
            note.getAsJsonArray("labels").add(added);
        }
        call.ok("Label added", new JsonObject());
    }

    /**
     * Step 0, body {pan, mobile|email, selectedUser, appid}: MF Central (here the seed's casStatements) is asked for the
     * statement of an investor of the user's domain whose PAN it is; the mobile or email must be the investor's. A new
     * upload (casUploadid) waits for the 6-digit OTP that MF Central sends; result {stepNo: 0, casUploadid}.
     */
    private void casCheck(Call call) {
        Store.Session session = signedIn(call);
        if (session == null) {
            return;
        }
        String pan = call.param("pan").trim().toUpperCase();
        JsonObject investor = null;
        for (JsonElement e : store.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (Store.text(user, "pan").equals(pan) && Store.text(user, "domain").equals(session.domain)) {
                investor = user;
            }
        }
        boolean broker = Store.text(store.user(session.uid), "userType").equals("broker");
        String via = call.param("mobile").isEmpty() ? "email" : "mobile";
        if (!pan.matches("[A-Z]{5}\\d{4}[A-Z]")) {
            call.fail("Please enter a valid PAN");
        } else if (investor == null || !(broker || Store.text(investor, "uid").equals(session.uid)
                || Store.text(investor, "familyOf").equals(session.uid))) {
            call.fail("No investor found with this PAN");
        } else if (!Store.text(investor, via).equalsIgnoreCase(call.param(via).trim())) {
            call.fail("This " + via + " is not registered with MF Central for the PAN");
        } else if (statement(pan) == null) {
            call.fail("MF Central has no statement for this PAN");
        } else {
            JsonObject upload = new JsonObject();
            upload.addProperty("casUploadid", freeId("casUploads", "casUploadid", "CAS", 1001 + store.list("casUploads").size()));
            upload.addProperty("uid", Store.text(investor, "uid"));
            upload.addProperty("pan", pan);
            upload.addProperty("clientName", Store.text(investor, "name"));
            upload.addProperty("domain", session.domain);
            upload.addProperty("createdBy", session.uid);
            upload.addProperty("createdAt", java.time.LocalDateTime.now().toString());
            upload.addProperty("rta", 0);
            upload.addProperty("stepNo", 0);
            upload.addProperty("otp", Store.digits(6));
            store.list("casUploads").add(upload);
            JsonObject result = new JsonObject();
            result.addProperty("stepNo", 0);
            result.addProperty("casUploadid", Store.text(upload, "casUploadid"));
            call.ok("OTP sent by MF Central", result);
        }
    }

    /** The signed-in broker's session; null after the refusal. */
    private Store.Session brokerSession(Call call) {
        Store.Session session = signedIn(call);
        if (session != null && !Store.text(store.user(session.uid), "userType").equals("broker")) {
            call.fail("Only a broker may do this");
            return null;
        }
        return session;
    }

    /** Query {filters: [{nameLike}], levelNo}: the broker's investors at that level whose name holds nameLike (case aside); result.data[]. */
    private void levelUsers(Call call) {
        Store.Session session = brokerSession(call);
        if (session == null) {
            return;
        }
        JsonObject filters = filters(call);
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (Store.text(user, "domain").equals(session.domain) && Store.text(user, "userType").equals("client")
                    && Store.text(user, "levelNo").equals(call.param("levelNo")) && has(user, "name", filters, "nameLike")) {
                JsonObject row = user.deepCopy();
                row.remove("password");
                row.addProperty("phone", Store.text(user, "mobile"));
                row.addProperty("brokerUid", session.uid);
                data.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Users", result);
    }

    /**
     * Query {filters: [{arnid}, {category}, {selectedUser: {uid}}], orderBy=name}: the AUM of the broker's investors (or the
     * selected one) by scheme, units held at the latest NAV, of the category's schemes (all when empty) and of the ARN's
     * trades (all when empty); result.data[] {name, category, investors, aum} by name.
     */
    private void aum(Call call) {
        Store.Session session = brokerSession(call);
        if (session == null) {
            return;
        }
        JsonObject filters = filters(call);
        String uid = filters.has("selectedUser") ? Store.text(filters.getAsJsonObject("selectedUser"), "uid") : "";
        java.util.Map<String, java.util.Map<String, Double>> units = new java.util.TreeMap<>(); // schid -> investor -> units
        for (JsonElement e : store.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject investor = store.user(Store.text(t, "uid"));
            if (investor != null && Store.text(investor, "domain").equals(session.domain) && (uid.isEmpty() || uid.equals(Store.text(t, "uid")))
                    && (Store.text(filters, "arnid").isEmpty() || Store.text(filters, "arnid").equals(Store.text(t, "arnid")))) {
                double sign = Store.text(t, "type").equals("REDEMPTION") ? -1 : 1;
                units.computeIfAbsent(Store.text(t, "schid"), k -> new java.util.HashMap<>()).merge(Store.text(t, "uid"), sign * t.get("units").getAsDouble(), Double::sum);
            }
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, java.util.Map<String, Double>> held : units.entrySet()) {
            JsonObject scheme = null;
            for (JsonElement e : store.list("schemes")) {
                scheme = Store.text(e.getAsJsonObject(), "schid").equals(held.getKey()) ? e.getAsJsonObject() : scheme;
            }
            java.util.TreeMap<String, Double> navs = FundHandlers.navs(store, held.getKey());
            double total = held.getValue().values().stream().mapToDouble(Double::doubleValue).sum();
            if (scheme == null || navs.isEmpty() || total <= 1e-6
                    || !(Store.text(filters, "category").isEmpty() || Store.text(filters, "category").equals(Store.text(scheme, "objective")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", Store.text(scheme, "schemeName"));
            row.addProperty("category", Store.text(scheme, "objective"));
            row.addProperty("investors", held.getValue().values().stream().filter(u -> u > 1e-6).count());
            row.addProperty("aum", Math.round(total * navs.lastEntry().getValue() * 100) / 100.0);
            rows.add(row);
        }
        rows.sort(java.util.Comparator.comparing(r -> Store.text(r, "name")));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("AUM", result);
    }

    /** The caller's session; none (answered 401) when it has expired. */
    private Store.Session signedIn(Call call) {
        Store.Session session = store.sessionOf(call);
        if (session == null) {
            call.error(401, "Session expired, please login again");
        }
        return session;
    }

    /** The statement that MF Central holds for the PAN, or null. */
    private JsonObject statement(String pan) {
        for (JsonElement e : store.list("casStatements")) {
            if (Store.text(e.getAsJsonObject(), "pan").equals(pan)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Body {stepNo, otp, selectedUser}: the user's latest upload that waits for its OTP. Step 0 resends a new OTP;
     * step 1 checks it and reads the statement: a broker goes on to its ARNs (step 1); for a client, a statement
     * whose schemes are all known is imported into the investor's folios and transactions (step 5), else it waits
     * for the advisor's scheme mapping (step 2). Result {stepNo, casUploadid}.
     */
    private void casData(Call call) {
        Store.Session session = signedIn(call);
        if (session == null) {
            return;
        }
        JsonObject upload = null;
        for (JsonElement e : store.list("casUploads")) {
            JsonObject u = e.getAsJsonObject();
            if (Store.text(u, "createdBy").equals(session.uid) && Store.text(u, "stepNo").equals("0")) {
                upload = u;
            }
        }
        if (upload == null) {
            call.fail("No statement request waits for an OTP");
            return;
        }
        if (call.param("stepNo").equals("0")) {
            upload.addProperty("otp", Store.digits(6));
        } else if (!call.param("otp").equals(Store.text(upload, "otp"))) {
            call.fail("Invalid OTP");
            return;
        } else if (Store.text(store.user(session.uid), "userType").equals("broker")) {
            upload.addProperty("stepNo", 1);
        } else if (schids(upload).size() == statement(Store.text(upload, "pan")).getAsJsonArray("schemes").size()) {
            importStatement(upload, null);
        } else {
            upload.addProperty("stepNo", 2);
        }
        JsonObject result = new JsonObject();
        result.add("stepNo", upload.get("stepNo"));
        result.addProperty("casUploadid", Store.text(upload, "casUploadid"));
        call.ok(call.param("stepNo").equals("0") ? "OTP resent by MF Central" : "OTP verified", result);
    }

    /** The schid of each scheme of the upload's statement that is known: by its name in the schemes, or as mapped (schemeMap); by name. */
    private java.util.Map<String, String> schids(JsonObject upload) {
        java.util.Map<String, String> schids = new java.util.HashMap<>();
        for (JsonElement e : statement(Store.text(upload, "pan")).getAsJsonArray("schemes")) {
            String name = Store.text(e.getAsJsonObject(), "schemeName");
            for (JsonElement known : store.list("schemes")) {
                if (Store.text(known.getAsJsonObject(), "schemeName").equalsIgnoreCase(name)) {
                    schids.put(name, Store.text(known.getAsJsonObject(), "schid"));
                }
            }
            if (upload.has("schemeMap") && upload.getAsJsonObject("schemeMap").has(name)) {
                schids.put(name, Store.text(upload.getAsJsonObject("schemeMap"), name));
            }
        }
        return schids;
    }

    /** The transactions of the upload's statement, each with its rowId (scheme.transaction) and the statement's type. */
    private java.util.List<JsonObject> txnRows(JsonObject upload) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        JsonArray schemes = statement(Store.text(upload, "pan")).getAsJsonArray("schemes");
        for (int i = 0; i < schemes.size(); i++) {
            JsonObject scheme = schemes.get(i).getAsJsonObject();
            JsonArray txns = scheme.getAsJsonArray("transactions");
            for (int j = 0; j < txns.size(); j++) {
                JsonObject row = txns.get(j).getAsJsonObject().deepCopy();
                row.addProperty("rowId", i + "." + j);
                row.add("schemeName", scheme.get("schemeName"));
                row.add("folioNo", scheme.get("folioNo"));
                row.add("transactionType", row.remove("type"));
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * The statement goes into the investor's folios and transactions (step 5): each scheme under its schid, each
     * transaction as the statement types it, or (types by rowId) as mapped: IGN left out, a sell code a REDEMPTION,
     * any other code a PURCHASE.
     */
    private void importStatement(JsonObject upload, java.util.Map<String, String> types) {
        java.util.Map<String, String> schids = schids(upload);
        upload.addProperty("stepNo", 5);
        for (JsonObject row : txnRows(upload)) {
            String code = types == null ? "" : types.get(Store.text(row, "rowId"));
            if (code.equals("IGN")) {
                continue;
            }
            JsonObject txn = row.deepCopy();
            txn.addProperty("txnId", Store.text(upload, "casUploadid") + "-" + store.list("transactions").size());
            txn.addProperty("uid", Store.text(upload, "uid"));
            txn.addProperty("schid", schids.get(Store.text(row, "schemeName")));
            txn.add("type", types == null ? row.get("transactionType") : new com.google.gson.JsonPrimitive(
                    code.matches("NRS|SWO|STO|SWP|RVP") ? "REDEMPTION" : "PURCHASE"));
            txn.remove("transactionType");
            txn.remove("rowId");
            txn.remove("schemeName");
            store.list("transactions").add(txn);
            boolean held = false;
            for (JsonElement f : store.list("folios")) {
                held |= Store.text(f.getAsJsonObject(), "folioNo").equals(Store.text(txn, "folioNo"));
            }
            if (!held) {
                JsonObject folio = new JsonObject();
                for (String key : new String[] {"folioNo", "uid", "schid"}) {
                    folio.add(key, txn.get(key));
                }
                folio.addProperty("exchange", "1");
                store.list("folios").add(folio);
            }
        }
    }

    /** The user's upload named by casUploadid when it is at that step, else null (the call answered with a refusal). */
    private JsonObject uploadAt(Call call, String step) {
        Store.Session session = store.sessionOf(call);
        JsonObject upload = session == null ? null : uploadOf(session, call.param("casUploadid"));
        if (upload == null || !Store.text(upload, "stepNo").equals(step)) {
            call.fail("No such upload at this step");
            return null;
        }
        return upload;
    }

    /** The body's list under key: a JSON array, or the text of one (as org.json writes a Java list); empty when absent. */
    private static JsonArray array(Call call, String key) {
        JsonElement e = call.json.get(key);
        return e == null || e.isJsonNull() ? new JsonArray() : e.isJsonArray() ? e.getAsJsonArray() : Call.GSON.fromJson(e.getAsString(), JsonArray.class);
    }

    /** {stepNo, casUploadid} of the upload. */
    private static void stepReply(Call call, String message, JsonObject upload) {
        JsonObject result = new JsonObject();
        result.add("stepNo", upload.get("stepNo"));
        result.add("casUploadid", upload.get("casUploadid"));
        call.ok(message, result);
    }

    /**
     * Body {casUploadid, stepNo 2, arns[]}: the ARNs chosen for an upload at its ARNs (step 1); one that another
     * domain holds is rejected (answer step 3, the upload stays); else it goes on to the
     * scheme mapping (2) while a scheme of the statement is unknown, else to the transaction types (4). Body
     * {casUploadid, stepNo 5, schemeMapping[] {rowId, newtransactiontype}}: every transaction's type code chosen (step 4),
     * the statement is imported (5).
     */
    private void casUpload(Call call) {
        boolean arns = call.param("stepNo").equals("2");
        JsonObject upload = uploadAt(call, arns ? "1" : call.param("stepNo").equals("5") ? "4" : "-");
        if (upload == null) {
            return;
        }
        if (arns && array(call, "arns").size() == 0) {
            call.fail("Please choose an ARN");
            return;
        }
        for (JsonElement held : arns ? store.list("arns") : new JsonArray()) {
            if (array(call, "arns").contains(held.getAsJsonObject().get("arnNo")) && !Store.text(held.getAsJsonObject(), "domain").equals(Store.text(upload, "domain"))) {
                JsonObject result = new JsonObject(); // another broker's ARN: its clients' mapping is rejected, to be resumed on the web
                result.addProperty("stepNo", 3);
                result.add("casUploadid", upload.get("casUploadid"));
                call.ok("Client mapping rejected", result);
                return;
            }
        }
        if (arns) {
            upload.add("arns", array(call, "arns"));
            upload.addProperty("stepNo", schids(upload).size() == statement(Store.text(upload, "pan")).getAsJsonArray("schemes").size() ? 4 : 2);
            stepReply(call, "ARNs saved", upload);
            return;
        }
        java.util.Map<String, String> types = new java.util.HashMap<>();
        for (JsonElement e : array(call, "schemeMapping")) {
            types.put(Store.text(e.getAsJsonObject(), "rowId"), Store.text(e.getAsJsonObject(), "newtransactiontype"));
        }
        for (JsonObject row : txnRows(upload)) {
            if (!types.getOrDefault(Store.text(row, "rowId"), "").matches("NRP|SIP|SWI|STI|DIR|BON|DVP|RVS|NRS|SWO|STO|SWP|RVP|IGN")) {
                call.fail("Please map every transaction's type");
                return;
            }
        }
        importStatement(upload, types);
        stepReply(call, "Funds imported", upload);
    }

    /** Query {casUploadid, stepNo 3}: an upload at its scheme mapping (2); result {uniqueUnmappedScodesData[] {schemeName, folioNo}, totalSchemesFound: the schemes known}. */
    private void casSchemeMapping(Call call) {
        JsonObject upload = uploadAt(call, "2");
        if (upload == null) {
            return;
        }
        java.util.Map<String, String> schids = schids(upload);
        JsonArray unmapped = new JsonArray();
        for (JsonElement e : statement(Store.text(upload, "pan")).getAsJsonArray("schemes")) {
            if (!schids.containsKey(Store.text(e.getAsJsonObject(), "schemeName"))) {
                JsonObject row = new JsonObject();
                row.add("schemeName", e.getAsJsonObject().get("schemeName"));
                row.add("folioNo", e.getAsJsonObject().get("folioNo"));
                unmapped.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("uniqueUnmappedScodesData", unmapped);
        result.addProperty("totalSchemesFound", schids.size());
        call.ok("Schemes to map", result);
    }

    /** Body {casUploadid, stepNo 3, schemeMapping[] {schemeName, schid}}: every unknown scheme of the statement mapped to a known schid; the upload goes on to the transaction types (4). */
    private void saveSchemeMapping(Call call) {
        JsonObject upload = uploadAt(call, "2");
        if (upload == null) {
            return;
        }
        JsonObject map = new JsonObject();
        for (JsonElement e : array(call, "schemeMapping")) {
            for (JsonElement known : store.list("schemes")) {
                if (Store.text(known.getAsJsonObject(), "schid").equals(Store.text(e.getAsJsonObject(), "schid"))) {
                    map.addProperty(Store.text(e.getAsJsonObject(), "schemeName"), Store.text(e.getAsJsonObject(), "schid"));
                }
            }
        }
        upload.add("schemeMap", map);
        if (schids(upload).size() < statement(Store.text(upload, "pan")).getAsJsonArray("schemes").size()) {
            upload.remove("schemeMap");
            call.fail("Please map every scheme");
            return;
        }
        upload.addProperty("stepNo", 4);
        stepReply(call, "Schemes mapped", upload);
    }

    /** Query {casUploadid, stepNo 5}: an upload at its transaction types (4); result.data[]: the statement's transactions (rowId, schemeName, folioNo, date, amount, units, transactionType). */
    private void casStepData(Call call) {
        JsonObject upload = uploadAt(call, "4");
        if (upload == null) {
            return;
        }
        JsonArray data = new JsonArray();
        txnRows(upload).forEach(data::add);
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Transactions to map", result);
    }

    /** Query {query, pageSize, currentPage}: the schemes whose name holds the query (case ignored), by name, one page, as data[] and result.data[] {schid, schemename, originalschemename}. */
    private void schemeSearch(Call call) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : store.list("schemes")) {
            if (Store.text(e.getAsJsonObject(), "schemeName").toLowerCase().contains(call.param("query").trim().toLowerCase())) {
                JsonObject row = new JsonObject();
                row.add("schid", e.getAsJsonObject().get("schid"));
                row.add("schemename", e.getAsJsonObject().get("schemeName"));
                row.add("originalschemename", e.getAsJsonObject().get("schemeName"));
                found.add(row);
            }
        }
        found.sort(java.util.Comparator.comparing(r -> Store.text(r, "schemename")));
        JsonArray data = Store.page(call, found, 20);
        JsonObject body = new JsonObject();
        body.addProperty("status", 0);
        body.addProperty("message", "Schemes");
        body.add("data", data);
        body.add("result", new JsonObject());
        body.getAsJsonObject("result").add("data", data);
        call.send(200, body);
    }

    /** Query {query}: the clients of the broker's domain whose name holds it (case ignored); result.data[] {uid, name, pan, levelno}. */
    private void clientSearch(Call call) {
        Store.Session session = signedIn(call);
        if (session == null) {
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (Store.text(user, "domain").equals(session.domain) && Store.text(user, "userType").equals("client")
                    && Store.text(user, "name").toLowerCase().contains(call.param("query").trim().toLowerCase())) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"uid", "name", "pan"}) {
                    row.add(key, user.get(key));
                }
                row.add("levelno", user.get("levelNo"));
                data.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Clients", result);
    }

    /** The ARNs of the signed-in user's domain (seed "arns"): result.data[] {arnNo}. */
    private void casArns(Call call) {
        Store.Session session = signedIn(call);
        if (session == null) {
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("arns")) {
            if (Store.text(e.getAsJsonObject(), "domain").equals(session.domain)) {
                data.add(e);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("ARNs", result);
    }

    /** The user's upload of that casUploadid, or null. */
    private JsonObject uploadOf(Store.Session session, String id) {
        for (JsonElement e : store.list("casUploads")) {
            JsonObject u = e.getAsJsonObject();
            if (Store.text(u, "casUploadid").equals(id) && Store.text(u, "createdBy").equals(session.uid)) {
                return u;
            }
        }
        return null;
    }

    /** Query {casUploadid, stepNo 2}: an upload whose OTP was verified (step 1); result {arns[] of its statement, stepNo, casUploadid}. */
    private void casUploadStep(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject upload = session == null ? null : uploadOf(session, call.param("casUploadid"));
        if (upload == null || !Store.text(upload, "stepNo").equals("1") || !call.param("stepNo").equals("2")) {
            call.fail("No such upload at this step");
            return;
        }
        JsonObject result = new JsonObject();
        result.add("arns", statement(Store.text(upload, "pan")).get("arns"));
        result.add("stepNo", upload.get("stepNo"));
        result.add("casUploadid", upload.get("casUploadid"));
        call.ok("ARNs found", result);
    }

    /** The query's filters, a JSON list of one-key objects, as one object; empty when there are none usable. */
    private static JsonObject filters(Call call) {
        JsonObject filters = new JsonObject();
        try {
            for (JsonElement f : Call.GSON.fromJson(call.param("filters"), JsonArray.class)) {
                f.getAsJsonObject().entrySet().forEach(en -> filters.add(en.getKey(), en.getValue()));
            }
        } catch (RuntimeException e) {
            // no usable filters: every row
        }
        return filters;
    }

    /** Query {filters: [{rta}, {clientName}], currentPage, pageSize}: the user's uploads that match, newest first, one page in result.data. */
    private void casList(Call call) {
        Store.Session session = signedIn(call);
        if (session == null) {
            return;
        }
        JsonObject filters = filters(call);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : store.list("casUploads")) {
            JsonObject u = e.getAsJsonObject();
            if (Store.text(u, "createdBy").equals(session.uid) && (!filters.has("rta") || Store.text(u, "rta").equals(Store.text(filters, "rta")))
                    && has(u, "clientName", filters, "clientName")) {
                found.add(u);
            }
        }
        found.sort((a, b) -> (Store.text(b, "createdAt") + Store.text(b, "casUploadid")).compareTo(Store.text(a, "createdAt") + Store.text(a, "casUploadid")));
        JsonArray data = Store.page(call, found, 20);
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("CAS uploads", result);
    }

    /** Body {casUploadid}: the user's upload is deleted from the history. */
    private void casDelete(Call call) {
        Store.Session session = store.sessionOf(call);
        JsonObject upload = session == null ? null : uploadOf(session, call.param("casUploadid"));
        if (upload == null) {
            call.fail("No such upload");
            return;
        }
        store.list("casUploads").remove(upload);
        call.ok("CAS upload deleted", new JsonObject());
    }

    /** The investors a report may be asked for: a broker's clients, else the investor (investorUid) and its family; result.data[] {name, uid, levelNo, pan, brokerUid}. */
    private void gainClients(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            call.error(401, "Session expired, please login again");
            return;
        }
        boolean broker = Store.text(investor, "userType").equals("broker");
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (broker ? Store.text(user, "domain").equals(Store.text(investor, "domain")) && Store.text(user, "userType").equals("client")
                    : user == investor || Store.text(user, "familyOf").equals(Store.text(investor, "uid"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"name", "uid", "levelNo", "pan"}) {
                    row.add(key, user.get(key));
                }
                row.addProperty("brokerUid", Store.text(store.broker(Store.text(user, "domain")), "brokerUid"));
                data.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        call.ok("Clients", result);
    }

    /**
     * Query {applicantUid, year}: the gains that the applicant realized in the financial year that ends in March of
     * year, first in first out per folio and scheme from the transactions of that list: each redemption sells the
     * oldest units first. Equity (objective "Equity...") held over a year is long term (before or after 31 Jan 2018
     * by purchase date), debt over three years.
     */
    private void gains(Call call, String list) {
        JsonObject investor = investor(call);
        String uid = call.param("applicantUid");
        JsonObject applicant = store.user(uid);
        if (investor == null || applicant == null || !Store.text(applicant, "domain").equals(Store.text(investor, "domain"))) {
            call.fail("Investor not found");
            return;
        }
        int year = Integer.parseInt("0" + call.param("year").replaceAll("\\D", ""));
        String from = (year - 1) + "-04-01", to = year + "-03-31";
        boolean shares = list.equals("shareBondTransactions"); // its long-term equity is one list, and it has speculation
        String[] kinds = {"debt.shortTerm", "debt.longTerm", "equity.shortTerm", "equity.longTermBeforeJan18", "equity.longTermAfterJan18",
            shares ? "equity.longTerm" : "debt.longTerm", shares ? "speculation" : "debt.longTerm"};
        JsonObject result = new JsonObject();
        for (String kind : kinds) {
            String[] part = kind.split("\\.");
            if (part.length == 1) {
                result.add(kind, new JsonObject());
                result.getAsJsonObject(kind).add("fifo", new JsonArray());
                continue;
            }
            if (!result.has(part[0])) {
                result.add(part[0], new JsonObject());
            }
            JsonObject section = new JsonObject();
            section.add("fifo", new JsonArray());
            result.getAsJsonObject(part[0]).add(part[1], section);
        }
        java.util.List<JsonObject> txns = new java.util.ArrayList<>();
        for (JsonElement e : store.list(list)) {
            if (Store.text(e.getAsJsonObject(), "uid").equals(uid)) {
                txns.add(e.getAsJsonObject());
            }
        }
        txns.sort(java.util.Comparator.comparing(t -> Store.text(t, "date")));
        java.util.Map<String, java.util.ArrayDeque<JsonObject>> lots = new java.util.HashMap<>();
        double longTerm = 0;
        for (JsonObject t : txns) {
            String key = Store.text(t, "folioNo") + "|" + (t.has("schid") ? Store.text(t, "schid") : Store.text(t, "schemeName")); // a share by its own name
            java.util.ArrayDeque<JsonObject> held = lots.computeIfAbsent(key, k -> new java.util.ArrayDeque<>());
            double units = t.get("units").getAsDouble(), nav = t.get("nav").getAsDouble();
            if (!Store.text(t, "type").equals("REDEMPTION")) {
                held.add(t.deepCopy());
                continue;
            }
            String date = Store.text(t, "date");
            JsonObject scheme = t.has("objective") ? t : null; // a share or bond trade names itself
            for (JsonElement s : store.list("schemes")) {
                if (Store.text(s.getAsJsonObject(), "schid").equals(Store.text(t, "schid"))) {
                    scheme = s.getAsJsonObject();
                }
            }
            boolean equity = scheme != null && Store.text(scheme, "objective").startsWith("Equity");
            while (units > 1e-6 && !held.isEmpty()) {
                JsonObject lot = held.peek();
                double sold = Math.min(units, lot.get("units").getAsDouble()), cost = lot.get("nav").getAsDouble();
                lot.addProperty("units", lot.get("units").getAsDouble() - sold);
                units -= sold;
                if (lot.get("units").getAsDouble() <= 1e-6) {
                    held.poll();
                }
                String boughtOn = Store.text(lot, "date");
                if (date.compareTo(from) < 0 || date.compareTo(to) > 0) {
                    continue;
                }
                long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(boughtOn), java.time.LocalDate.parse(date));
                String kind = equity ? days <= 365 ? "equity.shortTerm" : shares ? "equity.longTerm" : boughtOn.compareTo("2018-01-31") <= 0
                        ? "equity.longTermBeforeJan18" : "equity.longTermAfterJan18" : days <= 1095 ? "debt.shortTerm" : "debt.longTerm";
                JsonObject row = new JsonObject();
                row.addProperty("schemeName", scheme == null ? "" : Store.text(scheme, "schemeName"));
                row.addProperty("folioNo", Store.text(t, "folioNo"));
                row.addProperty("purchaseDate", boughtOn);
                row.addProperty("purchaseNav", cost);
                row.addProperty("redemptionDate", date);
                row.addProperty("redemptionNav", nav);
                row.addProperty("units", sold);
                row.addProperty("gain", Math.round(sold * (nav - cost) * 100) / 100.0);
                longTerm += kind.startsWith("equity.longTerm") ? row.get("gain").getAsDouble() : 0;
                result.getAsJsonObject(kind.split("\\.")[0]).getAsJsonObject(kind.split("\\.")[1]).getAsJsonArray("fifo").add(row);
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("gain", longTerm);
        result.getAsJsonObject("equity").add("longTermSummary", summary);
        call.ok("Capital gain", result);
    }

    /**
     * The capital-gain report of the applicant for the year (query as for gains, plus pdfType or reportType "summary"
     * or "detailed"): each gain kind with its total, and for a detailed report its rows; a PDF, or an Excel sheet
     * (tab-separated) on the excel paths, named by Content-Disposition.
     */
    private void gainsFile(Call call) {
        gains(call, "transactions");
        JsonObject answer = Call.GSON.fromJson(new String(call.body, java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
        if (call.status != 200 || answer.get("status").getAsInt() != 0) {
            return;
        }
        boolean detailed = (call.param("pdfType") + call.param("reportType")).equals("detailed");
        java.util.List<String> lines = new java.util.ArrayList<>(java.util.List.of("Capital gain FY " + (Integer.parseInt(call.param("year")) - 1)
                + "-" + call.param("year") + " of " + Store.text(store.user(call.param("applicantUid")), "name")));
        for (java.util.Map.Entry<String, JsonElement> group : answer.getAsJsonObject("result").entrySet()) {
            for (java.util.Map.Entry<String, JsonElement> kind : group.getValue().getAsJsonObject().entrySet()) {
                JsonArray rows = kind.getValue().getAsJsonObject().has("fifo") ? kind.getValue().getAsJsonObject().getAsJsonArray("fifo") : new JsonArray();
                double total = 0;
                for (JsonElement row : rows) {
                    total += row.getAsJsonObject().get("gain").getAsDouble();
                    if (detailed) {
                        lines.add(String.join("\t", Store.text(row.getAsJsonObject(), "schemeName"), Store.text(row.getAsJsonObject(), "redemptionDate"),
                                Store.text(row.getAsJsonObject(), "units"), Store.text(row.getAsJsonObject(), "gain")));
                    }
                }
                if (rows.size() > 0) {
                    lines.add(group.getKey() + " " + kind.getKey() + "\t" + Math.round(total * 100) / 100.0);
                }
            }
        }
        boolean excel = call.path.contains("excel");
        String name = "CapitalGain_" + call.param("applicantUid") + "_" + call.param("year") + (excel ? ".xls" : ".pdf");
        call.answerHeaders.put("Content-Disposition", "attachment; filename=" + name);
        call.sendBytes(200, excel ? "application/vnd.ms-excel" : "application/pdf", excel
                ? String.join("\n", lines).getBytes(java.nio.charset.StandardCharsets.UTF_8) : OnboardingHandlers.pdf(lines.toArray(new String[0])));
    }

    /** The email of the investor's family head (the investor's own when it heads the family). */
    private String familyHeadEmail(JsonObject investor) {
        JsonObject head = store.user(Store.text(investor, "familyOf"));
        return Store.text(head == null ? investor : head, "email");
    }

    /** result.fhEmail: the email of the investor's family head, which the report dialog shows as its CC. */
    private void familyHeadEmail(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            call.error(401, "Session expired, please login again");
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("fhEmail", familyHeadEmail(investor));
        call.ok("Family head email", result);
    }

    /**
     * Query {purpose, purposeVal (CGR, CGRD or TP), ccWithRm, investorUid, endDate}: the report is mailed to the
     * investor, copied to the address the dialog shows (the family head's, familyHeadEmail) when ccWithRm is true; the mail is kept in sentReports.
     */
    private void sendReport(Call call) {
        JsonObject investor = investor(call);
        if (investor == null) {
            call.error(401, "Session expired, please login again");
            return;
        }
        if (!call.param("purposeVal").matches("CGR|CGRD|TP")) {
            call.fail("Please select Report Type");
            return;
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("to", Store.text(investor, "email"));
        mail.addProperty("cc", call.param("ccWithRm").equals("true") ? familyHeadEmail(investor) : "");
        mail.addProperty("purpose", call.param("purpose"));
        mail.addProperty("endDate", call.param("endDate"));
        store.list("sentReports").add(mail);
        call.ok(call.param("purpose") + " report sent to " + Store.text(investor, "email"), new JsonObject());
    }
}
