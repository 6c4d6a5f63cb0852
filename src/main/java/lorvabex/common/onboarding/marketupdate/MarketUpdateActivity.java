/*
 * Shows market indices in a list. onCreate builds the list with an empty IndexAdapter and fires
 * one GET for the master data without auth headers. The request shows a progress indicator: a
 * success reply goes to CallbackDispatcher, and errors are dismissed and reported here. Rows are
 * drawn from IndexAdapter.items, so the screen stays empty until that list is filled.
 */
package lorvabex.common.onboarding.marketupdate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import lorvabex.client.home.CallbackDispatcher;
import lorvabex.activity.AppApplication;

/**
 * Market update: the market indices (IndexData of the distributor's master data: indexName, value,
 * change, changePercent), loaded on start; the reply goes to CallbackDispatcher kind 17, which fills
 * the adapter.
 */
public class MarketUpdateActivity extends AppCompatActivity {

    public UserSession session;
    public IndexAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_update);
        session = UserSession.getInstance(this);
        ((TextView) findViewById(R.id.tv_market_title)).setText(R.string.txt_market_update);
        ImageView back = findViewById(R.id.iv_market_back);
        back.setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_market_indices);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IndexAdapter();
        list.setAdapter(adapter);
        loadIndices();
    }

    public void loadIndices() {
        // The session's domain name appears twice: once as the first part of the host, before the
        // domain suffix, and again as the domain query parameter.
        String url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.MASTER_DATA
                + "?domain=" + session.getDomainName();
        // Shown before the request is queued; the error listener below dismisses it, and any
        // dismissal on success lies with the success callback.
        ProgressHelper.show(this);
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, url, null,
                new CallbackDispatcher(17, this), error -> {
                    ProgressHelper.dismiss();
                    // The error goes to the shared handler with an empty string as its last
                    // argument.
                    AppUtils.handleVolleyError(error, session, getApplicationContext(), "");
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Only the headers without authorization are attached to this request.
                return AppUtils.getHeadersWithoutAuth(session);
            }
        };
        AppApplication.requestQueue(this).add(request);
    }

    /** One row per index: name, value, and the day's change coloured by its sign. */
    public class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<JSONObject> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_index, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed; each
            // bind looks up the row's views again.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            JSONObject index = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_index_name)).setText(index.optString("indexName"));
            ((TextView) holder.itemView.findViewById(R.id.tv_index_value)).setText(index.optString("value"));
            TextView change = holder.itemView.findViewById(R.id.tv_index_change);
            // optDouble gives 0 when change is missing or not numeric, so such rows are coloured
            // green.
            double changeValue = index.optDouble("change", 0);
            change.setText(index.optString("change") + " (" + index.optString("changePercent") + "%)");
            // Example: change "-12.5" and changePercent "-0.4" show "-12.5 (-0.4%)" in red, and a
            // change of 0 shows green.
            change.setTextColor(ContextCompat.getColor(MarketUpdateActivity.this, changeValue < 0 ? R.color.red : R.color.green));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
