package com.syletia.laquesis.surveys.utits;

import android.view.View;

/** Helpers of the survey screen. */
public final class Utility {
    private static final long ENTER_DURATION_MS = 300;

    private Utility() {
    }

    /** Slides a question in from the right when going forward, from the left when going back. */
    public static void runEnterAnimation(View view, boolean isGoingNext) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.setTranslationX(isGoingNext ? width : -width);
        view.setAlpha(0f);
        view.animate().translationX(0f).alpha(1f).setDuration(ENTER_DURATION_MS).start();
    }
}
