/*
 * Parses a search response string for a SchemeSearchSheet, adds the items of result.data to the
 * sheet's shared results list, and then hands that list to the sheet's adapter. The first page
 * clears the list so that later pages build on it. The adapter is notified in three places: after
 * a normal parse, after a swallowed JSONException, and before any other throwable is rethrown.
 * Each notification happens only when the list is non-empty and the adapter is set.
 */
package app.peltaren;

import app.adapters.AllProfilesPresenter;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CasListResponseHandler extends Lambda implements Function1 {

    public final SchemeSearchSheet owner;

    public CasListResponseHandler(SchemeSearchSheet sheet) {
        super(1);

        this.owner = sheet;
    }


    @Override
    public final Object invoke(Object object) {
        String response = (String) object;
        Intrinsics.checkNotNullParameter(response, "it");

        try {
            JSONObject json = new JSONObject(response);
            // Any status other than 0 leaves the list unchanged, but the adapter is still given
            // the items already in it.
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                // If "result" is missing, this check throws; that is not a JSONException, so it is
                // rethrown after the adapter update.
                Intrinsics.checkNotNullExpressionValue(result, "optJSONObject(...)");
                // Page 1 means a fresh search, so earlier items are dropped; for example, page 2
                // appends its items after those of page 1.
                if (this.owner.pageNumber == 1) {
                    this.owner.results.clear();
                }
                JSONArray data = result.optJSONArray("data");
                if (data != null) {
                    SchemeSearchSheet sheet = this.owner;
                    int i = 0;
                    for (int length = data.length(); i < length; i++) {
                        // optJSONObject returns null for an element that is not an object, and
                        // that null is still added to the list.
                        JSONObject item = data.optJSONObject(i);
                        sheet.results.add(item);
                    }
                }
            }
        } catch (JSONException unused) {
            // A malformed response is swallowed here, and the adapter still receives whatever the
            // list already held.
            if (this.owner.results.size() != 0) {
                SchemeSearchSheet sheet = this.owner;
                AllProfilesPresenter schemeSearchAdapter = sheet.adapter;
                if (schemeSearchAdapter != null) {
                    schemeSearchAdapter.onDataLoaded(sheet.results);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            if (this.owner.results.size() != 0) {
                SchemeSearchSheet sheet = this.owner;
                AllProfilesPresenter schemeSearchAdapter = sheet.adapter;
                if (schemeSearchAdapter != null) {
                    schemeSearchAdapter.onDataLoaded(sheet.results);
                }
            }
            throw th;
        }
        if (this.owner.results.size() != 0) {
            SchemeSearchSheet sheet = this.owner;
            AllProfilesPresenter schemeSearchAdapter = sheet.adapter;
            if (schemeSearchAdapter != null) {
                schemeSearchAdapter.onDataLoaded(sheet.results);
            }
        }
        return Unit.INSTANCE;
    }
}
