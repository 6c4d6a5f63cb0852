/*
 * Handles a BaseFragment2 screen's text reply. A non-zero status shows the reply's message and
 * leaves the list unchanged. Otherwise, result.data objects are handed to the screen's adapter
 * together with screen.items, and either the list or the empty view is shown.
 */
package app.portfolio;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lorvabex.activity.AppApplication;

/**
 * Reply of the portfolio report (HeaderedPortfolioRequest): kept in AppApplication.reportResponse
 * and listed by the screen; a failed reply shows its message.
 */
public final class ReportResponseListener implements Response.Listener<String> {
    public final BaseFragment2 screen;

    public ReportResponseListener(BaseFragment2 screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String response) {
        // A detached screen has no views to update, so the reply is ignored.
        if (!screen.isAdded()) {
            return;
        }
        List<JSONObject> rows = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            // optInt gives 0 when status is absent, so such a reply counts as success.
            if (json.optInt("status") != 0) {
                Toast.makeText(screen.context, json.optString("message"), Toast.LENGTH_LONG).show();
                return;
            }
            // Stored only for replies that parse and pass the status check; an unreadable reply
            // leaves the earlier value.
            AppApplication.reportResponse = response;
            JSONObject result = json.optJSONObject("result");
            JSONArray data = result != null ? result.optJSONArray("data") : null;
            for (int i = 0; data != null && i < data.length(); i++) {
                rows.add(data.optJSONObject(i));
            }
        } catch (Exception e) {
            // An unreadable reply lists nothing.
        }
        screen.adapter.updateData(screen.items, rows);
        // The list and the empty view are toggled together, so exactly one of them is visible.
        screen.recyclerView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        screen.emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
