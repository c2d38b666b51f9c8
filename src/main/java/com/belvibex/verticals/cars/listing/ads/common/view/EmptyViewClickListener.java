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
        // ones, falls through to the error handler.
        switch (actionType) {
            case 0:
                EmptyView.handleFavoriteClick(emptyView, view);
                return;
            default:
                EmptyView.handleErrorClick(emptyView, view);
                return;
        }
    }
}
