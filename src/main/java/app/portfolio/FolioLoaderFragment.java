package app.portfolio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * What the folio lists (FolioFragment, FolioListFragment) share: the folio list layout, and the
 * selected user's folios (PORTFOLIO_DETAILS) loaded into allFolios, after which refreshList shows
 * them as the radio buttons say.
 */
public abstract class FolioLoaderFragment extends Fragment {

    public UserSession userSession;
    public boolean firstFolioSelected = true;
    protected final List<JSONObject> allFolios = new ArrayList<>();
    protected View emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folio_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.tvFoliosEmpty);
    }

    protected void loadFolios() {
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
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** All folios, or only those with units left, as the radio buttons say. */
    public abstract void refreshList();

    /** Puts into target all folios, or only those with units left when the second button is checked. */
    protected void fillFolios(List<JSONObject> target) {
        target.clear();
        for (JSONObject folio : allFolios) {
            if (firstFolioSelected || folio.optDouble("currentValue", 0) > 0) {
                target.add(folio);
            }
        }
    }
}
