/*
 * Adapts one Consumer into both Amplify sign-in callbacks: the kind fixed at construction picks
 * how accept casts its argument, and the stored delegate is passed along to AmplifyProxyImpl.
 */
package com.belvibex.infrastructure.auth;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.core.Consumer;

public final class AuthResultDispatcher implements Consumer {
    public final int kind;
    public final Consumer delegate;

    public AuthResultDispatcher(Consumer consumer, int i) {
        this.kind = i;
        this.delegate = consumer;
    }

    // kind 0 forwards a sign-in result, any other kind forwards an auth error
    @Override // com.amplifyframework.core.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Consumer consumer = this.delegate;
        switch (i) {
            case 0:
                // An argument that does not match the kind throws ClassCastException at this cast.
                AmplifyProxyImpl.onSignInResult(consumer, (AuthSignInResult) obj);
                return;
            default:
                AmplifyProxyImpl.onAuthException(consumer, (AuthException) obj);
                return;
        }
    }
}
