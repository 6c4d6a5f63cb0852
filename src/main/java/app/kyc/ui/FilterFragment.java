/*
 * Shows the broker's KYC applications in a paged list loaded over Volley. onViewCreated sets the
 * default one-month date range, wires the list, swipe refresh, search box, filter sheet and
 * Generate KYC button, then loads page 1. Each filter entry point (fetchPage, loadData,
 * updateFilters) stores its part of the query in fields and calls load, which builds the URL from
 * all of them, so later calls keep the filters set earlier. onPage parses replies into entries,
 * replacing the rows on page 1, and sets lastPage so that scrolling stops asking for more.
 */
package app.kyc.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.callbacks2.CallbackDispatcher;
import app.clientsearch.ClickHandler;
import app.databinding.CommentsBinding;
import app.databinding.FragBrokerGenerateKycBinding;
import app.databinding.FragKycGenerateBinding;
import app.databinding.ItemKycDataBinding;
import app.databinding.KycFilterDataBinding;
import app.kyc.model.KycEntry;
import app.session.SessionHelper;
import app.snackbar.MultiActionClickListener;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.common.checkkyc.DoKycForm;
import lorvabex.activity.AppApplication;

/**
 * The broker's KYC applications (FragKycGenerate): searched by name or PAN (SearchTextWatcher),
 * filtered by status and date range in a bottom sheet, refreshed by a swipe (CallbackDispatcher),
 * one comment per application (SubmitClickListener 0 / KycEntryCoroutine), and "Generate KYC"
 * opens the KYC form for a new investor. session and repository are injected (ActivityInjector).
 */
public class FilterFragment extends BaseHiltFragment<FragKycGenerateBinding> {
    public static final int CLASS_MARKER = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * These are the filter sheet's status choices. updateFilters maps "All" to an empty status, so
     * no status value is sent.
     */
    private static final String[] STATUSES = {"All", "Pending", "In progress", "Completed", "Rejected"};

    /**
     * Injected, or taken from UserSession in onViewCreated when it is still null.
     */
    public UserSession session;
    /** The app's data repository (injected; this screen talks to the server through Volley). */
    public Object repository;
    public BrokerActivity brokerActivity;
    public Job searchJob;
    public final KycDispatchers dispatchers = new KycDispatchers();

    /**
     * The last page whose reply was parsed. onPage sets it, and the scroll listener asks for the
     * page after it.
     */
    public int currentPage = 1;
    /**
     * This is query state kept across loads. load reads every one of these fields, so each entry
     * point changes only its own part and leaves the rest as it was.
     */
    public String filterQuery = "";
    public String filterStatus = "";
    public String filterType = "date";
    public String filterValue = "";
    /** The status and the date kind chosen in the filter sheet, applied by ClickHandler 1. */
    public String secondFilter = "";
    public String thirdFilter = "";
    /** "dd MMM yyyy" */
    public String startDate = "";
    /**
     * Uses the same display format as startDate. apiDate turns both into yyyy-MM-dd for the URL.
     */
    public String endDate = "";
    /**
     * The comment dialog most recently opened by showCommentDialog.
     */
    public Dialog dialog;

    /**
     * Rows in load order: page 1 clears the list, and later pages append to it.
     */
    public final ArrayList<KycEntry> entries = new ArrayList<>();
    public final EntryAdapter adapter = new EntryAdapter();
    /**
     * True while a page request is out, so further scrolling cannot start a second load.
     */
    private boolean loading;
    /**
     * Set when a page comes back empty or reaches totalPages. The scroll listener then stops
     * loading until a later reply clears it.
     */
    private boolean lastPage;

    /** The list's binding, as its listeners read it (ShowLoadingCoroutine, app.callbacks2.CallbackDispatcher). */
    public FragKycGenerateBinding getBinding() {
        return binding;
    }

    public KycDispatchers getDispatchers() {
        return dispatchers;
    }

    @Override
    public ViewBinding createViewBinding() {
        return new FragBrokerGenerateKycBinding(null, getLayoutInflater().inflate(R.layout.frag_broker_generate_kyc, null, false));
    }

    private SimpleDateFormat displayFormat() {
        // Built fresh on each call. Month names follow the device locale, and apiDate parses shown
        // dates back with this same formatter.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    }

    /** One month back from today, as shown in the filter. */
    public String getDefaultStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day, so one month back from the 31st lands on the last day of
        // the shorter month.
        calendar.add(Calendar.MONTH, -1);
        return displayFormat().format(calendar.getTime());
    }

