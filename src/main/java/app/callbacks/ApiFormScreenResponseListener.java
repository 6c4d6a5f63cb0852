/*
 * Handles the text reply to one of two GET requests that an ApiFormScreen sends; type 0 fills the
 * screen's scheme list, and any other value fills its frequency and day lists. Each branch first
 * logs the call through screen.trackEvent with the URL, the raw reply and the formatted current
 * time, then hides the shared progress indicator, and only then parses. Only a reply whose
 * "status" reads as 0 changes the screen. Other status values, and any exception from parsing or
 * from missing fields, end the call with nothing shown.
 */
package app.callbacks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.Objects;

import dates.DateUtils;
import app.util.ApiUrls;
import app.util.ProgressHelper;
import lorvabex.client.activity.ClientActivity;
import com.android.volley.Response;

public final class ApiFormScreenResponseListener implements Response.Listener<String> {

    // Selects which of the screen's requests this listener serves
    public final int type;

    public final ApiFormScreen screen;
    /**
     * URL of the request, passed on to trackEvent only; this listener never requests it.
     */
    public final String url;

    public ApiFormScreenResponseListener(ApiFormScreen apiFormScreen, String str, int type) {
        this.type = type;
        this.screen = apiFormScreen;
        this.url = str;
    }

    @Override
    public final void onResponse(String str) {
        switch (this.type) {
            case 0: {
                ApiFormScreen screen = this.screen;
                String finalUrl1 = this.url;
                String it = str;
                // A null reply throws here, outside the try block, so the exception leaves this
                // listener before tracking or hiding progress.
                Objects.requireNonNull(it);
                screen.trackEvent(finalUrl1, "GET REQ CONTAINS URL IN REQ", it, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_FUND_SCHEAMES);
                ProgressHelper.hide();
                try {
                    JSONObject jSONObject = new JSONObject(it);
                    // optInt returns 0 when "status" is absent or not numeric, so a reply without
                    // that field is also treated as success.
                    if (jSONObject.optInt("status") == 0) {
                        JSONObject optJSONObject = jSONObject.optJSONObject("result");
                        Objects.requireNonNull(optJSONObject);
                        // getJSONArray throws when "data" is missing or not an array, and the
                        // catch below swallows it before any entry is added.
                        JSONArray jSONArray = optJSONObject.getJSONArray("data");
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // Entries are appended and the list is never cleared, so a repeated
                            // reply adds its entries again; a non-object entry is added as null.
                            screen.schemeList.add(jSONArray.optJSONObject(i));
                        }
                        // The list is refreshed once, after every entry has been appended.
                        screen.refreshList();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                ApiFormScreen screen = this.screen;
                String finalUrl1 = this.url;
                String it = str;
                Objects.requireNonNull(it);
                screen.trackEvent(finalUrl1, "GET REQ CONTAINS URL IN REQ", it, DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.GET_SWP_DATE);
                ProgressHelper.hide();
                try {
                    JSONObject jSONObject = new JSONObject(it);
                    if (jSONObject.optInt("status") == 0) {
                        JSONObject optJSONObject = jSONObject.optJSONObject("result");
                        Objects.requireNonNull(optJSONObject);
                        // Both arrays are read before either loop, so a missing "frequencies" or
                        // "daysOfTheMonth" throws before either list changes.
                        JSONArray jSONArray = optJSONObject.getJSONArray("frequencies");
                        JSONArray jSONArray2 = optJSONObject.getJSONArray("daysOfTheMonth");
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            String frequencyType = jSONArray.optString(i);
                            ClientActivity clientActivity = screen.clientActivity;
                            Objects.requireNonNull(clientActivity);
                            // Each raw frequency code is turned into a display name by the client
                            // activity; a null clientActivity throws on the first pass, so nothing
                            // is added.
                            screen.frequencyNames.add(clientActivity.getFrequencyName(frequencyType));
                        }
                        int length2 = jSONArray2.length();
                        for (int i = 0; i < length2; i++) {
                            // The "00" pattern pads to at least two digits, so 5 becomes "05" and
                            // 28 stays "28"; a non-numeric entry reads as 0 and becomes "00".
                            screen.days.add(new DecimalFormat("00").format(jSONArray2.optInt(i)));
                        }
                        // Binding runs only after both lists are full, and the selection and
                        // form-state updates follow in this order.
                        screen.bindFrequencies();
                        screen.bindDays();
                        screen.updateFrequencySelection();
                        screen.updateDaySelection();
                        screen.updateFormState();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
