package com.belvibex.verticals.cars.listing.ads.common.view;

import android.view.View;

public final class EmptyViewClickListener implements View.OnClickListener {
    public final int actionType;
    public final EmptyView emptyView;

    public EmptyViewClickListener(EmptyView emptyView, int actionType) {
        this.actionType = actionType;
        this.emptyView = emptyView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionType = this.actionType;
        EmptyView emptyView = this.emptyView;
        // Only actionType 0 goes to the favourite handler; every other value, including unknown
        // ones, falls through to the error handler. Each invokes the handler stored at click time,
        // as EmptyView's own container and button listeners do.
        switch (actionType) {
            case 0:
                emptyView.getFavoriteClickListener().invoke();
                return;
            default:
                emptyView.getErrorClickListener().invoke();
                return;
        }
    }
}
