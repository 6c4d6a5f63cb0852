/*
 * A bottom sheet for picking a scheme or a transaction type during CAS mapping. It holds the
 * broker activity, the mode strings and the accumulated search results. loadSchemes fetches one
 * page of 20 matching schemes and appends it to results, clearing first on page 1, then pushes the
 * whole list to adapter if one is set. The two SchemeSelectListener callbacks forward the pick to
 * listener and close the sheet. binding exists only after onCreateView.
 */
package lorvabex.common.peltaren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapters.AllProfilesPresenter;
import app.databinding.CasUploadMappingBinding;
import app.util.ApiUrls;
import app.util.UserSession;
import com.iw.ninestar.R;
import ib.SchemeSelectListener;
import kotlin.Unit;
import lorvabex.broker.activity.BrokerActivity;

/**
 * The CAS mapping search sheet as the setUi extension (CasMappingSetupCoroutineKt) sets it up:
 * schemes found by name, page by page, or the fixed list of transaction types.
 */
public class CasUploadMappingSearch extends BottomSheetDialogFragment implements SchemeSelectListener {
    public BrokerActivity brokerActivity;
    public AllProfilesPresenter adapter;
    public CasUploadMappingBinding binding;
    /** "scheme" or "txn". */
    public String schemeName;
    public String schemeCode;
    public String schemeFilter;
    public String searchTerm;
    public int pageNumber = 1;
    public SchemeSelectListener listener;
    private final ArrayList<JSONObject> results = new ArrayList<>();

    public CasUploadMappingSearch(BrokerActivity brokerActivity, String schemeName, String schemeCode) {
        this.brokerActivity = brokerActivity;
        this.schemeName = schemeName;
        // schemeFilter starts equal to schemeName; nothing in this class changes it later.
        this.schemeFilter = schemeName;
        this.schemeCode = schemeCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CasUploadMappingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /** Asks the server for the schemes whose name holds query (page page of 20). */
    public void loadSchemes(String query, int page) {
        UserSession session = UserSession.getInstance(brokerActivity);
        // Page 1 starts a new search, so earlier matches are dropped; later pages add to the same
        // list, so pages 1 and 2 of a query give up to 40 entries.
        if (page == 1) {
            results.clear();
        }
        // The query is URL-encoded, so a name with spaces or ampersands cannot break the query
        // string; the filter JSON is appended as written.
        String url = "https://" + session.getHost() + session.getApiPath() + ApiUrls.SCHEME_SEARCH + "query=" + android.net.Uri.encode(query)
                + "&orderBy=name&fields=schemename,originalschemename&filters=[{\"showAll\":true,\"mutualFund\":true}]&pageSize=20&currentPage=" + page;
        new xc.ApiRequest(brokerActivity, session).execute(url, loading -> Unit.INSTANCE, reply -> {
            JSONArray data = reply.optJSONArray("data");
            // The reply may carry data at the top level or inside result; with neither, nothing is
            // added, but the adapter still gets the list.
            if (data == null && reply.optJSONObject("result") != null) {
                data = reply.optJSONObject("result").optJSONArray("data");
            }
            for (int i = 0; data != null && i < data.length(); i++) {
                results.add(data.optJSONObject(i));
            }
            if (adapter != null) {
                // The whole accumulated list is passed each time, not only the new page.
                adapter.onDataLoaded(results);
            }
            return Unit.INSTANCE;
        }, error -> showLoadError(), code -> showLoadError());
    }

    private Unit showLoadError() {
        if (adapter != null) {
            // Passes results unchanged, so the adapter hears back even when the load failed.
            adapter.onDataLoaded(results);
        }
        // The toast appears only while the sheet is still attached; a failure arriving after
        // dismissal shows nothing.
        if (isAdded()) {
            Toast.makeText(brokerActivity, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onSchemeSelected(int position, JSONObject scheme) {
        if (listener != null) {
            listener.onSchemeSelected(position, scheme);
        }
        // The sheet closes after a pick even when no listener is set.
        dismiss();
    }

    @Override
    public void onTypeSelected(int position, JSONObject type) {
        if (listener != null) {
            listener.onTypeSelected(position, type);
        }
        dismiss();
    }
}
