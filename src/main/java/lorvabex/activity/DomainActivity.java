package lorvabex.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.iw.ninestar.R;

import app.callback.BaseActivity;
import app.callback.DomainErrorListener;
import app.callback.DomainHost;
import app.callback.DomainRequest;
import app.callback.DomainResponseListener;
import app.callback.DomainRetryListener;
import app.callback.DomainSessionErrorListener;
import app.callback.DomainSuccessListener;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;

import java.util.Map;

/**
 * Domain screen: the user types the broker's domain (e.g. "demo"). The domain is looked up, the
 * broker's config and the master data are stored, the broker's logo is shown, and the login screen
 * opens for that domain, or the custom-app notice when the broker has an app of its own.
 */
public class DomainActivity extends BaseActivity implements View.OnClickListener {

    public UserSession session;
    /** The same session under the name the master-data callback uses. */
    public UserSession mSession;
    public ImageView logoImageView;
    public EditText etDomain;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        session = UserSession.getInstance(this);
        mSession = session;

        setContentView(R.layout.activity_domain);
        logoImageView = findViewById(R.id.ivLogo);
        etDomain = findViewById(R.id.etDomain);
        Button btnProceed = findViewById(R.id.btnProceed);
        btnProceed.setOnClickListener(this);

        // A domain used before is offered again, with its logo when one was stored.
        etDomain.setText(session.getDomainName());
        String logoPath = session.getLogoPath();
        if (!TextUtils.isEmpty(logoPath)) {
            RequestCreator request = Picasso.get().load(logoPath);
            request.placeholder(R.mipmap.app_logo_secondry);
            request.into(logoImageView, new DomainErrorListener(this, logoPath));
        } else {
            logoImageView.setImageResource(R.mipmap.app_logo_secondry);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnProceed) {
            String domain = etDomain.getText().toString().trim();
            if (domain.isEmpty()) {
                Toast.makeText(this, R.string.txt_please_enter_correct_domain_name, Toast.LENGTH_SHORT).show();
                return;
            }
            ProgressHelper.show(this);
            // The lookup goes to the typed domain's own host and names the domain in the query.
            String url = "https://" + domain + session.getDomainSuffix() + ApiUrls.GET_BROKER_INFO + "?domain=" + domain;
            Request request = new DomainRequest(this, url,
                    new DomainResponseListener(this, domain, url),
                    new DomainSuccessListener(this, domain));
            request.setRetryPolicy(new DomainSessionErrorListener(this));
            AppApplication.requestQueue(this).add(request);
        }
    }

    /**
     * The master data has been handled (ApiRequestBuilder kind 0): the domain's app config is
     * loaded, then the broker's logo at url is shown, and its callback carries on. Mode "5" marks a
     * broker with a custom Android app (its Play Store link is stored), which goes through
     * proceedWithDomain to the custom-app notice; any other mode goes through proceed to the login
     * screen.
     */
    public final void onMasterDataLoaded(String url, JSONObject params) {
        // Stored as the splash stores it, so that the first sign-in lands on the broker's layout; a
        // config that fails to come changes nothing.
        Request<JSONObject> config = new JsonObjectRequest(Request.Method.GET,
                "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.APP_CONFIG, null,
                response -> {
                    if (response.optBoolean("Status")) session.setAppConfig(response.toString());
                    showLogo(url, params);
                },
                error -> showLogo(url, params)) {
            @Override
            public Map<String, String> getHeaders() {
                return AppUtils.getHeadersWithoutAuth(session);
            }
        };
        AppApplication.requestQueue(this).add(config);
    }

    private void showLogo(String url, JSONObject params) {
        String playStoreLink = session.preferences.getString("playStoreLink", "");
        String mode = !TextUtils.isEmpty(playStoreLink) && !playStoreLink.equalsIgnoreCase("null") ? "5" : "";
        Picasso.get().invalidate(url);
        RequestCreator request = Picasso.get().load(url);
        request.placeholder(R.mipmap.app_logo_secondry);
        request.into(logoImageView, new DomainRetryListener(new DomainHost(this, session.getDomainName()), mode, url, params));
    }

    /**
     * Opens the login screen for the stored domain, with the logo at url.
     */
    public final void proceed(String url, JSONObject params) {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("domain_name", session.getDomainName());
        intent.putExtra("logoPath", url);
        if (getIntent() != null && getIntent().hasExtra("login_come_from")) {
            intent.putExtra("login_come_from", getIntent().getStringExtra("login_come_from"));
        }
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    /**
     * The broker has a custom app: the notice offering it on the Play Store opens for domain, and
     * its Skip leads to the login screen for that domain.
     */
    public static void proceedWithDomain(DomainActivity activity, String domain, String url, JSONObject params) {
        Intent intent = new Intent(activity.getApplicationContext(), PlaystoreAppActivity.class);
        intent.putExtra("domain_name", domain);
        intent.putExtra("logoPath", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }
}
