/*
 * Dispatches clicks on the account screen to one of the fragment's static handlers, picking the
 * handler by an integer fixed at construction. One listener is built per clickable element, each
 * with its own position. Every click forwards both the fragment and the clicked view to the
 * selected handler.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home;

import android.view.View;

/**
 * Routes a click to the fragment handler selected by {@code position}.
 */
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Values 0 to 20 each map to a distinct handler, and anything else,
     * including negatives, falls to the default case.
     */
    public final int position;
    public final AccountFragment fragment;

    /**
     * The position is stored as given with no range check, so an out-of-range value only shows up
     * as the default handler once a click arrives.
     */
    public AccountClickListener(AccountFragment accountFragment, int i) {
        this.position = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                AccountFragment.o(this.fragment, view);
                return;
            case 1:
                AccountFragment.g(this.fragment, view);
                return;
            case 2:
                AccountFragment.e(this.fragment, view);
                return;
            case 3:
                AccountFragment.d(this.fragment, view);
                return;
            case 4:
                AccountFragment.p(this.fragment, view);
                return;
            case 5:
                AccountFragment.j(this.fragment, view);
                return;
            case 6:
                AccountFragment.y(this.fragment, view);
                return;
            case 7:
                AccountFragment.l(this.fragment, view);
                return;
            case 8:
                AccountFragment.i(this.fragment, view);
                return;
            case 9:
                AccountFragment.t(this.fragment, view);
                return;
            case 10:
                AccountFragment.c(this.fragment, view);
                return;
            case 11:
                AccountFragment.w(this.fragment, view);
                return;
            case 12:
                AccountFragment.s(this.fragment, view);
                return;
            case 13:
                AccountFragment.k(this.fragment, view);
                return;
            case 14:
                AccountFragment.q(this.fragment, view);
                return;
            case 15:
                AccountFragment.m(this.fragment, view);
                return;
            case 16:
                AccountFragment.v(this.fragment, view);
                return;
            case 17:
                AccountFragment.x(this.fragment, view);
                return;
            case 18:
                AccountFragment.f(this.fragment, view);
                return;
            case 19:
                AccountFragment.u(this.fragment, view);
                return;
            case 20:
                AccountFragment.r(this.fragment, view);
                return;
            // Reached for any position above 20 or below 0, for example a listener built with 21
            // or -1, so this branch is also the catch-all route.
            default:
                AccountFragment.n(this.fragment, view);
                return;
        }
    }
}
