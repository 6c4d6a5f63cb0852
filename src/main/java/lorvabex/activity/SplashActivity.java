package lorvabex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.iw.ninestar.R;

import app.callback.BaseActivity;
import app.callback.SplashConfigResponseListener;
import app.callback.SplashErrorListener;
import app.callback.SplashNavigationListener;
import app.callback.SplashResponseListener;
import app.callback.SplashSessionErrorListener;
import app.callback.SplashStringRequest;
import app.callback2.ResponseDispatcher;
import app.callbacks2.CallbackDispatcher;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import config.ConfigUtils;
import dates.DateUtils;
import lorvabex.admin.activity.AdminActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.intro.SingleIntroActivity;
import lorvabex.common.lock.AppLockOptionActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher. Without a stored domain it opens the domain screen. Otherwise it loads the broker's
 * domain config (SplashConfigResponseListener), then the app config (SplashResponseListener), and
 * routes: a password-reset link to the reset screen, a signed-in user through the session check
 * (SPLASH_API) and the user's config to the home screen, anyone else to login.
 */
public class SplashActivity extends BaseActivity {

    public UserSession session;
    /** Shown while the app config loads. */
    public ProgressBar progressBar;
    /** Shown while the domain config loads. */
    public View loadingView;
    /** The user's config, as loaded by the config request (ResponseDispatcher kind 10). */
    public JSONObject config = new JSONObject();
    /** The stored user config, read when that request fails (CallbackDispatcher kind 5). */
    public JSONObject configJson = new JSONObject();
    /** The "result" of the domain config. */
    public JSONObject configResult = new JSONObject();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        session = UserSession.getInstance(this);

        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        loadingView = findViewById(R.id.loadingView);
        progressBar.setVisibility(View.GONE);

