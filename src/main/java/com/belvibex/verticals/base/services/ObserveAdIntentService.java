package com.belvibex.verticals.base.services;

/**
 * The observe-ad requests and their result broadcasts ("com.belvibex.verticals.base.ad_observed_changed"
 * and "..._error"). Each broadcast names, in its "origin" extra, the control that asked for the
 * change, so every screen can tell its own requests from others'.
 */
public final class ObserveAdIntentService {

    private ObserveAdIntentService() {
    }

    public enum ObservedAdRequestOrigin {
        RotatingAdIcon
    }
}
