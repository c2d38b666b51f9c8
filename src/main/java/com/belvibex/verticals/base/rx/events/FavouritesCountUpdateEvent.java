package com.belvibex.verticals.base.rx.events;

/**
 * Posted on the RxBus when the observed ads or the observed searches of the user changed, so the
 * screens showing the favourites counters read them again.
 */
public class FavouritesCountUpdateEvent {
}
