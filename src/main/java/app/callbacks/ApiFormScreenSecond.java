/*
 * Keeps the session, host and form state of an SWP form for one holding and wires its views.
 * onAttach runs before onCreateView and onViewCreated. onViewCreated parses the holding, wires the
 * end-mode group and the option toggle, and then requests the ARN list for the holding's exchange.
 * That reply goes to ResponseCallback kind 1. onArnList logs a reply and hands it to
 * ArnListAndDateCallback. showArnList and setupFields fill the ARN and frequency spinners from the
 * lists they are given.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.broker.ui.RadioCheckListener3;
import app.databinding.BalanceBinding;
import app.network.ResponseCallback;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import tasks.SaveEventTask;

/**
 * Base of the SWP forms of a holding (argument "oldObject"; BalanceBinding layout). It keeps the
 * session, host and form state the reply classes of this package read (ArnListAndDateCallback,
 * SwpDateSetCallback, portfolio CallbackDispatcher kind 3, RadioCheckListener3 kind 8), loads the
 * ARN list and offers the shared pieces: ARN spinner, end-mode toggle, option switch.
 */
public class ApiFormScreenSecond extends HiltBaseFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Stored as the screen name of every log entry that saveApiLog writes.
     */
    public static final String SCREEN_NAME = "SWP Screen";

    public UserSession userSession;
    public UserSession session;
    public Activity activity;
    public Context context;
    /**
     * Stays null when the host activity is not a ClientActivity.
     */
    public ClientActivity clientActivity;
    public BalanceBinding binding;

    /**
     * Replaced by the parsed "oldObject" argument. It stays an empty object when the argument is
     * absent or is not valid JSON, so optString reads then give their defaults.
     */
    public JSONObject holding = new JSONObject();
    public JSONObject result = new JSONObject();
    public JSONObject swpObject = new JSONObject();
    public ArrayList<JSONObject> arnList = new ArrayList<>();
    public ArrayList<JSONObject> schemeList = new ArrayList<>();
    public ArrayList<String> frequencies = new ArrayList<>();
    public String transactionType = "SWP";
    public String allowedMessage = "";
    public String selectedSchemeName = "";
    public String selectedDate = "";
    public String startDate = "";
    public String endDate = "";
    public String sipEndMode = "end_date";
    public String exchange = "nse";
    public boolean optionEnabled = true;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        activity = hostActivity != null ? hostActivity : requireActivity();
        userSession = UserSession.getInstance(ctx);
        session = userSession;
        if (requireActivity() instanceof ClientActivity) {
            clientActivity = (ClientActivity) requireActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BalanceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.getString("oldObject") != null) {
            try {
                holding = new JSONObject(args.getString("oldObject"));
            } catch (Exception ignored) {
                holding = new JSONObject();
            }
        }
        if (args != null && args.getString("transactionType") != null) {
            transactionType = args.getString("transactionType");
        }
        // Lower-cased so that "NSE" or "BSE" match the switch in arnPath; a missing key gives
        // "nse".
        exchange = holding.optString("exchange", "nse").toLowerCase();
        binding.tvSchemeName.setText(holding.optString("schemeName"));
        binding.rgEndMode.setOnCheckedChangeListener(new RadioCheckListener3(8, this));
        // A checked toggle sets optionEnabled to false, which hides weeklyLayout and shows
        // specificLayout; unchecking does the reverse.
        binding.dateToggle.setOnCheckedChangeListener((button, checked) -> setOptionEnabled(!checked));
        loadArnList();
    }

    public boolean isActiveScreen() {
        return isAdded() && getActivity() != null;
    }

    public String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getContextPath();
    }

    /**
     * Has no leading "&", because each arnPath result ends with "&" and the two join directly.
     */
    public String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
    }

    /**
     * Maps exchange to an ARN endpoint plus its exchange code: "bse" gives 2 and "mfu" gives 3.
     * "nse" or any other value gives 1 on GET_ARN_LIST_NSE, which carries its own "?".
     */
    public String arnPath() {
        switch (exchange) {
            case "bse":
                return ApiUrls.ARN_LIST_PATH + "exchange=2&";
            case "mfu":
                return ApiUrls.ARN_LIST_URL + "exchange=3&";
            default:
                return ApiUrls.GET_ARN_LIST_NSE + "?exchange=1&";
        }
    }

    /** ARN list of the holding's exchange (ArnListAndDateCallback shows it when there is a choice). */
    public void loadArnList() {
        // Example for a BSE holding: baseUrl + ARN_LIST_PATH + "exchange=2&" +
        // "investorUid=…&selectedUser=…", and then the session's refresh key is appended.
        String url = AppUtils.appendRefreshKey(userSession, baseUrl() + arnPath() + userQuery());
        Ref.ObjectRef<String> ref = new Ref.ObjectRef<>();
        ref.element = url;
        // Success goes to ResponseCallback kind 1, which gets the same URL for logging; errors go
        // to RequestErrorListener kind 0.
        VersionedRequest request = new VersionedRequest(ref, this, new ResponseCallback(this, 1, url),
                new RequestErrorListener(this, 0));
        request.setRetryPolicy(new SessionExpiredErrorHandler8(this));
        AppApplication.requestQueue(activity).add(request);
    }

    public void onArnList(String url, String response) {
        // Logged under ARN_LIST_PATH for every exchange, before the reply is parsed.
        saveApiLog(url, "GET REQ CONTAINS URL IN REQ", response,
                dates.DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.ARN_LIST_PATH);
        new ArnListAndDateCallback(this).onResponse(response);
    }

    public void showArnList(ArrayList<String> arns) {
        // Copied so that inserting the placeholder leaves the caller's list unchanged. With
        // ["A1","A2"] the spinner shows ["Select ARN","A1","A2"], so ARN i sits at position i+1.
        ArrayList<String> items = new ArrayList<>(arns);
        items.add(0, "Select ARN");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.arnSpinner.setAdapter(adapter);
    }

    /** SWP rules are known (portfolio CallbackDispatcher kind 3): show the frequencies. */
    public void setupFields() {
        // Unlike the ARN spinner there is no placeholder, so spinner position n is frequencies
        // index n.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, new ArrayList<>(frequencies));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        binding.frequencySpinner.setAdapter(adapter);
    }

    /** "Until cancelled" toggle: the specific end date pickers are used only when it is off. */
    public void setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
        binding.weeklyLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        binding.specificLayout.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Disabling also clears endDate and its text, so a date set earlier does not come back when
     * the field is enabled again.
     */
    public void toggleEndDate(boolean enabled) {
        binding.tvEndDate.setEnabled(enabled);
        binding.tvEndDate.setAlpha(enabled ? 1f : 0.4f);
        if (!enabled) {
            endDate = "";
            binding.tvEndDate.setText("");
        }
    }

    public void saveApiLog(String url, String request, String response, String time, String endPoint) {
        // Falls back to getContext; when neither context exists, the entry is dropped.
        Context ctx = context != null ? context : getContext();
        if (ctx == null) {
            return;
        }
        AnalyticsEvent event = new AnalyticsEvent(url, request, response, SCREEN_NAME, time, endPoint);
        // The save runs on AppExecutors' executor instead of the calling thread.
        AppExecutors.getInstance().executor.execute(new SaveEventTask(ctx, event));
    }
}
