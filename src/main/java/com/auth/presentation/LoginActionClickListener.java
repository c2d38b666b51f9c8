/*
 * Click listener for the login page that forwards the clicked view to one of two LoginFragment
 * submit handlers. It passes along the fragment, the LoginPageBinding and a list, all captured at
 * construction. Kind 0 selects onFirstFormSubmit; any other value selects onSecondFormSubmit. The
 * list reference is stored as given, so changes made to that list later are seen on the next
 * click.
 */
package com.auth.presentation;

import android.view.View;

import com.belvibex.verticals.cars.databinding.LoginPageBinding;

import java.util.List;

public final class LoginActionClickListener implements View.OnClickListener {
    public final int kind;

    public final LoginFragment fragment;
    public final LoginPageBinding binding;
    public final List items;

    public LoginActionClickListener(LoginFragment loginFragment, LoginPageBinding loginPageBinding, List list, int i) {
        this.kind = i;
        this.fragment = loginFragment;
        this.binding = loginPageBinding;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LoginPageBinding loginPageBinding = this.binding;
        LoginFragment loginFragment = this.fragment;
        List list = this.items;
        switch (i) {
            case 0:
                LoginFragment.onFirstFormSubmit(loginFragment, loginPageBinding, list, view);
                return;
            // Any kind other than 0, such as 1 or -1, takes this branch.
            default:
                LoginFragment.onSecondFormSubmit(loginFragment, loginPageBinding, list, view);
                return;
        }
    }
}
