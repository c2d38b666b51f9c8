/*
 * Lets one listener class stand in for three static touch handlers, so the listener keeps no
 * reference to an owner and stores only the type chosen at construction.
 */
package com.belvibex.verticals.base.fragments.web;

import android.view.MotionEvent;
import android.view.View;

import com.syletia.laquesis.surveys.SurveyActivity;
import com.syletia.laquesis.surveys.fragments.SurveyFragment;

// Routes touch events by type: 0 for SimpleWebFragment, 1 for SurveyActivity, otherwise SurveyFragment
public final class TouchListenerDispatcher implements View.OnTouchListener {
    public final int type;

    public TouchListenerDispatcher(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                return SimpleWebFragment.onWebViewTouch(view, motionEvent);
            case 1:
                return SurveyActivity.onRootViewTouch(view, motionEvent);
            default:
                return SurveyFragment.onRootViewTouch(view, motionEvent);
        }
    }
}
