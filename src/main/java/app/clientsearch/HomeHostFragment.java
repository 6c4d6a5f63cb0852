package app.clientsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.velvozo.VelvoZoActivity;
import lorvabex.utils.BaseFragment;

/**
 * What the home screens shown by BrokerActivity or ClientActivity (BrokerHomeFragment,
 * DashboardFragment) share: the session, the host screen under its kind, the API base URL, and the
 * top-scheme screen a tapped fund opens.
 */
public abstract class HomeHostFragment extends BaseFragment {

    public UserSession userSession;
    /** The same session, under the name the error callbacks read. */
    public UserSession session;
    public Activity mActivity;
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    public AppApplication appApplication;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
        session = userSession;
        mActivity = hostActivity;
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
        appApplication = (AppApplication) context.getApplicationContext();
    }

    protected String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getHostingPath();
    }

    public Context requireHostContext() {
        return hostActivity != null ? hostActivity : requireContext();
    }

    /** A GET of url with the session's request headers, not cached; the reply goes to listener. */
    protected void sendGet(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireHostContext(), userSession);
            }
        };
        request.setShouldCache(false);
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** A fund was tapped: the top-scheme screen opens on its scheme group. */
    void openTopScheme(JSONObject fund) {
        Intent intent = new Intent(requireActivity(), VelvoZoActivity.class);
        intent.putExtra("toolBarTitle", getString(R.string.txt_top_scheme));
        intent.putExtra("query", fund.optString("schemeGroupName"));
        startActivity(intent);
    }
}
