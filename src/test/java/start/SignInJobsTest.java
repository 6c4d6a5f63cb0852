package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.StartJobsTest.enterDomain;
import static start.StartJobsTest.launch;
import static start.StartJobsTest.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.UserSession;
import lorvabex.activity.ForgotPasswordActivity;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.MobileVerificationActivity;
import lorvabex.activity.ResetPasswordActivity;
import lorvabex.activity.SplashActivity;
import lorvabex.activity.TwoFactorOTPVerifyActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.lock.AppLockOptionActivity;

/** The rest of the sign-in jobs, each from the launcher activity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    @Rule public AppRun app = new AppRun();

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    // J11, J13, J18: OTP mode first where the broker allows it, the toggle switches modes, the username
    // form checks its fields; this build (subdomain not "mint") hides the domain switch, back closes
    @Test
    public void loginModesAndUsernameChecks() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "demo"));
        assertTrue(login.isMobileLogin);
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlMobileLogin).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.tvChangeDomain).getVisibility());
        login.findViewById(R.id.llOtpUsernameButton).performClick();
        assertFalse(login.isMobileLogin);
        assertTrue(AppRun.texts(login).contains(login.getString(R.string.username_tosingin)));

        login.findViewById(R.id.btLogin).performClick();
        assertEquals(login.getString(R.string.txt_please_enter_username), ShadowToast.getTextOfLatestToast());
        type(login, R.id.atUser, "ravi");
        type(login, R.id.etPassword, "ab");
        login.findViewById(R.id.btLogin).performClick();
        assertEquals(login.getString(R.string.txt_please_enter_at_least_6_characters_password),
                ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.llOtpUsernameButton).performClick();
        assertTrue(login.isMobileLogin);
        assertTrue(AppRun.texts(login).contains(login.getString(R.string.enter_mobile_number)));
        login.findViewById(R.id.ivBack).performClick();
        assertTrue(login.isFinishing());
    }

    // J16: offline, no token is fetched and nothing is sent; online, the token is stored before the
    // login goes out
    @Test
    public void fcmTokenIsFetchedBeforeLogin() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "gplus"));
        UserSession session = UserSession.getInstance(login);
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        type(login, R.id.atUser, "nobody");
        type(login, R.id.etPassword, "Nobody@123");
        login.findViewById(R.id.btLogin).performClick();
        assertEquals(login.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals("", session.getFcmToken());

        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, cm.getActiveNetworkInfo());
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("Invalid username or password", StartJobsTest.shownMessage());
        assertTrue(session.getFcmToken().contains(":APA91b"));
    }

    /** Taps the Google button of login, the stand-in's sign-in answering with the account of email (null: none). */
    private static void googleSignIn(LoginActivity login, String email) {
        SignInHubActivity.setAccount(email);
        login.btGoogle.performClick();
        Intent signIn = Shadows.shadowOf(login).getNextStartedActivity();
        ShadowActivity hub = Shadows.shadowOf(Robolectric.buildActivity(SignInHubActivity.class, signIn).create().get());
        Shadows.shadowOf(login).receiveResult(signIn, hub.getResultCode(), hub.getResultIntent());
    }

    // J14: the broker offers Google sign-in; with no account the login fails; the server refuses an
    // account's e-mail that the broker does not know and signs in the one of its user
    @Test
    public void googleSignInSignsInTheBrokersUser() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "gplus"));
        assertEquals(View.VISIBLE, login.btGoogle.getVisibility());
        googleSignIn(login, null);
        assertEquals(login.getString(R.string.txt_login_failed), ShadowToast.getTextOfLatestToast());
        googleSignIn(login, "ravi@example.test");
        assertEquals("ravi@example.test has no account with GPlus Advisors", StartJobsTest.shownMessage());
        assertFalse(UserSession.getInstance(login).isLoggedIn());
        googleSignIn(login, "gita@example.test");
        ClientActivity home = (ClientActivity) open(AppRun.nextScreen(login, 15_000));
        assertTrue(UserSession.getInstance(home).isLoggedIn());
        assertEquals("7403", UserSession.getInstance(home).getUid());
        assertEquals(1, app.server.getStore().sessions.size());
    }

    // J2: nova publishes no app config, so the launch routes a signed-in user by what is saved: the
    // username and password sign in again by themselves; a PIN opens the lock screen
    @Test
    public void launchSignsInWithSavedLoginOrAsksForThePin() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "nova"));
        type(login, R.id.atUser, "asha");
        type(login, R.id.etPassword, "Asha@1234");
        login.findViewById(R.id.btLogin).performClick();
        assertNotNull(AppRun.nextScreen(login, 15_000));
        assertEquals(1, app.server.getStore().sessions.size());

        Intent next = AppRun.nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15_000);
        assertEquals(ClientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, app.server.getStore().sessions.size());

        UserSession.getInstance(login).setPin("4321");
        next = AppRun.nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15_000);
        assertEquals(AppLockOptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("verify_lock", next.getStringExtra("type"));
    }

    /** The screen that the manifest opens for the e-mailed reset link; the reset screen it leads to. */
    private static ResetPasswordActivity openResetLink(stubserver.Store.PasswordReset reset) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(reset.link)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo opener = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), opener.activityInfo.name);
        Intent next = AppRun.nextScreen(Robolectric.buildActivity(SplashActivity.class, link).setup().get(), 15_000);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(reset.token, next.getStringExtra("token"));
        return (ResetPasswordActivity) open(next);
    }

    /** The text of view id on the result sheet that shows after the dialog before. */
    private static String sheetText(android.app.Dialog before, int id) {
        AppRun.await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    // J2, J31-J33: a reset link opens the app on the reset screen; its checks; the new password is
    // stored, signs in, and the used link is refused
    @Test
    public void resetLinkSetsANewPassword() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "demo"));
        login.findViewById(R.id.tvForgot).performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) open(Shadows.shadowOf(login).getNextStartedActivity());
        forgot.binding.etUserName.setText("ravi");
        forgot.binding.btSubmit.performClick();
        AppRun.await(() -> !app.server.getStore().passwordResets.isEmpty());
        stubserver.Store.PasswordReset sent = app.server.getStore().passwordResets.values().iterator().next();

        ResetPasswordActivity reset = openResetLink(sent);
        reset.binding.btnChangePassword.performClick();
        assertEquals(reset.getString(R.string.sign_up_error_password), ShadowToast.getTextOfLatestToast());
        reset.binding.etPassword.setText("Secret123");
        reset.binding.etConfirmPassword.setText("Secret124");
        reset.binding.btnChangePassword.performClick();
        assertEquals("Password not match!", reset.binding.tvPasswordStatus.getText().toString());
        reset.binding.etConfirmPassword.setText("Secret123");
        reset.binding.btnChangePassword.performClick();
        assertEquals("Password Reset!", sheetText(null, R.id.tvText1));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.changePsw).performClick();
        assertTrue(app.server.getStore().passwordResets.isEmpty());
        login = (LoginActivity) open(Shadows.shadowOf(reset).getNextStartedActivity());
        login.findViewById(R.id.llOtpUsernameButton).performClick();
        type(login, R.id.atUser, "ravi");
        type(login, R.id.etPassword, "Secret123");
        login.findViewById(R.id.btLogin).performClick();
        assertEquals(ClientActivity.class.getName(), AppRun.nextScreen(login, 15_000).getComponent().getClassName());
        openResetLink(sent);
        assertEquals("This reset link is invalid or has expired", sheetText(sheet, R.id.tv_status));
    }

    /** A six-digit code other than code. */
    static String other(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    // J22, J24: a wrong login code is refused with the server's message, and nothing signs in
    @Test
    public void wrongLoginCodeIsRefused() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "demo"));
        type(login, R.id.edt_phone, "9811111111");
        login.findViewById(R.id.btLogin).performClick();
        MobileVerificationActivity verify = (MobileVerificationActivity) open(AppRun.nextScreen(login, 15_000));
        verify.binding.pinEntry.getEditText().setText(other(app.server.getStore().loginOtps.get(verify.token).code));
        verify.binding.confirmButton.performClick();
        AppRun.await(() -> AppRun.texts(verify).contains("Invalid OTP"));
        assertFalse(UserSession.getInstance(verify).isLoggedIn());
        assertTrue(app.server.getStore().sessions.isEmpty());
        // J24: after the countdown a new code is sent under a new token; it signs in
        String first = verify.token;
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        verify.binding.messageText.performClick();
        AppRun.await(() -> !verify.token.equals(first));
        assertFalse(app.server.getStore().loginOtps.containsKey(first));
        verify.binding.pinEntry.getEditText().setText(app.server.getStore().loginOtps.get(verify.token).code);
        verify.binding.confirmButton.performClick();
        assertEquals(ClientActivity.class.getName(), AppRun.nextScreen(verify, 15_000).getComponent().getClassName());
    }

    // J29: a two-factor user's right password asks for the code sent to the mobile; a wrong code is
    // refused, the right one signs in
    @Test
    public void secondFactorCodeSignsIn() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "nova"));
        type(login, R.id.atUser, "kiran");
        type(login, R.id.etPassword, "Kiran@1234");
        login.findViewById(R.id.btLogin).performClick();
        TwoFactorOTPVerifyActivity verify = (TwoFactorOTPVerifyActivity) open(AppRun.nextScreen(login, 15_000));
        stubserver.Store.LoginOtp otp = app.server.getStore().loginOtps.get(verify.token);
        assertEquals("9866666666", otp.mobile);
        assertTrue(AppRun.texts(verify).contains("Enter the OTP sent to 9866666666"));
        verify.otpInput.setText(other(otp.code));
        verify.findViewById(R.id.btVerify).performClick();
        assertEquals("Invalid OTP", StartJobsTest.shownMessage());
        assertTrue(app.server.getStore().sessions.isEmpty());
        verify.otpInput.setText(otp.code);
        verify.findViewById(R.id.btVerify).performClick();
        assertEquals(ClientActivity.class.getName(), AppRun.nextScreen(verify, 15_000).getComponent().getClassName());
        assertTrue(UserSession.getInstance(verify).isLoggedIn());
        assertEquals(1, app.server.getStore().sessions.size());
    }
}
