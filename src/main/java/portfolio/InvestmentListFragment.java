/*
 * Shared base of the portfolio list tabs. onCreateView fetches the session, builds a RecyclerView
 * in code and calls load straight away. Each load builds a fresh adapter from the subclass's
 * newAdapter, using the permissions in the reply, and fills it with the rows from data. The
 * adapter reports row taps back through the Listener methods. onEdit hands a tap to the subclass's
 * edit. onDelete posts the row's id and, on success, calls load again so the whole list is rebuilt
 * from the server. A subclass supplies only the adapter, the two paths, the id key and the edit
 * action.
 */
package portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.investments.InvestmentAdapter;
import app.investments.InvestmentPermissions;
import app.network.ApiRequest;
import app.session.SessionHelper;
import app.util.UserSession;
import kotlin.Unit;
import lorvabex.client.activity.ClientActivity;

/**
 * A tab of the portfolio pager listing the investor's fixed deposits or shares and bonds: GET
 * listPath gives result.data[] and the user's result.permissions; the row menu (app.investments)
 * edits a row in its form or deletes it (POST deletePath with idKey), and the list reloads.
 */
public abstract class InvestmentListFragment extends Fragment implements InvestmentAdapter.Listener {
    public InvestmentAdapter<?> adapter;
    public RecyclerView list;
    /**
     * Set in onCreateView; url, load and onDelete all read it, so none of them may run before the
     * view is created.
     */
    UserSession session;

    abstract InvestmentAdapter<?> newAdapter(InvestmentPermissions permissions);

    abstract String listPath();

    abstract String deletePath();

    abstract String idKey();

    /** Opens the row's form (ClientActivity.displayView code and its arguments). */
    abstract void edit(ClientActivity host, int position, JSONObject item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        session = UserSession.getInstance(requireContext());
        list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        load();
        return list;
    }

    String url(String path) {
        return "https://" + session.getHost() + session.getApiPath() + path;
    }

    public void load() {
        new ApiRequest(requireContext(), session).get(url(listPath()) + "investorUid=" + SessionHelper.getInvestorUid(session)
                + "&selectedUser=" + SessionHelper.getSelectedUser(session), loading -> Unit.INSTANCE, reply -> {
            // result stays null when the reply is not JSON. The rows and the permissions are then
            // both built from nothing, which gives an empty list.
            JSONObject result = null;
            try {
                result = new JSONObject(reply).optJSONObject("result");
            } catch (Exception ignored) {
                // not JSON: nothing to list
            }
            JSONArray data = result == null ? null : result.optJSONArray("data");
            List<JSONObject> rows = new ArrayList<>();
            // A missing data array leaves rows empty instead of failing; an entry that is not an
            // object is added as null.
            for (int i = 0; data != null && i < data.length(); i++) {
                rows.add(data.optJSONObject(i));
            }
            // The reply can arrive after the fragment has left its activity. newAdapter calls
            // requireContext, which throws at that point, so the list is only rebuilt while the
            // fragment is attached.
            if (isAdded()) {
                // A new adapter on every load, so the permissions from the latest reply apply to
                // all rows.
                adapter = newAdapter(new InvestmentPermissions(result == null ? null : result.optJSONObject("permissions")));
                adapter.updateList(rows);
                list.setAdapter(adapter);
            }
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE, code -> Unit.INSTANCE);
    }

    @Override
    public void onEdit(int position, JSONObject item) {
        // Editing needs ClientActivity.displayView; under any other host the tap does nothing.
        if (getActivity() instanceof ClientActivity) {
            edit((ClientActivity) getActivity(), position, item);
        }
    }

    @Override
    public void onDelete(int position, JSONObject item) {
        JSONObject body = new JSONObject();
        try {
            // The id is sent under the same key it is read from. For example, with idKey
            // "fixedAssetTxnid" the body is {"fixedAssetTxnid": the row's value, "selectedUser":
            // the session's user}.
            body.put(idKey(), item.optString(idKey())).put("selectedUser", SessionHelper.getSelectedUser(session));
        } catch (Exception ignored) {
            // keys are plain strings
        }
        new ApiRequest(requireContext(), session).post(url(deletePath()), body, loading -> Unit.INSTANCE, reply -> {
            // Status 0 means the delete succeeded. The list is then fetched again instead of the
            // row being removed locally.
            if (reply.optInt("status") == 0) {
                if (isAdded()) {
                    load();
                }
            } else if (isAdded()) {
                // Any other status shows the server's message as a short toast.
                Toast.makeText(requireContext(), reply.optString("message"), Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE, code -> Unit.INSTANCE);
    }
}
