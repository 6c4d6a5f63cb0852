// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity: Google sign-in is a
// Google service, not rebuilt here. Like the real activity given the "no implementation" action, it
// finishes at once with RESULT_CANCELED and status 12500 (sign-in failed) and no account in its result.
// Needs in the manifest:
//   <activity android:name="com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
//       android:exported="false" android:theme="@android:style/Theme.Translucent.NoTitleBar"/>
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public class SignInHubActivity extends Activity {
    private static final int SIGN_IN_FAILED = 12500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("googleSignInStatus", new Status(SIGN_IN_FAILED));
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
