/*
 * Turns a transaction-list response into a list of JSON objects and pushes it into the
 * BaseFragment2 adapter. It switches between the list and the empty view depending on whether any
 * items were found.
 */
package app.portfolio;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public final class TransactionListResponseListener implements Response.Listener {

    @NonNull
    public final BaseFragment2 screen;

    public TransactionListResponseListener(@NonNull BaseFragment2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onResponse(Object response) {
        // Starts empty, so any parse failure or non-zero status ends as an empty list.
        List<JSONObject> objectList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject((String) response);
            if (object.optInt("status") == 0) {
                // Reads result.data. A missing result or data field throws, and the catch leaves
                // the list as it stood at that point.
                JSONArray transactionsArray = object.optJSONObject("result").optJSONArray("data");
                for (int i = 0; i < transactionsArray.length(); i++) {
                    // optJSONObject gives null for an entry that is not an object, and that null
                    // is still added and counted.
                    objectList.add(transactionsArray.optJSONObject(i));
                }
            }
        } catch (Exception exception) {
            // ignore
        }
        finally {
            // Example: three entries give a size of 3, so the recycler is shown and the empty view
            // hidden. Zero entries reverse this. The adapter is updated in both branches, so old
            // rows are always replaced.
            if (objectList.size() > 0) {
                screen.adapter.updateData(screen.items, objectList);
                screen.recyclerView.setVisibility(View.VISIBLE);
                screen.emptyView.setVisibility(View.GONE);
            } else {
                screen.adapter.updateData(screen.items, objectList);
                screen.emptyView.setVisibility(View.VISIBLE);
                screen.recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
