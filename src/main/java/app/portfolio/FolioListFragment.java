package app.portfolio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.broker.ui.RadioCheckListener3;
import app.dashboard.FolioAdapter;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.activity.ClientActivity;

/**
 * The folios of the selected user, all or only the active ones (RadioCheckListener3 case 6). A
 * folio opens its details: screen 31 for account type "1005", otherwise screen 32 with whether
 * the list shows active folios (OpenFolioClickListener).
 */
public class FolioListFragment extends Fragment {

    /** The tap target of the folio rows. */
    public static final class PositionCallbackHolder implements FolioAdapter.PositionCallback {
        public final FolioListFragment fragment;

        public PositionCallbackHolder(FolioListFragment fragment) {
            this.fragment = fragment;
        }

        /** Opens the folio at position. */
        public void onItemClick(int position) {
            JSONObject folio = fragment.folioAdapter.folios.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("data", folio.toString());
            bundle.putString("isAnimation", "true");
            bundle.putBoolean("isActiveFolio", fragment.activeFolio);
            bundle.putString("applicant_name", folio.optString("applicantName"));
            fragment.activity.showFragment(fragment.accountType.equals("1005") ? 31 : 32, bundle);
        }
    }

    public UserSession userSession;
    public ClientActivity activity;
    public String accountType = "100";
    public boolean activeFolio = false;
    public boolean firstFolioSelected = true;
    public FolioAdapter folioAdapter;
    private final List<JSONObject> allFolios = new ArrayList<>();
    private View emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
        if (context instanceof ClientActivity) {
            activity = (ClientActivity) context;
        }
        accountType = SessionHelper.getLevelNo(userSession).equals("100") ? "1005" : "100";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folio_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.tvFoliosEmpty);
        folioAdapter = new FolioAdapter(new ArrayList<>(), new PositionCallbackHolder(this));
        RecyclerView recyclerView = view.findViewById(R.id.rvFolios);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(folioAdapter);
        ((RadioGroup) view.findViewById(R.id.rgFolioFilter)).setOnCheckedChangeListener(new RadioCheckListener3(6, this));
        loadFolios();
    }

    private void loadFolios() {
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + ApiUrls.PORTFOLIO_DETAILS
                + "?investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            allFolios.clear();
            try {
                JSONObject result = new JSONObject(response).optJSONObject("result");
                JSONArray data = result != null ? result.optJSONArray("data") : null;
                for (int i = 0; data != null && i < data.length(); i++) {
                    allFolios.add(data.optJSONObject(i));
                }
            } catch (Exception e) {
                // An unreadable reply lists no folio.
            }
            refreshList();
        }, error -> {
            if (isAdded()) {
                AppUtils.handleVolleyError(error, userSession, requireContext(), "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireContext(), userSession);
            }
        };
        Volley.newRequestQueue(requireActivity()).add(request);
    }

    /** All folios, or only those with units left, as the radio buttons say. */
    public void refreshList() {
        if (folioAdapter == null) {
            return;
        }
        activeFolio = !firstFolioSelected;
        folioAdapter.folios.clear();
        for (JSONObject folio : allFolios) {
            if (firstFolioSelected || folio.optDouble("currentValue", 0) > 0) {
                folioAdapter.folios.add(folio);
            }
        }
        folioAdapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(folioAdapter.folios.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
