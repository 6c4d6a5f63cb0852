package app.clientsearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.broker.ui.ClickDispatcher;
import app.callback2.ResponseDispatcher;
import app.callback2.RouterListener;
import app.dashboard.VelvoZoAdapter;
import app.databinding.FragmentDashboardBinding;
import app.drawer.DrawerItem;
import app.util.ApiUrls;
import app.util.AppUtils;
import dashboard.TopSchemeClickListener;
import kotlin.jvm.internal.Ref;
import lorvabex.activity.AppApplication;

/**
 * The dashboard with a drawer, for a broker or a client host. The drawer lists mail, website,
 * share, rate, FAQ, about, terms, privacy and security settings (DashboardItemClickListener) above
 * the notification switch (SwitchCheckedListener case 0). The dashboard reads the NAV date
 * (PrimaryHeadersRequest, RouterListener case 12: parseAsOnDate, fetchAsOnDate, loadDashboard) and
 * shows the top schemes (app.callbacks2.RequestCallback case 7 keeps them in topSchemes), and on a client's screen the
 * client's menu (DashboardMenuAdapter). Taps on the title count towards
 * the hidden debug dialog (broker ClickDispatcher case 7).
 */
public class DashboardFragment extends HomeHostFragment implements app.dashboard.DashboardMenuAdapter.MenuListener {

    public static final int DEFAULT_VALUE = 0;
    public static final int FLAGS = 0;
    public static final int REQUEST_CODE = 0;

    public Activity activity;
    /** The context used when the fragment has no activity any more. */
    public Context fallbackContext;
    public FragmentDashboardBinding binding;
    /** The broker's profile and settings (the session's settings JSON). */
    public JSONObject json = new JSONObject();
    public String supportEmail = "";
    public String websiteUrl = "";
    /** What the notification switch stores when it is turned on. */
    public boolean notificationFlag = true;
    public Dialog popupDialog;
    public List<DrawerItem> dashboardItems = new ArrayList<>();
    public JSONArray topSchemes = new JSONArray();
    /** Taps on the title towards the hidden debug dialog. */
    public int attempts = 0;
    private int dateRequests = 0;
    /** The NAV date's and top schemes' requests, whose replies fill the view: cancelled with it. */
    private final List<com.android.volley.Request<?>> pending = new ArrayList<>();
    public VelvoZoAdapter topSchemeAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = hostActivity;
        fallbackContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        binding = new FragmentDashboardBinding(null, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            String settings = userSession.getSettingsJson();
            json = TextUtils.isEmpty(settings) || settings.equalsIgnoreCase("null") ? new JSONObject() : new JSONObject(settings);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        supportEmail = json.optString("email");
        websiteUrl = json.optString("website");
        binding.tvDashboardTitle.setText(json.optString("compName", userSession.getCompanyName()));
        binding.tvDashboardTitle.setOnClickListener(new ClickDispatcher(7, this));
        binding.ivDrawerMenu.setOnClickListener(v -> binding.drawerLayout.openDrawer(android.view.Gravity.START));
        view.findViewById(R.id.ivDashboardShare).setOnClickListener(v -> shareDeepLink());

        dashboardItems = drawerItems();
        binding.rvDrawer.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDrawer.setAdapter(new DrawerAdapter(dashboardItems, new DashboardItemClickListener(this)));
        binding.swNotification.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
        RecyclerView menu = view.findViewById(R.id.rvDashboardMenu); // a client's menu (AppUtils.getMenuItems; MenuClickListener)
        try {
            menu.setAdapter(requireActivity() instanceof lorvabex.client.activity.ClientActivity
                    ? new app.dashboard.DashboardMenuAdapter(AppUtils.getMenuItems(), this) : null);
        } catch (JSONException e) {
            // no menu
        }
        menu.setLayoutManager(new LinearLayoutManager(getContext()));

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        topSchemeAdapter = new VelvoZoAdapter(requireActivity(), new SchemeSelection(this), metrics.widthPixels);
        binding.layoutPopularFunds.rvPopularFunds.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.layoutPopularFunds.rvPopularFunds.setAdapter(topSchemeAdapter);

        binding.includeLayout.animationView.animate().alpha(0f).setDuration(600L)
                .setListener(new AnimatorHideListener(this));
        fetchAsOnDate();
        showPopup();
    }

