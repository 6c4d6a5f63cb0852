/*
 * Success callback for a list request. It parses the response text into the caller's list and
 * passes the list to CasUploadMappingSearch.showResults, together with the filter and the
 * presenter's current page. Entries are read from result.data only when the top-level status is 0.
 * Any exception during parsing is swallowed, and the finally block dismisses the progress dialog
 * whether or not parsing succeeded.
 */
package app.list;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ProgressHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonListParser extends Lambda implements Function1 {
    public final CasUploadMappingSearch presenter;
    public final JSONObject filter;
    /**
     * This is the caller's list. It is appended to and never cleared, so entries already in it
     * stay there.
     */
    public final List<JSONObject> items;

    public JsonListParser(ArrayList<JSONObject> list,CasUploadMappingSearch presenter,JSONObject filter) {
        super(1);
        this.items = list;
        this.presenter = presenter;
        this.filter=filter;
    }

    @Override
    public final Object invoke(Object response) {
        String responseText = (String) response;
        Intrinsics.checkNotNullParameter(responseText, "it");
        try {
            JSONObject json = new JSONObject(responseText);
            // optInt returns 0 for a missing key, so a reply with no "status" is treated the same
            // as status 0.
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                JSONArray data = result != null ? result.optJSONArray("data") : null;
                // A missing result or data array throws here. The catch absorbs it, and the
                // finally block still runs.
                Intrinsics.checkNotNull(data);
                int length = data.length();
                int i = 0;
                while (i < length) {
                    JSONObject entry = data.optJSONObject(i);
                    Intrinsics.checkNotNull(entry);
                    items.add(entry);
                    i++;
                }
            }
        } catch (Exception unused) {
        } finally {
            // whatever was collected is shown, even when parsing stopped part way
            if (items.size() > 0) {
                CasUploadMappingSearch.showResults(presenter, items, filter, presenter.page);
            }
            ProgressHelper.dismiss();
        }
        return Unit.INSTANCE;
    }
}
