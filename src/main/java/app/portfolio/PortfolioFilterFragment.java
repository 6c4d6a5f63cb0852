package app.portfolio;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import adapters.PortfolioPagerAdapter;
import app.network.ApiRequest;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.UserSession;
import kotlin.Unit;
import lorvabex.activity.WebActivity;
import lorvabex.activity.AppApplication;

/**
 * The portfolio summary with tabs (mutual funds, transactions, fixed deposits) for the user picked
 * in the spinner (0 the signed-in user or client, then the family members in userList). The
 * period (SI, CF, PF or custom dates, PortfolioMenuListener2) and the valuation date
 * (openValuationFilter) are shared with the tabs through the static startDate and endDate. The
 * menu e-mails or opens the summary and valuation (PortfolioMenuItemListener), and opens the folios, family members,
 * summary by scheme, details by folio and report of the selected user.
 */
public class PortfolioFilterFragment extends BaseFragment3 implements View.OnClickListener {

    public static final String TAG = "PortfolioFilterFragment";

    public static String startDate = "";
    public static String endDate = "";
    public static ArrayList<Object> userList = new ArrayList<>();
    public static int selectedUserPosition = 0;
    /** The investor whose family userList holds. */
    private static String usersOf = "";

    public Context hostContext;
    /** Whether the fixed-deposit tab offers "add transaction". */
    public boolean showAddTransaction = true;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog filterDialog;
    public LinearLayout customDurationLayout;
    public ImageView closeButton;
    public TextView startDateText;
    public TextView endDateText;
    public RadioGroup durationGroup;
    public String selectedDuration = "SI";
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView totalView;
    private final boolean[] tabHasData = new boolean[3];
    private final int[] tabTitles = {R.string.pt_tab_funds, R.string.pt_tab_transactions, R.string.pt_tab_fd};

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        hostContext = ctx;
        String role = userSession.getUserType();
        showAddTransaction = role.equals("broker") || role.equals("client");
    }

    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_portfolio_filter, container, false);
    }

    /** Builds the tabs and the user spinner; the period widgets of BaseFragment3 are not used. */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // RadioCheckedListener case 1 hides customDateLayout; the period dialog keeps its own
        // custom-dates row (customDurationLayout) visible instead.
        customDateLayout = new LinearLayout(requireContext());
        totalView = view.findViewById(R.id.tvPortfolioTotal);
        tabLayout = view.findViewById(R.id.tlPortfolioFilter);
        viewPager = view.findViewById(R.id.vpPortfolioFilter);
        showTabs();
        view.findViewById(R.id.ivPortfolioFilterMenu).setOnClickListener(this::showMenu);
        // Another investor (a broker's next client) has another family: it is asked for anew.
        if (!SessionHelper.getInvestorUid(userSession).equals(usersOf)) {
            usersOf = SessionHelper.getInvestorUid(userSession);
            userList.clear();
            selectedUserPosition = 0;
        }
        setupUsers(view.findViewById(R.id.spPortfolioUser));
        loadTotals();
    }

    private void showTabs() {
        List<Fragment> tabs = new ArrayList<>();
        tabs.add(new PortfolioFragment());
        tabs.add(new BaseFragment2());
        tabs.add(new FdSummaryFragment());
        viewPager.setAdapter(new PortfolioPagerAdapter(getChildFragmentManager(), tabs));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            updateTabTitle(i);
        }
    }

    private void updateTabTitle(int tab) {
        TabLayout.Tab item = tabLayout.getTabAt(tab);
        if (item != null) {
            item.setText(getString(tabTitles[tab]) + (tabHasData[tab] ? "" : " (0)"));
        }
    }

    private void setupUsers(Spinner spinner) {
        List<String> names = new ArrayList<>();
        names.add(getString(R.string.pt_self));
        for (Object user : userList) {
            names.add(SessionHelper.formatName(((JSONObject) user).optString("name")));
        }
        spinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setSelection(Math.min(selectedUserPosition, names.size() - 1));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != selectedUserPosition) {
                    selectedUserPosition = position;
                    showTabs();
                    loadTotals();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (userList.isEmpty()) {
            loadUsers(spinner);
        }
    }

    /** The family members of the signed-in user (or client) fill userList. */
    private void loadUsers(Spinner spinner) {
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + ApiUrls.levelMembersUrl
                + "investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
        new ApiRequest(requireContext(), userSession).execute(url, loading -> Unit.INSTANCE, response -> {
            try {
                JSONObject json = new JSONObject(response);
                JSONObject result = json.optJSONObject("result");
                JSONArray data = result != null ? result.optJSONArray("data") : null;
                userList.clear();
                for (int i = 0; data != null && i < data.length(); i++) {
                    userList.add(data.optJSONObject(i));
                }
            } catch (Exception e) {
                // An unreadable reply leaves only the signed-in user.
            }
            // An empty reply leaves the spinner at "Self" alone: setupUsers would ask again, endlessly.
            if (isAdded() && !userList.isEmpty()) {
                setupUsers(spinner);
            }
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE, status -> Unit.INSTANCE);
    }

    /** The total value of the portfolio (CacheAwareRequest; SuccessListener shows it). */
    private void loadTotals() {
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + ApiUrls.summaryPath
                + "investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
                + "&startDate=" + startDate + "&endDate=" + endDate + "&groupBy=category"; // the reply's summary: the total
        CacheAwareRequest request = new CacheAwareRequest(this, url, new SuccessListener(this), new ErrorListener(this));
        request.setRetryPolicy(new ActivitySessionErrorHandler(this));
        request.setShouldCache(false);
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** Shows result.summary.currentValue of a summary reply. */
    public void onPortfolioLoaded(String response) {
        try {
            JSONObject result = new JSONObject(response).optJSONObject("result");
            JSONObject summary = result != null ? result.optJSONObject("summary") : null;
            if (summary != null && totalView != null) {
                NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                currency.setMaximumFractionDigits(0);
                totalView.setText(currency.format(summary.optDouble("currentValue", 0)));
            }
        } catch (Exception e) {
            // An unreadable reply leaves the total as it was.
        }
    }

    private void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        menu.getMenuInflater().inflate(R.menu.menu_portfolio_report, menu.getMenu());
        PortfolioMenuItemListener reports = new PortfolioMenuItemListener(this);
        PortfolioMenuListener2 filters = new PortfolioMenuListener2(this);
        for (int i = 0; i < SCREENS.length; i++) { // the selected user's other portfolio screens, by their client screen code
            menu.getMenu().add(1, SCREENS[i][0], Menu.NONE, SCREENS[i][1]);
        }
        menu.setOnMenuItemClickListener(item -> item.getGroupId() == 1 ? openScreen(item.getItemId())
                : item.getItemId() == R.id.itemPtSummaryD || item.getItemId() == R.id.itemPtValuationD
                ? filters.onMenuItemClick(item) : reports.onMenuItemClick(item));
        menu.show();
    }

    /** The menu's screens: ClientActivity's code and the title. */
    private static final int[][] SCREENS = {{122, R.string.pt_folios}, {123, R.string.pt_family},
            {124, R.string.pt_scheme_summary}, {125, R.string.pt_folio_details}, {126, R.string.pt_report}, {127, R.string.pt_holdings}};

    private boolean openScreen(int code) {
        if (requireActivity() instanceof lorvabex.client.activity.ClientActivity) {
            ((lorvabex.client.activity.ClientActivity) requireActivity()).displayView(code, new Bundle());
        }
        return true;
    }

    /** A tab reports data (tab 2: the fixed deposits). */
    public void onTabDataLoaded(int tab) {
        if (tab >= 0 && tab < tabHasData.length) {
            tabHasData[tab] = true;
            if (tabLayout != null) {
                updateTabTitle(tab);
            }
        }
    }

    /** A tab reports that it has nothing to show. */
    public void onTabDataEmpty(int tab) {
        if (tab >= 0 && tab < tabHasData.length) {
            tabHasData[tab] = false;
            if (tabLayout != null) {
                updateTabTitle(tab);
            }
        }
    }

    /** The valuation date: the tabs then show the portfolio as on that day. */
    public void openValuationFilter() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            startDate = "";
            endDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
            showTabs();
            loadTotals();
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.setTitle(R.string.pt_valuation_date);
        picker.getDatePicker().setMaxDate(today.getTimeInMillis());
        picker.show();
    }

    /** The period dialog: its dates, close and apply (the dialog is built by PortfolioMenuListener2). */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvSTartp || id == R.id.tvEndp) {
            boolean start = id == R.id.tvSTartp;
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
                String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
                ((TextView) view).setText(date);
                if (start) {
                    startDate = date;
                } else {
                    endDate = date;
                }
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.ivClose_performance) {
            if (filterDialog != null) {
                filterDialog.dismiss();
            }
        } else if (id == R.id.apply_btnP) {
            // RadioCheckedListener case 1 keeps the chosen period in periodType (and its dates in
            // BaseFragment3's own fields); custom dates come from the two date fields.
            selectedDuration = periodType;
            if (!selectedDuration.equals("CU")) {
                startDate = selectedDuration.equals("SI") ? "" : super.startDate;
                endDate = selectedDuration.equals("SI")
                        ? new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in")).format(Calendar.getInstance().getTime())
                        : super.endDate;
            }
            if (filterDialog != null) {
                filterDialog.dismiss();
            }
            showTabs();
            loadTotals();
        }
    }

    /** Opens a web report ("portfolioSummary" or "portfolioValuation") of the selected user. */
    public static void openReport(PortfolioFilterFragment fragment, String reportKey) {
        UserSession session = fragment.userSession;
        String url = "https://" + session.getHost() + session.getApiPath() + ApiUrls.PORTFOLIO_REPORT
                + "reportType=" + reportKey + "&investorUid=" + SessionHelper.getInvestorUid(session)
                + "&selectedUser=" + SessionHelper.getSelectedUser(session)
                + "&startDate=" + startDate + "&endDate=" + endDate;
        android.content.Intent intent = new android.content.Intent(fragment.requireActivity(), WebActivity.class);
        intent.putExtra("title", reportKey.equals("portfolioValuation") ? "Portfolio Valuation" : "Portfolio Summary");
        intent.putExtra("url", url);
        fragment.startActivity(intent);
    }
}
