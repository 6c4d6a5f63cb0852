package app.payment.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiUrls;
import app.util.UserSession;
import dialog.AlertDialogBuilder;

/**
 * BSE new purchase of a scheme of one fund (arguments "fundid", "uccNumber", "transactionType" = the
 * investment type the scheme must allow, LUMPSUM by default). It loads the ARN list, the fund's
 * schemes (LOG_URL_A), checks the picked scheme (LOG_URL_B: allowedInvestmentTypes must contain
 * the investment type, else "purchase not allowed") and places the order (PLACE_ORDER; "order
 * already exists" asks first, then portfolio CallbackDispatcher kind 4 places it again); the result
 * opens screen 38. The form itself is NewPurchaseFormFragment.
 */
public class OrderActivity extends NewPurchaseFormFragment {
    public static final int REQUEST_CODE = 102;
    public static final String SCREEN_NAME = "Order Screen";

    public UserSession userSession;
    public Context context;
    public String uccNumber = "";

    /** BSE (exchange 2); the details show as soon as a scheme is picked. */
    public OrderActivity() {
        super(2, ApiUrls.ARN_LIST_PATH, ApiUrls.PLACE_ORDER, SCREEN_NAME, View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
        this.context = context;
    }

    @Override
    protected UserSession session() {
        return userSession;
    }

    @Override
    protected void readAccount(Bundle args) {
        uccNumber = args.getString("uccNumber", "");
    }

    @Override
    protected void putAccount(JSONObject body) throws JSONException {
        body.put("uccNumber", uccNumber);
    }

    @Override
    protected Request<?> arnListRequest(String url, ProgressDialog dialog) {
        ParamsRequest6 request = new ParamsRequest6(this, url, new ArnListResponseListener3(this, dialog), new DialogErrorListener5(this, dialog));
        request.setRetryPolicy(new SessionRetryPolicy(this));
        return request;
    }

    @Override
    protected Request<?> schemesRequest(String url, ProgressDialog dialog) {
        ParamsRequest2 request = new ParamsRequest2(this, url, new OrderSchemeListListener(this, url, dialog), new DialogErrorListener2(this, dialog));
        request.setRetryPolicy(new SessionRetryPolicy3(this));
        return request;
    }

    /** Purchase rules of the picked scheme (OrderInvestmentTypeListener checks the investment type). */
    @Override
    protected Request<?> schemeCheckRequest(String url) {
        ParamsRequest4 request = new ParamsRequest4(this, url, new OrderInvestmentTypeListener(this, url), new SchemeErrorListener(this));
        request.setRetryPolicy(new SessionRetryPolicy5(this));
        return request;
    }

    @Override
    protected RetryPolicy orderRetryPolicy() {
        return new SessionRetryPolicy(this);
    }

    @Override
    protected AlertDialogBuilder.AlertButtonListener orderExistsListener() {
        return new app.portfolio.CallbackDispatcher(4, this);
    }

    public void submitOrder(boolean ignoreDuplicate) {
        submit(ignoreDuplicate);
    }
}
