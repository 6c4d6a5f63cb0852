/*
 * A bottom sheet searches clients by name as the user types and hands the tapped row's client to a
 * listener before closing. Each edit of three or more characters calls search, which builds a
 * client-search URL from the session and issues a GET. The reply fills the clients list and passes
 * it, with purpose, to the row adapter. lastQuery is shared between search and its reply callback,
 * so only the reply to the most recent query is shown.
 */
package app.cassheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.databinding.BottomSheetForCasUploadBinding;
import app.network.ApiRequest;
import app.util.ApiUrls;
import app.util.UserSession;
import kotlin.Unit;
import lorvabex.broker.activity.BrokerActivity;

/**
 * The sheet where a broker picks the client whose CAS is asked for ("cas"): clients found by name
 * (from three letters), each with its PAN; the choice goes to the listener.
 */
public class PeltaRenSheet extends BottomSheetDialogFragment {

    /** Receives the client chosen. */
    public interface ClientSelectedListener {
        void onClientSelected(JSONObject client);
    }

    public final BrokerActivity brokerActivity;
    public final String purpose;
    public ClientSelectedListener listener;
    private BottomSheetForCasUploadBinding binding;
    private final ArrayList<JSONObject> clients = new ArrayList<>();
    private String lastQuery;

    /** Used by the framework when the sheet is recreated (the broker's CAS request is its one use). */
    public PeltaRenSheet() {
        // This leaves brokerActivity null, and that null is what the row adapter receives in
        // onCreateView.
        this(null, "cas");
    }

    public PeltaRenSheet(BrokerActivity brokerActivity, String purpose) {
        this.brokerActivity = brokerActivity;
        this.purpose = purpose;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetForCasUploadBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The row listener set below is the only path from a tapped row back to the caller's
        // listener.
        app.ui.FilterAdapter rows = new app.ui.FilterAdapter(brokerActivity); // "cas" rows: name / PAN
        rows.listener = client -> {
            if (listener != null) {
                listener.onClientSelected(client);
            }
            // The sheet closes even when no listener was set, so the tap still ends the sheet.
            dismiss();
        };
        binding.recyclerView.setAdapter(rows);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked before trimming, so "ab " (three characters) searches for
                // "ab", while two characters send no request and leave the earlier results on
                // screen.
                if (s.length() >= 3) {
                    search(s.toString().trim());
                }
            }
        });
        return binding.getRoot();
    }

    private void search(String name) {
        UserSession session = UserSession.getInstance(requireContext());
        // The query is recorded before the request, so the reply callback can tell whether a newer
        // search has started since.
        lastQuery = name;
        // The query is URI-encoded and appended straight after CLIENT_SEARCH; only the first page
        // of up to 30 clients is asked for.
        String url = "https://" + session.getHost() + session.getApiPath() + ApiUrls.CLIENT_SEARCH + "query=" + android.net.Uri.encode(name)
                + "&pageSize=30&currentPage=1&fields=name&returnFields=levelno,uid,name,pan";
        // The loading, error and code callbacks do nothing, so a failed request leaves the
        // previous results on screen; each callback returns Unit.INSTANCE to fit the Kotlin
        // function types.
        new ApiRequest(requireContext(), session).get(url, loading -> Unit.INSTANCE, reply -> {
            // If "rav" and then "ravi" are typed, two requests go out; a late reply for "rav"
            // finds lastQuery equal to "ravi" and is dropped.
            if (!name.equals(lastQuery)) {
                return Unit.INSTANCE;
            }
            // Clearing before parsing means a reply without result.data ends with an empty list
            // and the no-data view.
            clients.clear();
            try {
                JSONObject result = new JSONObject(reply).optJSONObject("result");
                JSONArray data = result == null ? null : result.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    clients.add(data.optJSONObject(i));
                }
            } catch (Exception ignored) {
                // A reply that is not JSON finds no client.
            }
            if (binding != null) {
                // The same clients list is passed to the adapter on every reply and refilled in
                // place.
                binding.tvNoData.setVisibility(clients.isEmpty() ? View.VISIBLE : View.GONE);
                ((app.ui.FilterAdapter) binding.recyclerView.getAdapter()).updateClients(purpose, clients);
            }
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE, code -> Unit.INSTANCE);
    }
}
