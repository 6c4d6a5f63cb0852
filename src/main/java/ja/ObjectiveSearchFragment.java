/*
 * Runs the broker's AUM report screen: a report list and summary, plus a filter dialog with ARN
 * and category spinners and a user name search. onAttach stores the context, host activity and
 * session under several alias fields and seeds levelList. onCreateView builds the report views,
 * the filter dialog and their listeners, and onViewCreated then starts the ARN and category loads
 * and fires a first apply with the empty filter. Spinners only record positions, Apply moves a
 * chosen search user into users before the dispatcher runs, and handleDetails lists the AUM reply
 * as one text line per row.
 */
package ja;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * The broker's AUM report and its filter: an ARN, a fund category (objective) and a user found
 * by name. Apply (app.broker.ui.ClickDispatcher case 14) asks the server for the AUM grouped by
 * scheme; Clear (lorvabex.listeners.ClickRouter case 14) empties the filter and applies it.
 */
public class ObjectiveSearchFragment extends Fragment {

    /**
     * userSession and session hold the same instance, both set in onAttach.
     */
    public UserSession userSession;
    public UserSession session;
    public Context context;
    public Context appContext;
    /**
     * fallbackContext is the attach context; getActivityContext returns it when activity is null.
     */
    public Context fallbackContext;
    /**
     * These four activity fields point to the same host and stay null when the host is not an
     * AppCompatActivity.
     */
    public AppCompatActivity activity;
    public AppCompatActivity activityHost;
    public Activity hostActivity;
    public androidx.fragment.app.FragmentActivity mActivity;

    /** The filter dialog and its views. */
    public AlertDialog dialog;
    /**
     * filterDialog is the same dialog as dialog; likewise searchInput is searchBox, and emptyText
     * and messageView are errorView.
     */
    public AlertDialog filterDialog;
    public ProgressDialog loadingDialog;
    public AutoCompleteTextView searchBox;
    public AutoCompleteTextView searchInput;
    public ListView listView;
    public TextView errorView;
    public TextView emptyText;
    public TextView messageView;
    public TextView selectedUserView;
    public EditText nameField;
    public EditText panField;
    public EditText mobileField;
    public EditText emailField;
    public Spinner arnSpinner;
    public Spinner objectiveSpinner;

    /** The report. */
    public TextView filterSummary;
    public ListView resultList;

