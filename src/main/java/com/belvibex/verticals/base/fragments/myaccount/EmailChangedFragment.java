/*
 * Reuses the password-changed screen for an email change: the subclass only swaps the error and
 * success string resources it returns and injects its fields before creation.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.os.Bundle;

import dagger.android.support.AndroidSupportInjection;

import pl.otomoto.R;

public class EmailChangedFragment extends PasswordChangedFragment {

    public static EmailChangedFragment newInstance(String message) {
        EmailChangedFragment fragment = new EmailChangedFragment();
        Bundle args = new Bundle();
        // The message is stored under the "url" argument key.
        args.putString("url", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, so they are set before the base class runs
        // its creation steps.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getErrorText() {
        return R.string.change_email_error;
    }

    @Override
    protected int getSuccessText() {
        return R.string.change_email_text;
    }
}
