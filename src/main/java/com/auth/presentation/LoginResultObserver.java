/*
 * Lifecycle Observer that receives each emitted value and hands it, with the stored fragment, to
 * one of three LoginFragment result handlers. Kind 0 and kind 1 each select their own handler, and
 * any other kind selects the third.
 */
package com.auth.presentation;

import androidx.lifecycle.Observer;

import com.belvibex.domain.Result;

public final class LoginResultObserver implements Observer {
    public final int kind;

    public final LoginFragment fragment;

    public LoginResultObserver(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        LoginFragment loginFragment = this.fragment;
        // The cast runs before the switch, so a non-Result value throws ClassCastException
        // whatever the kind is. A null value passes the cast.
        Result result = (Result) obj;
        switch (i) {
            case 0:
                LoginFragment.onFirstResultChanged(loginFragment, result);
                return;
            case 1:
                LoginFragment.onSecondResultChanged(loginFragment, result);
                return;
            default:
                LoginFragment.onThirdResultChanged(loginFragment, result);
                return;
        }
    }
}
