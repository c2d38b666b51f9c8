package com.belvibex.verticals.base.interfaces;

/**
 * A fragment that handles the back press itself. Returns true when it consumed it.
 */
public interface BackPressListener {

    boolean onBackPressed();
}
