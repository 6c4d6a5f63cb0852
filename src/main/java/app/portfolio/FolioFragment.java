package app.portfolio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.broker.ui.RadioCheckListener3;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.client.activity.ClientActivity;

/**
 * The folios of the selected user: all of them (FolioHostAdapter, a folio opens screen 47) or
 * the active ones (AnimationHostAdapter, screen 32), as RadioCheckListener3 case 5 picks.
 */
public class FolioFragment extends Fragment {

    /** Opens a screen by number (the client screen's displayView). */
    public interface Navigator {
        void navigate(int code, Bundle args);
    }

    public UserSession userSession;
    public Navigator navigator;
    public boolean firstFolioSelected = true;
    public boolean isActiveFolio = false;
    public FolioHostAdapter listAdapter;
    public AnimationHostAdapter activeAdapter;
    private final List<JSONObject> allFolios = new ArrayList<>();
    private RecyclerView recyclerView;
    private View emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
        navigator = (code, args) -> {
            if (context instanceof ClientActivity) {
                ((ClientActivity) context).displayView(code, args);
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folio_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.tvFoliosEmpty);
        listAdapter = new FolioHostAdapter(this);
        activeAdapter = new AnimationHostAdapter(this);
        recyclerView = view.findViewById(R.id.rvFolios);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RadioGroup) view.findViewById(R.id.rgFolioFilter)).setOnCheckedChangeListener(new RadioCheckListener3(5, this));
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
        if (listAdapter == null) {
            return;
        }
        isActiveFolio = !firstFolioSelected;
        listAdapter.items.clear();
        for (JSONObject folio : allFolios) {
            if (firstFolioSelected || folio.optDouble("currentValue", 0) > 0) {
                listAdapter.items.add(folio);
            }
        }
        recyclerView.setAdapter(firstFolioSelected ? listAdapter : activeAdapter);
        emptyView.setVisibility(listAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A folio row: scheme, then folio number, applicant and value. */
    static void bindRow(RecyclerView.ViewHolder holder, JSONObject folio) {
        NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        currency.setMaximumFractionDigits(0);
        ((TextView) holder.itemView.findViewById(R.id.tvRowTitle)).setText(folio.optString("schemeName"));
        ((TextView) holder.itemView.findViewById(R.id.tvRowDetail)).setText("Folio " + folio.optString("folioNo") + "  "
                + folio.optString("applicantName") + "  " + currency.format(folio.optDouble("currentValue", 0)));
    }
}
