package com.belvibex.verticals.base.interfaces;

/**
 * A host of rotating ad pages: the same contract as RotatingAdsInterface (focus, the ads around a
 * position, the rotation timer), under the name the ad cards and the search screen use.
 */
public interface AdTimerView extends RotatingAdsInterface {
}
