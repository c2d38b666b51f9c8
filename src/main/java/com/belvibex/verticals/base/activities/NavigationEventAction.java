/*
 * Receives events from an RxJava subscription on behalf of the navigation activity and forwards
 * each one to a static handler picked by the type code. Type 0 expects a
 * ProfilePhotoAvailableEvent, and any other type expects a FavouritesCountUpdateEvent.
 */
package com.belvibex.verticals.base.activities;

import com.belvibex.verticals.base.rx.events.FavouritesCountUpdateEvent;
import com.belvibex.verticals.base.rx.events.ProfilePhotoAvailableEvent;

import rx.functions.Action1;

public final class NavigationEventAction implements Action1 {
    public final int type;
    public final NavigationViewActivity activity;

    public NavigationEventAction(NavigationViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void call(Object event) {
        switch (this.type) {
            case 0:
                NavigationViewActivity.onProfilePhotoAvailable(this.activity, (ProfilePhotoAvailableEvent) event);
                return;
            default:
                NavigationViewActivity.onFavouritesCountUpdate(this.activity, (FavouritesCountUpdateEvent) event);
                return;
        }
    }
}
