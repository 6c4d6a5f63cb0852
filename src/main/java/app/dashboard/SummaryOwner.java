package app.dashboard;

import android.app.Activity;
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

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.invite.ErrorDispatcher;
import app.network.ApiRequest;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * The members of the selected client's family, for the broker: a tap signs the broker in as that
 * member (LoginResponseHandler keeps the member's data, token and phone and opens ClientActivity).
 * Progress, errors and an expired session go to ProgressOrErrorCallback case 0, ErrorDispatcher
 * case 1 and ResultCallback case 0.
 */
public class SummaryOwner extends Fragment {

    public Context context;
    public AppApplication application;
    public UserSession session;
    /** The same session, under the name the requests read. */
    public UserSession user;
    public Activity hostActivity;
    public final List<JSONObject> members = new ArrayList<>();
    public RecyclerView recyclerView;
    public View emptyView;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        hostActivity = requireActivity();
        application = (AppApplication) ctx.getApplicationContext();
        session = UserSession.getInstance(ctx);
        user = session;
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
        recyclerView.setAdapter(new MemberAdapter());
        loadMembers();
    }

    /** The URL of the selected client's family members. */
    public String membersUrl() {
        return "https://" + session.getHost() + session.getApiPath() + ApiUrls.levelMembersUrl
                + "investorUid=" + SessionHelper.getInvestorUid(session)
                + "&selectedUser=" + SessionHelper.getSelectedUser(session);
    }

    /** Loads the members into the list. */
    public void loadMembers() {
        new ApiRequest(requireContext(), session).execute(membersUrl(), new ProgressOrErrorCallback(0, this),
                response -> {
                    showMembers(response);
                    return kotlin.Unit.INSTANCE;
                }, new ErrorDispatcher(1, this), new ResultCallback(0, this));
    }

    /** Lists the result.data[] of a members reply, or the empty view. */
    public void showMembers(String response) {
        members.clear();
        try {
            JSONObject json = new JSONObject(response);
            JSONObject result = json.optJSONObject("result");
            JSONArray data = result != null ? result.optJSONArray("data") : json.optJSONArray("result");
            for (int i = 0; json.optInt("status") == 0 && data != null && i < data.length(); i++) {
                members.add(data.optJSONObject(i));
            }
        } catch (Exception e) {
            // An unreadable reply lists nobody.
        }
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
            emptyView.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** Signs the broker in as the member; the member's own token and phone go with it. */
    public void loginAsMember(JSONObject member) {
        String url = "https://" + session.getHost() + session.getApiPath() + ApiUrls.BROKER_CLIENT_PATH
                + "?uid=" + member.optString("uid") + "&levelNo=" + member.optString("levelNo");
        new ApiRequest(requireContext(), session).execute(url, new ProgressOrErrorCallback(0, this),
                new LoginResponseHandler(this, member.optString("token"), member.optString("mobile"), member),
                new ErrorDispatcher(1, this), new ResultCallback(0, this));
    }

    /** The member rows: name and PAN; a tap signs in as the member. */
    final class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_json_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            JSONObject member = members.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvRowTitle)).setText(SessionHelper.formatName(member.optString("name")));
            String pan = member.optString("pan");
            ((TextView) holder.itemView.findViewById(R.id.tvRowDetail)).setText(TextUtils.isEmpty(pan) || pan.equals("null") ? "" : pan);
            holder.itemView.setOnClickListener(v -> loginAsMember(member));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }
}
