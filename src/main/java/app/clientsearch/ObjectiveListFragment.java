package app.clientsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dashboard.ElssItemListener;
import app.dashboard.ElssRetirement;
import app.dashboard.ElssRetirementAdapter;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.common.velvozo.VelvoZoActivity;
import lorvabex.utils.BaseFragment;

/**
 * The investment objectives (ELSS, retirement, children, liquid, gold) as tiles: the list comes
 * from the broker's objective list (ObjectiveListCallback keeps the seven known ones, in order);
 * a tile opens the top schemes of that objective. The switch stores the alerts flag
 * (ToggleEnableListener case 0).
 */
public class ObjectiveListFragment extends BaseFragment implements ElssItemListener {

    public static final int DEFAULT_VALUE = 0;

    public UserSession userSession;
    /** The same session, under the name the debug counter reads. */
    public UserSession session;
    public Context hostContext;
    /** The host, for the debug dialogs. */
    public Context context;
    public View rootView;
    public List<ElssRetirement> objectives = new ArrayList<>();
    public ElssRetirementAdapter adapter;
    /** What the switch stores when it is turned on. */
    public boolean pendingFlag = true;
    /** Taps on the title towards the hidden debug dialog (DebugMonitor). */
    public int attempts = 0;
    /** The host home that opens the share screen of the referral link (ClickRouter case 5, RequestCallback case 6). */
    public lorvabex.broker.activity.BrokerActivity brokerActivity;
    public lorvabex.client.activity.ClientActivity clientActivity;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        userSession = UserSession.getInstance(ctx);
        session = userSession;
        hostContext = ctx;
        context = ctx;
        brokerActivity = ctx instanceof lorvabex.broker.activity.BrokerActivity ? (lorvabex.broker.activity.BrokerActivity) ctx : null;
        clientActivity = ctx instanceof lorvabex.client.activity.ClientActivity ? (lorvabex.client.activity.ClientActivity) ctx : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_objective_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ElssRetirementAdapter(requireActivity(), this);
        RecyclerView recyclerView = view.findViewById(R.id.rvObjectives);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        ((SwitchCompat) view.findViewById(R.id.swObjectiveAlerts)).setOnCheckedChangeListener(new ToggleEnableListener(0, this));
        view.findViewById(R.id.tvObjectivesRefer).setOnClickListener(new lorvabex.listeners.ClickRouter(5, this));
        loadObjectives();
    }

    /** The broker's objectives; ObjectiveListCallback reads the reply. */
    public void loadObjectives() {
        objectives.clear();
        ProgressHelper.show(requireActivity());
        String url = "https://" + userSession.getHost() + userSession.getHostingPath() + ApiUrls.BROKER_OBJECTIVE_LIST;
        ObjectiveListCallback callback = new ObjectiveListCallback(this);
        StringRequest request = new StringRequest(Request.Method.GET, url, callback, callback) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireAppContext(), userSession);
            }
        };
        request.setRetryPolicy(new SessionExpiryHandler(this));
        request.setShouldCache(false);
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** A tile was tapped: the top schemes of its objective. */
    @Override
    public void onItemClick(ElssRetirement item) {
        Intent intent = new Intent(requireActivity(), VelvoZoActivity.class);
        intent.putExtra("toolBarTitle", item.title);
        intent.putExtra("objective", item.objective);
        intent.putExtra("objId", item.objectiveId);
        startActivity(intent);
    }

    /** Keeps one API call in the host's debug log. */
    public void saveApiLog(String url, String method, String response, String dateTime, String apiName) {
        if (brokerActivity != null) {
            brokerActivity.saveApiLog(url, method, response, dateTime, apiName);
        } else if (clientActivity != null) {
            clientActivity.saveApiLog(url, method, response, dateTime, apiName);
        }
    }

    /** True while the fragment is attached and its views exist. */
    public boolean isViewReady() {
        return isAdded() && rootView != null && getView() != null;
    }

    /** The host activity (the one the fragment is attached to, when the base has not kept it). */
    public android.app.Activity getHostActivity() {
        return hostActivity != null ? hostActivity : requireActivity();
    }

    public Context requireHostContext() {
        return hostActivity != null ? hostActivity : requireContext();
    }

    public Context requireAppContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }
}