        // No broker chosen yet: the domain screen comes first.
        if (TextUtils.isEmpty(session.getDomainName())) {
            Intent intent = new Intent(getApplicationContext(), DomainActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Opened by AppUtils.redirectToSplash because the reAuth cookie is about to expire: only
        // the session check runs, which renews the cookies and leads back to the home screen.
        Intent intent = getIntent();
        if (intent != null && "generateReAuth".equals(intent.getStringExtra("type")) && session.isLoggedIn()) {
            checkSession();
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        String domainCode = session.getDomainName();
        String url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.GET_BROKER_INFO
                + "?domain=" + domainCode;
        Request request = new SplashStringRequest(this, url,
                new SplashConfigResponseListener(this, url, domainCode),
                new SplashErrorListener(this));
        request.setRetryPolicy(new SplashSessionErrorListener(this));
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * Loads the app config. SplashResponseListener calls onConfigLoaded when its Status is true and
     * routes by itself otherwise.
     */
    public final void goToNextScreen() {
        loadingView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String domain = session.getDomainName();
        // A password-reset link opens the app with its token.
        String token = "";
        Intent intent = getIntent();
        Uri data = intent != null ? intent.getData() : null;
        if (data != null && data.isHierarchical() && !TextUtils.isEmpty(data.getQueryParameter("token"))) {
            token = data.getQueryParameter("token");
        } else if (intent != null && intent.hasExtra("token")) {
            token = intent.getStringExtra("token");
        }
        Boolean resetRequired = !TextUtils.isEmpty(token);

        String url = "https://" + domain + session.getDomainSuffix() + ApiUrls.APP_CONFIG;
        Request request = new JsonObjectRequest(Request.Method.GET, url, null,
                new SplashResponseListener(this, domain, resetRequired, token,
                        session.getUserName(), session.getPassword()),
                new SplashNavigationListener(this, 1)) {
            @Override
            public final Map<String, String> getHeaders() {
                return AppUtils.getHeadersWithoutAuth(session);
            }
        };
        request.setRetryPolicy(new SplashSessionErrorListener(this));
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * The app config is stored. A reset link opens the reset screen; a signed-in user with session
     * cookies goes through the session check, one without them signs in again with the saved
     * username and password; everyone else goes to login.
     */
    public final void onConfigLoaded(String domain, Boolean resetRequired, String token, String userName, String password) {
        if (resetRequired) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("token", token);
            intent.putExtra("domain_name", domain);
            startActivity(intent);
            finish();
        } else if (session.isLoggedIn() && !TextUtils.isEmpty(session.getReAuthKey())) {
            checkSession();
        } else if (session.isLoggedIn() && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            loginWithSavedCredentials();
        } else {
            openLogin();
        }
    }

    /**
     * The session check: SPLASH_API with the session cookies, which the reply renews.
     * ResponseDispatcher kind 1 hands a status 0 reply to parseSplashResponse; any other status
     * leads to login.
     */
    private void checkSession() {
        progressBar.setVisibility(View.VISIBLE);
        final String url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.SPLASH_API;
        final Response.Listener dispatcher = new app.response.ResponseDispatcher(this, 1, url);
        Request request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        dispatcher.onResponse(response);
                        // A refused session check shows its message (the dispatcher's toast) and
                        // goes to login.
                        if (response.optInt("status") != 0) {
                            openLogin();
                        }
                    }
                },
                new SplashNavigationListener(this, 0)) {
            @Override
            public final Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(getApplicationContext(), session);
            }

            @Override
            public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                AppUtils.processAuthCookies(session, response, getApplicationContext());
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new SplashSessionErrorListener(this));
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * A status 0 reply whose "result" is the signed-in user (the session check, or the login with
     * saved credentials). The user is stored, then the user's config is loaded: ResponseDispatcher
     * kind 10 saves it and calls navigateNext, CallbackDispatcher kind 5 falls back to the stored
     * one and calls proceedToNextScreen.
     */
    public final void parseSplashResponse(String response) {
        try {
            JSONObject result = new JSONObject(response).optJSONObject("result");
            if (result != null) {
                session.setUsername(result.optString("username"));
                session.setName(result.optString("name"));
                session.setUid(result.optString("uid"));
                session.setIsLead(result.optString("isLead"));
                session.setBrokerDomain(result.optString("brokerDomain"));
                session.setUserType(result.optString("userType"));
                session.setLevelId(result.optString("levelid"));
                session.setBid(result.optString("bid"));
                session.setBrokerUid(result.optString("brokerUid"));
                session.setLevelNo(result.optString("levelNo"));
                session.setEmail(result.optString("email"));
                session.setPan(result.optString("pan"));
                session.setAppId(result.optString("appid"));
                session.setBseOpted(result.optString("bseOpted").equals("1"));
                session.setNseOpted(result.optString("nseOpted").equals("1"));
                session.setMfuOpted(result.optString("mfuOpted").equals("1"));
                session.setTxnEnabled(result.optString("txnEnable").equals("1"));
                session.setLoggedIn(true);
                // The signed-in user's record is the profile that ClientProfileFragment shows.
                AppApplication.profileJson = result;
            }
        } catch (JSONException e) {
        }

        // A broker reads its own config; anyone else reads the config of the user it acts for.
        String url;
        if (session.isLoggedIn() && session.getUserType().equals("broker")) {
            url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.BROKER_PATH;
        } else {
            url = "https://" + session.getDomainName() + session.getDomainSuffix() + ApiUrls.DEFAULT_PATH
                    + SessionHelper.getSessionId(session);
        }
        Request request = new StringRequest(Request.Method.GET, url,
                new ResponseDispatcher(10, this),
                new CallbackDispatcher(5, this)) {
            @Override
            public final Map<String, String> getHeaders() {
                return AppUtils.getRequestHeaders(getApplicationContext(), session);
            }
        };
        request.setRetryPolicy(new SplashSessionErrorListener(this));
        AppApplication.requestQueue(this).add(request);
    }

    /** The user's config has been loaded into config: on to the home screen. */
    public final void navigateNext() {
        configJson = config;
        proceedToNextScreen();
    }

