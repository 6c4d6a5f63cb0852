package app.payment.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.UserSession;
import dialog.AlertDialogBuilder;

/**
 * NSE new purchase of a scheme of one fund (arguments "fundid", "iinNo", "transactionType" = the
 * investment type the scheme must allow, LUMPSUM by default). It loads the ARN list, the fund's
 * schemes (LOG_URL_A), checks the picked scheme (LOG_URL_B: allowedInvestmentTypes must contain
 * the investment type, else "purchase not allowed") and places the order (PURCHASE); the result
 * opens screen 38. The form itself is NewPurchaseFormFragment.
 */
public class PurchaseFragment extends NewPurchaseFormFragment {
    public static final String SCREEN_NAME = "Purchase Screen";

    public UserSession investor;
    public String iinNo = "";

    /** NSE (exchange 1); the details stay hidden until PurchaseInvestmentTypeListener accepts the scheme. */
    public PurchaseFragment() {
        super(1, ApiUrls.GET_ARN_LIST_NSE + "?", ApiUrls.PURCHASE, SCREEN_NAME, View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        investor = UserSession.getInstance(context);
    }

    @Override
    protected UserSession session() {
        return investor;
    }

    @Override
    protected void readAccount(Bundle args) {
        iinNo = args.getString("iinNo", "");
    }

    @Override
    protected void putAccount(JSONObject body) throws JSONException {
        body.put("iinNo", iinNo);
    }

    @Override
    protected Request<?> arnListRequest(String url, ProgressDialog dialog) {
        ParamsRequest3 request = new ParamsRequest3(this, url, new ArnListResponseListener2(this, dialog), new DialogErrorListener3(this, dialog));
        request.setRetryPolicy(new SessionRetryPolicy2(this));
        return request;
    }

    @Override
    protected Request<?> schemesRequest(String url, ProgressDialog dialog) {
        ParamsRequest5 request = new ParamsRequest5(this, url, new PurchaseSchemeListListener(this, url, dialog), new DialogErrorListener4(this, dialog));
        request.setRetryPolicy(new SessionRetryPolicy4(this));
        return request;
    }

    /** Purchase rules of the picked scheme (PurchaseInvestmentTypeListener checks the investment type). */
    @Override
    protected Request<?> schemeCheckRequest(String url) {
        ParamsRequest7 request = new ParamsRequest7(this, url, new PurchaseInvestmentTypeListener(this, url), new ErrorListener2(this));
        request.setRetryPolicy(new SessionRetryPolicy7(this));
        return request;
    }

    @Override
    protected RetryPolicy orderRetryPolicy() {
        return new SessionRetryPolicy2(this);
    }

    @Override
    protected AlertDialogBuilder.AlertButtonListener orderExistsListener() {
        return new AlertDialogBuilder.AlertButtonListener() {
            @Override
            public void onClick(android.widget.Button button) {
                if (button.getId() == R.id.btDone) {
                    submitPurchase(true);
                }
            }
        };
    }

    public void submitPurchase(boolean ignoreDuplicate) {
        submit(ignoreDuplicate);
    }

    public static void reportPurchase(PurchaseFragment fragment, String url, String request, String response, String time, String endPoint) {
        fragment.logRequest(url, request, response, time, endPoint);
    }
}
