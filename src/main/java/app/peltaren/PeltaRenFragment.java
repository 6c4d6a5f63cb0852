package app.peltaren;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import app.databinding.PeltaRenBinding;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.LoaderAnimationItem;
import app.util.UserSession;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

/**
 * Asks MF Central for a CAS (consolidated account statement), step 0 of the import: a broker with
 * no client chosen gives a client's PAN (typed, or chosen with "Choose client"), a client uses its
 * own PAN, a family view a family member's (chosen); then mobile or email. The server answers with the next step (the
 * OTP screen, the ARN list, the mappings, or "funds imported"), which CasStepResponseHandler
 * routes.
 */
public class PeltaRenFragment extends HiltBindingFragmentV<ViewBinding> implements app.cassheet.PeltaRenSheet.ClientSelectedListener {
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_STEP = 0;

    public UserSession session;
    public Context context;
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    public AppApplication appApplication;
    /** The import screen that holds this form for a broker (GoalAdapter), or null. */
    public Fragment adapter;
    public Bundle bundleArgs = new Bundle();
    public Bundle mBundle;
    /** The client's own PAN (or the family member's); null falls back to the stored one. */
    public String pan;
    public String appId = "";
    /** The family member the CAS is asked for, sent as selectedUser. */
    public JSONObject selectedUser;
    /** The PAN the broker asks the CAS for (sent as "pan" and handed to the OTP screen). */
    public String casUploadId = "";
    public boolean isMobile = true;
    public boolean isImporting;
    /** "n": a PAN typed by the broker; "e": an existing client chosen in the sheet. */
    public String casType = "n";
    /** "m" mobile or "e" email. */
    public String sendVia = "m";
    public String selectedPan = "";

    public final List<KeyPath> loaderItems = Arrays.asList(
            new LoaderAnimationItem("Tracos 12", "**"),
            new LoaderAnimationItem("Tracos 11", "**"),
            new LoaderAnimationItem("Tracos 10", "**"),
            new LoaderAnimationItem("Tracos 9", "**"),
            new LoaderAnimationItem("Tracos 8", "**"),
            new LoaderAnimationItem("Tracos 7", "**"),
            new LoaderAnimationItem("Tracos 6", "**"),
            new LoaderAnimationItem("Tracos 5", "**"),
            new LoaderAnimationItem("Tracos 4", "**"),
            new LoaderAnimationItem("Tracos 3", "**"),
            new LoaderAnimationItem("Tracos 2", "**"),
            new LoaderAnimationItem("Tracos", "**"),
            new LoaderAnimationItem("Initial Loading", "**"),
            new LoaderAnimationItem("Ellipse Initial", "**"),
            new LoaderAnimationItem("Ellipse Success", "**"),
            new LoaderAnimationItem("Ellipse Expand", "**"));

    public ViewBinding getBinding() {
        return binding;
    }

