/*
 * Decides what the reset-password screen's button does, using the button's current text, a
 * regeneration flag and a status string. If the text contains "Generate Again" and regeneration is
 * allowed, the login id and confirm-password text go to registerUser. A status other than
 * "expired" returns to the login screen. An "expired" status routes to the app-lock check, the
 * domain screen, or a home or intro screen picked by user type and the stored profile's "layout"
 * field, then finishes this screen.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kotlin.text.StringsKt;
import app.util.UserSession;

import lorvabex.activity.DomainActivity;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.ResetPasswordActivity;
import lorvabex.admin.activity.AdminActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.intro.SingleIntroActivity;
import lorvabex.common.lock.AppLockOptionActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetPasswordClickListener implements View.OnClickListener {
    /**
     * A Kotlin Ref whose element is cast to TextView on every click, so the label checked is the
     * one current at click time.
     */
    public final Ref.ObjectRef button;
    /**
     * Must be true for a "Generate Again" label to trigger regeneration; when false, such a label
     * falls through to the status checks.
     */
    public final boolean canRegenerate;
    public final ResetPasswordActivity activity;
    /**
     * Compared to "expired" case-sensitively, so "Expired" or a null status takes the login-screen
     * path.
     */
    public final String status;

    public ResetPasswordClickListener(Ref.ObjectRef objectRef, boolean z, ResetPasswordActivity resetPasswordActivity, String str) {
        this.button = objectRef;
        this.canRegenerate = z;
        this.activity = resetPasswordActivity;
        this.status = str;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef objectRef = this.button;
        boolean z = this.canRegenerate;
        final ResetPasswordActivity resetPasswordActivity = this.activity;
        String str = this.status;
        // The false argument makes contains case-sensitive, so a label reading "generate again"
        // does not match.
        if (StringsKt.contains(((TextView) objectRef.element).getText().toString(), "Generate Again", false) && z) {
            String str2 = resetPasswordActivity.loginId;
            // A null or empty login id makes this click do nothing: nothing is sent, and the
            // screen is neither changed nor finished.
            if (!(str2 == null || str2.length() == 0)) {
                String str3 = resetPasswordActivity.loginId;
                String.valueOf(resetPasswordActivity.binding.etPassword.getText());
                // Only the confirm-password field's text is passed alongside the login id.
                resetPasswordActivity.registerUser(str3, String.valueOf(resetPasswordActivity.binding.etConfirmPassword.getText()));
            }
        } else if (!StringsKt.equals(str, "expired", false)) {
            resetPasswordActivity.startActivity(new Intent(resetPasswordActivity, LoginActivity.class));
            resetPasswordActivity.finish();
        } else {
            JSONObject obj = null;
            // The profile is parsed before routing. An empty profile, or the literal text "null"
            // in any case, gives an empty object. A profile that fails to parse leaves obj null,
            // which the layout checks below treat the same as no layout.
            try {
                UserSession userSession = resetPasswordActivity.session;
                Intrinsics.checkNotNull(userSession);
                if (!TextUtils.isEmpty(userSession.getUserProfile())) {
                    UserSession userSession2 = resetPasswordActivity.session;
                    Intrinsics.checkNotNull(userSession2);
                    if (!StringsKt.equals(userSession2.getUserProfile(), "null", true)) {
                        UserSession userSession3 = resetPasswordActivity.session;
                        Intrinsics.checkNotNull(userSession3);
                        String profile = userSession3.getUserProfile();
                        obj = new JSONObject(profile);
                    } else {
                        obj = new JSONObject();
                    }
                } else {
                    obj = new JSONObject();
                }
            } catch (JSONException unused) {
            }
            UserSession userSession4 = resetPasswordActivity.session;
            Intrinsics.checkNotNull(userSession4);
            Intent intent;
            // An enabled app lock takes priority over login state: the lock screen opens in
            // "verify_lock" mode tagged as called from "splash", and the user type is never
            // checked.
            if (userSession4.isAppLockEnabled()) {
                Context applicationContext = resetPasswordActivity.getApplicationContext();
                intent = new Intent(applicationContext, AppLockOptionActivity.class);
                // These flags clear the existing task, so Back cannot return to the reset screen
                // or anything before it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "verify_lock");
                intent.putExtra("callFrom", "splash");
                resetPasswordActivity.startActivity(intent);
            } else {
                UserSession userSession5 = resetPasswordActivity.session;
                Intrinsics.checkNotNull(userSession5);
                Context applicationContext2 = resetPasswordActivity.getApplicationContext();

                // Without a login, the domain screen opens whatever the profile says.
                if (!userSession5.isLoggedIn()) {
                    intent = new Intent(applicationContext2, DomainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    resetPasswordActivity.startActivity(intent);
                } else {
                    UserSession userSession6 = resetPasswordActivity.session;
                    Intrinsics.checkNotNull(userSession6);
                    if (userSession6.isLoggedIn() && Intrinsics.areEqual(resetPasswordActivity.session.getUserType(), "broker")) {
                        // Layout "2", in any case, picks the intro screen; an empty, missing or
                        // other layout picks the broker home. For example, {"layout":"2"} opens
                        // the intro screen and {"layout":"1"} opens the broker home.
                        if (TextUtils.isEmpty(obj != null ? obj.optString("layout") : null) || !StringsKt.equals(obj != null ? obj.optString("layout") : null, "2", true)) {
                            Context applicationContext3 = resetPasswordActivity.getApplicationContext();
                            intent = new Intent(applicationContext3, BrokerActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            resetPasswordActivity.startActivity(intent);
                        } else {
                            Context applicationContext4 = resetPasswordActivity.getApplicationContext();
                            // Unlike the home screens, the intro screen is started without the
                            // task-clearing flags.
                            resetPasswordActivity.startActivity(new Intent(applicationContext4, SingleIntroActivity.class));

                        }
                    } else {
                        UserSession userSession7 = resetPasswordActivity.session;
                        Intrinsics.checkNotNull(userSession7);
                        // A logged-in admin always gets the admin home, whatever the layout.
                        if (userSession7.isLoggedIn() && Intrinsics.areEqual(resetPasswordActivity.session.getUserType(), "admin")) {
                            Context applicationContext5 = resetPasswordActivity.getApplicationContext();
                            intent = new Intent(applicationContext5, AdminActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            resetPasswordActivity.startActivity(intent);
                        } else {
                            UserSession userSession8 = resetPasswordActivity.session;
                            Intrinsics.checkNotNull(userSession8);
                            if (userSession8.isLoggedIn() && Intrinsics.areEqual(resetPasswordActivity.session.getUserType(), "client")) {
                                // Clients follow the same layout rule as brokers, with the client
                                // home in place of the broker home.
                                if (TextUtils.isEmpty(obj != null ? obj.optString("layout") : null) || !StringsKt.equals(obj != null ? obj.optString("layout") : null, "2", true)) {
                                    Context applicationContext6 = resetPasswordActivity.getApplicationContext();
                                    intent = new Intent(applicationContext6, ClientActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    resetPasswordActivity.startActivity(intent);
                                } else {
                                    Context applicationContext7 = resetPasswordActivity.getApplicationContext();
                                    resetPasswordActivity.startActivity(new Intent(applicationContext7, SingleIntroActivity.class));
                                }
                            } else {
                                // Any other logged-in user type falls back to the broker home or
                                // the intro screen by the same layout rule.
                                if (TextUtils.isEmpty(obj != null ? obj.optString("layout") : null) || !StringsKt.equals(obj != null ? obj.optString("layout") : null, "2", true)) {
                                    Context applicationContext8 = resetPasswordActivity.getApplicationContext();
                                    intent = new Intent(applicationContext8, BrokerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    resetPasswordActivity.startActivity(intent);
                                } else {
                                    Context applicationContext9 = resetPasswordActivity.getApplicationContext();
                                    resetPasswordActivity.startActivity(new Intent(applicationContext9, SingleIntroActivity.class));

                                }
                            }
                        }
                    }
                }
            }
            // Runs after every branch of the expired path, including the app-lock one.
            resetPasswordActivity.finish();
        }
    }
}
