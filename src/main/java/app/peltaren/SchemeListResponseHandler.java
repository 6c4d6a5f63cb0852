/*
 * Parses a scheme-list response string for SchemeMappingFragment2. On status 0 it appends each
 * object in result.data to the fragment's mappingList; on any other status it shows the response
 * message in a snackbar. Whatever happens, a finishing step follows. That step gives mappingList
 * to the adapter with the tag "txn" when the list is not empty and the adapter is set, then calls
 * updateSummary. Exceptions are swallowed after the finishing step, and other throwables are
 * rethrown after it. The list is never cleared here, so each response adds to the items already
 * held.
 */
package app.peltaren;

import android.view.View;
import app.adapters.ProfileDetailPresenter;
import app.util.JsonHelper;
import java.util.ArrayList;
import kotlin.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SchemeListResponseHandler extends Lambda implements Function1 {

    public final SchemeMappingFragment2 owner;

    public SchemeListResponseHandler(SchemeMappingFragment2 fragment) {
        super(1);

        this.owner = fragment;
    }


    @Override
    public final Object invoke(Object object) {
        String response = (String) object;
        Intrinsics.checkNotNullParameter(response, "it");

        try {
            // A string that is not valid JSON throws here and goes straight to the finishing step
            // in the Exception branch.
            JSONObject json = new JSONObject(response);
            if (json.optInt("status") == 0) {
                JSONObject result = json.optJSONObject("result");
                // A missing result or data array skips the loop instead of throwing.
                JSONArray data = result != null ? result.optJSONArray("data") : null;
                if (data != null) {
                    SchemeMappingFragment2 fragment2 = owner;
                    int i = 0;
                    for (int length = data.length(); i < length; i++) {
                        // getJSONObject throws JSONException for an element that is not an object.
                        // The loop stops there, items already added stay in the list, and the
                        // catch still runs the finishing step.
                        JSONObject item = data.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
                        ArrayList<JSONObject> arrayList = fragment2.mappingList;
                        // If mappingList is null, every item is silently dropped.
                        if (arrayList != null) {
                            arrayList.add(item);
                        }
                    }
                }
                if (result != null) {
                    result.optInt("totalSchemesFound");
                }
                int index = SchemeMappingFragment2.defaultIndex;
            } else if (json.optInt("status") == -1) {
                SchemeMappingFragment2 fragment2 = owner;
                View rootView = SchemeMappingFragment2.getBinding(fragment2).container.getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
                // optString returns an empty string when "message" is absent, so the snackbar then
                // shows no text.
                String str = json.optString("message");
                Intrinsics.checkNotNullExpressionValue(str, "optString(...)");
                JsonHelper.showSnackbar(fragment2, rootView, str);
            } else {
                SchemeMappingFragment2 fragment2 = owner;
                View rootView = SchemeMappingFragment2.getBinding(fragment2).container.getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
                String str = json.optString("message");
                Intrinsics.checkNotNullExpressionValue(str, "optString(...)");
                JsonHelper.showSnackbar(fragment2, rootView, str);
            }
        } catch (Exception unused) {
            // A failed parse or snackbar ends here; the exception is swallowed and the same
            // finishing step runs as on success.
            ArrayList<JSONObject> arrayList = owner.mappingList;
            // Example: with 3 items and an adapter set, the adapter receives all 3; with an empty
            // list or no adapter, this step is skipped.
            if ((arrayList == null || arrayList.size() != 0) && owner.adapter != null) {
                SchemeMappingFragment2 schemeMappingFragment = owner;
                ProfileDetailPresenter schemeCommaSeperatedAdapter = schemeMappingFragment.adapter;
                ArrayList<JSONObject> schemeMappingResultList = schemeMappingFragment.mappingList;
                Intrinsics.checkNotNull(schemeMappingResultList);
                schemeCommaSeperatedAdapter.onDataLoaded(schemeMappingResultList, "txn");
            }
            // updateSummary runs even when the adapter step is skipped.
            SchemeMappingFragment2.updateSummary(owner);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Throwables that are not Exceptions get the same finishing step and are then
            // rethrown.
            ArrayList<JSONObject> arrayList = owner.mappingList;
            if ((arrayList == null || arrayList.size() != 0) && owner.adapter != null) {
                SchemeMappingFragment2 schemeMappingFragment = owner;
                ProfileDetailPresenter schemeCommaSeperatedAdapter = schemeMappingFragment.adapter;
                ArrayList<JSONObject> schemeMappingResultList = schemeMappingFragment.mappingList;
                Intrinsics.checkNotNull(schemeMappingResultList);
                schemeCommaSeperatedAdapter.onDataLoaded(schemeMappingResultList, "txn");
            }
            SchemeMappingFragment2.updateSummary(owner);
            throw th;
        }
        ArrayList<JSONObject> arrayList = owner.mappingList;
        // This is the normal-path finishing step, with the same rules as in the two catch branches
        // above.
        if ((arrayList == null || arrayList.size() != 0) && owner.adapter != null) {
            SchemeMappingFragment2 schemeMappingFragment = owner;
            ProfileDetailPresenter schemeCommaSeperatedAdapter2 = schemeMappingFragment.adapter;
            ArrayList<JSONObject> schemeMappingResultList2 = schemeMappingFragment.mappingList;
            Intrinsics.checkNotNull(schemeMappingResultList2);
            schemeCommaSeperatedAdapter2.onDataLoaded(schemeMappingResultList2, "txn");
        }
        SchemeMappingFragment2.updateSummary(owner);
        return Unit.INSTANCE;
    }
}
