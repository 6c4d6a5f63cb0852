package app.portfolio;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.volley.RetryPolicy;
import com.iw.ninestar.R;

import org.json.JSONObject;

import app.util.ApiUrls;
import lorvabex.client.activity.ClientActivity;

/**
 * The holdings of one folio (arguments: "data", the folio JSON, and "applicant_name"): its
 * transactions' holdings listed by scheme, each opening its transactions (screen 7). An expired
 * session shows the session-expired dialog (HoldingsSessionRetryPolicy).
 */
public class HoldingsDetailFragment extends app.dashboard.FilterFragment {

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String folioNo = "";
        try {
            folioNo = new JSONObject(getArguments() != null ? getArguments().getString("data", "{}") : "{}").optString("folioNo");
        } catch (Exception e) {
            // No folio: all holdings.
        }
        loadRows(ApiUrls.PORTFOLIO_DETAILS + "?folioNo=" + folioNo + "&");
    }

    @Override
    protected RetryPolicy retryPolicy() {
        return new HoldingsSessionRetryPolicy(this);
    }

    /** Screen 7: a holding's transactions, each under its screen's title: the investor's account on the exchange is found first
     * (ClientIinFragment, screen 108), which then opens the transaction's screen with the holding; the fund's scheme list (104). */
    public static void chooseTransaction(ClientActivity activity, JSONObject row) {
        String[] types = {"Purchase", "SWP", "STP", "Switch", "LUMPSUM", "SIP", ""};
        String[] titles = {activity.getString(R.string.AdditionalPurchase), activity.getString(R.string.SWP), activity.getString(R.string.txt_STP),
                activity.getString(R.string.text_sout), activity.getString(R.string.purchase), activity.getString(R.string.SIP), app.callbacks.SchemeActivity.SCREEN_NAME};
        new android.app.AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> {
            Bundle args = new Bundle();
            args.putString("oldObject", row.toString());
            args.putString("tranJsonObject", row.toString());
            args.putString("transactionType", types[which]);
            args.putString("investmentType", app.session.SessionHelper.getInvestmentTypeLabel(types[which])); // checked against the scheme's allowed types
            args.putString("schemeDetails", row.toString());
            lorvabex.activity.AppApplication.transactionPlatform = app.session.SessionHelper.getExchangeType(activity.session); // the exchange the check asks
            args.putString("fundid", row.optString("fundid")); // a new purchase's and the scheme list's fund
            activity.openScreen(which == 6 ? 104 : 108, args);
        }).show();
    }
}
