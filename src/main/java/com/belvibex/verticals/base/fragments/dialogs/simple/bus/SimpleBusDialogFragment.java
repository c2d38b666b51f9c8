/*
 * Specializes SimpleDialogFragment so that negative, neutral and positive button presses are
 * published on the default greenrobot EventBus. Each press becomes an event object carrying the
 * dialog's requestCode, and nothing is handled in the fragment itself. The nested Builder is
 * parcelable and produces the fragment by storing itself in the fragment's arguments under the key
 * "builder".
 */
package com.belvibex.verticals.base.fragments.dialogs.simple.bus;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.belvibex.verticals.base.fragments.dialogs.simple.SimpleDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class SimpleBusDialogFragment extends SimpleDialogFragment {

    /**
     * Every subscriber registered on the process-wide default bus for the event's type receives
     * it.
     */
    private void postAction(Object event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void onNegativeActionPressed() {
        postAction(new NegativeActionEvent(requestCode));
    }

    @Override
    public void onNeutralActionPressed() {
        postAction(new NeutralActionEvent(requestCode));
    }

    @Override
    public void onPositiveActionPressed() {
        postAction(new PositiveActionEvent(requestCode));
    }

    public static class Builder extends SimpleDialogFragment.Builder {
        /**
         * Lets the builder be rebuilt from a parcel as this subclass rather than the base Builder,
         * so build() still creates a bus-posting fragment.
         */
        public static final Parcelable.Creator<SimpleBusDialogFragment.Builder> CREATOR = new Parcelable.Creator<SimpleBusDialogFragment.Builder>() {
            public SimpleBusDialogFragment.Builder createFromParcel(Parcel source) {
                return new SimpleBusDialogFragment.Builder(source);
            }

            public SimpleBusDialogFragment.Builder[] newArray(int size) {
                return new SimpleBusDialogFragment.Builder[size];
            }
        };

        public Builder(Parcel in) {
            super(in);
        }

        public Builder() {
        }

        @Override
        public SimpleDialogFragment build() {
            return newInstance(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only what the base Builder writes, because this subclass declares no fields
            // of its own.
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * The builder travels in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    private static SimpleDialogFragment newInstance(SimpleBusDialogFragment.Builder builder) {
        SimpleBusDialogFragment fragment = new SimpleBusDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("builder", builder);
        fragment.setArguments(args);
        return fragment;
    }
}
