package lorvabex.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.broker.ui.RadioCheckListener;
import app.broker.ui.RadioCheckedListener;
import app.callback2.ResponseDispatcher;
import app.databinding.TransferHoldingBinding;
import app.dialog.ArnListCallback;
import app.dialog.ErrorDisplayCallbackB;
import app.dialog.HoldingUnlockToggleCallback;
import app.dialog.TransferHoldingClickListener;
import app.dialog.TransferHoldingClickListener2;
import app.dialog.TransferHoldingSessionAction;
import app.network.ApiRequest;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.PanPatterns;
import app.util.UserSession;
import lorvabex.common.alltransactions.SearchFundsActivity;

/**
 * Moves a holding from one scheme to another of the same fund. The investor picks the fund and
 * the source scheme (SearchFundsActivity, route transferHolding; app.callback2.ResponseDispatcher
 * kind 21 reads the result), the option of each side (G / DP / DR), the folio and the target
 * scheme; a broker also picks the ARN when there is more than one. Submit checks the form and
 * shows the consent note (TransferHoldingClickListener 1); confirming POSTs TRANSFER_HOLDING_*
 * (TransferHoldingClickListener2) and a success opens the order status.
 * Extras: exchange ("1" NSE, "2" BSE, "3" MFU) and investorId (the IIN, UCC or MFU id).
 */
public class TransferHoldingActivity extends AppCompatActivity {
    public static final int FLAGS = 0;
    public static final int REQUEST_CODE = 0;

    public TransferHoldingBinding binding;
    public UserSession session;

    public String exchange = "1";
    public String investorId = "";
    /** What the search screen was opened for: fund, scheme (source) or toscheme (target). */
    public String type = "fund";
    public String selectionType = "fund";
    public String fundId = "";
    public String amcCode = "";
    public String schemeCode = "";
    public String selectedCode = "";
    public String schemeGroupId = "";
    public String targetSchemeGroupId = "";
    public String sourceId = "";
    public String targetId = "";
    public String schemeName = "";
    public String schemeId = "";
    public String targetSchemeName = "";
    public String targetSchemeId = "";
    public String rta = "";
    public String subType = "NRP";
    /** The source side's option (RadioCheckedListener 1) and the target side's (RadioCheckListener 1). */
    public String optionType = "G";
    public String schemeOption = "G";
    public String investmentType = "G";
    public String targetInvestmentType = "G";

    /** The ARNs of the broker, as the reply gives them (ArnListCallback) and as the submit reads them. */
    public ArrayList<JSONObject> arnDataList = new ArrayList<>();
    public ArrayList<JSONObject> arnList = new ArrayList<>();
    /** 0 until an ARN is picked; then the ARN's place in arnList (1-based, arnList[0] is empty). */
    public int selectedArnIndex = 0;
    public int selectedArnPosition = 0;