    public UserSession getSession() {
        return session;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
            brokerActivity.attachFragment(this);
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            clientActivity.registerFragment(this);
        }
        appApplication = (AppApplication) requireActivity().getApplication();
        if (session == null) {
            session = UserSession.getInstance(context);
        }
    }

    @Override
    public ViewBinding createBinding() {
        return PeltaRenBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view) {
        PeltaRenBinding b = (PeltaRenBinding) binding;
        if (getArguments() != null) {
            bundleArgs = new Bundle(getArguments());
            mBundle = getArguments();
        }
        appId = session.getAppId();
        adapter = getParentFragment();
        boolean brokerWithoutClient = "broker".equalsIgnoreCase(session.getUserType()) && AppUtils.getClientJson(session).length() == 0;
        // a family view (ViewClickDispatcher 26's "98") chooses the family member whose CAS is asked for
        boolean familyView = "98".equalsIgnoreCase(SessionHelper.getFolioViewType(session));
        b.inputView.setVisibility(brokerWithoutClient || familyView ? View.VISIBLE : View.GONE);
        b.btnChooseClient.setVisibility(brokerWithoutClient || familyView ? View.VISIBLE : View.GONE);
        b.inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (b.inputView.isFocusable()) {
                    casType = "n";
                    selectedPan = s.toString().trim().toUpperCase();
                }
            }
        });
        b.btnChooseClient.setOnClickListener(familyView ? v -> chooseFamilyMember() : new app.broker.ui.ClickDispatcher(27, this));
        b.rgSendVia.setOnCheckedChangeListener((group, checkedId) -> {
            isMobile = checkedId == R.id.rbMobile;
            sendVia = isMobile ? "m" : "e";
            b.mobileLayout.setVisibility(isMobile ? View.VISIBLE : View.GONE);
            b.emailLayout.setVisibility(isMobile ? View.GONE : View.VISIBLE);
        });
        b.btnSubmit.setOnClickListener(new app.click.ViewClickDispatcher(26, this));
        b.layoutLoader.btDone.setOnClickListener(v -> requireActivity().onBackPressed());
    }

    /** A client chosen in the sheet: its PAN is the one the CAS is asked for. */
    public void onClientSelected(JSONObject client) {
        PeltaRenBinding b = (PeltaRenBinding) binding;
        String clientPan = client.optString("pan");
        b.inputView.setText(client.optString("name") + " (" + clientPan + ")");
        casType = "e";
        selectedPan = clientPan;
    }

    /** The family's members (the reports' client list): the one chosen is the PAN and user the CAS is asked for. */
    private void chooseFamilyMember() {
        String url = "https://" + session.getHost() + session.getApiPath() + ApiUrls.CLIENT_LIST + "levelNo=100&investorUid="
                + SessionHelper.getUid(session) + "&selectedUser=" + android.net.Uri.encode(SessionHelper.getSelectedUser(session).toString());
        new app.network.ApiRequest(requireContext(), session).get(AppUtils.appendRefreshKey(session, url), loading -> Unit.INSTANCE, reply -> {
            JSONArray members;
            try {
                members = new JSONObject(reply).getJSONObject("result").getJSONArray("data");
            } catch (org.json.JSONException e) {
                members = new JSONArray();
            }
            JSONArray family = members;
            String[] names = new String[members.length()];
            for (int i = 0; i < names.length; i++) {
                names[i] = members.optJSONObject(i).optString("name");
            }
            if (isAdded()) {
                new android.app.AlertDialog.Builder(requireContext()).setTitle(R.string.txt_please_choose_family_member).setItems(names, (dialog, which) -> {
                    pan = family.optJSONObject(which).optString("pan");
                    selectedUser = family.optJSONObject(which);
                    ((PeltaRenBinding) binding).inputView.setFocusable(false);
                    onClientSelected(selectedUser);
                }).show();
            }
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE, code -> Unit.INSTANCE);
    }

    private void launch(Function2<Object, Object, Object> block) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block);
    }

    /** A broker with no client chosen: the CAS of the PAN typed or chosen. */
    public void requestBrokerCas() {
        casUploadId = selectedPan.trim();
        isMobile = "m".equalsIgnoreCase(sendVia);
        launch(new ValidateCasInputCoroutine(this, null));
    }

    public void requestFamilyCasByMobile() {
        launch(new MobileValidationCoroutine(this, null));
    }

    public void requestFamilyCasByEmail() {
        launch(new EmailValidationCoroutine(this, null));
    }

    public void requestCasByMobile() {
        launch(new PanMobileValidationCoroutine(this, null));
    }

    public void requestCasByEmail() {
        launch(new EmailUserValidationCoroutine(this, null));
    }

    /** Sends a step-0 request (the body the validation built) to MF Central through the server. */
    public static void sendRequest(PeltaRenFragment fragment, JSONObject params) {
        fragment.isMobile = params.has("mobile");
        fragment.launch(new MfCentralCheckCoroutine(fragment, params, null));
    }

    public static void submitValidation(PeltaRenFragment fragment, JSONObject params) {
        sendRequest(fragment, params);
    }

    /** Step 5: the funds are imported; the loader says so and offers Done. */
    public static void onStepFiveCompleted(PeltaRenFragment fragment) {
        PeltaRenBinding b = (PeltaRenBinding) fragment.binding;
        fragment.isImporting = false;
        b.llMain.setVisibility(View.GONE);
        b.layoutLoader.rlLoading.setVisibility(View.VISIBLE);
        b.layoutLoader.animationView.setAnimation(R.raw.import_completed);
        for (KeyPath item : fragment.loaderItems) {
            b.layoutLoader.animationView.addValueCallback(item, LottieProperty.COLOR_FILTER, new callbacks.FragmentCallback(13, fragment));
        }
        b.layoutLoader.animationView.setRepeatCount(ValueAnimator.INFINITE);
        b.layoutLoader.animationView.playAnimation();
        b.layoutLoader.btDone.setVisibility(View.VISIBLE);
        b.layoutLoader.textViewHeading.setVisibility(View.VISIBLE);
        b.layoutLoader.textViewDesc.setVisibility(View.VISIBLE);
        b.layoutLoader.textViewHeading.setText(fragment.getString(R.string.txt_funds_imported));
        b.layoutLoader.textViewDesc.setText(fragment.getString("mint".equals(fragment.getString(R.string.subdomain))
                ? R.string.txt_check_after_sometime : R.string.txt_we_ll_let_you_know_once_your_portfolio_is_updated));
    }
}
