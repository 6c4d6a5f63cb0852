/*
 * Lists transactions in a RecyclerView. Once the view exists, loadTransactions builds a query URL
 * from the session and an optional folio argument, then queues a HeaderedTransactionRequest whose
 * listeners get this fragment. TransactionAdapter.updateData copies a reply's rows into the
 * fragment's items and makes that same list the adapter's rows, so from then on items and the
 * shown rows are one list.
 */
package app.portfolio;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * The transactions of the selected user, or of one folio when the arguments carry its "folioNo"
 * (HeaderedTransactionRequest, TransactionListResponseListener): scheme, type, amount and date per
 * row, or the empty view.
 */
public class BaseFragment2 extends Fragment {

    public UserSession userSession;
    public Context context;
    /**
     * Owned by the fragment; after the first updateData the adapter's rows is this very list.
     */
    public final List<JSONObject> items = new ArrayList<>();
    public final TransactionAdapter adapter = new TransactionAdapter();
    public RecyclerView recyclerView;
    public View emptyView;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        userSession = UserSession.getInstance(ctx);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_json_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rvJsonList);
        emptyView = view.findViewById(R.id.tvJsonListEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, so returning to the screen reloads the list.
        loadTransactions();
    }

    /** The transactions; the reply fills the list or shows the empty view. */
    public void loadTransactions() {
        // When the re-auth check returns true, nothing is sent this time.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
            return;
        }
        // A missing or empty folioNo leaves the folio filter out, so the server gets the selected
        // user's full list; folioNo "F1" appends "&folioNo=F1".
        String folioNo = getArguments() != null ? getArguments().getString("folioNo", "") : "";
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + ApiUrls.TRANSACTION_DETAILS
                + "?investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
                + (TextUtils.isEmpty(folioNo) ? "" : "&folioNo=" + folioNo);
        HeaderedTransactionRequest request = new HeaderedTransactionRequest(this, url,
                new TransactionListResponseListener(this), new DataErrorListener(this));
        request.setRetryPolicy(new SessionErrorHandler(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** The rows: scheme (or name), then type, amount and date. */
    public static final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.Row> {
        /**
         * Starts empty so getItemCount is 0 before any reply.
         */
        private List<JSONObject> rows = new ArrayList<>();

        static final class Row extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView detail;

            Row(View view) {
                super(view);
                title = view.findViewById(R.id.tvRowTitle);
                detail = view.findViewById(R.id.tvRowDetail);
            }
        }

        /** items becomes data, and the list shows it. */
        public void updateData(List<JSONObject> items, List<JSONObject> data) {
            items.clear();
            items.addAll(data);
            // From here rows aliases the caller's items, so later changes to that list reach the
            // adapter once it is notified.
            rows = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_json_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            JSONObject row = rows.get(position);
            // schemeName wins; name is used only when schemeName is absent.
            String title = row.optString("schemeName", row.optString("name"));
            holder.title.setText(title);
            StringBuilder detail = new StringBuilder();
            for (String key : new String[]{"transactionType", "amount", "units", "transactionDate"}) {
                String value = row.optString(key);
                // Skips blank values and the text "null"; e.g. type "SIP", amount "5000", no units
                // and transactionDate "null" give "SIP  5000".
                if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null")) {
                    // Two spaces go only between values, never before the first.
                    if (detail.length() > 0) {
                        detail.append("  ");
                    }
                    detail.append(value);
                }
            }
            // A row with none of the four keys gets an empty detail line.
            holder.detail.setText(detail);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
