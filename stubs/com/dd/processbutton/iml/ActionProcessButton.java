// Stand-in for the android-process-button library (not served by a registry here): a button that
// shows a running request. Progress 0 is the normal button; 1..99 a request in progress, during which
// the button takes no clicks; 100 done.
package com.dd.processbutton.iml;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ActionProcessButton extends AppCompatButton {

    public enum Mode {
        PROGRESS, ENDLESS
    }

    private Mode mode = Mode.ENDLESS;
    private int progress;

    public ActionProcessButton(Context context) {
        super(context);
    }

    public ActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        setEnabled(progress == 0 || progress >= 100);
    }

    public int getProgress() {
        return progress;
    }
}