    /**
     * onAttach seeds this with one entry whose levelNo is "100", and levelIndex starts at 0,
     * pointing at it.
     */
    public List<Object> levelList = new ArrayList<>();
    public int levelIndex;
    /**
     * objectiveList holds the category objects; takeChosenUser and showNames reset objectives to a
     * copy of it, because the name search writes its results into objectives.
     */
    public ArrayList<JSONObject> objectiveList = new ArrayList<>();
    public ArrayList objectives = new ArrayList();
    public ArrayList names = new ArrayList();
    /**
     * users and userIndex name the user that Apply asks for; they change only when takeChosenUser
     * takes a search choice.
     */
    public ArrayList users = new ArrayList();
    public ArrayList arnProfiles = new ArrayList();
    public ArrayList<JSONObject> detailList = new ArrayList<>();
    public int arnIndex;
    public int objectiveIndex;
    public int userIndex;
    public int dropdownIndex;
    public int spinnerIndex;
    public int spinnerPosition;
    /**
     * selectionMade and dropdownIndex mark a user picked from the name search dropdown.
     */
    public boolean selectionMade;
    public boolean queryUnchanged;
    public String selectedItemText = "";
    public String lastQuery = "";
    public String lastResponse = "";
    public String choiceFlag = "N";
    /**
     * arnId and objectiveName are empty for no filter, which makes handleDetails show the all-AUM
     * summary.
     */
    public String arnId = "";
    public String objectiveName = "";
    public String selectedKey = "";
    public String selectedValue = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        appContext = context.getApplicationContext();
        fallbackContext = context;
        // Only an AppCompatActivity host fills the activity fields.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
            activityHost = activity;
            hostActivity = activity;
            mActivity = activity;
        }
        userSession = UserSession.getInstance(context);
        session = userSession;
        try {
            levelList.add(new JSONObject().put("levelNo", "100"));
        } catch (Exception ignored) {
            // put with a String key does not fail.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_aum_report, container, false);
        filterSummary = root.findViewById(R.id.tvAumFilter);
        resultList = root.findViewById(R.id.lvAumResults);
        // The click shows the dialog built further down in this method, before any click can
        // arrive.
        root.findViewById(R.id.btnAumFilter).setOnClickListener(v -> dialog.show());
        // loadingDialog is created only here, so showProgress needs onCreateView to have run
        // first.
        loadingDialog = new ProgressDialog(requireContext());
        loadingDialog.setMessage(getString(R.string.txt_just_a_moment));

        // Inflated without a parent because the layout goes into the AlertDialog, not the
        // fragment's container.
        View filter = inflater.inflate(R.layout.dialog_aum_filter, null, false);
        dialog = new AlertDialog.Builder(requireContext()).setView(filter).create();
        filterDialog = dialog;
        arnSpinner = filter.findViewById(R.id.spAumArn);
        objectiveSpinner = filter.findViewById(R.id.spAumCategory);
        searchBox = filter.findViewById(R.id.acAumUser);
        searchInput = searchBox;
        listView = filter.findViewById(R.id.lvAumUsers);
        errorView = filter.findViewById(R.id.tvAumMessage);
        emptyText = errorView;
        messageView = errorView;
        selectedUserView = filter.findViewById(R.id.tvAumSelectedUser);
        nameField = filter.findViewById(R.id.etAumName);
        panField = filter.findViewById(R.id.etAumPan);
        mobileField = filter.findViewById(R.id.etAumMobile);
        emailField = filter.findViewById(R.id.etAumEmail);
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        // A spinner choice only stores its position. Index 0 is the added "All ARN" or "All
        // categories" label, so the entry at list position 2 sits at spinner index 3.
        arnSpinner.setOnItemSelectedListener(new SpinnerSelection(index -> arnIndex = index));
        objectiveSpinner.setOnItemSelectedListener(new SpinnerSelection(index -> objectiveIndex = index));
        Button apply = filter.findViewById(R.id.btnAumApply);
        apply.setOnClickListener(v -> {
            // Runs before the dispatcher so that Apply sees the chosen user and the restored
            // category list.
            takeChosenUser();
            new app.broker.ui.ClickDispatcher(14, this).onClick(v);
        });
        // Clear goes through its own router, also with kind 14.
        filter.findViewById(R.id.btnAumClear).setOnClickListener(new lorvabex.listeners.ClickRouter(14, this));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists load in the background; applyFilter runs at once with the empty filter
        // instead of waiting for them.
        loadArns();
        loadObjectives();
        applyFilter();
    }

    /**
     * A user of the name search chosen (DropdownItemListener: selectionMade, dropdownIndex) is the one Apply (ClickDispatcher
     * 14: users, userIndex, lastQuery) asks the AUM for. The name search keeps its results in objectives (CallbackRouter 18),
     * where Apply reads the categories, so they go back there.
     */
    private void takeChosenUser() {
        // The bounds check skips a stale choice: with 3 results and a dropdownIndex of 5, no user
        // is taken, but objectives is still restored below.
        if (selectionMade && dropdownIndex < objectives.size()) {
            users = new ArrayList(objectives);
            userIndex = dropdownIndex;
            lastQuery = searchInput.getText().toString();
        }
        // This runs whether or not a user was taken, so objectives always ends as a copy of
        // objectiveList.
        objectives = new ArrayList(objectiveList);
    }

    private String baseUrl() {
        // The session's domain and context path, behind https, form the base that each API path is
        // appended to.
        return "https://" + session.getDomain() + session.getContextPath();
    }

    private void loadArns() {
        // Only the success callback does any work; the loading, error and code callbacks ignore
        // their value and return Unit.
        new app.network.ApiRequest(requireContext(), session).get(baseUrl() + ApiUrls.CAS_ARN_LIST,
                loading -> kotlin.Unit.INSTANCE,
                reply -> {
                    try {
                        // A reply without a result object throws here, which leaves the spinner as
                        // it was.
                        JSONArray data = new JSONObject(reply).optJSONObject("result").optJSONArray("data");
                        arnProfiles = new ArrayList();
                        List<String> labels = new ArrayList<>();
                        labels.add("All ARN");
                        for (int i = 0; data != null && i < data.length(); i++) {
                            JSONObject arn = data.optJSONObject(i);
                            // An entry without arnid gets one copied from arnNo, so every kept
                            // entry has that key; an entry with arnNo "A1" gains arnid "A1".
                            if (!arn.has("arnid")) {
                                arn.put("arnid", arn.optString("arnNo"));
                            }
                            arnProfiles.add(arn);
                            // The label is arnNo, else arnid, and each label sits one place after
                            // its profile because of "All ARN".
                            labels.add(arn.optString("arnNo", arn.optString("arnid")));
                        }
                        // The reply may arrive after the fragment has left, so the adapter is set
                        // only while the fragment is attached.
                        if (isAdded()) {
                            arnSpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, labels));
                        }
                    } catch (Exception ignored) {
                        // No ARN list: the filter has "All ARN" only.
                    }
                    return kotlin.Unit.INSTANCE;
                },
                error -> kotlin.Unit.INSTANCE, code -> kotlin.Unit.INSTANCE);
    }

    /** The fund categories (objectives) of the filter. */
    private void loadObjectives() {
        String url = AppUtils.appendRefreshKey(session, baseUrl() + ApiUrls.BROKER_OBJECTIVE_LIST);
        // The request carries kind-0 listeners and a retry policy built on this fragment, then
        // joins the queue from AppApplication.
        ObjectiveListRequest request = new ObjectiveListRequest(this, url, new JsonResponseListener(this, 0), new ErrorResponseListener(this, 0));
        request.setRetryPolicy(new SessionRetryCountPolicy(this));
        AppApplication.requestQueue(requireContext()).add(request);
    }

    /** The categories came: they fill the category choice. */
    public void showNames(ArrayList<String> categoryNames) {
        // objectives is restored from objectiveList here too, before the labels are built.
        objectives = new ArrayList(objectiveList);
        List<String> labels = new ArrayList<>();
        labels.add("All categories");
        labels.addAll(categoryNames);
        if (isAdded()) {
            objectiveSpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, labels));
        }
    }

    /** Applies the filter: the same as the Apply button. */
    public void applyFilter() {
        if (isAdded()) {
            // A null view is passed because no button was tapped.
            new app.broker.ui.ClickDispatcher(14, this).onClick(null);
        }
    }

    /** The AUM reply: one row per entry of the result. */
    public void handleDetails(ArrayList<String> fields, JSONObject reply) {
        // result may be an array of rows or an object whose data array holds them; any other value
        // gives no rows.
        Object result = reply.opt("result");
        JSONArray rows = result instanceof JSONArray ? (JSONArray) result
                : result instanceof JSONObject ? ((JSONObject) result).optJSONArray("data") : null;
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) {
                continue;
            }
            StringBuilder line = new StringBuilder();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each row becomes one line of key: value pairs in key iteration order, joined by
                // two spaces with none after the last, so a and b give "a: 1  b: 2".
                line.append(key).append(": ").append(row.opt(key)).append(keys.hasNext() ? "  " : "");
            }
            // Lines are appended to the caller's list, so any lines it already holds stay above
            // them.
            fields.add(line.toString());
        }
        if (isAdded()) {
            resultList.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_dropdown, fields));
            // With no ARN and no category, the summary shows the all-AUM string; otherwise it
            // shows arnId and objectiveName joined by a space, giving "A1 " when only an ARN is
            // set.
            filterSummary.setText(objectiveName.isEmpty() && arnId.isEmpty() ? getString(R.string.aum_all) : arnId + " " + objectiveName);
        }
    }

    public void showProgress() {
        loadingDialog.show();
    }

    public void hideLoader() {
        hideLoadingDialog();
    }

    public void hideLoadingDialog() {
        // Dismisses only a created dialog that is showing, so it does nothing when called twice or
        // before onCreateView.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** True while the screen is shown. */
    public boolean isActive() {
        return isAdded();
    }

    public Context getActivityContext() {
        // Falls back to the attach context when the host is not an AppCompatActivity.
        return activity != null ? activity : fallbackContext;
    }

    public Activity getHostActivity() {
        // requireActivity throws when the fragment is not attached.
        return requireActivity();
    }

    /** A spinner's choice as an index. */
    private static final class SpinnerSelection implements android.widget.AdapterView.OnItemSelectedListener {
        private final java.util.function.IntConsumer onIndex;

        SpinnerSelection(java.util.function.IntConsumer onIndex) {
            this.onIndex = onIndex;
        }

        @Override
        public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // Only the position is passed on; the view and id are not used.
            onIndex.accept(position);
        }

        /**
         * With nothing selected, the stored index keeps its last value.
         */
        @Override
        public void onNothingSelected(android.widget.AdapterView<?> parent) {
        }
    }
}
