/*
 * Lets the user pick SIPs filtered by ARN and date. onCreateView wires the views and sends two
 * requests: the ARN list and the SIP list. Each response reaches a listener class that holds this
 * fragment and its progress dialog. dataList keeps the raw JSON rows, and refreshList mirrors them
 * into rows in the same order. finishSelection depends on that index alignment to map ticked rows
 * back to their JSON. Changing the spinner or the date reloads the SIP list with the new filter.
 */
package app.mandate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

import app.adapter.SelectableItemAdapter;
import app.callbacks.MultiCallback;
import app.dialog.AlertDialogBuilder;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.SelectableItem;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * The SIPs registered under one of the broker's ARNs up to a date, to pick from. The ARN (shown
 * only when there are several) and the date narrow the list; Done asks for confirmation
 * (MultiCallback kind 2) and finishSelection hands the picked SIPs back to the caller as the
 * fragment result "arnSelection" (arnid, date, items as a JSON array text).
 */
public class ArnListFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
    public static final String RESULT_KEY = "arnSelection";

    /**
     * Set only when the attached context is an Activity; otherwise it stays null, yet progress()
     * and the request queue both use it.
     */
    public Activity hostActivity;
    public UserSession session;
    /**
     * Always the same instance as session, assigned together in onAttach.
     */
    public UserSession userSession;
    /**
     * Indexed by spinner position minus one, so its order must match the arnNumbers list given to
     * populateArnSpinner.
     */
    public ArrayList<JSONObject> arnDetails = new ArrayList<>();
    /**
     * Row i here corresponds to rows[i]; refreshList builds rows in this order.
     */
    public ArrayList<JSONObject> dataList = new ArrayList<>();
    /** yyyy-MM-dd (DatePickedListener). */
    public String selectedDate = "";
    /**
     * Empty means no ARN chosen, and it is then sent as an empty arnid parameter.
     */
    public String selectedArnId = "";

    public View arnContainer;
    public Spinner arnSpinner;
    public TextView dateView;
    public RecyclerView listView;
    public TextView emptyView;
    /**
     * Final and shared with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    public final ArrayList<SelectableItem> rows = new ArrayList<>();
    public SelectableItemAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
        session = UserSession.getInstance(context);
        userSession = session;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_arn_list, container, false);
        arnContainer = view.findViewById(R.id.arnLayout);
        arnSpinner = view.findViewById(R.id.spinnerArn);
        dateView = view.findViewById(R.id.tvDate);
        listView = view.findViewById(R.id.rvList);
        emptyView = view.findViewById(R.id.tvEmpty);
        arnContainer.setVisibility(View.GONE);
        // The adapter receives the rows list itself, so refreshList's in-place edits followed by
        // notifyDataSetChanged are enough to redraw.
        adapter = new SelectableItemAdapter(requireContext(), rows, null);
        listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        listView.setAdapter(adapter);
        dateView.setOnClickListener(this);
        view.findViewById(R.id.btnDone).setOnClickListener(this);
        // Both requests go out together, so the first SIP load is sent with an empty arnid and an
        // empty toDate.
        loadArnList();
        loadList();
        return view;
    }

    /**
     * Shows an indeterminate, non-cancelable dialog with a custom layout over a transparent
     * window. Each request gets its own dialog, handed to both its listeners.
     */
    private ProgressDialog progress() {
        ProgressDialog dialog = ProgressDialog.show(hostActivity, null, null, true, false);
        dialog.setContentView(R.layout.progress_layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Has no leading separator; loadArnList adds the "?" itself.
     */
    private String query() {
        return "investorUid=" + SessionHelper.getInvestorUid(session)
                + "&selectedUser=" + SessionHelper.getSelectedUser(session);
    }

    public void loadArnList() {
        // When this returns true, nothing is requested and no dialog appears.
        if (AppUtils.checkAndRefreshReAuth(hostActivity, session)) {
            return;
        }
        String url = AppUtils.appendRefreshKey(session, "https://" + session.getDomain() + session.getApiPath()
                + ApiUrls.GET_ARN_LIST_NSE + "?" + query());
        ProgressDialog dialog = progress();
        ArnStringRequest request = new ArnStringRequest(this, url, new ArnListResponseListener(this, dialog), new ArnListErrorListener(this, dialog));
        request.setRetryPolicy(new SessionExpiryPolicy(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    /** The SIPs of the chosen ARN up to the chosen date (ListResponseListener fills dataList). */
    public void loadList() {
        if (AppUtils.checkAndRefreshReAuth(hostActivity, session)) {
            return;
        }
        // dataList is emptied before the response arrives while rows still holds the old entries.
        // During that gap, finishSelection's loop is bounded by the empty dataList and picks
        // nothing.
        dataList = new ArrayList<>();
        String url = AppUtils.appendRefreshKey(session, "https://" + session.getDomain() + session.getApiPath()
                + ApiUrls.SIP_LIST + query() + "&arnid=" + selectedArnId + "&toDate=" + selectedDate);
        ProgressDialog dialog = progress();
        SecondaryStringRequest request = new SecondaryStringRequest(this, url, new ListResponseListener(this, dialog), new ErrorResponseListener(this, dialog));
        request.setRetryPolicy(new SessionExpiredRetryPolicyAlt(this));
        AppApplication.requestQueue(hostActivity).add(request);
    }

    public void refreshList() {
        rows.clear();
        for (JSONObject row : dataList) {
            SelectableItem item = new SelectableItem();
            // Uses "id" and falls back to "sipId" only when "id" is absent.
            item.value = row.optString("id", row.optString("sipId"));
            String amount = row.optString("amount");
            // For example, schemeName "Alpha Fund" with amount "500" gives "Alpha Fund  ₹500"; an
            // empty amount leaves just the name.
            item.label = row.optString("schemeName") + (amount.isEmpty() ? "" : "  \u20b9" + amount);
            rows.add(item);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** "Select ARN" first; position p is arnDetails[p - 1]; a new ARN reloads the list. */
    public static void populateArnSpinner(ArnListFragment fragment, ArrayList<String> arnNumbers) {
        // Copies the list so that inserting the header row does not modify the caller's list.
        ArrayList<String> names = new ArrayList<>(arnNumbers);
        names.add(0, "Select ARN");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.requireContext(), R.layout.spinner_dropdown2, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown);
        fragment.arnSpinner.setAdapter(adapter);
        fragment.arnSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, the header, maps to ""; position 2 maps to arnDetails[1].
                String arnId = position > 0 ? fragment.arnDetails.get(position - 1).optString("arnid") : "";
                // Reselecting the current ARN does not reload. Neither does the spinner's initial
                // callback at position 0 while selectedArnId is still "".
                if (!arnId.equals(fragment.selectedArnId)) {
                    fragment.selectedArnId = arnId;
                    fragment.loadList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDate) {
            Calendar today = Calendar.getInstance();
            DatePickedListener listener = new DatePickedListener(this);
            // The listener stores selectedDate first, so the loadList that follows sends the new
            // toDate.
            DatePickerDialog dialog = DatePickerDialog.newInstance((picker, year, month, day) -> {
                listener.onDateSet(picker, year, month, day);
                loadList();
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // Capped at today, so no future date can be picked.
            dialog.setMaxDate(today);
            dialog.show(getChildFragmentManager(), "Datepickerdialog");
        } else if (v.getId() == R.id.btnDone) {
            // With zero ticked rows, only a toast is shown and no confirmation dialog opens.
            int count = 0;
            for (SelectableItem row : rows) {
                if (row.selected) {
                    count++;
                }
            }
            if (count == 0) {
                Toast.makeText(requireContext(), "Select at least one SIP", Toast.LENGTH_SHORT).show();
                return;
            }
            new AlertDialogBuilder(new MultiCallback(2, this)).show(requireContext(), getString(R.string.alert_dialog_btn_txt),
                    count + " SIP(s) selected. Continue?", getString(R.string.txt_yes), getString(R.string.txt_no), true, true);
        }
    }

    /** confirmed: the picked SIPs go back to the caller; either way the screen closes. */
    public void finishSelection(boolean confirmed) {
        if (confirmed) {
            JSONArray picked = new JSONArray();
            // Bounded by both sizes because the copy relies on rows[i] and dataList[i] describing
            // the same SIP.
            for (int i = 0; i < rows.size() && i < dataList.size(); i++) {
                if (rows.get(i).selected) {
                    picked.put(dataList.get(i));
                }
            }
            Bundle result = new Bundle();
            result.putString("arnid", selectedArnId);
            result.putString("date", selectedDate);
            result.putString("items", picked.toString());
            // The "items" value is the JSON array's text, so the receiver must parse it back into
            // a JSONArray.
            getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        }
        // Runs whether or not the user confirmed, so declining also leaves the screen, with no
        // result set.
        getParentFragmentManager().popBackStack();
    }
}
