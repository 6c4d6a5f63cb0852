/*
 * Shows only a centred spinner while it runs one or two server calls in a row. onAttach keeps the
 * session, the host activity and a prefs editor. onViewCreated copies the arguments into fields
 * and opens one progress dialog that cannot be cancelled. When an investment type was passed, it
 * asks the scheme-info endpoint first; otherwise it goes straight to the account lookup. Both URLs
 * start from the same https base, and every listener is handed the same dialog.
 */
package app.onboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;


import org.json.JSONObject;

import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.client.activity.ClientActivity;
import lorvabex.utils.BaseFragment;

/**
 * Before a purchase: finds the investor's account on the exchange in use (IIN, UCC or CAN;
 * IinResponseListener opens the order screen with it), and checks that the scheme allows the
 * chosen investment type on that exchange (AllowedTypesResponseListener, startTransaction).
 */
public class ClientIinFragment extends BaseFragment {
    public UserSession session;
    /**
     * Set in onAttach to the very instance held in session, so both names refer to one object.
     */
    public UserSession userSession;
    public Activity activity;
    public ClientActivity clientActivity;
    public AppApplication appApplication;
    public Bundle bundle = new Bundle();
    public SharedPreferences.Editor editor;
    public JSONObject result = new JSONObject();
    public JSONObject uccIinResponse;
    /**
     * Starts as an empty object, so lookUpAccount's optString falls back to the scheme id when no
     * holding was passed.
     */
    public JSONObject oldObject = new JSONObject();
    public JSONObject schemeDetails = new JSONObject();
    public String appId = "";
    public String transactionType = "";
    public String investmentType = "";

    /** The scheme allows the type: the account lookup runs (the dialog stays up for it). */
    public static void startTransaction(ClientIinFragment fragment, ProgressDialog dialog) {
        fragment.lookUpAccount(dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        session = UserSession.getInstance(context);
        userSession = session;
        activity = (Activity) context;
        // Only a ClientActivity host fills clientActivity; on any other host it stays null.
        if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
        // The cast throws ClassCastException if the application object is not an AppApplication.
        appApplication = (AppApplication) activity.getApplication();
        editor = session.prefs.edit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code rather than inflated: a FrameLayout holding one ProgressBar
        // centred at its natural size.
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        ProgressBar progress = new ProgressBar(inflater.getContext());
        root.addView(progress, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    public Context getHostContext() {
        // Before onAttach has run, activity is null and requireContext is used instead, which
        // throws IllegalStateException when the fragment has no host.
        return activity != null ? activity : requireContext();
    }

    public Context getAppContext() {
        return getHostContext().getApplicationContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Copies the arguments into a new Bundle, so later puts into bundle leave
            // getArguments() unchanged.
            bundle = new Bundle(args);
            // The key mTransactionType wins; transactionType is read only as its default, and an
            // empty string is the last fallback.
            transactionType = args.getString("mTransactionType", args.getString("transactionType", ""));
            investmentType = args.getString("investmentType", "");
            appId = args.getString("appid", session.getAppId());
            try {
                oldObject = new JSONObject(args.getString("oldObject", "{}")); // the holding (IinResponseListener adds a CAN's mfuid)
            } catch (Exception e) {
                // Malformed holding JSON falls back to an empty object instead of stopping the
                // screen.
                oldObject = new JSONObject();
            }
            try {
                // getString without a default returns null when neither key is present, and
                // TextUtils.isEmpty treats null as empty, so both cases give an empty object.
                String scheme = args.getString("schemeDetails", args.getString("scheme"));
                schemeDetails = TextUtils.isEmpty(scheme) ? new JSONObject() : new JSONObject(scheme);
            } catch (Exception e) {
                schemeDetails = new JSONObject();
            }
        }
        ProgressDialog dialog = new ProgressDialog(getHostContext());
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        // With no investment type there is nothing to check against the scheme, so the
        // allowed-types call is skipped.
        if (TextUtils.isEmpty(investmentType)) {
            lookUpAccount(dialog);
        } else {
            checkAllowedTypes(dialog);
        }
    }

    private String base() {
        return "https://" + session.getDomainName() + session.getBasePath();
    }

    private void checkAllowedTypes(ProgressDialog dialog) {
        // The scheme id comes from the passed scheme details; the exchange and the selected user
        // come from the session.
        String url = base() + ApiUrls.schemeInfoPath + "?schid=" + SessionHelper.getSchemeId(schemeDetails)
                + "&exchange=" + SessionHelper.getExchangeType(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        AccountStringRequest request = new AccountStringRequest(this, url, new AllowedTypesResponseListener(this, dialog),
                new RequestErrorListener(this, dialog));
        request.setRetryPolicy(new SessionExpiryRetryPolicy(this));
        AppApplication.requestQueue(getHostContext()).add(request);
    }

    private void lookUpAccount(ProgressDialog dialog) {
        // The scheme id of the holding wins; the scheme details supply it only when the holding
        // has no schid.
        String url = base() + ApiUrls.GET_UCC_LIST + "?exchange=" + SessionHelper.getExchangeType(session)
                + "&schid=" + oldObject.optString("schid", SessionHelper.getSchemeId(schemeDetails)) + "&investorUid=" + SessionHelper.getInvestorUid(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session);
        IinRequest request = new IinRequest(this, url, new IinResponseListener(this, dialog), new IinErrorListener(this));
        request.setRetryPolicy(new SessionExpiryErrorHandler(this));
        AppApplication.requestQueue(getHostContext()).add(request);
    }
}
