/*
 * Click listener that passes the clicked view and the stored fragment to one of three
 * LoginFragment handlers chosen by kind. Kind 0 calls onFirstButtonClick and kind 1 calls
 * onSecondButtonClick. Every other value, whether 2 or -1, calls onThirdButtonClick.
 */
package com.auth.presentation;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;

    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i3) {
        this.kind = i3;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LoginFragment loginFragment = this.fragment;
        switch (i) {
            case 0:
                LoginFragment.onFirstButtonClick(loginFragment, view);
                return;
            case 1:
                LoginFragment.onSecondButtonClick(loginFragment, view);
                return;
            default:
                LoginFragment.onThirdButtonClick(loginFragment, view);
                return;
        }
    }
}
