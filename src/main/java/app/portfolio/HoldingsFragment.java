/*
 * Lists the selected user's folios and lets any folio take further investment by SIP or lump sum.
 * loadHoldings queues the folio request, and onItemAction opens a dialog whose two buttons hand
 * the folio's parameters to submitSelection, which asks for the investor's exchange accounts.
 * handleResult then reads the shared result field and, when an account exists, asks for the
 * folio's investment types. startOnboarding and startOnboardingWithPrompt pack the parameters and
 * result into an intent for the investment flow. The static steps share state only through the
 * fragment instance (userSession, result and the URL helpers).
 */
package app.portfolio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.dashboard.FolioListAdapter;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.activity.AppApplication;

/**
 * The folios of the selected user (HoldingsRequest, HoldingsResponseListener). A folio offers to
 * invest more, by SIP or lump sum (SipClickListener, NrpClickListener, submitSelection): the
 * investor's exchange accounts are checked first (HeaderedInvestmentRequest,
 * StatusResponseListener, handleResult), then the folio's allowed investment types
 * (HoldingsStringRequest, InvestmentTypesResponseListener) lead to the investment flow.
 */
public class HoldingsFragment extends Fragment implements FolioListAdapter.ItemActionListener {

    public static final int VERSION = 0;

    /**
     * Set in onAttach; baseUrl, userQuery and every request read it, so none of them may run
     * before the fragment is attached.
     */
    public UserSession userSession;
    public Context context;
    public Activity activity;
    public FolioListAdapter adapter;
    public View emptyView;
    /**
     * Found in onViewCreated; loadHoldings shows and starts it, so loadHoldings needs the view to
     * exist.
     */
    public ShimmerFrameLayout loadingView;
    /** The last investor-status or investment-types result. */
    public JSONObject result = new JSONObject();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        // requireActivity is valid here because super.onAttach has already run; it throws if the
        // fragment has no host.
        activity = requireActivity();
        userSession = UserSession.getInstance(ctx);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_holdings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyView = view.findViewById(R.id.tvHoldingsEmpty);
        loadingView = view.findViewById(R.id.shimmerHoldings);
        // Starts empty; this fragment is passed as the listener, so a tapped folio arrives in
        // onItemAction.
        adapter = new FolioListAdapter(requireActivity(), new ArrayList(), this);
        RecyclerView recyclerView = view.findViewById(R.id.rvHoldings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Runs last, after loadingView is found, because loadHoldings touches it.
        loadHoldings();
    }

    private String baseUrl() {
        return "https://" + userSession.getHost() + userSession.getApiPath();
    }

