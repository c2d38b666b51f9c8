/*
 * Routes clicks from views in BuyersProfileFragment to one of four static fragment handlers. The
 * action code fixed at construction picks the handler, so one listener class can serve several
 * views.
 */
package com.belvibex.messaging.ui.profile.buyer;

public final class BuyersProfileClickListener implements android.view.View.OnClickListener {

    // Selects which fragment click handler is invoked
    public final int action;
    public final BuyersProfileFragment fragment;

    public BuyersProfileClickListener(final BuyersProfileFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(final android.view.View view) {
        switch (action) {
            case 0:
                // The fragment is passed to a static handler, not called as an instance method, so
                // the listener keeps only this reference and the code.
                BuyersProfileFragment.onFirstActionClick(fragment, view);
                break;

            case 1:
                BuyersProfileFragment.onSecondActionClick(fragment, view);
                break;
        
            case 2:
                BuyersProfileFragment.onThirdActionClick(fragment, view);
                break;
        
            // Any code other than 0, 1 or 2, including negatives, falls through to the fourth
            // handler rather than being ignored.
            default:
                BuyersProfileFragment.onFourthActionClick(fragment, view);
                break;
        }
    }
}
