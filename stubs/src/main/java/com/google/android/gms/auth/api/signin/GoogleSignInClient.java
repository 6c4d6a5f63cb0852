// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient: Google sign-in is a Google
// service, not rebuilt here, so sign-in is unavailable. As the real client does when no sign-in
// implementation is present on the device, getSignInIntent() is the "no implementation" intent
// (action com.google.android.gms.auth.NO_IMPL) to SignInHubActivity, whose result carries status
// 12500 (sign-in failed) and no account, unless a test has picked one (SignInHubActivity.setAccount).
// Only the members the app calls are here.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.NO_IMPL");
        return intent;
    }

    /** Signs the account out; no account is ever signed in here, so there is nothing to clear. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
