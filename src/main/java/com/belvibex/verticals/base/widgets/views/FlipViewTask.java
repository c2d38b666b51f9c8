/*
 * Defers one of two FlipView actions as a Runnable: the constructor stores the view and an action
 * code, and run() later dispatches on that code.
 */
package com.belvibex.verticals.base.widgets.views;

public final class FlipViewTask implements Runnable {
    public final int action;
    public final FlipView flipView;

    public FlipViewTask(FlipView flipView, int n) {
        this.action = n;
        this.flipView = flipView;
    }

    @Override
    public final void run() {
        int n = this.action;
        FlipView flipView = this.flipView;
        // Action 0 calls runPrimaryAction; every other value, negative ones included, falls to the
        // default branch and calls runSecondaryAction.
        switch (n) {
            default: {
                FlipView.runSecondaryAction(flipView);
                break;
            }
            case 0: {
                FlipView.runPrimaryAction(flipView);
            }
        }
    }
}
