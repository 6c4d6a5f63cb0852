/*
 * Covers the app's start-up jobs under Robolectric: splash, domain entry, sign-in by password and
 * by mobile code, application dialogs, network failure, logout, password reset and sign-up. The
 * tests run against the stub server that the AppRun rule provides. The static helpers (open,
 * launch, enterDomain, typeSignIn, signIn, pastIntro, shownMessage) are chained to walk the
 * screens, and SignUpJobsTest imports some of them too. Each helper takes the intent a screen
 * started and builds the named activity, so it works only when the step before started the
 * expected screen. State carries between steps through the UserSession singleton and the server's
 * store, which the tests read to get issued codes and to check what was kept or cleared.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;

import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;
import lorvabex.activity.ForgotPasswordActivity;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.MobileVerificationActivity;
import lorvabex.activity.NetworkErrorActivity;
import lorvabex.activity.PlaystoreAppActivity;
import lorvabex.activity.SplashActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.home.HomeFragment2;

/** The start jobs, each from the launcher activity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The field is left assignable because a test stops the server and puts a restarted one in its
     * place.
     */
    @Rule public AppRun app = new AppRun();

    /** Starts the activity that intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        // The activity class is looked up from the intent's component name, so the intent must be
        // explicit; setup runs the activity's lifecycle through to visible, with the intent as its
        // getIntent.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The launcher, then the screen it opens. */
    public static Activity launch() throws Exception {
        // The splash is built as the launcher would build it; the assertion turns a splash that
        // started nothing into a named failure instead of a NullPointerException inside open.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRun.nextScreen(splash);
        assertNotNull("the splash opened no screen", next);
        return open(next);
    }

    /** Types domain on the domain screen and proceeds; the screen that opens, or null. */
    public static Intent enterDomain(Activity domainScreen, String domain) {
        ((EditText) domainScreen.findViewById(R.id.etDomain)).setText(domain);
        // The click sends the domain to the server; the result is the started intent, or null if
        // none came within the 15_000 bound, which unknownDomainShowsErrorAndStays relies on.
        domainScreen.findViewById(R.id.btnProceed).performClick();
        return AppRun.nextScreen(domainScreen, 15_000);
    }

    // J1
    @Test
    public void launchWithoutDomainOpensDomainScreen() throws Exception {
        Activity screen = launch();
        assertTrue(screen instanceof DomainActivity);
        // The domain screen is identified by its hint text as well as by its class.
        assertTrue(AppRun.texts(screen).contains(screen.getString(R.string.txt_domain_hint)));
    }

    // J1, a domain stored by an earlier start: its config and the app config load, then login
    @Test
    public void launchWithStoredDomainLoadsConfigAndOpensLogin() throws Exception {
        assertNotNull(enterDomain(launch(), "demo"));
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        // The first pass stored the demo domain; clearing the app config makes the second splash
        // fetch it again, and the company name found in it afterwards proves the reload.
        session.setAppConfig("");
        Intent next = AppRun.nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15_000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(session.getAppConfig().contains("Demo Wealth Partners"));
    }

    // J3
    @Test
    public void brokersDomainLeadsToLoginWithItsLogoAndSlogan() throws Exception {
        Intent next = enterDomain(launch(), "demo");
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo", next.getStringExtra("domain_name"));
        // Only the tail of the logo path is checked, so the server's origin in front of it may
        // vary.
        assertTrue(next.getStringExtra("logoPath").endsWith("/logo/demo_Logo.png"));
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("Demo Wealth Partners", session.getCompanyName());
        // The master data is kept in preferences as a JSON string, and a state name it contains is
        // checked.
        assertTrue(session.preferences.getString("masterData", "").contains("Maharashtra"));
        Activity login = open(next);
        // The login screen shows the slogan from the stored config.
        assertTrue(AppRun.texts(login).contains("Invest with clarity"));
    }

    // J3, a domain that the server does not know
    @Test
    public void unknownDomainShowsErrorAndStays() throws Exception {
        Activity domainScreen = launch();
        Intent next = enterDomain(domainScreen, "nobroker");
        // A domain the server refuses starts no screen: the domain screen shows its invalid-domain
        // alert and stores no company name.
        assertNull(next);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(domainScreen.getString(R.string.alert_dialog_invalid_domain),
                Shadows.shadowOf(alert).getMessage().toString());
        assertEquals("", UserSession.getInstance(domainScreen).getCompanyName());
    }

    // J4, J5
    @Test
    public void customAppNoticeOpensStoreOrSkipsToLogin() throws Exception {
        Intent next = enterDomain(launch(), "acme");
        assertNotNull(next);
        // acme has its own app, so a notice screen comes before login.
        assertEquals(PlaystoreAppActivity.class.getName(), next.getComponent().getClassName());
        Activity notice = open(next);

        // Download fires a view intent to the store listing; Skip then starts login and passes the
        // domain on.
        notice.findViewById(R.id.tvDownload).performClick();
        Intent store = Shadows.shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/"));

        notice.findViewById(R.id.tvSkip).performClick();
        Intent login = Shadows.shadowOf(notice).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("acme", login.getStringExtra("domain_name"));
    }

    // J6
    @Test
    public void applicationDialogButtonsActOnTheirKind() throws Exception {
        Activity screen = launch();
        AppApplication application = (AppApplication) screen.getApplication();
        UserSession session = UserSession.getInstance(screen);

        // The session is set as logged in first so that the test can see the session-expired
        // button log out.
        session.setLoggedIn(true);
        assertEquals(DomainActivity.class.getName(), pressDialogButton(screen, application, "sessionExpired").getComponent().getClassName());
        assertFalse(session.isLoggedIn());

        // login_error leads to login and update opens a market link, while a plain message starts
        // nothing, so null comes back.
        assertEquals(LoginActivity.class.getName(), pressDialogButton(screen, application, "login_error").getComponent().getClassName());

        Intent update = pressDialogButton(screen, application, "update");
        assertTrue(update.getDataString().startsWith("market://details?id="));

        assertNull(pressDialogButton(screen, application, "message"));
    }

    /**
     * An action may start its screen from the application or from the screen, so both shadows are
     * checked, the application's first, and null means neither started one.
     */
    private static Intent pressDialogButton(Activity screen, AppApplication application, String action) {
        application.showAlertDialog(screen, "Title", "Message", action);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting until the dialog has closed lets the click's work finish before the started
        // intent is read.
        AppRun.await(() -> !dialog.isShowing());
        Intent started = Shadows.shadowOf(application).getNextStartedActivity();
        return started != null ? started : Shadows.shadowOf(screen).getNextStartedActivity();
    }

    // J7
    @Test
    public void unreachableServerShowsNetworkErrorAndReloadCarriesOn() throws Exception {
        assertNotNull(enterDomain(launch(), "demo"));
        // The port is kept so that the restarted server answers where the app was already sending
        // its requests.
        int port = app.server.getPort();
        app.server.stop();

        // With the server stopped, a new splash fails its request and opens the network error
        // screen.
        Intent next = AppRun.nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15_000);
        assertEquals(NetworkErrorActivity.class.getName(), next.getComponent().getClassName());
        Activity error = open(next);
        assertTrue(AppRun.texts(error).contains(error.getString(R.string.no_internet_connection)));

        app.server = stubserver.StubServer.start(port);
        // Reload retries against the restarted server and lands on the domain screen.
        error.findViewById(R.id.llReload).performClick();
        Intent landing = AppRun.nextScreen(error, 15_000);
        assertEquals(DomainActivity.class.getName(), landing.getComponent().getClassName());
    }

    /** Domain "demo", then a username sign-in typed and sent; the login screen. */
    public static LoginActivity typeSignIn(String user, String password) throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "demo"));
        // The demo login may open in mobile mode; the toggle switches it to username sign-in
        // before the fields are filled.
        if (login.isMobileLogin) {
            login.findViewById(R.id.llOtpUsernameButton).performClick();
        }
        ((EditText) login.findViewById(R.id.atUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        // This only clicks, so the caller decides whether to wait for a home screen or for a
        // refusal.
        login.findViewById(R.id.btLogin).performClick();
        return login;
    }

    /** The home that the single intro (the app config's layout "2") leads on to from its button. */
    public static Activity pastIntro(Activity intro) throws Exception {
        ((lorvabex.common.intro.SingleIntroActivity) intro).binding.btnIntroContinue.performClick();
        // The cast requires the intro given here to be a SingleIntroActivity.
        return open(AppRun.nextScreen(intro));
    }

    /** The home screen that a sign-in opens. */
    public static Activity signIn(String user, String password) throws Exception {
        // typeSignIn leaves the request in flight; the home intent is awaited within the bound,
        // and the assertion names the failure if none came.
        Intent home = AppRun.nextScreen(typeSignIn(user, password), 15_000);
        assertNotNull("sign-in opened no screen", home);
        return open(home);
    }

    // J9, J10 rest on the sign-in: a refused one shows the server's message and stays
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = typeSignIn("demobroker", "Wrong@123");
        // A refused sign-in starts nothing within the shorter 5_000 bound and shows the server's
        // message as an alert; the session stays logged out.
        assertNull(AppRun.nextScreen(login, 5_000));
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Invalid username or password", Shadows.shadowOf(alert).getMessage().toString());
        assertFalse(UserSession.getInstance(login).isLoggedIn());
    }

    // J9
    @Test
    public void brokerHomeLoadsTheBrokersProfile() throws Exception {
        Activity home = signIn("demobroker", "Broker@123");
        assertTrue(home instanceof BrokerActivity);
        UserSession session = UserSession.getInstance(home);
        // The website is cleared first, so a non-empty value afterwards can only come from this
        // profile load.
        session.setWebsite("");
        ((BrokerActivity) home).loadProfile();
        AppRun.await(() -> !session.preferences.getString("website", "").isEmpty());
        assertEquals("https://demo.ninestar.test", session.preferences.getString("website", ""));
    }

    // J10
    @Test
    public void signInLoadsAppConfigAndRegistersTheDevice() throws Exception {
        Activity home = signIn("demobroker", "Broker@123");
        UserSession session = UserSession.getInstance(home);
        // The device registration and the app config load both follow sign-in; the wait ends when
        // the store has a device and the config holds its Status entry.
        AppRun.await(() -> !app.server.getStore().devices.isEmpty() && session.getAppConfig().contains("Status"));
        // The registered device token must be the FCM token that the session keeps.
        assertEquals(session.getFcmToken(),
                app.server.getStore().devices.values().iterator().next().get("deviceToken").getAsString());
    }

    // J1/J9 routing for a client: the landing is the client's home, with its drawer, and the server answers
    // the summary and objective list that the home asks for
    @Test
    public void clientSignInLandsOnTheClientHome() throws Exception {
        Activity home = signIn("ravi", "Ravi@1234");
        assertTrue(home instanceof ClientActivity);
        // The home fragment sits in content_frame, and its view must exist before its data is
        // read.
        HomeFragment2 shown = (HomeFragment2) ((ClientActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        assertNotNull(shown.getView());
        // The objective list and the balance summary arrive separately, so the wait covers both
        // before the count of five is checked.
        AppRun.await(() -> shown.getObjectiveArray().length() > 0
                && AppApplication.clientBalanceSummary.contains("Ravi Kumar"));
        assertEquals(5, shown.getObjectiveArray().length());
        assertTrue(AppApplication.clientBalanceSummary.contains("\"currentValue\":31734.24"));
        // The false argument skips the drawer animation; the support address is awaited because
        // the drawer may fill in later.
        shown.binding.drawerLayout.openDrawer(Gravity.START, false);
        AppRun.await(() -> AppRun.texts(home).contains("support@demo.ninestar.test"));
        assertFalse(home.isFinishing());
    }

    // J1 for a signed-in user: the next start checks the session (SPLASH_API) and opens the home
    @Test
    public void nextStartOfASignedInClientOpensTheHome() throws Exception {
        assertTrue(signIn("ravi", "Ravi@1234") instanceof ClientActivity);
        // The sign-in left a logged-in session, so a fresh splash checks it with the server and
        // goes straight to the client home.
        Intent next = AppRun.nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15_000);
        assertNotNull(next);
        assertEquals(ClientActivity.class.getName(), next.getComponent().getClassName());
    }

    // J8
    @Test
    public void brokerLogsOutThroughTheAccountSheet() throws Exception {
        BrokerActivity home = (BrokerActivity) signIn("demobroker", "Broker@123");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home
                .findViewById(R.id.brokerBottomNavigation)).setSelectedItemId(R.id.tabBrokerAccount);
        // Selecting the account tab opens a bottom sheet, the latest dialog, whose logout item
        // asks for confirmation.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvSheetLogout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming finishes the home and clears the session both locally and on the server, and
        // the domain screen is started from the application context.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.await(home::isFinishing);
        assertFalse(UserSession.getInstance(home).isLoggedIn());
        assertTrue(app.server.getStore().sessions.isEmpty());
        Intent next = Shadows.shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(DomainActivity.class.getName(), next.getComponent().getClassName());
        // the domain screen offers the domain used before, with its logo (DomainErrorListener keeps the app's own if it fails)
        DomainActivity again = (DomainActivity) open(next);
        // The domain screen is prefilled with the domain used before, and its logo loads later, so
        // the drawable is awaited.
        assertEquals("demo", ((EditText) again.findViewById(R.id.etDomain)).getText().toString());
        AppRun.await(() -> again.logoImageView.getDrawable() != null);
    }

    /** The message of the message dialog that the app shows next (progress dialogs aside). */
    public static String shownMessage() {
        // ProgressDialog extends AlertDialog, so progress dialogs are excluded by type, and a
        // dialog without a message is skipped until a message dialog shows.
        AppRun.await(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowAlertDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                && Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage() != null);
        return Shadows.shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    // J12, J22: a registered mobile gets a code and the verification screen; the code signs in. An unknown
    // mobile gets the server's message.
    @Test
    public void mobileOtpSignIn() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "demo"));
        // The demo login starts in mobile mode; an unregistered mobile gets the server's message
        // naming the domain's company.
        assertTrue(login.isMobileLogin);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("9899999999");
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("Mobile number 9899999999 is not registered with Demo Wealth Partners", shownMessage());

        ((EditText) login.findViewById(R.id.edt_phone)).setText("9811111111");
        login.findViewById(R.id.btLogin).performClick();
        // A registered mobile gets the verification screen with type login and the domain, and its
        // token extra keys the issued code in the store.
        Intent next = AppRun.nextScreen(login, 15_000);
        assertEquals(MobileVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("type"));
        assertEquals("demo", next.getStringExtra("domain_name"));
        stubserver.Store.LoginOtp otp = app.server.getStore().loginOtps.get(next.getStringExtra("token"));
        assertEquals("9811111111", otp.mobile);

        MobileVerificationActivity verify = (MobileVerificationActivity) open(next);
        // Entering the issued code signs in to the client home, and the server removes the used
        // code.
        verify.binding.pinEntry.getEditText().setText(otp.code);
        verify.binding.confirmButton.performClick();
        Intent home = AppRun.nextScreen(verify, 15_000);
        assertEquals(ClientActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(UserSession.getInstance(verify).isLoggedIn());
        assertTrue(app.server.getStore().loginOtps.isEmpty());
    }

    // J15, J30: forgot password asks the server for a reset link; an unknown user gets its message
    @Test
    public void forgotPasswordSendsAResetLink() throws Exception {
        LoginActivity login = (LoginActivity) open(enterDomain(launch(), "demo"));
        login.findViewById(R.id.tvForgot).performClick();
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo", next.getStringExtra("domain_name"));
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) open(next);

        // An unknown user gets the server's message, and no reset is recorded.
        forgot.binding.etUserName.setText("nobody");
        forgot.binding.btSubmit.performClick();
        assertEquals("No account found for nobody", shownMessage());
        assertTrue(app.server.getStore().passwordResets.isEmpty());

        forgot.binding.etUserName.setText("ravi");
        forgot.binding.btSubmit.performClick();
        // The success dialog is an androidx AlertDialog rather than the framework one, so it is
        // found through ShadowDialog.
        AppRun.await(() -> !app.server.getStore().passwordResets.isEmpty()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("7001", app.server.getStore().passwordResets.values().iterator().next().uid);
        android.app.Dialog sent = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The message shows the recipient's address with its local part masked.
        assertEquals("A link to reset your password has been sent to r***@example.test",
                ((android.widget.TextView) sent.findViewById(R.id.tvMessage)).getText().toString());
    }

    // J1, J17, J21: a broker that allows onboarding starts on sign-up (and login links to it); a taken mobile is refused, a new one registers
    @Test
    public void openSignUpRegistersANewInvestor() throws Exception {
        Activity notice = open(enterDomain(launch(), "acme"));
        notice.findViewById(R.id.tvSkip).performClick();
        Activity login = open(Shadows.shadowOf(notice).getNextStartedActivity());
        login.findViewById(R.id.tv_sign_up).performClick();
        Intent link = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(lorvabex.activity.RegisterActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("acme", link.getStringExtra("domain_name"));
        // With acme stored and nobody signed in, a fresh splash opens sign-up directly.
        Intent next = AppRun.nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15_000);
        assertEquals(lorvabex.activity.RegisterActivity.class.getName(), next.getComponent().getClassName());
        lorvabex.activity.RegisterActivity register = (lorvabex.activity.RegisterActivity) open(next);
        app.databinding.SignUpBindingBase b = register.binding;
        b.etPan.setText("ABCPE1234F");
        b.etName.setText("Meera Iyer");
        b.etEmail.setText("meera@example.test");
        b.etMobile.setText("9833333333");
        b.etPassword.setText("Secret123");
        b.etConfirmPassword.setText("Secret123");
        b.btnSignUp.performClick();
        // A mobile the server already holds is refused on the username layout, and no pending
        // sign-up is kept.
        AppRun.await(() -> b.tilUserName.getError() != null
                && register.getString(R.string.error_already_taken).contentEquals(b.tilUserName.getError()));
        assertTrue(app.server.getStore().signUps.isEmpty());

        // A new mobile is accepted: the verification intent carries the token and the server's
        // result, whose uid must match the stored sign-up.
        b.etMobile.setText("9844444444");
        b.btnSignUp.performClick();
        Intent verify = AppRun.nextScreen(register, 15_000);
        assertEquals(MobileVerificationActivity.class.getName(), verify.getComponent().getClassName());
        com.google.gson.JsonObject user = app.server.getStore().signUps.get(verify.getStringExtra("token"));
        assertEquals("9844444444", user.get("mobile").getAsString());
        assertTrue(verify.getStringExtra("result").contains("\"uid\":\"" + user.get("uid").getAsString() + "\""));
        // J23: once the server has dropped the sign-up, its mobile check is answered 401: the session-expired alert
        MobileVerificationActivity mobile = (MobileVerificationActivity) open(verify);
        // Once the sign-ups are cleared, any code sent gets the please-login-again message.
        app.server.getStore().signUps.clear();
        mobile.binding.pinEntry.getEditText().setText("123456");
        mobile.binding.confirmButton.performClick();
        assertEquals(mobile.getString(R.string.txt_please_login_again_for_continue), shownMessage());
    }
}
