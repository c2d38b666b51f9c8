package com.belvibex.verticals.base.events;

/**
 * Posted on the EventBus when a rotating ad page is seen and its host has no ad timer: the page's
 * position, the ad and the tag of the fragment that shows the pages.
 */
public class AdImpressionEvent {

    public final int position;

    public final String adId;

    public final String instantiatingFragmentTag;

    public AdImpressionEvent(int position, String adId, String instantiatingFragmentTag) {
        this.position = position;
        this.adId = adId;
        this.instantiatingFragmentTag = instantiatingFragmentTag;
    }
}
