package com.belvibex.verticals.base.interfaces;

import java.util.List;

/**
 * A screen with promoted ads in a pager: told which ad has come into focus. Screens without
 * promoted ads keep the default, which ignores it.
 */
public interface AdFocusListener {

    default void adIsOnFocus(String adId, List<String> adFeatures, int positionInViewpager) {
    }
}
