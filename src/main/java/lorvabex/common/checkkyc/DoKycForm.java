/*
 * Shows a KYC entry form and hands off to a video-KYC dialog or the KYC provider's page. onCreate
 * inflates the bound layout, copies launch extras (pan, name, appStatus, appid, redirfectUrl,
 * isdokyc, exchange, plus the broker keys) into fields with empty-string fallbacks, and prefills
 * and disables the PAN and name fields when they arrive non-empty. It then attaches listeners to
 * the back and submit buttons, the radio group and the spUser field, and opens showVideoKycDialog
 * at once for a Pending application that has an id. setUserAdapter fills spUser's suggestions, and
 * openKycLink starts KycActivity and finishes this form.
 */
package lorvabex.common.checkkyc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.peltaren.ClickDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.iw.ninestar.R;

import app.databinding.DoKycFormBinding;

import app.dialog.DismissListener;

import java.util.ArrayList;

import listeners.ClickListener;
import listeners.ErrorLogger;
import listeners.ProceedClickListener;

import app.dialog.LoadingDialog;

import app.broker.onboarding.RadioCheckedListener;
import onboarding.SpinnerItemClickListener;

import org.json.JSONObject;

import app.onboarding.PersonalDetailsFragment;

import app.util.UserSession;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class DoKycForm extends AppCompatActivity {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public DoKycFormBinding binding;
    public PersonalDetailsFragment paymentOptionsFragment;
    public final LoadingDialog loadingDialog = new LoadingDialog();
    public Bundle extras;
    public UserSession userSession;
    public String pan = "";
    public String name = "";
    public String appId = "";
    public String redirectUrl = "";
    public Boolean isDoKyc = false;
    public boolean pendingFlag;
    public final ArrayList<JSONObject> jsonObjects = new ArrayList();
    public final ArrayList<String> strings = new ArrayList();
    /**
     * Stays "1" only when the activity starts with no extras; otherwise onCreate replaces it with
     * the extra or the session's value.
     */
    public String exchange = "1";
    public String mode = "new";
    public String status = "";
    // The names the dispatchers (app.peltaren.ClickDispatcher 3, RequestCallback, CallbackDispatcher 16,
    // RadioCheckedListener 6) use for the same objects, and the broker-side extras they read.
    public final LoadingDialog progressDialog = loadingDialog;
    public final LoadingDialog progressBar = loadingDialog;
    public UserSession session;
    public UserSession mSession;
    public UserSession appPreferences;
    public Boolean fromBroker = false;
    public String applicationMode = "";
    public String applicationType = "";
    public String investorName = "";
    /**
     * Passed as the mode argument when onCreate opens the video-KYC dialog.
     */
    public String kycMode = "new";
    public boolean isNewMode = true;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // Inflated with no parent and not attached, so the binding's root is the content view set
        // on the next line.
        DoKycFormBinding inflated = (DoKycFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.do_kyc_form, null, false, null);
        this.binding = inflated;
        this.setContentView(this.getBinding().getRoot());
        this.userSession = UserSession.getInstance(this);
        // All four alias fields hold the one UserSession instance.
        this.session = this.mSession = this.appPreferences = this.userSession;
        if (this.getIntent().getExtras() != null) {
            Bundle brokerExtras = this.getIntent().getExtras();
            // Each broker key falls back to false or "" when it is absent.
            this.fromBroker = brokerExtras.getBoolean("fromBroker", false);
            this.applicationMode = brokerExtras.getString("applicationMode", "");
            this.applicationType = brokerExtras.getString("applicationType", "");
            this.investorName = brokerExtras.getString("investorName", "");
        }
        this.extras = this.getIntent().getExtras();
        if (this.extras != null) {
            try {
                String value = this.extras.getString("pan");
                // getString without a default returns null for a missing key; "" is used instead
                // because appId.length() is called later with no null check.
                if (value == null) {
                    value = "";
                }

                this.pan = value;
                // extras was already checked non-null above, so each of these repeated checks
                // takes its first branch.
                if (this.extras != null) {
                    value = this.extras.getString("name");
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                this.name = value;
                if (this.extras != null) {
                    // The two-argument getString gives "" when appStatus is absent, so the Pending
                    // test later compares against "".
                    this.status = this.extras.getString("appStatus", "");
                }

                if (this.extras != null) {
                    value = this.extras.getString("appid");
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                this.appId = value;
                if (this.extras != null) {
                    // The key is read under the spelling "redirfectUrl".
                    value = this.extras.getString("redirfectUrl");
                } else {
                    value = null;
                }

                if (value == null) {
                    value = "";
                }

                this.redirectUrl = value;
                if (this.extras != null) {
                    // getBoolean without a default yields false when isdokyc is absent.
                    this.isDoKyc = this.extras.getBoolean("isdokyc");
                } else {
                    this.isDoKyc = false;
                }

                if (this.extras != null) {
                    value = this.extras.getString("exchange");
                } else {
                    value = null;
                }

                // Falls back to the session's exchange through String.valueOf; if the session or
                // its exchange is null, the result is the text "null" and not "1".
                if (value == null) {
                    UserSession session = this.userSession;
                    String sessionExchange;
                    if (session != null) {
                        sessionExchange = session.getExchange();
                    } else {
                        sessionExchange = null;
                    }

                    value = String.valueOf(sessionExchange);
                }

                this.exchange = value;
            } catch (Exception e) {
            }
        }

        this.getBinding().backButton.setOnClickListener(new ClickListener(1, this));
        this.getBinding().submitButton.setOnClickListener(new ClickDispatcher(3, this));
        // The field is prefilled and locked only for a non-empty PAN; with an empty PAN it stays
        // editable.
        if (this.pan != null && this.pan.length() > 0) {
            this.getBinding().atPan.setText(this.pan);
            this.getBinding().atPan.setFocusable(false);
            this.getBinding().atPan.setEnabled(false);
            this.getBinding().atPan.setFocusableInTouchMode(false);
        }

        // Same rule as PAN: a non-empty name is shown read-only.
        if (this.name != null && this.name.length() > 0) {
            this.getBinding().atName.setText(this.name);
            this.getBinding().atName.setFocusable(false);
            this.getBinding().atName.setEnabled(false);
            this.getBinding().atName.setFocusableInTouchMode(false);
        }

        // These visibilities are applied whatever the extras held, so the name field is hidden
        // even after being prefilled above.
        View radioGroup = this.getBinding().radioGroup;
        radioGroup.setVisibility(View.VISIBLE);
        View userLabel = this.getBinding().userLabel;
        userLabel.setVisibility(View.VISIBLE);
        View atName = this.getBinding().atName;
        atName.setVisibility(View.GONE);
        // The field's current key listener is saved in its view tag before any other listener is
        // attached.
        this.getBinding().spUser.setTag(this.getBinding().spUser.getKeyListener());
        this.getBinding().radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(6, this));
        TextView spUser = this.getBinding().spUser;
        spUser.addTextChangedListener(new ErrorLogger(this));
        // An application already begun (its id, still Pending) goes on to its video KYC; the id is its KYC order.
        if (this.appId.length() > 0 && "Pending".equalsIgnoreCase(this.status)) {
            // appId is passed as both the order number and the application id.
            this.showVideoKycDialog(this.kycMode, this.status, this.appId, this.appId);
        }
    }

    /**
     * Static, so the form is passed in; the click listener gets the same list, so a clicked
     * position indexes the list the adapter shows.
     */
    public static final void setUserAdapter(DoKycForm form, ArrayList list) {
        try {
            ArrayAdapter adapter = new ArrayAdapter<>(form, R.layout.list_item, list);
            form.getBinding().spUser.setAdapter(adapter);
            form.getBinding().spUser.setOnItemClickListener(new SpinnerItemClickListener(list, 5, form));
        } catch (Exception e) {
        }
    }

    /**
     * The dialog sits in an ObjectRef so ProceedClickListener can reach it; later_btn is hidden,
     * which leaves proceed or dismissal as the only exits.
     */
    public final void showVideoKycDialog(final String mode, final String status, final String orderNo, final String appId) {
        final ObjectRef progressDialog = new ObjectRef<>();
        // Built with the light AppCompat theme rather than as a standard dialog window.
        progressDialog.element = new Dialog(this, R.style.Theme_AppCompat_Light);
        ((Dialog) progressDialog.element).setContentView(R.layout.dialog_video_kyc);
        TextView emailView = (TextView) ((Dialog) progressDialog.element).findViewById(R.id.TvEmail);
        TextView mobileView = (TextView) ((Dialog) progressDialog.element).findViewById(R.id.TvMobile);
        TextView infoView = (TextView) ((Dialog) progressDialog.element).findViewById(R.id.info);
        ((Dialog) progressDialog.element).findViewById(R.id.later_btn).setVisibility(View.GONE);
        ((Dialog) progressDialog.element).findViewById(R.id.proceed_btn).setOnClickListener(new ProceedClickListener(progressDialog, this, mode, appId, orderNo, status));
        // The app name comes from resources, so the text follows the build's string.
        infoView.setText("You can also contact " + this.getString(R.string.app_name) + " for KYC at:");
        UserSession session = this.userSession;
        // Both contact lines stay null when there is no session; otherwise each is read from the
        // session in turn.
        String contact = null;
        if (session != null) {
            contact = session.getContactEmail();
        }

        emailView.setText(contact);
        // contact is reused, so the mobile value replaces the email only when the session is
        // present.
        session = this.userSession;
        if (session != null) {
            contact = session.getContactMobile();
        }

        mobileView.setText(contact);
        ((Dialog) progressDialog.element).setCancelable(true);
        ((Dialog) progressDialog.element).setOnDismissListener(new DismissListener(1));
        ((Dialog) progressDialog.element).show();
    }

    /** Opens the KYC provider's page (KycActivity) for the link of the KYC reply. */
    public final void openKycLink(String response, String redirectUrl, String kycLink, String sessionKey) {
        // Keys carry response as result, kycLink as kyc_url and redirectUrl as redirect_url;
        // callFrom marks the launch as coming from this form.
        Intent intent = new Intent(this, lorvabex.common.onboarding.KycActivity.class);
        intent.putExtra("result", response);
        intent.putExtra("kyc_url", kycLink);
        intent.putExtra("redirect_url", redirectUrl);
        intent.putExtra("session_key", sessionKey);
        intent.putExtra("callFrom", "doKyc");
        startActivity(intent);
        // Finishing removes the form from the back stack, so Back from KycActivity does not return
        // here.
        finish();
    }

    public final DoKycFormBinding getBinding() {
        return this.binding;
    }

}