    private String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(userSession) + "&selectedUser=" + SessionHelper.getSelectedUser(userSession);
    }

    /** The folios; HoldingsResponseListener fills the list or shows the empty view. */
    public void loadHoldings() {
        // When the re-auth check returns true, nothing is shown or queued.
        if (AppUtils.checkAndRefreshReAuth(requireActivity(), userSession)) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startShimmer();
        HoldingsRequest request = new HoldingsRequest(this, baseUrl() + ApiUrls.PORTFOLIO_DETAILS + "?" + userQuery(),
                new HoldingsResponseListener(this), new HoldingsErrorListener(this));
        request.setRetryPolicy(new HoldingsSessionExpiryPolicy(this));
        AppApplication.requestQueue(requireActivity()).add(request);
    }

    /** A folio was tapped: SIP or lump sum into it. */
    @Override
    public void onItemAction(int position, JSONObject folio) {
        // A new dialog is built on each tap, so no state carries over from an earlier folio.
        Dialog dialog = new Dialog(requireActivity());
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_sip_nrp, null);
        dialog.setContentView(view);
        // optString returns "" for a missing key, so a folio without these fields still gives a
        // message and parameters, only with empty values.
        String scheme = folio.optString("schemeName");
        ((TextView) view.findViewById(R.id.tvInvestMessage)).setText(getString(R.string.holdings_invest_more, scheme));
        // A fresh object for each tap; submitSelection later adds investmentType and name to this
        // same object.
        JSONObject params = new JSONObject();
        try {
            params.put("folioNo", folio.optString("folioNo"));
            params.put("schemeName", scheme);
            params.put("schid", folio.optString("schid"));
            params.put("schemeGroupId", folio.optString("schemeGroupId"));
            params.put("exchange", folio.optString("exchange"));
        } catch (JSONException e) {
            // The parameters stay as far as they were put.
        }
        // The applicant's name travels as "message" and is stored under "name" in submitSelection.
        String message = folio.optString("applicantName");
        // Both buttons share one params object and one dialog, so whichever is pressed mutates the
        // same parameters.
        view.findViewById(R.id.btnInvestSip).setOnClickListener(new SipClickListener(this, message, folio.optString("folioNo"), params, dialog));
        view.findViewById(R.id.btnInvestNrp).setOnClickListener(new NrpClickListener(this, message, folio.optString("folioNo"), params, dialog));
        dialog.show();
    }

    /**
     * SIP or NRP into a folio was chosen: the investor's accounts on the exchange are checked
     * first (StatusResponseListener), then handleResult goes on.
     */
    public static void submitSelection(HoldingsFragment fragment, String message, String folio, String type, JSONObject params) {
        if (AppUtils.checkAndRefreshReAuth(fragment.requireActivity(), fragment.userSession)) {
            return;
        }
        try {
            // The two keys are written into the caller's object, so handleResult and
            // startOnboarding see them through params.
            params.put("investmentType", type);
            params.put("name", message);
        } catch (JSONException e) {
            // The parameters stay as far as they were put.
        }
        ProgressHelper.show(fragment.requireActivity());
        // The exchange filter comes from the folio, e.g. exchange "X" adds "&exchange=X" after the
        // user query.
        String url = fragment.baseUrl() + ApiUrls.HOLDINGS_ACCOUNTS + "?" + fragment.userQuery()
                + "&exchange=" + params.optString("exchange");
        HeaderedInvestmentRequest request = new HeaderedInvestmentRequest(fragment, url,
                new StatusResponseListener(fragment, type, params), new ScreenErrorListener(fragment));
        request.setRetryPolicy(new InvestmentSessionErrorHandler(fragment));
        AppApplication.requestQueue(fragment.requireActivity()).add(request);
    }

    /**
     * After the account check: with an account (a recommended profile or any in result.data) the
     * folio's allowed investment types are asked for (InvestmentTypesResponseListener).
     */
    public static void handleResult(HoldingsFragment fragment, String type, JSONObject params) {
        JSONObject status = fragment.result;
        // An account counts if "recommended" is true or "data" is a non-empty array;
        // {"recommended":false,"data":[]} stops here without a message, while {"data":[{}]} goes
        // on.
        boolean hasAccount = status != null && (status.optBoolean("recommended")
                || (status.optJSONArray("data") != null && status.optJSONArray("data").length() > 0));
        // isAdded guards requireActivity below, which throws once the fragment has left its
        // activity.
        if (!hasAccount || !fragment.isAdded()) {
            return;
        }
        ProgressHelper.show(fragment.requireActivity());
        String url = fragment.baseUrl() + ApiUrls.HOLDINGS_INVESTMENT_TYPES + "?" + fragment.userQuery()
                + "&folioNo=" + params.optString("folioNo") + "&schemeGroupId=" + params.optString("schemeGroupId");
        HoldingsStringRequest request = new HoldingsStringRequest(fragment, url,
                new InvestmentTypesResponseListener(fragment, params.optString("name"), type, params), new InitErrorListener(fragment));
        request.setRetryPolicy(new InvestmentSessionErrorHandler(fragment));
        AppApplication.requestQueue(fragment.requireActivity()).add(request);
    }

    /** Opens the investment flow for the folio ("SIP" or "NRP"). */
    public static void startOnboarding(HoldingsFragment fragment, String name, String type, JSONObject params) {
        // Closes the progress shown by submitSelection or handleResult before leaving the screen.
        ProgressHelper.dismiss();
        Intent intent = new Intent(fragment.requireActivity(), OnBoardingActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("data", params.toString());
        // A null result is sent as "{}", so the receiving screen gets JSON text either way.
        intent.putExtra("result", fragment.result != null ? fragment.result.toString() : "{}");
        fragment.startActivity(intent);
    }

    /** Asks first, then opens the investment flow. */
    public static void startOnboardingWithPrompt(HoldingsFragment fragment, String type, JSONObject params) {
        // Type "SIP" fills the prompt with "start a SIP" and any other type with "invest"; "No"
        // only closes the dialog.
        new AlertDialog.Builder(fragment.requireActivity())
                .setMessage(fragment.getString(R.string.holdings_prompt, type.equals("SIP") ? "start a SIP" : "invest"))
                .setPositiveButton(R.string.txt_yes, (d, w) -> startOnboarding(fragment, params.optString("name"), type, params))
                .setNegativeButton(R.string.txt_no, null)
                .show();
    }
}
