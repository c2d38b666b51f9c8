package com.elrelio.supertooltips;

/**
 * A class for managing and controlling tooltips.
 */
public class ToolTipManager implements ToolTipView.c {

    /**
     * The current tooltip that is being viewed
     */
    protected ToolTipView a;


    /**
     * The behavior when an item is closed
     */
    public enum CloseBehavior {
        /**
         * dismiss the current tooltip
         */
        DismissCurrent,
        /**
         * dismiss the current tooltip and show the new one
         */
        DismissCurrentShowNew,
        /**
         * close the current tooltip immediately
         */
        CloseImmediate,
        /**
         * close the current tooltip immediately and show this new one
         */
        CloseImmediateShowNew,
    }

    /**
     * The behavior when selecting the tooltip that is already shown
     */
    public enum SameItemOpenBehavior {
        /**
         * do nothing
         */
        DoNothing,
        /**
         * close the current tooltip
         */
        Close,
    }


    @Override
    public void a(ToolTipView source) {
        // Only a callback from the tooltip currently held clears it. A callback from an earlier
        // tooltip leaves the newer one in place.
        if (source == a) {
            a=null;
        }
    }
}
