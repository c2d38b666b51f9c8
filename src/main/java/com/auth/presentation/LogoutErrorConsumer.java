/*
 * Amplify Consumer that delivers an AuthException to one of two onAuthError handlers. The target
 * is held as Object so that one class can serve two unrelated owners. Kind 0 requires a
 * LogoutFragment and any other kind a DeveloperPanelActivity. A mismatched target fails with
 * ClassCastException only when accept runs.
 */
package com.auth.presentation;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.core.Consumer;
import com.norteza.DeveloperPanelActivity;

public final class LogoutErrorConsumer implements Consumer {
    public final int kind;

    public final Object target;

    public LogoutErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                LogoutFragment.onAuthError((LogoutFragment) obj2, (AuthException) obj);
                return;
            default:
                DeveloperPanelActivity.onAuthError((DeveloperPanelActivity) obj2, (AuthException) obj);
                return;
        }
    }
}
