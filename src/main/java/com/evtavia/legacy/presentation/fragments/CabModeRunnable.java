/*
 * When run, hands the stored fragment, menu item and message array to a static method of
 * ChatFragment$enterCabMode$1, with action 0 choosing runPrimaryMenuAction and any other value
 * runSecondaryMenuAction.
 */
package com.evtavia.legacy.presentation.fragments;

import android.view.MenuItem;

import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyMessage;

/**
 * Runnable posted while in CAB mode; action selects which callback runs.
 */
public final class CabModeRunnable implements java.lang.Runnable {

    public final MenuItem menuItem;

    public final int action;

    public final MyMessage[] messages;

    public final ChatFragment fragment;

    public CabModeRunnable(ChatFragment fragment, MenuItem menuItem, MyMessage[] messages, int action) {
        this.action = action;
        this.fragment = fragment;
        this.menuItem = menuItem;
        this.messages = messages;
    }

    @Override
    public final void run() {
        // Only 0 is singled out, so action 1 and action -3 both reach the secondary method.
        switch (action) {
            case 0:
                ChatFragment$enterCabMode$1.runPrimaryMenuAction(fragment, menuItem, messages);
                return;
            default:
                ChatFragment$enterCabMode$1.runSecondaryMenuAction(fragment, menuItem, messages);
                return;
        }
    }

}
