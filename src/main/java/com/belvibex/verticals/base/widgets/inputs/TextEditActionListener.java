/*
 * Editor action listener class shared by two widgets, chosen by the int code passed at
 * construction: 0 casts the target to CarsInputTextEdit and any other code casts it to
 * FreeTextWidget, then passes the text view, action id and key event to that class's static
 * onEditorAction. The result tells Android whether the action was handled.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import belvibex.ds.widgets.freetext.FreeTextWidget;

public final class TextEditActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final ViewGroup target;

    public TextEditActionListener(ViewGroup target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int action = this.action;
        ViewGroup target = this.target;
        switch (action) {
            case 0:
                return CarsInputTextEdit.onEditorAction((CarsInputTextEdit) target, textView, actionId, keyEvent);
            default:
                return FreeTextWidget.onEditorAction((FreeTextWidget) target, textView, actionId, keyEvent);
        }
    }
}
