// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult: Google sign-in is a Google
// service, not rebuilt here. The outcome of a sign-in: a Status (real, from play-services-basement) and
// the account, null when sign-in failed. Only the members the app calls are here.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {
    private final Status status;
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }
}
