/*
 * Check box whose mark is tinted with the input_field_active color, or with an error color while
 * setError reports an error, and whose background tint is handled by a GrayableDecorator. It also
 * carries a changedByUser flag that callers set and read. The flag survives instance-state save
 * and restore through the nested SavedState, which writes it into the Parcel after the superclass
 * state.
 */
package com.belvibex.verticals.base.utils.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import pl.otomoto.R;

public class TintCheckBox extends AppCompatCheckBox implements GrayChangeListener {
    protected GrayableDecorator decorator = new GrayableDecorator(this);
    /**
     * Changed only by callers through setChangedByUser; the view itself never flips it, apart from
     * restoring a saved value.
     */
    private boolean changedByUser;

    public TintCheckBox(Context context) {
        this(context, null);
        setTint(ContextCompat.getColor(context, R.color.input_field_active));
    }

    public TintCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTint(ContextCompat.getColor(context, R.color.input_field_active));
    }

    public TintCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTint(ContextCompat.getColor(context, R.color.input_field_active));
    }

    public boolean isChangedByUser() {
        return changedByUser;
    }

    public void setChangedByUser(boolean changedByUser) {
        this.changedByUser = changedByUser;
    }

    /**
     * Parcelable state holding the superclass state plus the changedByUser flag, and CREATOR lets
     * the framework rebuild it from a Parcel.
     */
    public static class SavedState extends BaseSavedState {
        private final boolean changedByUser;

        private SavedState(Parcelable superState, boolean changedByUser) {
            super(superState);
            this.changedByUser = changedByUser;
        }

        public boolean getChangedByUser() {
            return changedByUser;
        }

        private SavedState(Parcel in) {
            super(in);
            // The read order must mirror writeToParcel: superclass fields first, then one byte in
            // which any non-zero value means true.
            changedByUser = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (changedByUser ? 1 : 0));
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState, and state of any other type
        // throws ClassCastException.
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        changedByUser = ss.getChangedByUser();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is wrapped rather than replaced, so the checked state and the rest
        // of the check box state still get restored.
        Parcelable superState = super.onSaveInstanceState();

        return new SavedState(superState, changedByUser);
    }

    @Override
    public void setColor(int colorAccent) {
        decorator.setColor(colorAccent);
    }

    @Override
    public void setIsGrayed(boolean isGrayed) {
        decorator.setIsGrayed(isGrayed);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        decorator.onPressChange(pressed);
    }

    public void setError(boolean hasError, int errorColor) {
        // With no error the errorColor argument is ignored and the default active color comes
        // back.
        int newColor = hasError ? errorColor : ContextCompat.getColor(getContext(), R.color.input_field_active);
        setTint(newColor);
    }

    private void setTint(int color) {
        // Disabled and enabled states get the same color, so the mark's tint does not change when
        // the box is enabled or disabled.
        ColorStateList checkBoxTint = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{
                        color,
                        color
                }
        );
        // This tints the check mark, separately from the background tint that the decorator sets.
        setSupportButtonTintList(checkBoxTint);
    }
}
