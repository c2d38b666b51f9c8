/*
 * Routes clicks from views in SellersProfileFragment to one of four static fragment handlers. The
 * action code given to the constructor decides which handler runs, so one listener class covers
 * several views.
 */
package com.belvibex.messaging.ui.profile.seller;

public final class SellersProfileClickListener implements android.view.View.OnClickListener {

    // Selects which fragment click handler is invoked
    public final int action;
    public final SellersProfileFragment fragment;

    public SellersProfileClickListener(final SellersProfileFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(final android.view.View view) {
        switch (action) {
            case 0:
                SellersProfileFragment.onFirstActionClick(fragment, view);
                break;

            case 1:
                SellersProfileFragment.onSecondActionClick(fragment, view);
                break;

            case 2:
                SellersProfileFragment.onThirdActionClick(fragment, view);
                break;

            // Codes 3 and above, and any negative code, all land here, so an out-of-range code
            // still triggers the fourth handler.
            default:
                SellersProfileFragment.onFourthActionClick(fragment, view);
                break;
        }
    }
}