    public ActivityResultLauncher<Intent> searchLauncher;
    public ActivityResultLauncher<Intent> searchFundLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_holding);
        session = UserSession.getInstance(this);
        if (getIntent().getStringExtra("exchange") != null) {
            exchange = getIntent().getStringExtra("exchange");
        }
        if (getIntent().getStringExtra("investorId") != null) {
            investorId = getIntent().getStringExtra("investorId");
        }
        ResponseDispatcher pickResult = new ResponseDispatcher(21, this);
        searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), pickResult);
        searchFundLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            type = selectionType;
            pickResult.onActivityResult(result);
        });

        binding.ivBack.setOnClickListener(new TransferHoldingClickListener(this, 0));
        binding.btnSubmit.setOnClickListener(new TransferHoldingClickListener(this, 1));
        binding.tvTargetScheme.setOnClickListener(new TransferHoldingClickListener2(this, 0));
        binding.tvFundName.setOnClickListener(v -> openSearch("fund"));
        binding.tvSchemeName.setOnClickListener(v -> {
            if (fundId.isEmpty()) {
                PanPatterns.showMessage(this, getString(R.string.txt_please_select_fund));
            } else {
                openSearch("scheme");
            }
        });
        binding.rgOption.setOnCheckedChangeListener(new RadioCheckedListener(1, this));
        binding.rgTargetOption.setOnCheckedChangeListener(new RadioCheckListener(1, this));
        binding.actArn.setOnClickListener(v -> binding.actArn.showDropDown());
        binding.actArn.setOnItemClickListener((parent, view, position, id) -> {
            selectedArnIndex = position + 1;
            selectedArnPosition = position + 1;
        });
        if (session.isLoggedIn() && "broker".equals(session.getUserType())) {
            loadArnList();
        }
    }

    public UserSession getSession() {
        return session;
    }

    public UserSession getAppSession() {
        return session;
    }

    String host() {
        return "https://" + session.getDomainName() + session.getDomainSuffix();
    }

    String userQuery() {
        return "investorUid=" + SessionHelper.getInvestorUid(session) + "&selectedUser=" + SessionHelper.getSelectedUser(session);
    }

    /** Opens the fund / scheme search for one side. */
    public void openSearch(String what) {
        type = what;
        selectionType = what;
        Intent intent = new Intent(this, SearchFundsActivity.class);
        intent.putExtra("type", what);
        intent.putExtra("route", "transferHolding");
        if (!"fund".equals(what)) {
            intent.putExtra("fundid", fundId);
        }
        searchLauncher.launch(intent);
    }

    /** The broker's ARNs for the exchange; ArnListCallback fills arnDataList and shows the picker. */
    public void loadArnList() {
        String path = "1".equals(exchange) ? ApiUrls.GET_ARN_LIST_NSE + "?exchange=1&"
                : "2".equals(exchange) ? ApiUrls.ARN_LIST_PATH + "exchange=2&" : ApiUrls.ARN_LIST_URL + "exchange=3&";
        String url = AppUtils.appendRefreshKey(session, host() + path + userQuery());
        ArnListCallback arnCallback = new ArnListCallback(this);
        new ApiRequest(this, session).get(url, new HoldingUnlockToggleCallback(this), reply -> {
            try {
                return arnCallback.invoke(reply);
            } finally {
                arnList = new ArrayList<>();
                arnList.add(new JSONObject());
                arnList.addAll(arnDataList);
                if (arnDataList.size() == 1) {
                    // a single ARN is taken without asking
                    selectedArnIndex = 1;
                    selectedArnPosition = 1;
                }
            }
        }, new ErrorDisplayCallbackB(this), new TransferHoldingSessionAction(this));
    }

    /** Fills the ARN picker with the ARN numbers. */
    public static void showArnList(TransferHoldingActivity activity, ArrayList arnNumbers) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, arnNumbers);
        activity.binding.actArn.setAdapter(adapter);
        activity.selectedArnIndex = 0;
        activity.selectedArnPosition = 0;
    }

    /** The source side's option changed (RadioCheckedListener 1): reload the source scheme. */
    public void refreshData(String option, String code, String mode) {
        optionType = option;
        if (!schemeGroupId.isEmpty()) {
            fetchDetails(sourceId, schemeGroupId, mode);
        }
    }

    /** The target side's option changed (RadioCheckListener 1): reload the target scheme. */
    public void loadSchemes(String amc, String code, String mode) {
        if (!targetSchemeGroupId.isEmpty()) {
            fetchDetails(targetId, targetSchemeGroupId, mode);
        }
    }

    /**
     * The scheme of a scheme group for the side's option (mode "1" source, "2" target): GET
     * SCHEME_GROUP_PATH; result.data[0] gives the scheme name and id the submit sends.
     */
    public void fetchDetails(String id, String groupId, String mode) {
        boolean source = "1".equals(mode);
        String option = source ? optionType : schemeOption;
        String url = AppUtils.appendRefreshKey(session, host() + ApiUrls.SCHEME_GROUP_PATH + "schemeGroupId=" + groupId
                + "&investmentType=" + option + "&subType=" + subType + "&" + userQuery());
        new ApiRequest(this, session).get(url, new HoldingUnlockToggleCallback(this), reply -> {
            try {
                JSONObject json = new JSONObject(reply);
                JSONObject result = json.optJSONObject("result");
                JSONArray data = result != null ? result.optJSONArray("data") : null;
                if (json.optInt("status") != 0 || data == null || data.length() == 0) {
                    PanPatterns.showMessage(this, json.optString("message", getString(R.string.txt_transaction_not_allowed)));
                    return null;
                }
                JSONObject scheme = data.getJSONObject(0);
                if (source) {
                    schemeName = scheme.optString("name");
                    schemeId = SessionHelper.getSchemeIdFromAll(scheme);
                    sourceId = schemeId;
                    investmentType = option;
                    if (!scheme.optString("rta").isEmpty()) {
                        rta = scheme.optString("rta");
                    }
                } else {
                    targetSchemeName = scheme.optString("name");
                    targetSchemeId = SessionHelper.getSchemeIdFromAll(scheme);
                    targetId = targetSchemeId;
                    targetInvestmentType = option;
                }
            } catch (Exception e) {
                // a malformed reply leaves the side as it was
            }
            return null;
        }, new ErrorDisplayCallbackB(this), new TransferHoldingSessionAction(this));
    }
}
