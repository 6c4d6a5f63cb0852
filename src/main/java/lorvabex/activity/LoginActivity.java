package lorvabex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.iw.ninestar.R;

import app.apidata.db.AnalyticsEvent;
import app.apidata.db.AppExecutors;
import app.callback.BaseActivity;
import app.callback.LoginCallbacks;
import app.callback.LoginErrorListener;
import app.callback.LoginJsonRequest;
import app.callback.LoginResponseHandler;
import app.callback.LoginSuccessListener;
import app.callback.SuccessResponseListener;
import app.click.ClickHandler;
import dates.DateUtils;
import app.callback2.ResponseDispatcher;
import app.session.SessionHelper;
import app.callbacks2.ActivityResponseCallback;
import app.callbacks2.CallbackRouter;
import app.response.ListenerHandler;
import app.response.ResponseCallback;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import com.android.volley.toolbox.StringRequest;

import lorvabex.common.debugmode.DebugActivity;
import lorvabex.common.debugmode.db.ApiDataBase;

import java.util.HashMap;
import java.util.Map;

import com.squareup.picasso.RequestCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity
        extends BaseActivity
        implements View.OnClickListener {

    public String domain="";
    /**
     * Shared session singleton, assigned in onCreate; it supplies the FCM token, API suffix,
     * settings and flags that every other method reads.
     */
    public UserSession session;
    public String logoPath="";
    /**
     * Google ID token from the last successful sign-in, sent to the server as tokens.id_token.
     */
    public String idToken="";
    public com.google.android.gms.auth.api.signin.GoogleSignInClient mGoogleApiClient;
    /**
     * Request code that lets onActivityResult recognise the result of the Google sign-in intent.
     */
    public int RC_SIGN_IN = 100;
    public RelativeLayout relMain,relMobileLogin;
    public TextInputEditText atUsername,atMobile,etPassword;
    public LinearLayout llOtpUsernameButton,llUserNameLogin;
    /**
     * Raw JSON from the "result" extra, or "" when that extra is absent; onCreate reads only its
     * "username" key.
     */
    public String loginResult="";
    public ImageView ivlogo,ivChangeMobile;
    public String userName = "";
    /**
     * Counts logo taps while debug mode is off; it returns to 0 when it reaches 25.
     */
    public int countLog = 0;
    public static final int NO_FLAG = 0;
    /**
     * isMobileLogin picks the login branch in onClick, while isOtpFlag records which mode the
     * toggle button switched to last, so that the next tap goes the other way.
     */
    public boolean isMobileLogin=false,isOtpFlag = false;
    public TextView tvForgot,tv_create_acc_lbl_msg,tv_LoginTypeChange;
    /**
     * Local database whose event DAO receives the analytics rows written by sendLoginEvent.
     */
    public ApiDataBase database;


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.btLogin:
                if(isMobileLogin) {
                    // Only the trimmed length is checked: "9876543210" (10 characters) passes,
                    // while "987654321" (9) shows the toast and sends nothing.
                    if (atMobile.getText().toString().trim().length()<10) {
                        Toast.makeText(LoginActivity.this, "Please Enter registered mobile number", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty stored FCM token means it must be fetched first; both login
                        // modes use the same fetch method.
                        if (session.getFcmToken().isEmpty()) {
                            fetchFcmTokenAndLogin();
                        } else {
                            loginWithMobile(true);
                        }
                    }
                }else {
                    if (atUsername.getText().toString().trim().equals("")) {
                        Toast.makeText(LoginActivity.this, R.string.txt_please_enter_username, Toast.LENGTH_SHORT).show();
                    } else if (etPassword.getText().toString().length() < 3) {
                        Toast.makeText(LoginActivity.this, R.string.txt_please_enter_at_least_6_characters_password, Toast.LENGTH_SHORT).show();
                    } else {
                        // Runs only on the username path, before the token check and before any
                        // request is queued.
                        SessionHelper.prepareForLogin(this);
                        if (session.getFcmToken().isEmpty()) {
                            fetchFcmTokenAndLogin();
                        } else {
                            loginWithUsername(true);
                        }
                    }
                }
                break;
            case R.id.tvForgot:
                Intent i = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
                // Passes the current domain on so that the forgot-password screen works against
                // the same host.
                i.putExtra("domain_name",domain);
                startActivity(i);
                break;
            case R.id.ivlogo:
                // In debug mode a logo tap shows the launch dialog, then opens DebugActivity 3000
                // ms later through a Handler bound to the main thread's looper, because onClick
                // runs on the main thread.
                if(session.isDebugMode()){
                    AppUtils.showDebugLaunchDialog(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(LoginActivity.this,DebugActivity.class));
                        }
                    }, 3000);
                }else {
                    // 25 taps on the logo turn debug mode on
                    countLog++;
                    // The dialog appears only when the count reaches exactly 25; because the count
                    // then resets, another 25 taps are needed to see it again.
                    if (countLog == 25) {
                        AppUtils.showDebugDialog(this);
                        countLog = 0;
                    }
                }
                break;
            case R.id.llOtpUsernameButton:
                // Switches to whichever mode is not showing and records the new state in
                // isOtpFlag.
                if(!isOtpFlag){
                    showMobileLoginMode();
                    isOtpFlag = true;
                }else {
                    showUsernameLoginMode();
                    isOtpFlag = false;

                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvChangeDomain:
                Intent iDomain = new Intent(getApplicationContext(), DomainActivity.class);
                startActivity(iDomain);
                break;
            case R.id.btGoogle:
                // Starts the Google flow; its result comes back in onActivityResult under
                // RC_SIGN_IN.
                startGoogleSignIn();
                break;
        }

    }

    public final void startGoogleSignIn() {
        // Default sign-in options that also ask for the email and for an ID token issued for the
        // server client id stored in resources.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        String s = getString(R.string.client_server_key);
        // Throws at once if the client id resource is empty, before any client is built.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(s);
        String s1 = null;
        boolean flag = true;
        if(s1 != null && !s1.equals(s))
            flag = false;
        com.google.android.gms.common.internal.Preconditions.checkArgument(flag, "two different server client ids provided");
        builder.requestIdToken(s);
        builder.requestEmail();
        mGoogleApiClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, builder.build());

        GoogleSignInAccount savedAccount;
        savedAccount = com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(this);
        // Signs out a cached Google account so that the sign-in intent below asks for an account
        // again instead of reusing the cached one.
        if (savedAccount != null) {
            mGoogleApiClient.signOut();
        }

        // The sign-in intent depends on which sign-in implementation is available
        Intent signInIntent;
        com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = this.mGoogleApiClient;
        signInIntent = googleSignInClient.getSignInIntent();

        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as a cancelled chooser, or any other request code ends in the
        // login-failed toast of the outer else.
        if (requestCode == RC_SIGN_IN && resultCode == RESULT_OK) {
            com.google.android.gms.auth.api.signin.GoogleSignInResult googleSignInResult;
            // Rebuilds a GoogleSignInResult from the "googleSignInStatus" and
            // "googleSignInAccount" extras; a null intent, or an account with no status supplied,
            // becomes RESULT_INTERNAL_ERROR, and a present account becomes RESULT_SUCCESS.
            if (data == null) {
                googleSignInResult = new com.google.android.gms.auth.api.signin.GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            } else {
                Status status = data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
                if (account == null) {
                    googleSignInResult = new com.google.android.gms.auth.api.signin.GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
                } else {
                    googleSignInResult = new com.google.android.gms.auth.api.signin.GoogleSignInResult(account, Status.RESULT_SUCCESS);
                }
            }

            // Status codes at or below 0 count as success: SUCCESS is 0 and SUCCESS_CACHE is -1,
            // while INTERNAL_ERROR is 8 and fails.
            boolean success = googleSignInResult.getStatus().getStatusCode() <= 0;
            if (success) {
                GoogleSignInAccount acct = googleSignInResult.getSignInAccount();
                idToken = acct.getIdToken();
                ProgressHelper.show(this);
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                sb.append(domain);
                sb.append(session.getApiUrlSuffix());
                sb.append(ApiUrls.GOOGLE_LOGIN);
                String mainUrl = sb.toString();
                // Body sent is {"domain": domain, "tokens": {"id_token": token}, "rememberMe":
                // "true"}, with rememberMe as a string; put with a non-null key and string or
                // object values does not throw, so the catch is left empty.
                JSONObject newMap = new JSONObject();
                try {
                    newMap.put("domain", domain);
                    JSONObject tokens = new JSONObject();
                    tokens.put("id_token", idToken);
                    newMap.put("tokens",tokens);
                    newMap.put("rememberMe","true");
                } catch (JSONException ignored) {
                }

                // The success listener is given the URL and body, and LoginErrorListener is set as
                // the retry policy instead of Volley's default one.
                Request request = new LoginJsonRequest(this, mainUrl, newMap,
                        new SuccessResponseListener(this, mainUrl, newMap),
                        new LoginSuccessListener(this));
                request.setRetryPolicy(new LoginErrorListener(this));
                // Queued on the application-wide Volley queue; the progress shown above stays up
                // until a listener hides it.
                AppApplication.requestQueue(LoginActivity.this).add(request);
            } else {
                Toast.makeText(LoginActivity.this, getString(R.string.txt_login_failed), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(LoginActivity.this, getString(R.string.txt_login_failed), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_login);
        session = UserSession.getInstance(this);
        // Marks the session as logged out each time this screen is created, so fetchDomainConfig
        // afterwards builds the client URL unless the flag is set to true again first.
        session.setUserLoggedIn(false);
        database = ApiDataBase.getInstance(this.getApplicationContext());
        atUsername = (TextInputEditText) findViewById(R.id.atUser);
        etPassword = (TextInputEditText) findViewById(R.id.etPassword);
        atMobile = (TextInputEditText) findViewById(R.id.edt_phone);
        llUserNameLogin = (LinearLayout) findViewById(R.id.llusernameLogin);
        relMobileLogin = (RelativeLayout) findViewById(R.id.rlMobileLogin);
        tvForgot = (TextView) findViewById(R.id.tvForgot);
        tv_create_acc_lbl_msg = (TextView) findViewById(R.id.tvCreateAccLabelMsg);
        tv_LoginTypeChange = (TextView) findViewById(R.id.tvLoginTypeChange);
        ivChangeMobile = (ImageView) findViewById(R.id.ivLoginTypeChange);
        Button tvLogin = (Button) findViewById(R.id.btLogin);
        // Kept in a field so that listeners holding this activity can reach the button.
        loginButton = tvLogin;
        TextView textSlogan = (TextView) findViewById(R.id.tvSlogan);
        btGoogle = (LinearLayout) findViewById(R.id.btGoogle);
        llOtpUsernameButton = (LinearLayout) findViewById(R.id.llOtpUsernameButton);

        String sloganCaption = session.getSlogan();
        textSlogan.setText(sloganCaption);
        // Username mode is the starting state; the settings block below may switch to mobile mode.
        showUsernameLoginMode();
        tvForgot.setVisibility(View.VISIBLE);
        tvOR = (TextView) findViewById(R.id.tvOR);
        ivlogo = (ImageView) findViewById(R.id.ivlogo);
        relMain = (RelativeLayout) findViewById(R.id.relMain);
        LinearLayout llDeveloperMode = (LinearLayout) findViewById(R.id.llDeveloperMode);
        tvLogin.setOnClickListener(this);
        btGoogle.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ivlogo).setOnClickListener(this);
        findViewById(R.id.llOtpUsernameButton).setOnClickListener(this);
        tvDomainLable = (TextView) findViewById(R.id.tvChangeDomain);
        tvDomainLable.setOnClickListener(this);

        // Intent extras win over stored values for the domain, the prefilled username and the logo
        // path.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("domain_name")) {
            domain = intent.getStringExtra("domain_name");
        } else {
            domain = session.getDomainName();
        }
        if (intent != null && intent.hasExtra("login_come_from")) {
            String fromComeClass = intent.getStringExtra("login_come_from");
        }
        // A non-empty "username" in the "result" JSON prefills the username field; invalid JSON
        // leaves userName at its initial "".
        if (intent!=null && intent.hasExtra("result")){
            loginResult = intent.getStringExtra("result");
            try {
                JSONObject jsonObject = new JSONObject(loginResult);
                if (!(TextUtils.isEmpty(jsonObject.optString("username"))))
                    userName = jsonObject.optString("username");
                else {
                    userName = "";
                }
            } catch (JSONException e) {
            }

        }else {
            loginResult="";
        }
        if (intent != null && intent.hasExtra("logoPath")) {
            logoPath = intent.getStringExtra("logoPath");
        } else {
            logoPath = session.getLogoPath();
        }
        // Only when the subdomain resource is "mint" does the change-domain label show and a
        // remote logo load; in every other case the bundled logo is used.
        if ((getString(R.string.subdomain)).equals("mint")) {
            tvDomainLable.setVisibility(View.VISIBLE);
            if (!logoPath.equals("")) {
                    // Clears Picasso's cached copy so that a new image at the same path is fetched
                    // rather than served from cache.
                    com.squareup.picasso.Picasso.get().invalidate(logoPath);
                    // display image
                    RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(logoPath);
                    imageRequest.placeholder(R.mipmap.app_logo_secondry);
                    imageRequest.into(ivlogo, null);
            } else {
                ivlogo.setImageResource(R.mipmap.app_logo_secondry);
            }

        }else {
            tvDomainLable.setVisibility(View.GONE);
            ivlogo.setImageResource(R.mipmap.app_logo_secondry);
        }

        atUsername.setText(userName);

        // Settings keys are compared with "1" ignoring case, and a missing key reads as "" and
        // counts as off; any exception skips the whole block, leaving username mode and the
        // layout's own visibility for the toggle, the Google button and the OR label.
        try {
            JSONObject jsonObject  = new JSONObject(session.getAppSettings());
            String isGoogleSignIn = jsonObject.optString("isGoogleSignin");
            String allowMobileOtpLogin = jsonObject.optString("allowMobileOtpLogin");

            // With OTP allowed, mobile mode becomes the default and isOtpFlag is set so that the
            // first toggle tap returns to username mode.
            if(allowMobileOtpLogin.equalsIgnoreCase("1")){
                llOtpUsernameButton.setVisibility(View.VISIBLE);
                showMobileLoginMode();
                isOtpFlag = true;
            }else {
                llOtpUsernameButton.setVisibility(View.GONE);
                showUsernameLoginMode();
            }

            if(isGoogleSignIn.equalsIgnoreCase("1")){
                btGoogle.setVisibility(View.VISIBLE);
            }else {
                btGoogle.setVisibility(View.GONE);
            }

            // The OR separator shows whenever at least one alternative to username login is
            // enabled.
            if(allowMobileOtpLogin.equalsIgnoreCase("1") || isGoogleSignIn.equalsIgnoreCase("1")){
                tvOR.setVisibility(View.VISIBLE);
            }else {
                tvOR.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

        // The sign-up section appears only when the flag is exactly 1.
        if (session.getSignUpFlag() == 1){
            findViewById(R.id.ll_signup_section).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ll_signup_section).setVisibility(View.GONE);

        }

        ((TextView) findViewById(R.id.tv_sign_up)).setOnClickListener(new ClickHandler(2, this));
    }

    /**
     * These three views are looked up in onCreate and used later by onCreate itself or by
     * listeners that hold this activity.
     */
    public TextView tvDomainLable;
    public LinearLayout btGoogle;
    public TextView tvOR;
    /** The login button; a failed login shows it again (LoginCallbacks). */
    public Button loginButton;

    /** Shows or hides the progress of a username login (hidden when fetching the FCM token fails). */
    public final void setLoginProgress(boolean show) {
        if (show) {
            ProgressHelper.show(this);
        } else {
            ProgressHelper.hide();
        }
    }

    /** The same progress, for a mobile (OTP) login. */
    public final void setOtpProgress(boolean show) {
        // Both login modes share one progress indicator, so this only delegates.
        setLoginProgress(show);
    }

    /**
     * Switches to username entry and sets isMobileLogin false; the label and icon then point to
     * the OTP mode that the toggle leads to.
     */
    public final void showUsernameLoginMode() {
        isMobileLogin = false;
        tv_create_acc_lbl_msg.setText(R.string.username_tosingin);
        tv_LoginTypeChange.setText(R.string.otp);
        ivChangeMobile.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.otp_new));
        relMobileLogin.setVisibility(View.GONE);
        llUserNameLogin.setVisibility(View.VISIBLE);
        tvForgot.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to mobile entry and sets isMobileLogin true; the forgot-password link is hidden
     * because this mode has no password field.
     */
    public final void showMobileLoginMode() {
        isMobileLogin = true;
        tv_create_acc_lbl_msg.setText(R.string.enter_mobile_number);
        tv_LoginTypeChange.setText(getString(R.string.username));
        ivChangeMobile.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.icon_circle_avtar));
        relMobileLogin.setVisibility(View.VISIBLE);
        tvForgot.setVisibility(View.GONE);
        llUserNameLogin.setVisibility(View.GONE);
    }

    /**
     * Passing false leaves the progress indicator as it is, for a caller that already shows it.
     */
    public final void loginWithUsername(boolean isShowProgress) {
        if(isShowProgress) {
            ProgressHelper.show(this);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(domain);
        sb.append(session.getApiUrlSuffix());
        sb.append(ApiUrls.LOGIN);
        String mainUrl = sb.toString();

        // Request type 1 with form fields; the password field holds AppUtils.generateRandomString's
        // output and isEncryption is sent as "true".
        Request request = new StringRequest(Request.Method.POST, mainUrl,
                new ListenerHandler(this, 2, mainUrl),
                new LoginCallbacks(this)) {
            @Override
            public final Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", atUsername.getText().toString().trim());
                String password = etPassword.getText().toString();
                params.put("password", AppUtils.generateRandomString(password));
                params.put("brokerDomain", domain);
                params.put("isEncryption", "true");
                params.put("rememberMe", "true");
                // Send time formatted by DateUtils; it becomes the timestamp of the stored event.
                String format1 = DateUtils.formatTimestamp(System.currentTimeMillis());
                // The logged copy of the request keeps the password out
                Map<String, String> loggedParams = new HashMap<>(params);
                loggedParams.put("password", "****");
                sendLoginEvent(mainUrl,loggedParams.toString(),"",format1,ApiUrls.LOGIN);
                return params;
            }

            @Override
            public final Map<String, String> getHeaders() {
                // Headers come from AppUtils.getHeadersWithFcm for the current session.
                return AppUtils.getHeadersWithFcm(session);
            }

            @Override
            public final Response<String> parseNetworkResponse(NetworkResponse response) {
                // Volley runs this on its worker thread before delivering the response, so the
                // cookies reach the session before the success listener runs.
                AppUtils.processAuthCookies(session, response,getApplicationContext());
                return super.parseNetworkResponse(response);
            }
        };
        // retry rethrows every error, so Volley delivers each failure to the error listener after
        // a single attempt; a 401 also opens the session-expired dialog first.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public final void retry(com.android.volley.VolleyError volleyError) throws com.android.volley.VolleyError {
                if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
                    ((AppApplication) getApplication()).showSessionExpiredDialog(
                            LoginActivity.this,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired");
                }
                throw volleyError;
            }

            @Override
            public final int getCurrentTimeout() {
                // Each attempt may wait up to 50000 ms (50 seconds) for a response.
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }
        });
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * Same request shape as loginWithUsername, but posted to the mobile login endpoint with
     * different listeners.
     */
    public final void loginWithMobile(boolean isShowProgress){
        if(isShowProgress) {
            ProgressHelper.show(this);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(domain);
        sb.append(session.getApiUrlSuffix());
        sb.append(ApiUrls.MOBILE_LOGIN);
        String mainUrl = sb.toString();

        Request request = new StringRequest(Request.Method.POST, mainUrl,
                new ActivityResponseCallback(this, 1, mainUrl),
                new CallbackRouter(5, this)) {
            @Override
            public final Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Only the mobile field is sent, as typed, without trimming.
                params.put("mobile", atMobile.getText().toString());
                String postData = params.toString();
                String requestHeaders = "";
                String format = DateUtils.formatTimestamp(System.currentTimeMillis());
                // The stored event records an empty header string, since headers are added later
                // by getHeaders.
                sendLoginEvent(mainUrl,postData,requestHeaders,format,ApiUrls.MOBILE_LOGIN);
                return params;
            }

            @Override
            public final Map<String, String> getHeaders() {
                return AppUtils.getHeadersWithFcm(session);
            }
        };
        // Same single-attempt policy as the username login: errors are rethrown, and a 401 first
        // shows the session-expired dialog.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public final void retry(com.android.volley.VolleyError volleyError) throws com.android.volley.VolleyError {
                if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
                    ((AppApplication) getApplication()).showSessionExpiredDialog(
                            LoginActivity.this,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired");
                }
                throw volleyError;
            }

            @Override
            public final int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }
        });
        AppApplication.requestQueue(this).add(request);
    }

    /**
     * Loads domain configuration with a GET request, which carries no body and so logs no
     * analytics event.
     */
    public final void fetchDomainConfig() {
        String mainUrls="";
        try {
            StringBuilder map = new StringBuilder();
            // The broker endpoint is used only when the session is logged in and the user type is
            // "broker"; every other case uses the client endpoint with SessionHelper's client
            // query appended.
            if(session.isUserLoggedIn() && session.getUserType().equals("broker")) {
                map.append("https://");
                map.append(session.getDomainName());
                map.append(session.getApiUrlSuffix());
                map.append(ApiUrls.BROKER_DOMAIN_CONFIG);
                mainUrls = map.toString();

            }else {
                map.append("https://");
                map.append(session.getDomainName());
                map.append(session.getApiUrlSuffix());
                map.append(ApiUrls.CLIENT_DOMAIN_CONFIG);
                map.append(SessionHelper.getClientQuery(session));
                mainUrls = map.toString();

            }
        } catch (Exception ignored) {
        }

        Request request = new StringRequest(Request.Method.GET, mainUrls,
                new LoginResponseHandler(this),
                new ResponseCallback(7, this)) {
            @Override
            public final Map<String, String> getHeaders() {
                // Uses the general request headers built with the application context, not the FCM
                // header set used by the login requests.
                return AppUtils.getRequestHeaders(getApplicationContext(), session);
            }
        };
        // Same single-attempt policy as the login requests.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public final void retry(com.android.volley.VolleyError volleyError) throws com.android.volley.VolleyError {
                if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 401) {
                    ((AppApplication) getApplication()).showSessionExpiredDialog(
                            LoginActivity.this,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired");
                }
                throw volleyError;
            }

            @Override
            public final int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }
        });
        AppApplication.requestQueue(this).add(request);

    }

    public final void fetchFcmTokenAndLogin() {
        // Creates the shared SessionHelper instance if none exists yet, before the token fetch.
        if (SessionHelper.instance == null) {
            SessionHelper.instance = new SessionHelper();
        }
        boolean hasNet;
        // Only Wi-Fi and mobile networks are checked; a connection over any other transport counts
        // as offline here.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isWifiConn = wifiInfo != null && wifiInfo.isConnected();
        hasNet = isWifiConn || (mobileInfo != null && mobileInfo.isConnected());
        if (hasNet) {
            // Progress stays up while the token is fetched; the listeners below take over from
            // here.
            ProgressHelper.show(this);
            // Fetch the FCM token, then go on with the login
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance();
            }
            com.google.android.gms.tasks.Task tokenTask;
            // addOnFailureListener returns the same Task, so loginTask is tokenTask. Failure goes
            // to ResponseDispatcher, cancellation goes to LoginCallbacks on the main thread, and
            // completion goes to LoginResponseHandler.
            tokenTask = messaging.getToken();
            com.google.android.gms.tasks.Task loginTask = tokenTask.addOnFailureListener(new ResponseDispatcher(8, this));
            loginTask.addOnCanceledListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new LoginCallbacks(this));
            loginTask.addOnCompleteListener(new LoginResponseHandler(this));
        } else {
            // Without a network no progress is shown and nothing is queued.
            Toast.makeText(LoginActivity.this, this.getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Records one "Login" analytics event; callers pass the full URL, the body text, the header
     * text, a formatted time and the endpoint path.
     */
    public final void sendLoginEvent(String finalPath,String postData,String requestHeaders,String format,String apiPath) {
        AnalyticsEvent event = new AnalyticsEvent(
                finalPath,
                postData,
                requestHeaders,
                "Login",
                format,
                apiPath
        );
        // The insert runs on the shared executor, not on the calling thread, which for the login
        // requests is Volley's worker thread inside getParams.
        AppExecutors.getInstance().executor.execute(() -> database.getEventDao().insertNewEvent(event));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
