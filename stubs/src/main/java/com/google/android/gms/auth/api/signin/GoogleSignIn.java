// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn: Google sign-in is a Google service,
// not rebuilt here (see GoogleSignInClient). Only the members the app calls are here.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account signed in earlier, or null: sign-in is unavailable here, so it is always null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }
}
