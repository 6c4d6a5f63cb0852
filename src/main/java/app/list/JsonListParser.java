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

/**
 * Parses a list response and appends entries to items, so anything already in the list is kept. It
 * then hands the list to the presenter with its current page.
 */
public final class JsonListParser extends Lambda implements Function1 {
    public final CasUploadMappingSearch presenter;
    public final JSONObject filter;
    public final List<JSONObject> items;

    public JsonListParser(ArrayList<JSONObject> list,CasUploadMappingSearch presenter,JSONObject filter) {
        super(1);
        this.items = list;
        this.presenter = presenter;
        this.filter=filter;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Only status 0 is read. A missing "result" or "data", or a non-object entry, fails
            // checkNotNull and lands in the catch.
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                JSONArray optJSONArray = optJSONObject != null ? optJSONObject.optJSONArray("data") : null;
                Intrinsics.checkNotNull(optJSONArray);
                int length = optJSONArray.length();
                int i = 0;
                while (i < length) {
                    JSONObject jSONObject2 = optJSONArray.optJSONObject(i);
                    List<JSONObject> list = items;
                    Intrinsics.checkNotNull(jSONObject2);
                    list.add(jSONObject2);
                    i++;
                }
            }
        } catch (Exception unused) {
        } finally {
            // whatever was collected is shown, even when parsing stopped part way
            if (items.size() > 0) {
                // An empty list never reaches showResults.
                CasUploadMappingSearch.showResults(presenter, items, filter, presenter.page);
            }
            // Dismissed whether parsing finished, failed or was skipped.
            ProgressHelper.dismiss();
        }
        return Unit.INSTANCE;
    }
}
