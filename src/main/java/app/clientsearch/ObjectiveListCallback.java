/*
 * Handles the objective-list response for ObjectiveListFragment. A JSON body with status 0 has its
 * result array turned into ElssRetirement items for seven known objective names; these are added
 * to owner.objectives, sorted with FundComparator and handed to owner.adapter. Any other status
 * shows the server message in a retry snackbar. Once parsing starts, each exit from onResponse
 * dismisses the progress indicator and pushes a non-empty list to the adapter. Errors go to
 * onErrorResponse, which reports them through AppUtils.
 */
package app.clientsearch;

import app.dashboard.ElssRetirement;
import app.util.AppUtils;
import app.util.ProgressHelper;

import com.iw.ninestar.R;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ObjectiveListCallback implements Response.ErrorListener, Response.Listener {
    public final ObjectiveListFragment owner;

    public ObjectiveListCallback(ObjectiveListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // optInt returns 0 when status is missing or not numeric, so a body without a status
            // field is treated as success.
            if (jSONObject.optInt("status") == 0) {
                JSONArray optJSONArray = jSONObject.optJSONArray("result");
                // A missing result array counts as zero entries, so nothing is added and the list
                // keeps whatever it held before.
                int length = optJSONArray != null ? optJSONArray.length() : 0;
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                    String optString = optJSONObject.optString("objective");
                    String optString2 = optJSONObject.optString("objectiveid");
                    ElssRetirement elssRetirement;
                    // Names match case-insensitively, so "equity: elss" is accepted, while a
                    // variant such as "Equity ELSS" without the colon falls through to the skip
                    // branch below.
                    if (optString.equalsIgnoreCase("Equity: ELSS")) {
                        elssRetirement = new ElssRetirement(R.mipmap.elss_funds, 1, "Equity ELSS", optString, optString2);
                    } else if (optString.equalsIgnoreCase("Solution: Retirement Debt")) {
                        elssRetirement = new ElssRetirement(R.mipmap.debt_retirement, 2, "Retirement Debt", optString, optString2);
                    } else if (optString.equalsIgnoreCase("Solution: Retirement Equity")) {
                        elssRetirement = new ElssRetirement(R.mipmap.retirement_equity, 3, "Retirement Equity", optString, optString2);
                    } else if (optString.equalsIgnoreCase("Solution: Children Debt")) {
                        elssRetirement = new ElssRetirement(R.mipmap.debt_child_education, 4, "Children Debt", optString, optString2);
                    } else if (optString.equalsIgnoreCase("Solution: Children Equity")) {
                        elssRetirement = new ElssRetirement(R.mipmap.children_funds, 5, "Children Equity", optString, optString2);
                    } else if (optString.equalsIgnoreCase("Debt: Liquid")) {
                        elssRetirement = new ElssRetirement(R.mipmap.liquid_funds, 6, "Liquid Funds", optString, optString2);
                    } else if (optString.equalsIgnoreCase("Gold: Gold Funds")) {
                        elssRetirement = new ElssRetirement(R.mipmap.gold_funds, 7, "Gold Funds", optString, optString2);
                    } else {
                        // 알 수 없는 목표는 목록에 넣지 않는다.
                        continue;
                    }
                    // Items are appended, and this method never clears owner.objectives, so
                    // earlier contents stay in the list.
                    owner.objectives.add(elssRetirement);
                }
                Collections.sort(owner.objectives, new FundComparator());
            } else {
                AppUtils.showRetrySnackbar(owner.rootView, jSONObject.optString("message"), owner.requireAppContext());
            }
        } catch (JSONException unused) {
            ProgressHelper.dismiss();
            if (owner.objectives.size() == 0) {
                return;
            }
            owner.adapter.setItems(owner.objectives);
            return;
        } catch (Throwable th) {
            // For any other exception the same cleanup runs before the exception is rethrown.
            ProgressHelper.dismiss();
            if (owner.objectives.size() != 0) {
                owner.adapter.setItems(owner.objectives);
            }
            throw th;
        }
        ProgressHelper.dismiss();
        // An empty list leaves the adapter untouched rather than setting it to no items.
        if (owner.objectives.size() == 0) {
            return;
        }
        owner.adapter.setItems(owner.objectives);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ObjectiveListFragment objectiveListFragment = owner;
        // Unlike onResponse, the error path returns early when the fragment's view is not ready,
        // and the progress indicator stays shown.
        if (!objectiveListFragment.isViewReady()) {
            return;
        }
        ProgressHelper.dismiss();
        AppUtils.handleVolleyError(volleyError, objectiveListFragment.userSession, objectiveListFragment.hostActivity, "");
    }
}