    @Override
    public void onViewCreated(View view) {
        // brokerActivity stays null when the host is any other activity.
        if (requireActivity() instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) requireActivity();
        }
        if (session == null) {
            session = UserSession.getInstance(requireContext());
        }
        // The range is reset to today and one month back on every view creation, so coming back to
        // the screen drops a range chosen earlier.
        endDate = displayFormat().format(new Date());
        startDate = getDefaultStartDate();
        FragKycGenerateBinding b = binding;
        b.rvKyc.setLayoutManager(new LinearLayoutManager(requireContext()));
        b.rvKyc.setAdapter(adapter);
        b.rvKyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when the user is scrolling down, the list can scroll no
                // further, no request is in flight and the last page has not been reached.
                if (dy > 0 && !loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    fetchPage(currentPage + 1, filterQuery, filterStatus);
                }
            }
        });
        // Swipe refresh goes through CallbackDispatcher case 0 with this fragment.
        b.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(0, this));
        b.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        // Clearing the box also fires SearchTextWatcher, just as typing does.
        b.ivcancel.setOnClickListener(v -> b.etSearch.setText(""));
        b.ivFilter.setOnClickListener(v -> showFilterSheet());
        b.btGenerateKyc.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), DoKycForm.class);
            intent.putExtra("fromBroker", true);
            intent.putExtra("isdokyc", true);
            startActivity(intent);
        });
        // The first load uses the empty query and status, with the default date range.
        fetchPage(1, filterQuery, filterStatus);
    }

    /** Page `page` of the list for the search text and status (page 1 replaces the rows). */
    public void fetchPage(int page, String query, String status) {
        // Nulls become empty strings, so URLEncoder.encode in load never receives null.
        filterQuery = query == null ? "" : query;
        filterStatus = status == null ? "" : status;
        load(page);
    }

    /** Page `page` after the filter sheet changed (type "date": the date range). */
    public void loadData(int page, String type, String value) {
        // A null type falls back to "date", the range filter.
        filterType = type == null ? "date" : type;
        filterValue = value == null ? "" : value;
        load(page);
    }

    /** Applies the filter sheet: the chosen status and date kind. */
    public void updateFilters(int page, String status, String dateKind) {
        // "All", in any case, or null clears the status, so load sends an empty status.
        filterStatus = status == null || "All".equalsIgnoreCase(status) ? "" : status;
        // A null or empty date kind keeps the previous filterType.
        if (dateKind != null && !dateKind.isEmpty()) {
            filterType = dateKind;
        }
        load(page);
    }

    /**
     * Turns a shown date into yyyy-MM-dd with English digits and names. An empty or unparsable
     * date gives an empty string, so fromDate or toDate is sent blank.
     */
    private String apiDate(String shown) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(displayFormat().parse(shown));
        } catch (Exception e) {
            return "";
        }
    }

    private void showLoading(boolean value) {
        // A reply that comes once the view is gone only takes the loader away.
        if (getView() == null) {
            if (!value) {
                ProgressHelper.hideLoader();
            }
            return;
        }
        // The loader change is posted to the main dispatcher in the view's lifecycle scope, so it
        // is dropped if the view is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ShowLoadingCoroutine(value, this, null));
    }

    private void load(int page) {
        // No request is made when the fragment is detached or when checkAndRefreshReAuth returns
        // true; loading stays as it was.
        if (!isAdded() || AppUtils.checkAndRefreshReAuth(requireActivity(), session)) {
            return;
        }
        loading = true;
        // Only page 1 shows the loader; later pages load quietly behind the list.
        if (page == 1) {
            showLoading(true);
        }
        String url;
        try {
            // Search and status come from user input and are URL-encoded, so "a b" becomes
            // search=a+b. filterType, the dates and the selected user go in as they are.
            url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.BROKER_KYC_PATH
                    + "?page=" + page
                    + "&search=" + URLEncoder.encode(filterQuery, "UTF-8")
                    + "&status=" + URLEncoder.encode(filterStatus, "UTF-8")
                    + "&filterType=" + filterType
                    + "&fromDate=" + apiDate(startDate) + "&toDate=" + apiDate(endDate)
                    + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        } catch (Exception e) {
            return;
        }
        // Method 0 is GET in Volley. The success path passes the page captured here to onPage. The
        // error path clears loading and the loader itself, because onPage does not run on error.
        StringRequest request = new StringRequest(0, AppUtils.appendRefreshKey(session, url), body -> onPage(page, body), error -> {
            loading = false;
            showLoading(false);
            if (isAdded()) {
                AppUtils.handleVolleyError(error, session, requireActivity(), "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireActivity(), session);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Runs on Volley's network thread for each reply, before delivery, letting
                // AppUtils process the auth cookies.
                AppUtils.processAuthCookies(session, response, requireActivity());
                return super.parseNetworkResponse(response);
            }
        };
        // Queued on the app's shared Volley request queue.
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    private void onPage(int page, String body) {
        // loading and the loader are cleared before the isAdded check, so a reply arriving after
        // detach still releases them.
        loading = false;
        showLoading(false);
        if (!isAdded()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            // The page counts as loaded, and page 1 replaces the rows, only once its reply is read.
            currentPage = page;
            if (page == 1) {
                entries.clear();
            }
            JSONObject result = json.optJSONObject("result");
            // Two reply shapes are read: rows under result.data, or an array held directly under
            // result.
            JSONArray data = result != null ? result.optJSONArray("data") : json.optJSONArray("result");
            int count = data == null ? 0 : data.length();
            for (int i = 0; i < count; i++) {
                entries.add(new KycEntry(data.getJSONObject(i)));
            }
            // Paging ends on an empty page, or when result has totalPages and this page has
            // reached it. For example, with totalPages 3, page 3 gives true and page 2 gives
            // false.
            lastPage = count == 0 || (result != null && result.has("totalPages") && page >= result.optInt("totalPages"));
            // A non-zero status keeps the parsed rows and shows the server's message as an error.
            if (json.optInt("status") != 0) {
                AppUtils.showErrorSnackbar(binding.rvKyc, json.optString("message"), requireContext());
            }
        } catch (Exception e) {
            // A body that is not JSON, or a row that is not an object, shows the generic error.
            // Rows added before the failure stay in the list.
            AppUtils.showErrorSnackbar(binding.rvKyc, getString(R.string.txt_something_wrong_try_again_later), requireContext());
        }
        // The whole list and the empty-state text are refreshed on every reply, including after an
        // error.
        adapter.notifyDataSetChanged();
        binding.tvNoData.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The status / date-range sheet. */
    public void showFilterSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(requireContext());
        KycFilterDataBinding form = new KycFilterDataBinding(null, getLayoutInflater().inflate(R.layout.kyc_filter_data, null, false));
        sheet.setContentView(form.getRoot());
        SimpleDateFormat format = displayFormat();
        // The sheet opens on the current range and status.
        form.tvStartDate.setText(startDate);
        form.tvEndDate.setText(endDate);
        ArrayAdapter<String> statuses = new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown2, STATUSES);
        statuses.setDropDownViewResource(R.layout.spinner_dropdown);
        form.spStatus.setAdapter(statuses);
        // Selects the entry matching filterStatus, ignoring case. An empty status matches nothing,
        // so the spinner keeps its default entry.
        for (int i = 0; i < STATUSES.length; i++) {
            if (STATUSES[i].equalsIgnoreCase(filterStatus)) {
                form.spStatus.setSelection(i);
            }
        }
        form.spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The choice is only stored here. Nothing reloads until Apply, where ClickHandler
                // 1 reads secondFilter and thirdFilter.
                secondFilter = STATUSES[position];
                thirdFilter = "date";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The start and end fields open date pickers, codes 1 and 0, that share this formatter and
        // this form.
        form.tvStartDate.setOnClickListener(new app.clientsearch.ActionClickListener(this, format, form, 1));
        form.tvEndDate.setOnClickListener(new ActionClickListener(this, format, form, 0));
        form.btnReset.setOnClickListener(new MultiActionClickListener(this, 2, form));
        form.btnApply.setOnClickListener(new ClickHandler(this, 1, sheet));
        form.ivClose.setOnClickListener(new BottomSheetDismissListener(sheet, 0));
        sheet.show();
    }

    /** The comment dialog of one application. */
    public void showCommentDialog(KycEntry entry, int position) {
        Dialog commentDialog = new Dialog(requireContext());
        CommentsBinding comments = new CommentsBinding(null, getLayoutInflater().inflate(R.layout.add_comments, null, false));
        commentDialog.setContentView(comments.getRoot());
        // Prefills the last comment. A null or "null" remark shows an empty box.
        comments.etComment.setText(entry.remarks == null || "null".equals(entry.remarks) ? "" : entry.remarks);
        // Save hands the dialog, entry, form and position to SubmitClickListener case 0.
        comments.btSave.setOnClickListener(new SubmitClickListener(this, commentDialog, entry, comments, position, 0));
        comments.btCancel.setOnClickListener(new DialogDismissListener(commentDialog, 0));
        // The newest dialog replaces any earlier reference held in the field.
        dialog = commentDialog;
        commentDialog.show();
        if (commentDialog.getWindow() != null) {
            // After show, the dialog's window is stretched to full width while its height follows
            // the content.
            commentDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** POSTs the comment of an application (KycEntryCoroutine); the row shows it once saved. */
    public void saveComment(KycEntry entry, String comment, int position) {
        // Returns early when detached, because the request below calls requireActivity.
        if (getActivity() == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("id", entry.id);
            body.put("pan", entry.pan);
            body.put("comment", comment);
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
        } catch (Exception ignored) {
        }
        // Method 1 is POST in Volley. The comment goes to the KYC path plus /comment as a JSON
        // body.
        String url = "https://" + session.getDomain() + session.getApiPath() + ApiUrls.BROKER_KYC_PATH + "/comment";
        JsonObjectRequest request = new JsonObjectRequest(1, url, body, response -> {
            if (!isAdded()) {
                return;
            }
            // Status 0 means the comment was saved. Only then do the entry's remarks change, so a
            // failed save leaves the old remark on screen.
            if (response.optInt("status") == 0) {
                entry.remarks = comment;
                // A position of -1 (NO_POSITION from getAdapterPosition) updates the entry but not
                // the row, which shows the new text on its next bind.
                if (position >= 0) {
                    adapter.notifyItemChanged(position);
                }
                // Falls back to "Comment saved" when the reply has no message.
                AppUtils.showSuccessSnackbar(binding.rvKyc, response.optString("message", "Comment saved"), requireContext());
            } else {
                AppUtils.showErrorSnackbar(binding.rvKyc, response.optString("message"), requireContext());
            }
        }, error -> {
            if (isAdded()) {
                AppUtils.handleVolleyError(error, session, requireActivity(), "");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(requireActivity(), session);
            }
        };
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** A Pending application opens the KYC form on it, which goes on to its video KYC. */
    public void openApplication(KycEntry entry) {
        Intent intent = new Intent(requireActivity(), DoKycForm.class);
        intent.putExtra("fromBroker", true);
        intent.putExtra("isdokyc", true);
        // The form receives this application's id, PAN, name and status, unlike the new-investor
        // form started from the Generate KYC button.
        intent.putExtra("appid", entry.id);
        intent.putExtra("pan", entry.pan);
        intent.putExtra("name", entry.name);
        intent.putExtra("appStatus", entry.status);
        startActivity(intent);
    }

    /** The rows: name, PAN, mobile, status, date, the last comment, and the comment button. */
    public final class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(new ItemKycDataBinding(null, getLayoutInflater().inflate(R.layout.item_kyc_data, parent, false)));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            KycEntry entry = entries.get(position);
            holder.row.tvName.setText(entry.name);
            holder.row.tvPan.setText(entry.pan);
            holder.row.tvMobile.setText(entry.mobile);
            holder.row.tvStatus.setText(entry.status);
            holder.row.tvDate.setText(entry.date);
            // A remark that is null, empty or "null" hides the remarks line.
            boolean hasRemarks = entry.remarks != null && !entry.remarks.isEmpty() && !"null".equals(entry.remarks);
            holder.row.tvRemarks.setText(hasRemarks ? entry.remarks : "");
            holder.row.tvRemarks.setVisibility(hasRemarks ? View.VISIBLE : View.GONE);
            // The position is read at tap time, so it follows any moves since the bind. It can be
            // -1, which saveComment handles.
            holder.row.btnComment.setOnClickListener(v -> showCommentDialog(entry, holder.getAdapterPosition()));
            // Only Pending rows open the form. Other rows get a null listener, so a recycled row
            // does not keep the listener from an earlier Pending row.
            holder.row.getRoot().setOnClickListener("Pending".equalsIgnoreCase(entry.status) ? v -> openApplication(entry) : null);
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        public final class Holder extends RecyclerView.ViewHolder {
            public final ItemKycDataBinding row;

            Holder(ItemKycDataBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }
}
