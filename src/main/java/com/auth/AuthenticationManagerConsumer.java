/*
 * Amplify Consumer that forwards a single callback value to
 * AuthenticationManager$checkUserStatus$1 together with the stored manager. Kind 0 treats the
 * value as a fetched AuthSession; any other kind treats it as the AuthException from a failed
 * fetch, so one instance can serve as the success callback and another as the error callback.
 */
package com.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.core.Consumer;

public final class AuthenticationManagerConsumer implements Consumer {
    public final int kind;
    public final AuthenticationManager authenticationManager;

    public AuthenticationManagerConsumer(AuthenticationManager authenticationManager, int i) {
        this.kind = i;
        this.authenticationManager = authenticationManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AuthenticationManager$checkUserStatus$1.onSessionFetched(this.authenticationManager, (AuthSession) obj);
                return;
            // Any nonzero kind lands here, and the value must then be an AuthException or the cast
            // throws.
            default:
                AuthenticationManager$checkUserStatus$1.onSessionFetchFailed(this.authenticationManager, (AuthException) obj);
                return;
        }
    }
}
