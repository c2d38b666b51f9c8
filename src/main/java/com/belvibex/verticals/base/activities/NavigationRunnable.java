/*
 * Wraps one of ten deferred actions of NavigationViewActivity as a Runnable, so each can be posted
 * or scheduled while this class carries only the activity and a type code. The code is read only
 * when run() executes, and it maps in order: 0 to the first action, 1 to the second, and so on up
 * to 8 for the ninth.
 */
package com.belvibex.verticals.base.activities;

public final class NavigationRunnable implements Runnable {
    public final int type;
    public final NavigationViewActivity activity;

    public NavigationRunnable(NavigationViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The default branch takes 9 and also every value outside 0 to 8, including negatives, so
        // an out-of-range code runs the tenth action instead of failing.
        switch (this.type) {
            case 0:
                NavigationViewActivity.runFirstDeferredAction(this.activity);
                return;
            case 1:
                NavigationViewActivity.runSecondDeferredAction(this.activity);
                return;
            case 2:
                NavigationViewActivity.runThirdDeferredAction(this.activity);
                return;
            case 3:
                NavigationViewActivity.runFourthDeferredAction(this.activity);
                return;
            case 4:
                NavigationViewActivity.runFifthDeferredAction(this.activity);
                return;
            case 5:
                NavigationViewActivity.runSixthDeferredAction(this.activity);
                return;
            case 6:
                NavigationViewActivity.runSeventhDeferredAction(this.activity);
                return;
            case 7:
                NavigationViewActivity.runEighthDeferredAction(this.activity);
                return;
            case 8:
                NavigationViewActivity.runNinthDeferredAction(this.activity);
                return;
            default:
                NavigationViewActivity.runTenthDeferredAction(this.activity);
                return;
        }
    }
}
