// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions: Google sign-in is a Google
// service, not rebuilt here (see GoogleSignInClient). It keeps what the app asks for: the scopes and
// the server client id of the ID token. Only the members the app calls are here.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    public static final Scope SCOPE_EMAIL = new Scope("email");
    public static final Scope SCOPE_OPENID = new Scope("openid");
    public static final Scope SCOPE_PROFILE = new Scope("profile");

    /** Sign-in for the user's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().requestScope(SCOPE_OPENID).requestScope(SCOPE_PROFILE).build();

    private final Set<Scope> scopes;
    private final boolean idTokenRequested;
    private final String serverClientId;

    private GoogleSignInOptions(Set<Scope> scopes, boolean idTokenRequested, String serverClientId) {
        this.scopes = scopes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new HashSet<>();
        private boolean idTokenRequested;
        private String serverClientId;

        private Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            idTokenRequested = options.idTokenRequested;
            serverClientId = options.serverClientId;
        }

        private Builder requestScope(Scope scope) {
            scopes.add(scope);
            return this;
        }

        /** Asks for an ID token for the given server's OAuth client id. */
        public Builder requestIdToken(String serverClientId) {
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.idTokenRequested = true;
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            return requestScope(SCOPE_EMAIL);
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new HashSet<>(scopes), idTokenRequested, serverClientId);
        }
    }
}
