/*
 * Forwards focus changes to one of several widgets' static focus handlers, chosen by the action
 * code given at construction. One listener type serves unrelated widgets, so the target is kept as
 * a plain Object and cast only in the branch that uses it.
 */
package com.belvibex.messaging.ui.conversation.offer;

import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.belvibex.verticals.base.widgets.v2.InputTextWidget;
import com.belvibex.verticals.base.widgets.v2.parts.PriceSelectWidget;
import com.belvibex.verticals.base.widgets.v2.parts.adapter.CarPartsInputTextWidget;
import com.google.android.material.datepicker.c_2;

public final class MakeOfferFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final int action;
    /**
     * Must match the type the action expects: a MakeOfferView for 0, the named widget class for 1
     * to 4, and an EditText array otherwise. A mismatch throws ClassCastException on the first
     * focus change, not at construction.
     */
    public final java.lang.Object target;

    public MakeOfferFocusChangeListener(java.lang.Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(android.view.View v, boolean hasFocus) {
        switch (this.action) {
            case 0:
                MakeOfferView.dispatchFocusChanged((MakeOfferView) this.target, v, hasFocus);
                return;
            case 1:
                CarsInputTextEdit.onInputFocusChange((CarsInputTextEdit) this.target, v, hasFocus);
                return;
            case 2:
                InputTextWidget.onEditFocusChange((InputTextWidget) this.target, v, hasFocus);
                return;
            case 3:
                PriceSelectWidget.forwardFocusChange((PriceSelectWidget) this.target, v, hasFocus);
                return;
            case 4:
                CarPartsInputTextWidget.onFocusChange((CarPartsInputTextWidget) this.target, v, hasFocus);
                return;
            default:
                c_2.a((android.widget.EditText[]) this.target, v, hasFocus);
                return;
        }
    }
}
