// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity: Google sign-in is a
// Google service, not rebuilt here. Like the real activity given the "no implementation" action, it
// finishes at once with RESULT_CANCELED and status 12500 (sign-in failed) and no account in its result,
// unless a test has picked the account beforehand (setAccount): then it answers RESULT_OK with that
// account, whose ID token has the form of Google's (a JWT with the email claim), left unsigned.
// Needs in the manifest:
//   <activity android:name="com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
//       android:exported="false" android:theme="@android:style/Theme.Translucent.NoTitleBar"/>
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    private static final int SIGN_IN_FAILED = 12500;
    private static String email;

    /** The e-mail of the Google account that the next sign-in answers with (null, the default: none). */
    public static void setAccount(String accountEmail) {
        email = accountEmail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (email != null) {
            String claims = Base64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes(),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            data.putExtra("googleSignInAccount", new GoogleSignInAccount(email, "eyJhbGciOiJub25lIn0." + claims + "."));
            email = null;
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        data.putExtra("googleSignInStatus", new Status(SIGN_IN_FAILED));
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
