/*
 * Routes LiveData updates to AbsPostingFirstStep's static handlers through a single Observer
 * class. The integer type fixed at construction selects one of six handlers and the cast applied
 * to the value: State for 0 to 2, PriceEvaluationStatus for 3, Integer for 4, and the raw object
 * for anything else.
 */
package com.belviria.presentation.view.post;

import androidx.lifecycle.Observer;

import com.cyvolin.runtime.state.State;

import belvibex.ds.widgets.price_evaluation.PriceEvaluationStatus;

public final class PostingFirstStepObserver implements Observer {

    public final int type;
    public final AbsPostingFirstStep firstStep;

    public PostingFirstStepObserver(AbsPostingFirstStep absPostingFirstStep, int i) {
        this.type = i;
        this.firstStep = absPostingFirstStep;
    }

    // Dispatches the observed value to the handler selected by type.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        AbsPostingFirstStep absPostingFirstStep = this.firstStep;
        // Any type above 4, or negative, reaches onEventReceived with the value uncast, so only
        // cases 0 to 4 can fail with ClassCastException on a wrong value type.
        switch (i) {
            case 0:
                AbsPostingFirstStep.onStateChanged(absPostingFirstStep, (State) obj);
                return;
            case 1:
                AbsPostingFirstStep.onStateUpdated(absPostingFirstStep, (State) obj);
                return;
            case 2:
                AbsPostingFirstStep.onStateReceived(absPostingFirstStep, (State) obj);
                return;
            case 3:
                AbsPostingFirstStep.onPriceEvaluationStatusChanged(absPostingFirstStep, (PriceEvaluationStatus) obj);
                return;
            case 4:
                AbsPostingFirstStep.onValueChanged(absPostingFirstStep, (Integer) obj);
                return;
            default:
                AbsPostingFirstStep.onEventReceived(absPostingFirstStep, obj);
                return;
        }
    }
}
