/*
 * Routes clicks from a popup menu on the portfolio filter screen. The W items open reports through
 * PortfolioFilterFragment.openReport. The E items first check re-authentication, then show a
 * progress dialog, build a GET URL from session values and today's date, and queue a request whose
 * response and error listeners both receive that dialog. Valuation uses PortfolioRequest with its
 * own listeners and retry policy. Summary uses HeaderedValuationRequest, ToastResponseListener,
 * DismissingErrorListener and ValuationSessionErrorHandler. Every path returns true, so the menu
 * treats each click as handled.
 */
package app.portfolio;

import android.graphics.Color;
import android.app.ProgressDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.iw.ninestar.R;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import android.graphics.drawable.ColorDrawable;
import lorvabex.activity.AppApplication;

public final class PortfolioMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PortfolioFilterFragment fragment;

    public PortfolioMenuItemListener(PortfolioFilterFragment portfolioFilterFragment) {
        this.fragment = portfolioFilterFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str = "";
        int itemId = menuItem.getItemId();
        // The nested checks test the summary E id first, then summary W, then valuation E, and
        // valuation W last.
        if (itemId != R.id.itemPtSummaryE) {
            if (itemId != R.id.itemPtSummaryW) {
                if (itemId != R.id.itemPtValuationE) {
                    if (itemId == R.id.itemPtValuationW) {
                        PortfolioFilterFragment.openReport(this.fragment, "portfolioValuation");
                        return true;
                    }
                } else if (AppUtils.checkAndRefreshReAuth(this.fragment.getAppContext(), this.fragment.userSession)) {
                    return true;
                } else {
                    final PortfolioFilterFragment portfolioFilterFragment = this.fragment;
                    // The dialog is indeterminate and not cancelable, so the user cannot close it;
                    // only the listeners or the catch block close it.
                    ProgressDialog show = ProgressDialog.show(portfolioFilterFragment.hostContext, (CharSequence) null, (CharSequence) null, true, false);
                    show.setContentView(R.layout.progress_layout);
                    // A transparent window background leaves only the content of progress_layout
                    // visible.
                    show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    try {
                        // Today's date is formatted as a four-digit year, a two-digit month and a
                        // two-digit day joined by hyphens, using an English locale for India.
                        String format = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in")).format(new Date());
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("componentName", "true");
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("selectedUser", SessionHelper.getSelectedUser(portfolioFilterFragment.userSession));
                        // The query string is appended directly after SEND_REPORT_PATH, with
                        // purposeVal PR, ccWithRm=false, and the broker, investor and
                        // selected-user ids taken from the session.
                        str = "https://" + portfolioFilterFragment.userSession.getHost() + portfolioFilterFragment.userSession.getApiPath() + ApiUrls.SEND_REPORT_PATH + "purpose=Portfolio Valuation&purposeVal=PR&ccWithRm=false&brokerUid=" + portfolioFilterFragment.userSession.getBrokerUid() + "&investorUid=" + SessionHelper.getInvestorUid(portfolioFilterFragment.userSession) + "&selectedUser=" + SessionHelper.getSelectedUser(portfolioFilterFragment.userSession) + "&endDate=" + format;
                        // URLDecoder turns percent escapes into characters and '+' into spaces, so
                        // a session value holding %40 becomes @.
                        str = URLDecoder.decode(str, "UTF-8");
                    } catch (Exception unused) {
                        show.dismiss();
                    }
                    // Both listeners get the same dialog, so whichever one Volley calls closes it.
                    Request valuationRequest = new PortfolioRequest(portfolioFilterFragment, str, new PortfolioResponseListener(portfolioFilterFragment, show), new PortfolioErrorListener(portfolioFilterFragment, show));
                    valuationRequest.setRetryPolicy(new PortfolioSessionRetryPolicy(portfolioFilterFragment));
                    // Every click sends it on the app's one request queue.
                    AppApplication.requestQueue(portfolioFilterFragment.hostContext).add(valuationRequest);
                    return true;
                }
            } else {
                PortfolioFilterFragment.openReport(this.fragment, "portfolioSummary");
                return true;
            }
        } else if (AppUtils.checkAndRefreshReAuth(this.fragment.getAppContext(), this.fragment.userSession)) {
            return true;
        } else {
            final PortfolioFilterFragment portfolioFilterFragment2 = this.fragment;
            ProgressDialog show2 = ProgressDialog.show(portfolioFilterFragment2.hostContext, (CharSequence) null, (CharSequence) null, true, false);
            show2.setContentView(R.layout.progress_layout);
            show2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                // Same date format and locale as the valuation branch.
                String format2 = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "in")).format(new Date());
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("componentName", "SendReportOptions");
                // Same URL shape as the valuation branch, but with purpose Portfolio Summary and
                // purposeVal PS.
                str = "https://" + portfolioFilterFragment2.userSession.getHost() + portfolioFilterFragment2.userSession.getApiPath() + ApiUrls.SEND_REPORT_PATH + "purpose=Portfolio Summary&purposeVal=PS&ccWithRm=false&brokerUid=" + portfolioFilterFragment2.userSession.getBrokerUid() + "&investorUid=" + SessionHelper.getInvestorUid(portfolioFilterFragment2.userSession) + "&selectedUser=" + SessionHelper.getSelectedUser(portfolioFilterFragment2.userSession) + "&endDate=" + format2;
                str = URLDecoder.decode(str, "UTF-8");
            } catch (Exception unused2) {
                // Here the dialog is dismissed only when hostContext is non-null.
                if (portfolioFilterFragment2.hostContext != null) {
                    show2.dismiss();
                }
            }
            // The response and error listeners share the second dialog, so either outcome closes
            // it.
            Request summaryRequest = new HeaderedValuationRequest(portfolioFilterFragment2, str, new ToastResponseListener(portfolioFilterFragment2, show2), new DismissingErrorListener(portfolioFilterFragment2, show2));
            summaryRequest.setRetryPolicy(new ValuationSessionErrorHandler(portfolioFilterFragment2));
            AppApplication.requestQueue(portfolioFilterFragment2.hostContext).add(summaryRequest);
            return true;
        }
        // Reached only for ids matching none of the four items, which still count as handled.
        return true;
    }
}
