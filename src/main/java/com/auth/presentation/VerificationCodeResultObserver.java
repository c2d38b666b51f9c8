package com.auth.presentation;

import androidx.lifecycle.Observer;

import com.belvibex.domain.Result;

/**
 * Forwards Result updates to one of two VerificationCodeFragment handlers. Kind 0 picks the first,
 * every other value the second, and non-Result values throw ClassCastException.
 */
public final class VerificationCodeResultObserver implements Observer {
    public final int kind;

    public final VerificationCodeFragment fragment;

    public VerificationCodeResultObserver(VerificationCodeFragment verificationCodeFragment, int i) {
        this.kind = i;
        this.fragment = verificationCodeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        VerificationCodeFragment verificationCodeFragment = this.fragment;
        Result result = (Result) obj;
        switch (i) {
            case 0:
                VerificationCodeFragment.onFirstResultChanged(verificationCodeFragment, result);
                return;
            default:
                VerificationCodeFragment.onSecondResultChanged(verificationCodeFragment, result);
                return;
        }
    }
}