    /**
     * Routes a started session by configJson's "layout": app lock first, then the home screen of
     * the user's type, or the single intro for layout "2" (the same routing as the reset screen's
     * "expired" button).
     */
    public final void proceedToNextScreen() {
        progressBar.setVisibility(View.GONE);
        JSONObject layoutConfig = configJson != null ? configJson : new JSONObject();
        boolean layoutTwo = layoutConfig.optString("layout").equalsIgnoreCase("2");
        Intent intent;
        if (session.isAppLockEnabled()) {
            intent = new Intent(getApplicationContext(), AppLockOptionActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("type", "verify_lock");
            intent.putExtra("callFrom", "splash");
        } else if (!session.isLoggedIn()) {
            intent = new Intent(getApplicationContext(), DomainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else if (session.getUserType().equals("admin")) {
            intent = new Intent(getApplicationContext(), AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else if (session.getUserType().equals("client")) {
            if (layoutTwo) {
                intent = new Intent(getApplicationContext(), SingleIntroActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), ClientActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
        } else {
            // Brokers, and any other user type, get the broker home.
            if (layoutTwo) {
                intent = new Intent(getApplicationContext(), SingleIntroActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), BrokerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
        }
        startActivity(intent);
        finish();
    }

    /** A signed-in user with a PIN: the lock screen verifies it. */
    public final void openPinLogin() {
        Intent intent = new Intent(getApplicationContext(), AppLockOptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", "verify_lock");
        intent.putExtra("callFrom", "splash");
        startActivity(intent);
        finish();
    }

    /**
     * Signs in again with the saved username and password (the login form of LoginActivity). A
     * status 0 reply goes on like the session check; anything else opens login.
     */
    public final void loginWithSavedCredentials() {
        progressBar.setVisibility(View.VISIBLE);
        final String domain = session.getDomainName();
        final String url = "https://" + domain + session.getDomainSuffix() + ApiUrls.LOGIN;
        Request request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        logApiResponse(url, "POST LOGIN WITH SAVED CREDENTIALS", response,
                                DateUtils.formatTimestamp(System.currentTimeMillis()), ApiUrls.LOGIN);
                        try {
                            if (new JSONObject(response).optInt("status") == 0) {
                                parseSplashResponse(response);
                                return;
                            }
                        } catch (JSONException e) {
                        }
                        openLogin();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        openLogin();
                    }
                }) {
            @Override
            public final Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", session.getUserName());
                params.put("password", AppUtils.encryptPassword(session.getPassword()));
                params.put("brokerDomain", domain);
                params.put("isEncryption", "true");
                params.put("rememberMe", "true");
                return params;
            }

            @Override
            public final Map<String, String> getHeaders() {
                return AppUtils.getLoginHeaders(session);
            }

            @Override
            public final Response<String> parseNetworkResponse(NetworkResponse response) {
                AppUtils.saveResponseSession(session, response, getApplicationContext());
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new SplashSessionErrorListener(this));
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * Opens login for the stored domain, or the custom-app notice when the broker has its own app
     * on the Play Store.
     */
    public final void openLogin() {
        progressBar.setVisibility(View.GONE);
        String playStoreLink = session.preferences.getString("playStoreLink", "");
        Intent intent;
        if (!TextUtils.isEmpty(playStoreLink) && !playStoreLink.equalsIgnoreCase("null")) {
            intent = new Intent(getApplicationContext(), PlaystoreAppActivity.class);
        } else if (!session.isLoggedIn() && "5".equals(ConfigUtils.getAppConfig(session).optString("layout"))) {
            // The app config's layout "5" shows a visitor the guest home (FragHomeClient5WithoutLogin), which leads to login
            intent = new Intent(getApplicationContext(), ClientActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        }
        intent.putExtra("domain_name", session.getDomainName());
        intent.putExtra("logoPath", session.getLogoPath());
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        finish();
    }

    public final void logApiRequest(String url, String request, String response, String dateTime, String apiName) {
        saveApiLog(url, request, response, dateTime, apiName);
    }

    public final void logApiResponse(String url, String request, String response, String dateTime, String apiName) {
        saveApiLog(url, request, response, dateTime, apiName);
    }

    /**
     * Keeps the broker's custom links (the JSON text of "customLinks", "" when there are none) in
     * the session's preferences under "customLinks".
     */
    public static void saveCustomLinks(Context context, String customLinks) {
        UserSession.getInstance(context).preferences.edit()
                .putString("customLinks", customLinks == null ? "" : customLinks)
                .apply();
    }
}
