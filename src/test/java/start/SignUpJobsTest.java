/*
 * Drives the investor sign-up flow end to end under Robolectric, against the stub server that the
 * AppRun rule provides. Each test reaches the register screen through openSignUp, which chains the
 * launch, domain and notice helpers shared from StartJobsTest, and then works the form through its
 * view binding. The tests follow screens by taking the intent an activity started and opening it,
 * so each step depends on the one before having started the expected activity. The server's store
 * is read directly to learn the codes it issued and to check what it kept or dropped.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.StartJobsTest.enterDomain;
import static start.StartJobsTest.launch;
import static start.SignInJobsTest.other;
import static start.StartJobsTest.open;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.iw.ninestar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import app.databinding.SignUpBindingBase;
import app.util.UserSession;
import lorvabex.activity.EmailVerificationActivity;
import lorvabex.activity.InitiateEmailVerification;
import lorvabex.activity.InitiateOnBoardingActivity;
import lorvabex.activity.MobileVerificationActivity;
import lorvabex.activity.RegisterActivity;

/** Sign-up with a broker that allows onboarding (acme), from the login screen's link, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest {
    /**
     * The tests reach the stub server's store through app.server, both to read issued codes and to
     * check what was recorded.
     */
    @Rule public AppRun app = new AppRun();

    /** Domain acme, past its app notice to the login screen, then its sign-up link. */
    private static RegisterActivity openSignUp() throws Exception {
        // enterDomain gives the intent of the acme domain's next screen, its app notice, and open
        // builds that activity from it.
        Activity notice = open(enterDomain(launch(), "acme"));
        // Skipping the notice starts the login activity, and the next step reads that intent off
        // the notice's shadow.
        notice.findViewById(R.id.tvSkip).performClick();
        Activity login = open(Shadows.shadowOf(notice).getNextStartedActivity());
        login.findViewById(R.id.tv_sign_up).performClick();
        // The cast holds only if the sign-up link starts RegisterActivity; any other screen fails
        // the test with a ClassCastException.
        return (RegisterActivity) open(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** The PAN label's text once pan is typed. */
    private static String panHint(RegisterActivity register, String pan) {
        // The label is read straight after setText, so this helper only suits checks the screen
        // makes without the server; server answers are awaited in the test itself.
        register.binding.etPan.setText(pan);
        return register.binding.tvErrorPan.getText().toString();
    }

    // J20: the label asks for the PAN's parts by length, then checks its format; a whole PAN goes to
    // the server, which refuses one that an investor of the broker holds and names a KYC-registered one
    @Test
    public void panIsCheckedWhileTyping() throws Exception {
        RegisterActivity register = openSignUp();
        // The inputs step through lengths: three characters ask for the first five, seven ask for
        // the next four digits, and nine ask for the last character; ten with a digit in the last
        // place is refused as wrongly formatted.
        assertEquals(register.getString(R.string.enter_first_5_character_of_pan), panHint(register, "CDE"));
        assertEquals(register.getString(R.string.enter_next_4_digits_of_pan), panHint(register, "CDEPR34"));
        assertEquals(register.getString(R.string.enter_last_character_of_pan), panHint(register, "CDEPR3456"));
        assertEquals(register.getString(R.string.wrong_pan_format), panHint(register, "CDEPR34567"));
        // A full, well-formed PAN goes to the server, so the label changes only after the reply,
        // and await polls until it shows the refusal.
        register.binding.etPan.setText("CDEPR3456H");
        AppRun.await(() -> register.binding.tvErrorPan.getText().toString()
                .equals("PAN CDEPR3456H is already registered with Acme Investments"));
        // A PAN the server lists as KYC-registered also fills in the name field from the answer,
        // which is checked once the KYC message shows.
        register.binding.etPan.setText("GHIPM7890Q");
        AppRun.await(() -> register.binding.tvErrorPan.getText().toString().equals("KYC verified for GHIPM7890Q"));
        assertEquals("Meera Iyer", register.binding.etName.getText().toString());
    }

    // J21 rests on the form's checks: the first wrong field is named, and nothing is sent
    @Test
    public void signUpFormChecksItsFields() throws Exception {
        RegisterActivity register = openSignUp();
        SignUpBindingBase b = register.binding;
        // With every field empty, the PAN is reported first, in its own label rather than as a
        // layout error.
        b.btnSignUp.performClick();
        assertEquals(register.getString(R.string.person_details_error_pan), b.tvErrorPan.getText().toString());
        assertEquals(android.view.View.VISIBLE, b.tvErrorPan.getVisibility());
        b.etPan.setText("ABCPE1234F");
        // A two-character name passes the PAN check and trips the full-name length rule.
        b.etName.setText("Me");
        b.btnSignUp.performClick();
        assertEquals(register.getString(R.string.sign_up_error_full_name_length), String.valueOf(b.layoutName.getError()));
        b.etName.setText("Meera Iyer");
        // An address with nothing after the @ fails the email check.
        b.etEmail.setText("meera@");
        b.btnSignUp.performClick();
        assertEquals(register.getString(R.string.sign_up_error_email_valid), String.valueOf(b.layoutEmail.getError()));
        b.etEmail.setText("meera@example.test");
        b.etMobile.setText("9844444444");
        b.etPassword.setText("Secret123");
        // Passwords that differ by one character get past every earlier rule, so only the confirm
        // check can fail.
        b.etConfirmPassword.setText("Secret124");
        b.btnSignUp.performClick();
        assertEquals(register.getString(R.string.sign_up_error_password_not_matched),
                String.valueOf(b.layoutConfirmPassword.getError()));
        // None of the rejected attempts may reach the server: the store holds no pending sign-up.
        assertTrue(app.server.getStore().signUps.isEmpty());
    }

    // J21, J23-J28: the three steps; the mobile code (a wrong one refused, a new one after the 60 s
    // countdown); the email code sent, resent and checked, which signs the new investor in and hands
    // over to onboarding
    @Test
    public void signUpVerifiesMobileAndEmailThenStartsOnboarding() throws Exception {
        RegisterActivity register = openSignUp();
        SignUpBindingBase b = register.binding;
        b.etPan.setText("ABCPE1234F");
        b.etName.setText("Meera Iyer");
        b.etEmail.setText("meera@example.test");
        b.etMobile.setText("9844444444");
        b.etPassword.setText("Secret123");
        b.etConfirmPassword.setText("Secret123");
        // With all fields valid, the form is sent and nextScreen waits, bounded by 15_000, for the
        // mobile verification screen.
        b.btnSignUp.performClick();
        Intent next = AppRun.nextScreen(register, 15_000);
        // The intent's token extra keys the pending sign-up in the store; later reads of its
        // fields pick up codes issued after a resend.
        JsonObject signUp = app.server.getStore().signUps.get(next.getStringExtra("token"));
        MobileVerificationActivity mobile = (MobileVerificationActivity) open(next);
        assertTrue(mobile.binding.titleText.getText().toString().contains("9844444444"));

        // A code built from the issued one by other is entered, and the server is expected to
        // refuse it with Invalid OTP.
        mobile.binding.pinEntry.getEditText().setText(other(signUp.get("mobileOtp").getAsString()));
        mobile.binding.confirmButton.performClick();
        AppRun.await(() -> AppRun.texts(mobile).contains("Invalid OTP"));
        // The resend link stays disabled while its countdown runs.
        assertFalse(mobile.binding.messageText.isEnabled());
        String first = signUp.get("mobileOtp").getAsString();
        // idleFor advances the main looper's clock by 61 seconds, one past the 60 s countdown, so
        // the link turns into Resend OTP without a real wait.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend OTP", mobile.binding.messageText.getText().toString());
        mobile.binding.messageText.performClick();
        AppRun.await(() -> AppRun.texts(mobile).contains("Otp sent!"));
        String code = signUp.get("mobileOtp").getAsString();
        // The resend must issue a fresh code; first keeps the earlier one to prove it changed.
        assertFalse(code.equals(first));
        mobile.binding.pinEntry.getEditText().setText(code);
        mobile.binding.confirmButton.performClick();
        InitiateEmailVerification start = (InitiateEmailVerification) open(AppRun.nextScreen(mobile, 15_000));

        // The verify button asks for the email code and opens the screen that takes it.
        start.binding.btnVerify.performClick();
        EmailVerificationActivity email = (EmailVerificationActivity) open(AppRun.nextScreen(start, 15_000));
        assertTrue(email.binding.tvEmailMessage.getText().toString().contains("meera@example.test"));
        // The first email code is kept so it can be sent after a resend and expected to be
        // refused.
        String sent = signUp.get("emailOtp").getAsString();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        email.binding.tvSmsResendEmail.performClick();
        // The resend is done only once the stored emailOtp differs from the code first sent.
        AppRun.await(() -> !signUp.get("emailOtp").getAsString().equals(sent));
        email.binding.otpPinView.getEditText().setText(sent);
        email.binding.btnVerifyMailOtp.performClick();
        // The superseded code is refused, which shows that a resend invalidates the earlier one.
        AppRun.await(() -> AppRun.texts(email).contains("Invalid OTP"));
        email.binding.otpPinView.getEditText().setText(signUp.get("emailOtp").getAsString());
        email.binding.btnVerifyMailOtp.performClick();
        Intent onboarding = AppRun.nextScreen(email, 15_000);
        // The current code signs the investor in and starts onboarding for the same domain.
        assertEquals(InitiateOnBoardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("acme", onboarding.getStringExtra("domain_name"));
        UserSession session = UserSession.getInstance(email);
        assertTrue(session.isLoggedIn());
        assertEquals(signUp.get("uid").getAsString(), session.getUid());
        // The session takes its uid from the sign-up record and role 3, while the server drops the
        // pending sign-up and holds exactly one session.
        assertEquals(3, session.getRole());
        assertTrue(app.server.getStore().signUps.isEmpty());
        assertEquals(1, app.server.getStore().sessions.size());
    }
}
