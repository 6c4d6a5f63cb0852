/*
 * Handles the portfolio popup menu. The two W items open an in-app report by name. The two E items
 * share one branch: they build a send-report-options URL and queue a PerformanceRequest, whose
 * listeners share a progress dialog. Every click returns true, so the menu treats it as consumed.
 */
package app.portfolio;

import android.graphics.Color;
import android.app.ProgressDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import android.graphics.drawable.ColorDrawable;
import lorvabex.activity.AppApplication;

public final class PortfolioMenuListener implements PopupMenu.OnMenuItemClickListener {

    @NonNull
    public final PortfolioFragment portfolio;

    public PortfolioMenuListener(@NonNull PortfolioFragment portfolio) {
        this.portfolio = portfolio;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Each W item only calls openReport with its report key; no network call is made here.
            case R.id.itemPtValuationW:
                PortfolioFragment.openReport(portfolio, "portfolioValuation");
                break;
            case R.id.itemPtSummaryW:
                PortfolioFragment.openReport(portfolio, "portfolioSummary");
                break;
            // The E items fall through to the same code, so both send purpose=Portfolio Summary
            // with purposeVal=PS.
            case R.id.itemPtSummaryE:
            case R.id.itemPtValuationE:
                final PortfolioFragment c = portfolio;
                final UserSession userSession = c.userSession;
                // When checkAndRefreshReAuth returns true, the click ends here with no dialog and
                // no request.
                if (AppUtils.checkAndRefreshReAuth(c.requireActivity(), userSession)) return true;
                // The dialog is indeterminate and not cancelable; the response and error listeners
                // receive it and are the ones to close it.
                final ProgressDialog progress = ProgressDialog.show(c.activity, null, null, true, false);
                progress.setContentView(R.layout.progress_layout);
                progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                String url = "";
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in"));
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("componentName", "SendReportOptions");
                    final JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("uid", c.investorUid);
                    jsonObject1.put("levelNo", "100");
                    url = "https://" + userSession.getServerHost() + userSession.getContextPath() + ApiUrls.SEND_REPORT_OPTIONS_ENDPOINT;
                    // The query carries selectedUser as the JSON text of jsonObject1 (uid plus
                    // levelNo 100) and endDate as today in yyyy-MM-dd form, with ccWithRm fixed at
                    // false.
                    url += "purpose=Portfolio Summary&purposeVal=PS&ccWithRm=false&brokerUid=" + userSession.getBrokerUid() + "&investorUid=" + c.investorUid + "&selectedUser=" + jsonObject1 + "&endDate=" + format.format(new Date());
                    // Decoding the whole URL turns any percent-escapes and '+' signs in it into
                    // plain characters before Volley sends it.
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (Exception e) {
                    // On any failure while building the URL, the progress dialog is closed here;
                    // the request below is queued either way.
                    progress.dismiss();
                }
                // The fragment, the URL and the shared dialog go into a request that uses its own
                // retry policy and is added to the app's request queue.
                final PerformanceRequest request = new PerformanceRequest(c, url, new PerformanceResponseListener(c, progress), new PerformanceErrorListener(c, progress));
                request.setRetryPolicy(new PerformanceSessionRetryPolicy(c));
                AppApplication.requestQueue(c.activity).add(request);
        }
        return true;
    }
}
