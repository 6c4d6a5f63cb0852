/*
 * Shows a single centred button that opens a period dialog for the client's portfolio performance
 * report. The dialog's listeners write periodType, fromDate and toDate into fields. loadReport
 * later reads those fields, so they must be set before it runs. loadReport turns the period into
 * one filter object of yyyy-MM-dd dates, builds the URL through ReportDownloader and starts the
 * download.
 */
package app.clientdashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.invite.ClickListenerDispatcher;
import app.ui.broker.ReportDownloader;
import app.util.ApiUrls;
import app.util.UserSession;

/**
 * The client's portfolio performance report as a PDF for a period: since inception (SI), the
 * current (CF) or previous (PF) financial year, or custom dates (CU). The period dialog's Apply
 * goes through ClickListenerDispatcher kind 11 (CU needs both dates), which calls loadReport.
 */
public class TransactionReportFragment extends Fragment {
    /**
     * These are the defaults before any dialog; showPeriodDialog resets them each time it opens.
     */
    public String periodType = "SI";
    public String fromDate = "";
    public String toDate = "";
    public Activity hostActivity;
    /**
     * Both fields are set in onAttach, so loadReport needs the fragment to be attached.
     */
    public UserSession session;

    /**
     * This is the yyyy-MM-dd form both shown in the date fields and sent in the filter.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = requireActivity();
        session = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        Button open = new Button(requireContext());
        open.setText(R.string.txt_report_performance);
        open.setOnClickListener(v -> showPeriodDialog());
        root.addView(open, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /** The period dialog (portfolio_performance_filter). */
    public void showPeriodDialog() {
        View dialogLayout = LayoutInflater.from(requireContext()).inflate(R.layout.portfolio_performance_filter, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(dialogLayout).create();
        View customDates = dialogLayout.findViewById(R.id.linerCustomDurationp);
        TextView start = dialogLayout.findViewById(R.id.tvSTartp);
        TextView end = dialogLayout.findViewById(R.id.tvEndp);
        RadioGroup group = dialogLayout.findViewById(R.id.rdGroupP);
        // The state is reset by hand because group.check runs before the change listener is
        // attached, so it does not fire that listener.
        periodType = "SI";
        fromDate = "";
        toDate = "";
        customDates.setVisibility(View.GONE);
        group.check(R.id.radio0);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // Any id other than radio1–radio3, radio0 included, maps to SI.
            periodType = checkedId == R.id.radio1 ? "CF" : checkedId == R.id.radio2 ? "PF" : checkedId == R.id.radio3 ? "CU" : "SI";
            // The custom date row is visible only for CU and hidden again when another period is
            // picked.
            customDates.setVisibility("CU".equals(periodType) ? View.VISIBLE : View.GONE);
        });
        start.setOnClickListener(v -> pickDate(start, true));
        end.setOnClickListener(v -> pickDate(end, false));
        dialogLayout.findViewById(R.id.ivClose_performance).setOnClickListener(v -> dialog.dismiss());
        // Apply is not wired to loadReport directly; the dispatcher is given this fragment and the
        // dialog.
        dialogLayout.findViewById(R.id.apply_btnP).setOnClickListener(new ClickListenerDispatcher(this, 11, dialog));
        dialog.show();
    }

    void pickDate(TextView field, boolean isStart) {
        Calendar today = Calendar.getInstance();
        // The picker always opens at today, not at a date picked earlier; its month is zero-based
        // like Calendar's, so it goes to set unchanged.
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // picked keeps the current time of day, which DAY drops when formatting.
            picked.set(year, month, day);
            String value = DAY.format(picked.getTime());
            field.setText(value);
            if (isStart) {
                fromDate = value;
            } else {
                toDate = value;
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The start of the financial year (1 April) that contains the given date. */
    static Calendar financialYearStart(Calendar date) {
        Calendar start = Calendar.getInstance();
        // A date in February of year Y is before April, so it gives 1 April of Y−1; a date in June
        // of Y gives 1 April of Y.
        int year = date.get(Calendar.MONTH) >= Calendar.APRIL ? date.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 1;
        start.set(year, Calendar.APRIL, 1);
        return start;
    }

    /** GET PORTFOLIO_PERFORMANCE_REPORT with filters=[{startDate?, endDate}] for the period. */
    public void loadReport() {
        JSONObject filter = new JSONObject();
        try {
            Calendar now = Calendar.getInstance();
            switch (periodType) {
                case "CF":
                    filter.put("startDate", DAY.format(financialYearStart(now).getTime()));
                    filter.put("endDate", DAY.format(new Date()));
                    break;
                case "PF": {
                    Calendar thisStart = financialYearStart(now);
                    // The calendars are cloned because add changes a Calendar in place, and
                    // thisStart is used twice.
                    Calendar prevStart = (Calendar) thisStart.clone();
                    prevStart.add(Calendar.YEAR, -1);
                    Calendar prevEnd = (Calendar) thisStart.clone();
                    // One day before this year's 1 April is 31 March, the last day of the previous
                    // financial year.
                    prevEnd.add(Calendar.DAY_OF_MONTH, -1);
                    filter.put("startDate", DAY.format(prevStart.getTime()));
                    filter.put("endDate", DAY.format(prevEnd.getTime()));
                    break;
                }
                case "CU":
                    // The picked strings go out as they are, and stay "" for a date that was not
                    // picked.
                    filter.put("startDate", fromDate);
                    filter.put("endDate", toDate);
                    break;
                default:
                    // For SI, only endDate (today) is sent, with no startDate.
                    filter.put("endDate", DAY.format(new Date()));
            }
        } catch (Exception e) {
            // the filter keeps what was set
        }
        // The filter goes into a one-element JSON array, whose JSON text is appended to the path
        // and followed by "&".
        String url = ReportDownloader.url(session, ApiUrls.PORTFOLIO_PERFORMANCE_REPORT + "filters="
                + new JSONArray().put(filter) + "&");
        // The fragment itself is passed along with the session, the URL and the
        // "portfolio_performance_" prefix.
        ReportDownloader.download(this, session, url, "portfolio_performance_");
    }
}
