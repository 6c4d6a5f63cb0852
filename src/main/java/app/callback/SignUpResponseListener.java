/*
 * Handles the string response of the sign-up check that SubmitRegistrationRequest sends, and
 * carries the form values so a passed check can go on to register the user. It restores touch on
 * the window and parses the body. It then either calls registerUser with the saved values, or
 * hides progress, resets the sign-up button and shows an error on the user-name field. Status 0
 * with result.data equal to 1 is the one path to registration. Status 0 otherwise gives the
 * already-taken message, and any other status gives the try-again message.
 */
package app.callback;

import android.view.WindowManager;
import com.android.volley.Response;
import com.google.android.material.textfield.TextInputLayout;
import com.iw.ninestar.R;

import lorvabex.activity.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SignUpBindingBase;
import app.util.AppUtils;

import org.json.JSONObject;

public final class SignUpResponseListener implements Response.Listener {
    /**
     * The form values are captured when the listener is built, so later edits to the form do not
     * change what registerUser receives.
     */
    public final RegisterActivity activity;
    public final String email;
    public final String phone;
    public final String name;
    public final String password;

    public SignUpResponseListener(RegisterActivity registerActivity, String email, String phone, String name, String password) {
        this.activity = registerActivity;
        this.email = email;
        this.phone = phone;
        this.name = name;
        this.password = password;
    }

    @Override
    public final void onResponse(Object response) {
        RegisterActivity registerActivity = this.activity;
        String email = this.email;
        String phone = this.phone;
        String name = this.name;
        String password = this.password;
        // The cast expects a String, which StringRequest delivers. Any other type throws
        // ClassCastException here, outside the try.
        String str = (String) response;
        // Static read that triggers class initialisation
        int initTrigger = RegisterActivity.CLASS_INIT;
        // These checks run before the try, so a null captured value throws instead of reaching the
        // fallback handler.
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(phone, "$phone");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullParameter(password, "$password");
        // Clears FLAG_NOT_TOUCHABLE, so the screen accepts touches again. This runs
        // before parsing, so touch comes back even when the body is bad.
        registerActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        try {
            // If the body is not valid JSON, or a later step throws, the catch below hides progress,
            // resets the button and shows the generic field error.
            JSONObject jSONObject = new JSONObject(str);
            TextInputLayout textInputLayout;
            String string;
            // optInt returns 0 when status is missing or not a number, so a body without status
            // takes this branch.
            if (jSONObject.optInt("status") == 0) {
                JSONObject optJSONObject = jSONObject.optJSONObject("result");
                // For example, {"status":0,"result":{"data":1}} goes on to registration.
                // {"status":0,"result":{"data":0}}, or a body with no result, shows the
                // already-taken error.
                if (optJSONObject != null && optJSONObject.optInt("data") == 1) {
                    // Returning here leaves the progress view and button text untouched by this
                    // method.
                    registerActivity.registerUser(email, phone, name, password);
                    return;
                }
                // binding is checked before each use. When it is unset, the thrown
                // UninitializedPropertyAccessException is caught below, but binding is null there
                // too, so nothing is reset.
                SignUpBindingBase signUpBindingBase = registerActivity.binding;
                if (signUpBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                signUpBindingBase.progressView.hide();
                SignUpBindingBase signUpBindingBase2 = registerActivity.binding;
                if (signUpBindingBase2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                signUpBindingBase2.btnSignUp.setText(registerActivity.getString(R.string.sign_up_btn_txt));
                SignUpBindingBase signUpBindingBase3 = registerActivity.binding;
                if (signUpBindingBase3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both branches leave the target field and message in these two locals for the
                // shared showFieldError call after the if.
                textInputLayout = signUpBindingBase3.tilUserName;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilUserName");
                string = registerActivity.getString(R.string.error_already_taken);
            } else {
                SignUpBindingBase signUpBindingBase5 = registerActivity.binding;
                if (signUpBindingBase5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                signUpBindingBase5.progressView.hide();
                SignUpBindingBase signUpBindingBase6 = registerActivity.binding;
                if (signUpBindingBase6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                signUpBindingBase6.btnSignUp.setText(registerActivity.getString(R.string.sign_up_btn_txt));
                SignUpBindingBase signUpBindingBase7 = registerActivity.binding;
                if (signUpBindingBase7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                textInputLayout = signUpBindingBase7.tilUserName;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilUserName");
                string = registerActivity.getString(R.string.txt_error_please_try_again_later);
            }
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AppUtils.showFieldError(textInputLayout, string, registerActivity);
        } catch (Exception e) {
            // The catch shows the try-again message whatever step failed, and does nothing further
            // when binding is null.
            SignUpBindingBase signUpBindingBase4 = registerActivity.binding;
            if (signUpBindingBase4 != null) {
                signUpBindingBase4.progressView.hide();
                signUpBindingBase4.btnSignUp.setText(registerActivity.getString(R.string.sign_up_btn_txt));
                AppUtils.showFieldError(signUpBindingBase4.tilUserName, registerActivity.getString(R.string.txt_error_please_try_again_later), registerActivity);
            }
        }
    }
}
