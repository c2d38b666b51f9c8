/*
 * Wraps one of two OffersFragment static actions as a Runnable so it can be posted: kind 0 hides
 * the filter view, and any other kind scrolls to the top on page selection.
 */
package com.belvibex.verticals.cars.dealer.pages;

/** Runs one of two fragment actions, chosen by {@code kind}. */
public final class OffersFragmentRunner implements Runnable {
    public final int kind;
    public final OffersFragment fragment;

    public OffersFragmentRunner(OffersFragment offersFragment, int kind) {
        this.kind = kind;
        this.fragment = offersFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OffersFragment.hideFilterView(this.fragment);
                break;
            default:
                OffersFragment.scrollToTopOnPageSelected(this.fragment);
                break;
        }
    }
}