    /** The domain's popup of the settings (popupMessage, popupURL): its link opens through PopupClickListener case 0. */
    private void showPopup() {
        String link = json.optString("popupURL");
        if (TextUtils.isEmpty(link) || link.equalsIgnoreCase("null")) {
            return;
        }
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_broker_popup, null);
        popupDialog = new Dialog(requireActivity());
        popupDialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tvPopupMessage)).setText(json.optString("popupMessage"));
        view.findViewById(R.id.ivPopupImage).setVisibility(View.GONE);
        view.findViewById(R.id.cbPopupDontShow).setVisibility(View.GONE);
        view.findViewById(R.id.btnPopupOpen).setOnClickListener(new PopupClickListener(requireActivity(), json, this, 0));
        view.findViewById(R.id.ivPopupClose).setOnClickListener(v -> popupDialog.dismiss());
        popupDialog.show();
    }

    /** Shortens the user's referral sign-up link; ActivityResponseCallback case 3 opens its share screen. */
    public void shareDeepLink() {
        String url = ApiUrls.URL_SHORTENER + "https://" + userSession.getDomainName() + "/" + ApiUrls.REFERRAL_PATH + "referredByUid="
                + userSession.getUid() + "%26referredByLevelNo=" + userSession.getLevelNo() + "&signature=YOUR_SIGNATURE&format=json&action=shorturl";
        app.util.ProgressHelper.show(requireActivity());
        TertiaryHeadersRequest request = new TertiaryHeadersRequest(url, this, new app.callbacks2.ActivityResponseCallback(this, 3, url), new FetchCallback(this, 1));
        request.setShouldCache(false);
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** Drawer entries: position 0 closes the drawer; the rest are matched by their titles. */
    private List<DrawerItem> drawerItems() {
        List<DrawerItem> items = new ArrayList<>();
        items.add(new DrawerItem(json.optString("compName", userSession.getCompanyName()), null));
        items.add(new DrawerItem(getString(R.string.dashboard_mail), null, R.drawable.ic_sidebar_email));
        items.add(new DrawerItem(getString(R.string.dashboard_website), null, R.drawable.ic_sidebar_website));
        items.add(new DrawerItem(getString(R.string.dashboard_sec_share), null, R.drawable.ic_sidebar_share));
        items.add(new DrawerItem(getString(R.string.dashboard_rate_us), null, R.drawable.ic_sidebar_rate));
        items.add(new DrawerItem(getString(R.string.dashboard_faq), null, R.drawable.ic_sidebar_faq));
        items.add(new DrawerItem(getString(R.string.dashboard_about_us), null, R.drawable.ic_sidebar_about));
        items.add(new DrawerItem(getString(R.string.dashboard_toc), null, R.drawable.ic_sidebar_terms));
        items.add(new DrawerItem(getString(R.string.dashboard_privacy), null, R.drawable.ic_sidebar_privacy_policy));
        items.add(new DrawerItem(getString(R.string.dashboard_sec_settings), null, R.drawable.ic_sidebar_settings));
        return items;
    }

    /** Asks for the NAV date; the reply goes to RouterListener case 12. Asked at most twice a view. */
    public void fetchAsOnDate() {
        if (!isViewReady() || dateRequests >= 2) {
            return;
        }
        dateRequests++;
        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
        url.element = baseUrl() + ApiUrls.NAV_UPDATE_DATE;
        PrimaryHeadersRequest request = new PrimaryHeadersRequest(url, this, new RouterListener(12, this),
                new ResponseDispatcher(13, this));
        request.setRetryPolicy(new SessionErrorListener(this));
        request.setShouldCache(false);
        pending.add(AppApplication.requestQueue(requireActivity()).add(request));
    }

    /** Reads the reply kept in AppApplication.asOnDateResponse into ApiUrls.asOnDate. */
    public void parseAsOnDate() {
        try {
            JSONObject reply = new JSONObject(AppApplication.asOnDateResponse);
            JSONObject result = reply.optJSONObject("result");
            String date = result != null ? result.optString("navUpdatedUpTo") : "";
            if (reply.optInt("status") == 0 && !TextUtils.isEmpty(date) && !date.equalsIgnoreCase("null")) {
                ApiUrls.asOnDate = "(as on " + AppUtils.formatIsoToDayMonthYear(date) + ")";
            }
        } catch (JSONException e) {
            // An unreadable reply leaves the date unknown.
        }
    }

    /** Loads the top schemes of the broker (app.response.ListenerHandler case 39: RequestCallback case 7) and shows them. */
    public void loadDashboard() {
        if (!isViewReady()) {
            return;
        }
        String url = baseUrl() + ApiUrls.GET_TOP_SCHEME_BROKER_OBJ_DATA + "?brokerUid=" + userSession.getBrokerUid();
        SecondaryHeadersRequest request = new SecondaryHeadersRequest(url, this, new app.response.ListenerHandler<>(this, 39, url),
                new app.callbacks2.CallbackDispatcher(10, this));
        request.setShouldCache(false);
        pending.add(AppApplication.requestQueue(requireActivity()).add(request));
    }

    /** Puts topSchemes into the strip. */
    public void showTopSchemes() {
        if (!isViewReady()) {
            return;
        }
        List<JSONObject> schemes = new ArrayList<>();
        for (int i = 0; i < topSchemes.length(); i++) {
            JSONObject scheme = topSchemes.optJSONObject(i);
            if (scheme != null) {
                schemes.add(scheme);
            }
        }
        topSchemeAdapter.mData = schemes;
        topSchemeAdapter.mSelectedData = "1Year"; // the returns shown, as on the broker's home
        topSchemeAdapter.notifyDataSetChanged();
    }

    /** Opens a screen from the drawer (the login or domain screen when signed out). */
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /** Opens the share screen of a shortened link. */
    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /** Keeps one API call in the local log of the debug screen. */
    public void logApiEvent(String url, String method, String response, String dateTime, String apiName) {
        if (brokerActivity != null) {
            brokerActivity.saveApiLog(url, method, response, dateTime, apiName);
        } else if (clientActivity != null) {
            clientActivity.saveApiLog(url, method, response, dateTime, apiName);
        }
    }

    public void saveApiLog(String url, String method, String response, String dateTime, String apiName) {
        logApiEvent(url, method, response, dateTime, apiName);
    }

    /** True while the fragment is attached and its views exist. */
    public boolean isViewReady() {
        return isAdded() && binding != null && getView() != null;
    }

    public Context requireAppContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        binding.includeLayout.animationView.animate().setListener(null).cancel(); // a fade not yet ended no longer reaches the binding
        for (com.android.volley.Request<?> request : pending) {
            request.cancel(); // nor a reply not yet come
        }
        dateRequests = 0;
        binding = null;
    }

    /** A top scheme was tapped: the top-scheme screen opens on it. */
    static final class SchemeSelection implements TopSchemeClickListener {
        private final DashboardFragment fragment;

        SchemeSelection(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSchemeClick(JSONObject scheme) {
            fragment.openTopScheme(scheme);
        }
    }

    /** The drawer's rows: icon and title; a tap goes to the click listener with its position. */
    static final class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.Holder> {
        private final List<DrawerItem> items;
        private final DashboardItemClickListener listener;

        DrawerAdapter(List<DrawerItem> items, DashboardItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView title;

            Holder(TextView title) {
                super(title);
                this.title = title;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setCompoundDrawablePadding(padding);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DrawerItem item = items.get(position);
            holder.title.setText(item.title);
            holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
            holder.title.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
