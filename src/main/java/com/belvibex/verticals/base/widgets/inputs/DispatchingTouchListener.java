/*
 * Single touch listener class that stands in for two handlers, chosen by the int code given at
 * construction: 0 forwards to CarsInputSpinner.onSpinnerTouch, any other code to Balloon.b. The
 * target is cast only when a touch arrives, so a target of the wrong type for its code fails at
 * that moment.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.view.MotionEvent;
import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function2;

public final class DispatchingTouchListener implements View.OnTouchListener {
    public final int action;
    public final Object target;

    public DispatchingTouchListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                return CarsInputSpinner.onSpinnerTouch((CarsInputSpinner) target, view, motionEvent);
            default:
                return Balloon.b((Function2) target, view, motionEvent);
        }
    }
}
