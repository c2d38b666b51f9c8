/*
 * Lifecycle Observer that casts each emitted value to Result and forwards it, with the stored
 * fragment, to one of two VerificationCodeFragment handlers. Kind 0 selects onFirstResultChanged
 * and any other kind selects onSecondResultChanged.
 */
package com.auth.presentation;

import androidx.lifecycle.Observer;

import com.belvibex.domain.Result;

public final class VerificationCodeResultObserver implements Observer {
    public final int kind;

    public final VerificationCodeFragment fragment;

    public VerificationCodeResultObserver(VerificationCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast is done once before branching, so a wrong value type fails the same way for
        // both kinds.
        Result result = (Result) value;
        switch (this.kind) {
            case 0:
                VerificationCodeFragment.onFirstResultChanged(this.fragment, result);
                return;
            default:
                VerificationCodeFragment.onSecondResultChanged(this.fragment, result);
                return;
        }
    }
}
