/*
 * Builds the portfolio performance report request from the chosen period and dates and sends it
 * one of two ways. The period radio group, through RadioCheckedListener, and the two date views
 * feed periodType, startDate and endDate, which reportQuery reads at send time, so the last choice
 * wins. emailReport queues a HeaderedValuationRequest behind a progress dialog handed to both its
 * listeners; shareOnWhatsapp goes through ApiRequest with callbacks that get this fragment.
 * onClick handles the alert button that leads to WhatsApp's store page.
 */
package app.portfolio;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.iw.ninestar.R;

import java.util.Calendar;
import java.util.Locale;

import app.broker.onboarding.RadioCheckedListener;
import app.dashboard.ResultCallback;
import app.dialog.AlertDialogBuilder;
import app.invite.ErrorDispatcher;
import app.invite.ResultHandler;
import app.network.ApiRequest;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import kotlin.Unit;
import lorvabex.activity.AppApplication;

/**
 * The performance report of the selected user's portfolio for a period: since inception (SI),
 * this financial year (CF), the past year (PF) or custom dates (CU), picked through
 * RadioCheckedListener case 1. The report goes by e-mail (HeaderedValuationRequest,
 * ToastResponseListener) or as a WhatsApp link (ResultCallback case 2; progress through
 * ErrorDispatcher, an expired session through ResultHandler case 1).
 */
public class BaseFragment3 extends Fragment implements AlertDialogBuilder.AlertButtonListener {

    public static final String TAG = "BaseFragment3";

    public UserSession userSession;
    /** The same session, under the name the onboarding listeners read. */
    public UserSession session;
    public Context context;
    public Activity activity;
    public AppApplication application;
    public LinearLayout customDateLayout;
    /**
     * SI is sent until another period is checked; the dates stay empty unless picked.
     */
    public String periodType = "SI";
    public String startDate = "";
    public String endDate = "";
    private TextView startView;
    private TextView endView;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        activity = requireActivity();
        userSession = UserSession.getInstance(ctx);
        session = userSession;
        // The cast requires the app's Application to be an AppApplication.
        application = (AppApplication) ctx.getApplicationContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_portfolio_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        customDateLayout = view.findViewById(R.id.customDateLayout);
        startView = view.findViewById(R.id.tvReportStart);
        endView = view.findViewById(R.id.tvReportEnd);
        ((RadioGroup) view.findViewById(R.id.rgReportPeriod)).setOnCheckedChangeListener(new RadioCheckedListener(1, this));
        startView.setOnClickListener(v -> pickDate(true));
        endView.setOnClickListener(v -> pickDate(false));
        view.findViewById(R.id.btnReportEmail).setOnClickListener(v -> emailReport());
        view.findViewById(R.id.btnReportWhatsapp).setOnClickListener(v -> shareOnWhatsapp());
    }

    private void pickDate(boolean start) {
        // The picker opens on today's date each time, not on an earlier pick.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // DatePickerDialog months run 0 to 11, hence month + 1; month 0, day 5 become "01" and
            // "05". Locale.ENGLISH keeps the digits ASCII in yyyy-MM-dd form.
            String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
            if (start) {
                startDate = date;
                startView.setText(date);
            } else {
                endDate = date;
                endView.setText(date);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String reportQuery() {
        // Carries startDate and endDate for every period, as empty strings unless picked. There is
        // no leading ? or &, so the path constant it follows must end with the separator.
        return "purpose=Portfolio Performance&purposeVal=PP&ccWithRm=false&brokerUid=" + userSession.getBrokerUid()
                + "&investorUid=" + SessionHelper.getInvestorUid(userSession)
                + "&selectedUser=" + SessionHelper.getSelectedUser(userSession)
                + "&periodType=" + periodType + "&startDate=" + startDate + "&endDate=" + endDate;
    }

    /** Sends the report to the user's e-mail; the reply's message is shown. */
    public void emailReport() {
        // When the re-auth check returns true, no dialog is shown and nothing is sent.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
            return;
        }
        // Indeterminate and not cancelable, so it stays up until a listener given it dismisses it.
        ProgressDialog dialog = ProgressDialog.show(requireActivity(), null, null, true, false);
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + ApiUrls.SEND_REPORT_PATH + reportQuery();
        HeaderedValuationRequest request = new HeaderedValuationRequest(this, url,
                new ToastResponseListener(this, dialog), new DismissingErrorListener(this, dialog));
        request.setRetryPolicy(new ValuationSessionErrorHandler(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** Asks for the report's link and opens it in WhatsApp. */
    public void shareOnWhatsapp() {
        // Same query as emailReport, plus mode=whatsapp.
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + ApiUrls.REPORT_URL + reportQuery() + "&mode=whatsapp";
        new ApiRequest(requireContext(), userSession).execute(url, new ErrorDispatcher(2, this), new ResultCallback(2, this),
                error -> {
                    // The error can arrive after the fragment is detached, when requireContext
                    // would throw, so it is reported only while added.
                    if (isAdded()) {
                        AppUtils.handleVolleyError(error, userSession, requireContext(), "");
                    }
                    // The callback is a Kotlin function type and must return Unit.
                    return Unit.INSTANCE;
                }, new ResultHandler(1, this));
    }

    /** "Install" on the WhatsApp-missing alert opens its store page. */
    @Override
    public void onClick(Button button) {
        // Any other button of the alert does nothing here.
        if (button.getId() == R.id.btDone) {
            try {
                // The Play Store app link comes first; if nothing handles market:, the web page of
                // the same listing is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
            }
        }
    }
}
